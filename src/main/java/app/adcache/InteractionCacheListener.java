/*
 * Stores the ads from one bidding interstitial load in AdCacheLoader.interactionCache under the
 * slot id, either appending them to an existing list or making the delivered list the entry, and
 * then re-sorts that list with ComparatorSort. Errors are only logged, and nothing is counted or
 * reported.
 */
package app.adcache;

import com.liquid.adx.sdk.tracker.report.util.BLogger;
import com.liquid.union.sdk.UnionAdSlot;
import com.liquid.union.sdk.UnionInteractionAd;
import com.liquid.union.sdk.utils.ComparatorSort;

import java.util.Collections;
import java.util.List;

/**
 * 单个bidding插屏广告的缓存监听器。
 */
final class InteractionCacheListener implements UnionInteractionAd.UnionInteractionAdListener {

    private final InteractionCacheTask task;
    private final UnionAdSlot slot;

    InteractionCacheListener(InteractionCacheTask task, UnionAdSlot slot) {
        this.task = task;
        this.slot = slot;
    }

    @Override
    public void onError(int code, String message) {
        BLogger.e("UAD_LOG", "缓存bidding插屏广告失败 " + code + " : " + message);
    }

    @Override
    public void onLoad(List<UnionInteractionAd> unionInteractionAdList) {
        // A null entry, whether absent or stored as null, takes the else branch, so the incoming
        // list itself becomes the slot's cache.
        if (AdCacheLoader.interactionCache.get(slot.getSlotId()) != null) {
            AdCacheLoader.interactionCache.get(slot.getSlotId()).addAll(unionInteractionAdList);
        } else {
            AdCacheLoader.interactionCache.put(slot.getSlotId(), unionInteractionAdList);
        }
        Collections.sort(AdCacheLoader.interactionCache.get(slot.getSlotId()), new ComparatorSort());

        BLogger.d("UAD_LOG", "缓存bidding插屏广告成功 size = " + AdCacheLoader.interactionCache.get(slot.getSlotId()).size());
    }
}
