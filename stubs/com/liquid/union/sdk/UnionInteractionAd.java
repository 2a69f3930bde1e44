// Stand-in for the ad SDK's interstitial ad (not the real SDK): see UnionAd.
package com.liquid.union.sdk;

import com.liquid.adx.sdk.entity.AdSetting.Data.As.Wf.So;

import java.util.ArrayList;
import java.util.List;

public class UnionInteractionAd extends UnionAd {

    public interface UnionInteractionAdListener {
        void onError(int code, String message);

        void onLoad(List<UnionInteractionAd> ads);
    }

    UnionInteractionAd(long slotId, So so) {
        super(slotId, so);
    }

    public static void load(UnionAdSlot slot, UnionInteractionAdListener listener) {
        load(slot, Long.MAX_VALUE, listener::onError, null,
                so -> listener.onLoad(new ArrayList<>(List.of(new UnionInteractionAd(slot.getSlotId(), so)))));
    }
}
