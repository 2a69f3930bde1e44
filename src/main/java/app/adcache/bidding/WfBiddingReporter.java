/*
 * Looks up the slot's cached interstitials, takes the one that ComparatorSort puts first and logs
 * its cpm together with the bid type.
 */
package app.adcache.bidding;

import app.adcache.AdCacheLoader;

import com.liquid.adx.sdk.tracker.report.util.BLogger;
import com.liquid.union.sdk.UnionAdSlot;
import com.liquid.union.sdk.UnionInteractionAd;
import com.liquid.union.sdk.utils.ComparatorSort;

import java.util.Collections;
import java.util.List;

/**
 * Reports, before a bid, the best price already cached for the slot: the price the bid must beat.
 */
public final class WfBiddingReporter {

    /** The slot must hold cached bidding interstitials. */
    public static void reportBidding(UnionAdSlot slot, String biddingAdType) {
        List<UnionInteractionAd> cached = AdCacheLoader.interactionCache.get(slot.getSlotId());
        // Collections.min returns the first ad in ComparatorSort order, the same ordering
        // checkSplashDone uses. An empty list throws NoSuchElementException, and a slot missing
        // from the map gives a null list.
        String cpm = Collections.min(cached, new ComparatorSort()).getCpm();
        BLogger.d("UAD_LOG", "bidding上报 type=" + biddingAdType + " slotId=" + slot.getSlotId() + " cpm=" + cpm);
    }
}
