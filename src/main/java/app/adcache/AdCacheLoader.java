/*
 * Keeps static per-slot lists of preloaded splash, interstitial, reward and full-screen ads, and
 * starts the tasks that fill them from the slot's waterfall (So) and bidding (Bso) entries, as the
 * ad SDK configures them. Every cache request becomes a Runnable handed to run, which posts it to
 * the main looper or, while paused, queues it until resume posts the queue in order. Splash tasks
 * share one counter and a total, which checkSplashDone compares so the listener hears once. Reward
 * caching keeps a pending list per slot, and reportRewardCache schedules one delayed retry when a
 * whole run fails with nothing cached.
 */
package app.adcache;

import android.os.Handler;
import android.os.Looper;

import com.liquid.adx.sdk.AdTool;
import com.liquid.adx.sdk.entity.AdSetting;
import com.liquid.adx.sdk.tracker.report.util.BLogger;
import com.liquid.union.sdk.UnionAdSlot;
import com.liquid.union.sdk.UnionFullScreenVideoAd;
import com.liquid.union.sdk.UnionInteractionAd;
import com.liquid.union.sdk.UnionRewardVideoAd;
import com.liquid.union.sdk.UnionSplashAd;
import com.liquid.union.sdk.utils.ComparatorSort;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Preloaded ads per slot id, and the calls that start the tasks filling them. Tasks run on the
 * main looper (held while paused) and the SDK answers there, so the caches change on one thread.
 */
public final class AdCacheLoader {

    /**
     * Static, so every AdCacheLoader instance shares these maps; they are keyed by slot id, and
     * AdManager reads and removes from rewardVideoCache directly.
     */
    public static final Map<Long, List<UnionSplashAd>> splashCache = new ConcurrentHashMap<>();
    public static final Map<Long, List<UnionSplashAd>> biddingSplashCache = new ConcurrentHashMap<>();
    public static final Map<Long, List<UnionInteractionAd>> interactionCache = new ConcurrentHashMap<>();
    public static final Map<Long, List<UnionRewardVideoAd>> rewardVideoCache = new ConcurrentHashMap<>();
    public static final Map<Long, List<UnionFullScreenVideoAd>> fullScreenCache = new ConcurrentHashMap<>();
    /** Reward waterfall entries requested and not yet answered. */
    public static final Map<Long, List<AdSetting.Data.As.Wf.So>> pendingWfSos = new ConcurrentHashMap<>();

    /**
     * The timeout handed to the SDK for each splash load.
     */
    static final long SPLASH_TIMEOUT_MS = 3000L;
    /**
     * Delay before a reward run that failed completely is asked again.
     */
    static final long RETRY_MS = 30_000L;

    /** The waterfall levels open by the time passed since this. */
    final long startTime = System.currentTimeMillis();
    /**
     * Posts to the main looper from whatever thread calls run, so the tasks and the delayed retry
     * run there.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Tasks submitted while paused, kept in arrival order and used only by run and resume.
     */
    private final List<Runnable> held = new ArrayList<>();
    private boolean paused;

    /**
     * Caches a slot's splash waterfall and bidding entries; the listener (may be null) hears once,
     * when every entry has answered.
     */
    public void cacheSplash(UnionAdSlot slot, UnionSplashAd.UnionSplashAdListener listener) {
        List<AdSetting.Data.As.Wf.So> wf = AdTool.getAdTool().getAdxManager().getWfSoList(slot.getSlotId());
        List<AdSetting.Data.As.Wf.Bso> bso = AdTool.getAdTool().getAdxManager().getWfBsoList(slot.getSlotId());
        // For example, 3 waterfall and 2 bidding entries give a total of 5, and the listener is
        // called when the shared counter reaches 5.
        int total = wf.size() + bso.size();
        AtomicInteger done = new AtomicInteger();
        for (int i = 0; i < wf.size(); i++) {
            // One task per entry; all share the same counter, listener and total.
            run(new SplashCacheTask(this, slot, wf, i, done, listener, total, SPLASH_TIMEOUT_MS));
        }
        for (int i = 0; i < bso.size(); i++) {
            run(new BiddingSplashTask(this, slot, bso, i, done, listener, total, SPLASH_TIMEOUT_MS));
        }
        // With no entries nothing would ever answer, so the check runs at once with 0 of 0; the
        // listener, when given, gets an error unless a splash ad is already cached for the slot.
        if (total == 0) {
            checkSplashDone(this, slot.getSlotId(), listener, 0, 0);
        }
    }

    /** Caches a slot's interstitial bidding entries. */
    public void cacheInteraction(UnionAdSlot slot) {
        List<AdSetting.Data.As.Wf.Bso> bso = AdTool.getAdTool().getAdxManager().getWfBsoList(slot.getSlotId());
        for (int i = 0; i < bso.size(); i++) {
            run(new InteractionCacheTask(this, slot, bso, i));
        }
    }

    /** Caches reward and full-screen videos from the slot's open waterfall levels. */
    public void cacheReward(UnionAdSlot slot, boolean isRetry) {
        // isRetry is false for first runs; the retry that reportRewardCache schedules passes true.
        run(new WfRewardCacheTask(this, slot, startTime, isRetry));
    }

    public void pause() {
        // This only holds tasks submitted later; tasks already posted to the looper still run.
        paused = true;
    }

    public void resume() {
        paused = false;
        // Tasks are posted in the order they were held, and the list is cleared afterwards, so
        // none is posted twice.
        for (Runnable task : held) {
            main.post(task);
        }
        held.clear();
    }

