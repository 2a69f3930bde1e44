// Stand-in for the ad SDK's splash ad (not the real SDK): see UnionAd.
package com.liquid.union.sdk;

import com.liquid.adx.sdk.entity.AdSetting.Data.As.Wf.So;

public class UnionSplashAd extends UnionAd {

    public interface UnionSplashAdListener {
        void onError(int code, String message);

        void onLoad(UnionSplashAd ad);

        void onTimeout();

        boolean isSupportZoomOut();

        void onZoomOut();
    }

    UnionSplashAd(long slotId, So so) {
        super(slotId, so);
    }

    public static void load(UnionAdSlot slot, long timeoutMs, UnionSplashAdListener listener) {
        load(slot, timeoutMs, listener::onError, listener::onTimeout,
                so -> listener.onLoad(new UnionSplashAd(slot.getSlotId(), so)));
    }
}
