/*
 * Records the outcome of one bidding splash load. A loaded ad is appended to the slot's list in
 * AdCacheLoader.biddingSplashCache, and that list is then re-sorted with ComparatorSort. Error,
 * timeout and load each raise the task's doneCount by one and then call
 * AdCacheLoader.checkSplashDone with the task's loader, listener and total, so each finished
 * request is counted once whatever its outcome.
 */
package app.adcache;

import com.liquid.adx.sdk.tracker.report.util.BLogger;
import com.liquid.union.sdk.UnionAdSlot;
import com.liquid.union.sdk.UnionSplashAd;
import com.liquid.union.sdk.utils.ComparatorSort;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 单个bidding开屏广告的缓存监听器。
 */
final class BiddingSplashListener implements UnionSplashAd.UnionSplashAdListener {

    private final BiddingSplashTask task;
    private final UnionAdSlot slot;

    BiddingSplashListener(BiddingSplashTask task, UnionAdSlot slot) {
        this.task = task;
        this.slot = slot;
    }

    @Override
    public boolean isSupportZoomOut() {
        // Returning false declares that the cached splash does not support zoom-out, so onZoomOut
        // has nothing to do.
        return false;
    }

    @Override
    public void onError(int code, String message) {
        task.doneCount.incrementAndGet();
        AdCacheLoader.checkSplashDone(task.cacheLoader, slot.getSlotId(), task.listener, task.total, task.doneCount.get());
    }

    @Override
    public void onZoomOut() {
        // 不支持缩小，无需处理
    }

    @Override
    public void onLoad(UnionSplashAd unionSplashAd) {
        task.doneCount.incrementAndGet();
        // The first ad for a slot creates a one-element list, and later ads are appended to that
        // list.
        if (!AdCacheLoader.biddingSplashCache.containsKey(slot.getSlotId())) {
            List<UnionSplashAd> splashList = new ArrayList<>();
            splashList.add(unionSplashAd);
            AdCacheLoader.biddingSplashCache.put(slot.getSlotId(), splashList);
        } else {
            AdCacheLoader.biddingSplashCache.get(slot.getSlotId()).add(unionSplashAd);
        }
        Collections.sort(AdCacheLoader.biddingSplashCache.get(slot.getSlotId()), new ComparatorSort());
        BLogger.d("UAD_LOG", "缓存开屏bidding广告成功 size = " + AdCacheLoader.biddingSplashCache.get(slot.getSlotId()).size());

        AdCacheLoader.checkSplashDone(task.cacheLoader, slot.getSlotId(), task.listener, task.total, task.doneCount.get());
    }

    @Override
    public void onTimeout(){
        BLogger.d("UAD_LOG","开屏bidding广告超时 unitId:"+slot.getUnitId());
        task.doneCount.incrementAndGet();
        AdCacheLoader.checkSplashDone(task.cacheLoader, slot.getSlotId(), task.listener, task.total, task.doneCount.get());
    }
}
