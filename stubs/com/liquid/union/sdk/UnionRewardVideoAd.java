// Stand-in for the ad SDK's reward video ad (not the real SDK): see UnionAd. Shown, it "plays"
// to the end at once: shown, rewarded as finished, closed.
package com.liquid.union.sdk;

import android.os.Handler;
import android.os.Looper;

import com.liquid.adx.sdk.entity.AdSetting.Data.As.Wf.So;

public class UnionRewardVideoAd extends UnionAd {

    public interface UnionRewardVideoAdListener {
        void onError(int code, String message);

        void onLoad(UnionRewardVideoAd ad);
    }

    public interface ShowListener {
        void onAdShow();

        void onReward(boolean finished);

        void onAdClose();
    }

    UnionRewardVideoAd(long slotId, So so) {
        super(slotId, so);
    }

    public static void load(UnionAdSlot slot, UnionRewardVideoAdListener listener) {
        load(slot, Long.MAX_VALUE, listener::onError, null,
                so -> listener.onLoad(new UnionRewardVideoAd(slot.getSlotId(), so)));
    }

    public void show(ShowListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onAdShow();
            listener.onReward(true);
            listener.onAdClose();
        });
    }
}
