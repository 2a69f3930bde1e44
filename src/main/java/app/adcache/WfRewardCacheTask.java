/*
 * Runs a high-price waterfall request for rewarded and full-screen video on one slot. It reads the
 * slot's waterfall list, asks WfLevelResolver how many levels from the top to request given
 * startTime, rebuilds AdCacheLoader.pendingWfSos for the slot from those entries, and calls
 * AdCacheLoader.loadRewardAndFullScreen. Loaded ads go into rewardVideoCache or fullScreenCache
 * under the slot id. On a first attempt (isRetry false), the rewarded outcome is reported through
 * reportRewardCache.
 */
package app.adcache;

import android.text.TextUtils;

import com.liquid.adx.sdk.AdTool;
import com.liquid.adx.sdk.entity.AdSetting;
import com.liquid.adx.sdk.tracker.report.util.BLogger;
import com.liquid.union.sdk.UnionAdSlot;
import com.liquid.union.sdk.UnionFullScreenVideoAd;
import com.liquid.union.sdk.UnionRewardVideoAd;
import com.liquid.union.sdk.utils.ComparatorSort;
import com.liquid.union.sdk.utils.FullComparatorSort;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

/**
 * 激励视频和全屏视频高价请求（wf）
 */
public final class WfRewardCacheTask implements Runnable {

    private final AdCacheLoader cacheLoader;
    private final UnionAdSlot slot;
    /**
     * Passed to WfLevelResolver.resolveLevel to choose how deep into the waterfall to request.
     */
    private final long startTime;
    /**
     * True for a retry attempt; a retry skips reportRewardCache on both rewarded success and
     * failure.
     */
    private final boolean isRetry;

    WfRewardCacheTask(AdCacheLoader cacheLoader, UnionAdSlot slot, long startTime, boolean isRetry) {
        this.cacheLoader = cacheLoader;
        this.slot = slot;
        this.startTime = startTime;
        this.isRetry = isRetry;
    }

