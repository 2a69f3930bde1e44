/*
 * Starts one bidding interstitial request for the Bso entry at index in bsoList. It sets up a
 * clone of the slot with wf_switch "2" and the entry's valid time and unit id, and may send a
 * bidding report. It then calls AdCacheLoader.loadInteractionWf with the entry's id as the ad type
 * and an InteractionCacheListener that caches the results.
 */
package app.adcache;

import com.liquid.adx.sdk.entity.AdSetting;
import com.liquid.adx.sdk.tracker.report.util.BLogger;
import com.liquid.union.sdk.UnionAdSlot;
import com.liquid.union.sdk.UnionInteractionAd;

import java.util.List;

import app.adcache.bidding.WfBiddingReporter;

/**
 * bidding插屏广告缓存任务。
 */
final class InteractionCacheTask implements Runnable {

    private final AdCacheLoader cacheLoader;
    private final UnionAdSlot slot;
    private final List bsoList;
    private final int index;

    InteractionCacheTask(AdCacheLoader cacheLoader, UnionAdSlot slot, List bsoList, int index) {
        this.cacheLoader = cacheLoader;
        this.slot = slot;
        this.bsoList = bsoList;
        this.index = index;
    }

    @Override
    public void run() {
        try {
            // Cloning keeps the setters below from changing the slot object this task was given.
            UnionAdSlot slotCopy = slot.clone();
            BLogger.d("UAD_LOG", "发起第三方bidding插屏竞价请求:unitId=" + ((AdSetting.Data.As.Wf.Bso) bsoList.get(index)).getSi());
            UnionInteractionAd.UnionInteractionAdListener listener = new InteractionCacheListener(this, slotCopy);
            slotCopy.setWf_switch("2");
            String biddingAdType = ((AdSetting.Data.As.Wf.Bso) bsoList.get(index)).getId();
            String unitId = ((AdSetting.Data.As.Wf.Bso) bsoList.get(index)).getSi();
            slotCopy.setValid_time(((AdSetting.Data.As.Wf.Bso) bsoList.get(index)).getVt());
            slotCopy.setUnitId(unitId);

            // The bidding report is sent only when interactionCache already holds ads for
            // this slot. A missing or empty list skips it, and the load still runs.
            List<UnionInteractionAd> cached = AdCacheLoader.interactionCache.get(slotCopy.getSlotId());
            if (cached != null && cached.size() > 0) {
                WfBiddingReporter.reportBidding(slotCopy, biddingAdType);
            }
            // The load is passed null as its last argument, and it runs whether or not the report
            // was sent.
            AdCacheLoader.loadInteractionWf(slotCopy, biddingAdType, listener, null);
        } catch (CloneNotSupportedException e) {
            // A failed clone only prints its stack trace and skips the request, while any other
            // exception is swallowed.
            e.printStackTrace();
        } catch (Exception e) {
            // 忽略异常
        }
    }
}
