/*
 * Runs one bidding splash request: it clones the slot, takes the Bso entry at index from bsoList
 * and starts AdCacheLoader.loadBiddingSplash with the timeout and a BiddingSplashListener bound to
 * this task and the clone. When a result arrives, the listener reads doneCount, listener, total
 * and cacheLoader from this task.
 */
package app.adcache;

import com.liquid.adx.sdk.entity.AdSetting;
import com.liquid.union.sdk.UnionAdSlot;
import com.liquid.union.sdk.UnionSplashAd;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * bidding开屏广告缓存任务 Runnable。
 */
final class BiddingSplashTask implements Runnable {

    final AdCacheLoader cacheLoader;
    final UnionAdSlot slot;
    final List bsoList;
    final int index;
    final AtomicInteger doneCount;
    final UnionSplashAd.UnionSplashAdListener listener;
    final int total;
    final long timeout;

    BiddingSplashTask(AdCacheLoader cacheLoader, UnionAdSlot slot, List bsoList, int index,
                      AtomicInteger doneCount, UnionSplashAd.UnionSplashAdListener listener,
                      int total, long timeout) {
        this.cacheLoader = cacheLoader;
        this.slot = slot;
        this.bsoList = bsoList;
        this.index = index;
        this.doneCount = doneCount;
        this.listener = listener;
        this.total = total;
        this.timeout = timeout;
    }

    @Override
    public void run() {
        try {
            // Each task hands its own clone of the slot to its listener. If cloning, the Bso cast
            // or the load throws, the exception is dropped and no callback raises doneCount for
            // this index.
            UnionAdSlot slotData = slot.clone();
            AdCacheLoader.loadBiddingSplash(slotData, (AdSetting.Data.As.Wf.Bso) bsoList.get(index),
                    new BiddingSplashListener(this, slotData), timeout);
        } catch (Exception e) {
            // 异常不处理
        }
    }
}