    private void run(Runnable task) {
        if (paused) {
            held.add(task);
        } else {
            main.post(task);
        }
    }

    /**
     * Calls the listener once, when the last of total entries has answered: with the best cached
     * splash ad (waterfall or bidding), or an error when none loaded.
     */
    static void checkSplashDone(AdCacheLoader loader, long slotId, UnionSplashAd.UnionSplashAdListener listener,
                                int total, int done) {
        // Every answer calls this with its count; all but the last return here, and with no
        // listener nothing is compared.
        if (done != total || listener == null) {
            return;
        }
        UnionSplashAd best = null;
        // The waterfall list comes first and the bidding list second; a slot missing from either
        // map counts as an empty list.
        for (List<UnionSplashAd> ads : List.of(splashCache.getOrDefault(slotId, List.of()),
                biddingSplashCache.getOrDefault(slotId, List.of()))) {
            // Only the head of each list is compared, and the bidding head replaces the waterfall
            // head only when ComparatorSort ranks it strictly first, so on a tie the waterfall ad
            // wins.
            if (!ads.isEmpty() && (best == null || new ComparatorSort().compare(ads.get(0), best) < 0)) {
                best = ads.get(0);
            }
        }
        if (best == null) {
            // -1 is this loader's own code for no ad in either cache.
            listener.onError(-1, "no splash ad");
        } else {
            listener.onLoad(best);
        }
    }

    static void loadSplashWf(UnionAdSlot slot, AdSetting.Data.As.Wf.So so,
                             UnionSplashAd.UnionSplashAdListener listener, long timeout) {
        // The unit id is written into the slot object passed in, which changes it for anyone else
        // holding that slot.
        slot.setUnitId(so.getSi());
        UnionSplashAd.load(slot, timeout, listener);
    }

    static void loadBiddingSplash(UnionAdSlot slot, AdSetting.Data.As.Wf.Bso bso,
                                  UnionSplashAd.UnionSplashAdListener listener, long timeout) {
        // Sets the bidding fields wf_switch and valid_time before the unit id; each setter changes
        // the slot passed in.
        slot.setWf_switch("2");
        slot.setValid_time(bso.getVt());
        slot.setUnitId(bso.getSi());
        UnionSplashAd.load(slot, timeout, listener);
    }

    /** Loads the slot's unit; extra is load data the callers leave null. */
    static void loadInteractionWf(UnionAdSlot slot, String biddingAdType,
                                  UnionInteractionAd.UnionInteractionAdListener listener, Object extra) {
        // biddingAdType appears only in this log line; the load uses the slot as given.
        BLogger.d("UAD_LOG", "插屏请求 type=" + biddingAdType + " unitId=" + slot.getUnitId());
        UnionInteractionAd.load(slot, listener);
    }

    /**
     * Loads a reward and a full-screen video for every pending entry of the slot. An entry leaves
     * the pending list when its reward video answers, before the listener hears of it.
     */
    static void loadRewardAndFullScreen(AdCacheLoader loader, UnionAdSlot slot,
                                        UnionRewardVideoAd.UnionRewardVideoAdListener rewardListener,
                                        UnionFullScreenVideoAd.UnionFullScreenVideoAdListener fullListener) {
        // The slot must already have a pending list here. The loop walks a copy because the
        // answers remove entries from the live list.
        List<AdSetting.Data.As.Wf.So> pending = pendingWfSos.get(slot.getSlotId());
        for (AdSetting.Data.As.Wf.So so : new ArrayList<>(pending)) {
            UnionAdSlot one;
            try {
                // Each entry gets its own clone, so setting its unit id changes neither the
                // caller's slot nor the other entries' loads.
                one = slot.clone();
            } catch (CloneNotSupportedException e) {
                // An entry whose clone fails is skipped and stays in the pending list.
                continue;
            }
            one.setUnitId(so.getSi());
            UnionRewardVideoAd.load(one, new UnionRewardVideoAd.UnionRewardVideoAdListener() {
                @Override
                public void onError(int code, String message) {
                    // The entry is removed before the listener runs, so a report made from the
                    // listener already sees it gone.
                    pending.remove(so);
                    rewardListener.onError(code, message);
                }

                @Override
                public void onLoad(UnionRewardVideoAd ad) {
                    pending.remove(so);
                    rewardListener.onLoad(ad);
                }
            });
            // The full-screen load uses the same cloned slot and never touches the pending list.
            UnionFullScreenVideoAd.load(one, fullListener);
        }
    }

    /**
     * Reports a first run's answer (cpm "0" for a failure). When the run ends with every entry
     * failed and no reward video cached, the waterfall is asked once more after RETRY_MS, when
     * deeper levels may be open; that retry reports nothing.
     */
    static void reportRewardCache(AdCacheLoader loader, long slotId, boolean isWf, String cpm) {
        BLogger.d("UAD_FIVE", "上报 slotId=" + slotId + " wf=" + isWf + " cpm=" + cpm);
        List<UnionRewardVideoAd> cached = rewardVideoCache.get(slotId);
        // All three must hold: this answer failed, no entry is still waiting, and no reward video
        // is cached. For example, with two entries, the first failing while the second is pending
        // posts no retry; once the second also fails, the list is empty, the cache is empty, and a
        // retry is posted. The slot must have a pending list.
        if ("0".equals(cpm) && pendingWfSos.get(slotId).isEmpty() && (cached == null || cached.isEmpty())) {
            // The retry goes straight to the handler rather than through run, so pausing does not
            // hold it.
            loader.main.postDelayed(() -> loader.cacheReward(new UnionAdSlot(slotId), true), RETRY_MS);
        }
    }
}
