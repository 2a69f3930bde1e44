/*
 * Runs one waterfall splash request: it clones the slot, takes the So entry at index from wfSoList
 * and calls AdCacheLoader.loadSplashWf with the timeout and a SplashCacheListener tied to this
 * task and the clone. The listener later uses this task's doneCount, listener, total and
 * cacheLoader.
 */
package app.adcache;

import com.liquid.adx.sdk.entity.AdSetting;
import com.liquid.union.sdk.UnionAdSlot;
import com.liquid.union.sdk.UnionSplashAd;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 瀑布流开屏广告缓存任务 Runnable。
 */
final class SplashCacheTask implements Runnable {

    final AdCacheLoader cacheLoader;
    final UnionAdSlot slot;
    final List wfSoList;
    final int index;
    final AtomicInteger doneCount;
    final UnionSplashAd.UnionSplashAdListener listener;
    final int total;
    final long timeout;

    SplashCacheTask(AdCacheLoader cacheLoader, UnionAdSlot slot, List wfSoList, int index,
                    AtomicInteger doneCount, UnionSplashAd.UnionSplashAdListener listener,
                    int total, long timeout) {
        this.cacheLoader = cacheLoader;
        this.slot = slot;
        this.wfSoList = wfSoList;
        this.index = index;
        this.doneCount = doneCount;
        this.listener = listener;
        this.total = total;
        this.timeout = timeout;
    }

    @Override
    public void run() {
        try {
            // If cloning, the So cast or the load throws, the exception is ignored and doneCount
            // is never raised for this index.
            UnionAdSlot slotData = slot.clone();
            AdCacheLoader.loadSplashWf(slotData, (AdSetting.Data.As.Wf.So) wfSoList.get(index),
                    new SplashCacheListener(this, slotData), timeout);
        } catch (Exception e) {
            // 忽略异常
        }
    }
}