    @Override
    public void run() {
        List wfSoList = AdTool.getAdTool().getAdxManager().getWfSoList(slot.getSlotId());

        // The request goes ahead only when the list is non-null and non-empty and its first entry
        // has a non-empty si. Otherwise run ends without touching pendingWfSos.
        boolean isWfReq = wfSoList != null && wfSoList.size() != 0 && !TextUtils.isEmpty(((AdSetting.Data.As.Wf.So) wfSoList.get(0)).getSi());
        BLogger.d("UAD_FIVE", "高价请求：isWfReq " + isWfReq);
        if (isWfReq) {

            int wfIndex = WfLevelResolver.resolveLevel(startTime, wfSoList);

            BLogger.d("UAD_FIVE", "从顶部到第" + wfIndex + "层进行高价请求");

            // The slot's pending list is emptied or created before the index is checked, so a
            // negative level still leaves an empty pending list.
            if (AdCacheLoader.pendingWfSos.containsKey(slot.getSlotId())) {
                AdCacheLoader.pendingWfSos.get(slot.getSlotId()).clear();
            } else {
                AdCacheLoader.pendingWfSos.put(slot.getSlotId(), new Vector<>());
            }

            if (wfIndex < 0) {
                return;
            }
            // A level past the end is clamped: with 4 entries and a level of 6, wfIndex becomes 3
            // and all four entries are queued.
            if (wfIndex + 1 > wfSoList.size()) {
                wfIndex = wfSoList.size() - 1;
            }

            // Entries 0 through wfIndex are queued in order, so a level of 2 queues the top three.
            for (int i = 0; i < wfIndex + 1; i++) {
                AdCacheLoader.pendingWfSos.get(slot.getSlotId()).add((AdSetting.Data.As.Wf.So) wfSoList.get(i));
            }

            BLogger.d("UAD_FIVE", "高价 isRetry=" + isRetry + " slotId=" + slot.getSlotId() + " wfList.size= " + AdCacheLoader.pendingWfSos.get(slot.getSlotId()).size());

            AdCacheLoader.loadRewardAndFullScreen(cacheLoader, slot, new UnionRewardVideoAd.UnionRewardVideoAdListener() {
                @Override
                public void onError(int code, String errStr) {
                    BLogger.e("UAD_FIVE", "高价 缓存激励视频失败: " + errStr + " 是否进行重试" + !isRetry);
                    if (!isRetry) {
                        // A failed first attempt is reported with cpm "0".
                        AdCacheLoader.reportRewardCache(cacheLoader, slot.getSlotId(), true, "0");
                    }
                }

                @Override
                public void onLoad(UnionRewardVideoAd ad) {
                    try {
                        BLogger.e("UAD_FIVE", Thread.currentThread().getName() + " 高价 slotId=" + slot.getSlotId() + " 缓存激励视频成功 cpm=" + ad.getCpm() + " wfSort=" + ad.getWfSort() + " unitId=" + ad.getAdInfo().unitId);
                        // An existing list is appended to and re-sorted with ComparatorSort, while
                        // a new list holds one ad and is not sorted.
                        if (AdCacheLoader.rewardVideoCache.containsKey(slot.getSlotId())) {
                            AdCacheLoader.rewardVideoCache.get(slot.getSlotId()).add(ad);
                            Collections.sort(AdCacheLoader.rewardVideoCache.get(slot.getSlotId()), new ComparatorSort());
                        } else {
                            List<UnionRewardVideoAd> rewardAds = new ArrayList<>();
                            rewardAds.add(ad);
                            AdCacheLoader.rewardVideoCache.put(slot.getSlotId(), rewardAds);
                        }
                        BLogger.d("UAD_FIVE", "高价 瀑布流激励视频缓存广告位 " + slot.getSlotId() + " 缓存大小 " + AdCacheLoader.rewardVideoCache.get(slot.getSlotId()).size());
                        BLogger.d("UAD_FIVE", "高价 缓存成功 是否进行重试 " + !isRetry);
                        if (!isRetry) {
                            AdCacheLoader.reportRewardCache(cacheLoader, slot.getSlotId(), true, ad.getCpm());
                        }

                    } catch (Exception e) {
                        // If logging or caching throws, the rest of the block, including the
                        // report, is skipped and only the message is logged.
                        BLogger.e("UAD_FIVE", "高价 isRetry=" + isRetry + " 激励视频缓存异常: " + e.getMessage());
                    }
                }
            }, new UnionFullScreenVideoAd.UnionFullScreenVideoAdListener() {
                @Override
                public void onError(int code, String errStr) {
                    // Full-screen failures are only logged, and nothing is reported for them.
                    BLogger.e("UAD_FIVE", "高价 缓存全屏视频失败: " + errStr);
                }

                @Override
                public void onLoad(UnionFullScreenVideoAd ad) {
                    try {
                        BLogger.e("UAD_FIVE", "高价 缓存全屏视频成功 cpm=" + ad.getCpm());
                        // Full-screen ads are sorted with FullComparatorSort instead, again only
                        // when appending to an existing list.
                        if (AdCacheLoader.fullScreenCache.containsKey(slot.getSlotId())) {
                            AdCacheLoader.fullScreenCache.get(slot.getSlotId()).add(ad);
                            Collections.sort(AdCacheLoader.fullScreenCache.get(slot.getSlotId()), new FullComparatorSort());
                        } else {
                            List<UnionFullScreenVideoAd> fullScreenAds = new ArrayList<>();
                            fullScreenAds.add(ad);
                            AdCacheLoader.fullScreenCache.put(slot.getSlotId(), fullScreenAds);
                        }
                        BLogger.d("UAD_FIVE", "高价 瀑布流全屏视频缓存广告位 " + slot.getSlotId() + " 缓存大小 " + AdCacheLoader.fullScreenCache.get(slot.getSlotId()).size());
                        BLogger.d("UAD_FIVE", "高价 wfSoList.size= " + wfSoList.size());
                    } catch (Exception e) {
                        BLogger.e("UAD_FIVE", "高价 全屏视频缓存异常: " + e.getMessage());
                    }
                }
            });
        }

    }
}
