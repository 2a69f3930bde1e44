/*
 * Gives the app a single entry point to ads. preload starts the splash, interstitial and reward
 * caches through one AdCacheLoader. showRewardVideo takes reward videos out of that loader's
 * static reward cache, falling back to a direct SDK load. Banners and feeds are loaded straight
 * from the SDK on request. Reward-video SDK callbacks are turned into RewardVideoListener calls
 * keyed by the ad's unit id, and pause and resume are passed on to the loader.
 */
package ads;

import android.content.Context;

import app.adcache.AdCacheLoader;

import com.liquid.union.sdk.UnionAdSlot;
import com.liquid.union.sdk.UnionBannerAd;
import com.liquid.union.sdk.UnionFeedAd;
import com.liquid.union.sdk.UnionRewardVideoAd;

import java.util.List;

/**
 * The app's one way to ads: preloads the caches of app.adcache once, shows reward videos from
 * them, and loads banners and feeds when asked.
 */
public final class AdManager {

    /**
     * Slot ids wrapped in UnionAdSlot; getRewardScene turns REWARD_SLOT into the scene string that
     * showRewardVideo parses back.
     */
    static final long SPLASH_SLOT = 1001L;
    static final long INTERACTION_SLOT = 1002L;
    static final long REWARD_SLOT = 1003L;
    static final long BANNER_SLOT = 1004L;
    static final long FEED_SLOT = 1005L;

    private static final AdManager INSTANCE = new AdManager();

    private final AdCacheLoader loader = new AdCacheLoader();
    /**
     * Set by the first preload call, so the caches are started once for this single instance.
     */
    private boolean preloaded;

    /**
     * show always passes empty type, des and chou_code and false for is_vip and isReceived; only
     * unitCode and finished carry SDK data.
     */
    public interface RewardVideoListener {
        void onReward(String unitCode, boolean finished, String type, String des, String chou_code,
                      boolean is_vip, boolean isReceived);

        void onAdShow(String unitCode);

        void onError(String code);

        void onAdClose(String unitCode);
    }

    public static AdManager getInstance() {
        return INSTANCE;
    }

    /** The reward scene: the reward video slot id. */
    public static String getRewardScene() {
        // For example, 1003L becomes "1003", which Long.parseLong in showRewardVideo turns back
        // into slot 1003.
        return String.valueOf(REWARD_SLOT);
    }

    /** Starts the splash, interstitial and reward caches; later calls do nothing. */
    public void preload(Context context) {
        if (preloaded) {
            return;
        }
        preloaded = true;
        // The splash cache gets no listener, so nobody is told when its entries finish.
        loader.cacheSplash(new UnionAdSlot(SPLASH_SLOT), null);
        loader.cacheInteraction(new UnionAdSlot(INTERACTION_SLOT));
        // false marks a first run, whose failures are reported and may lead to one delayed retry.
        loader.cacheReward(new UnionAdSlot(REWARD_SLOT), false);
    }

    /**
     * Shows the best cached reward video of the scene's slot and refills the cache once it is
     * empty. With none cached it loads one when loadIfEmpty, else reports an error. extra is
     * unused.
     */
    public void showRewardVideo(RewardVideoListener listener, String scene, boolean loadIfEmpty, Object extra) {
        // scene must be a decimal slot id; any other string throws NumberFormatException here,
        // before the listener hears anything.
        long slotId = Long.parseLong(scene);
        List<UnionRewardVideoAd> cached = AdCacheLoader.rewardVideoCache.get(slotId);
        if (cached != null && !cached.isEmpty()) {
            // The head of the list is removed before it is shown, so the same ad can't be shown
            // twice.
            show(cached.remove(0), listener);
            // A refill starts only when this call took the last ad. For example, with two cached,
            // one is shown, one remains, and no load starts.
            if (cached.isEmpty()) {
                loader.cacheReward(new UnionAdSlot(slotId), false);
            }
        } else if (loadIfEmpty) {
            // A directly loaded ad is shown as soon as it arrives and never enters the cache.
            UnionRewardVideoAd.load(new UnionAdSlot(slotId), new UnionRewardVideoAd.UnionRewardVideoAdListener() {
                @Override
                public void onError(int code, String message) {
                    listener.onError(String.valueOf(code));
                }

                @Override
                public void onLoad(UnionRewardVideoAd ad) {
                    show(ad, listener);
                }
            });
        } else {
            // "-1" reports an empty cache with loading not allowed; SDK load failures pass their
            // own code as a string instead.
            listener.onError("-1");
        }
    }

    private static void show(UnionRewardVideoAd ad, RewardVideoListener listener) {
        // The unit id is read once, before showing, so every callback reports the same unit.
        String unitCode = ad.getAdInfo().unitId;
        ad.show(new UnionRewardVideoAd.ShowListener() {
            @Override
            public void onAdShow() {
                listener.onAdShow(unitCode);
            }

            @Override
            public void onReward(boolean finished) {
                listener.onReward(unitCode, finished, "", "", "", false, false);
            }

            @Override
            public void onAdClose() {
                listener.onAdClose(unitCode);
            }
        });
    }

    public void loadBanner(Context context, UnionBannerAd.UnionBannerAdListener listener) {
        UnionBannerAd.load(context, new UnionAdSlot(BANNER_SLOT), listener);
    }

    public void loadFeed(Context context, UnionFeedAd.UnionFeedAdListener listener) {
        UnionFeedAd.load(context, new UnionAdSlot(FEED_SLOT), listener);
    }

    /** Holds the cache tasks not yet run until resume(). */
    public void pause() {
        loader.pause();
    }

    public void resume() {
        loader.resume();
    }
}
