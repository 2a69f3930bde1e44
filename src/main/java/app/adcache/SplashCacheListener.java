/*
 * Handles the result of one waterfall splash load: a loaded ad is appended to the slot's list in
 * AdCacheLoader.splashCache, and that list is re-sorted with ComparatorSort. Each of onError,
 * onLoad and onTimeout raises the task's doneCount by one and then calls
 * AdCacheLoader.checkSplashDone with the task's loader, listener and total.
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
 * 单个瀑布流开屏广告的缓存监听器。
 */
final class SplashCacheListener implements UnionSplashAd.UnionSplashAdListener {

    private final SplashCacheTask task;
    private final UnionAdSlot slot;

    SplashCacheListener(SplashCacheTask task, UnionAdSlot slot) {
        this.task = task;
        this.slot = slot;
    }

    @Override
    public boolean isSupportZoomOut() {
        // Returning false marks this cached splash as not supporting zoom-out, which leaves
        // onZoomOut empty.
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
        if (!AdCacheLoader.splashCache.containsKey(slot.getSlotId())) {
            List<UnionSplashAd> splashList = new ArrayList<>();
            splashList.add(unionSplashAd);
            AdCacheLoader.splashCache.put(slot.getSlotId(), splashList);
        } else {
            AdCacheLoader.splashCache.get(slot.getSlotId()).add(unionSplashAd);
        }
        Collections.sort(AdCacheLoader.splashCache.get(slot.getSlotId()), new ComparatorSort());

        BLogger.d("UAD_LOG", "缓存开屏瀑布流广告成功 size = " + AdCacheLoader.splashCache.get(slot.getSlotId()).size());

        // The count is raised only after the ad is stored and sorted, so the cache already holds
        // the ad when checkSplashDone is called.
        task.doneCount.incrementAndGet();
        AdCacheLoader.checkSplashDone(task.cacheLoader, slot.getSlotId(), task.listener, task.total, task.doneCount.get());
    }

    @Override
    public void onTimeout(){
        task.doneCount.incrementAndGet();
        AdCacheLoader.checkSplashDone(task.cacheLoader, slot.getSlotId(), task.listener, task.total, task.doneCount.get());
    }
}
