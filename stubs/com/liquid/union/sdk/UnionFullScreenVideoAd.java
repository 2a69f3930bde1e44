// Stand-in for the ad SDK's full-screen video ad (not the real SDK): see UnionAd.
package com.liquid.union.sdk;

import com.liquid.adx.sdk.entity.AdSetting.Data.As.Wf.So;

public class UnionFullScreenVideoAd extends UnionAd {

    public interface UnionFullScreenVideoAdListener {
        void onError(int code, String message);

        void onLoad(UnionFullScreenVideoAd ad);
    }

    UnionFullScreenVideoAd(long slotId, So so) {
        super(slotId, so);
    }

    public static void load(UnionAdSlot slot, UnionFullScreenVideoAdListener listener) {
        load(slot, Long.MAX_VALUE, listener::onError, null,
                so -> listener.onLoad(new UnionFullScreenVideoAd(slot.getSlotId(), so)));
    }
}
