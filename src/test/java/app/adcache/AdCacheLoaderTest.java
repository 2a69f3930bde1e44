/*
 * Robolectric checks of AdCacheLoader's static caches against the fixed slot setups that each
 * test's comment describes. Each test runs the loader, idles the main looper so the ad answers
 * land, then reads the caches or counts log lines under the UAD_LOG and UAD_FIVE tags. clearCaches
 * runs before each test, so no earlier load leaves ads or log lines behind.
 */
package app.adcache;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.liquid.adx.sdk.AdTool;
import com.liquid.union.sdk.UnionAdSlot;
import com.liquid.union.sdk.UnionRewardVideoAd;
import com.liquid.union.sdk.UnionSplashAd;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdCacheLoaderTest {

    @Before
    public void clearCaches() {
        // The app's start preloads; its answers land before the caches are emptied.
        shadowOf(Looper.getMainLooper()).idle();
        // Logs are cleared so the counts below cover only the test being run.
        ShadowLog.clear();
        AdCacheLoader.splashCache.clear();
        AdCacheLoader.biddingSplashCache.clear();
        AdCacheLoader.rewardVideoCache.clear();
        AdCacheLoader.interactionCache.clear();
    }

    // Slot 1001: waterfall loads (cpm 30), fails, times out; one bidding entry loads (cpm 25).
    @Test
    public void splashListenerHearsOnceWhenEveryEntryAnswered() {
        StringBuilder heard = new StringBuilder();
        new AdCacheLoader().cacheSplash(new UnionAdSlot(1001), new UnionSplashAd.UnionSplashAdListener() {
            public void onError(int code, String message) { heard.append("error;"); }
            public void onLoad(UnionSplashAd ad) {
                heard.append(ad.getCpm()).append(AdCacheLoader.splashCache.get(1001L).size())
                        .append(AdCacheLoader.biddingSplashCache.get(1001L).size()).append(';');
            }
            public void onTimeout() { heard.append("timeout;"); }
            public boolean isSupportZoomOut() { return false; }
            public void onZoomOut() { }
        });
        shadowOf(Looper.getMainLooper()).idle();
        // Each listener call adds one entry, so the single "3011;" means it fired once. It shows
        // cpm 30, the better of 30 and 25, followed by one waterfall ad and one bidding ad cached.
        assertEquals("3011;", heard.toString());
    }

    // Slot 1003: levels 0 and 1 (cpm 40, 50) are open at the start, level 2 after 60 s.
    @Test
    public void rewardWaterfallQueuesOpenLevelsSortsAndRetryDoesNotReport() {
        AdCacheLoader loader = new AdCacheLoader();
        long now = System.currentTimeMillis();
        new WfRewardCacheTask(loader, new UnionAdSlot(1003), now, false).run();
        // Checked before idling: right after run, the two open levels wait as pending requests.
        assertEquals(2, AdCacheLoader.pendingWfSos.get(1003L).size());
        shadowOf(Looper.getMainLooper()).idle();
        List<UnionRewardVideoAd> ads = AdCacheLoader.rewardVideoCache.get(1003L);
        // The cache is sorted highest cpm first, 50 then 40.
        assertEquals("50 40", ads.get(0).getCpm() + " " + ads.get(1).getCpm());
        // Two report lines after the first pass.
        assertEquals(2, reports());

        // The true flag marks this run as a retry.
        new WfRewardCacheTask(loader, new UnionAdSlot(1003), now, true).run();
        shadowOf(Looper.getMainLooper()).idle();
        // ads is the same list object, which now holds four after the retry added two.
        assertEquals(4, ads.size());
        // Still two: the retry cached more ads but wrote no report lines.
        assertEquals(2, reports());
    }

    // Slot 1002: two bidding interstitials (cpm 15, 18); a bid reports the best one cached.
    @Test
    public void interactionBidIsReportedOnlyOnceAdsAreCached() {
        AdCacheLoader loader = new AdCacheLoader();
        loader.cacheInteraction(new UnionAdSlot(1002));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("18", AdCacheLoader.interactionCache.get(1002L).get(0).getCpm());
        // No bid report yet after the first call.
        assertEquals(0, ShadowLog.getLogsForTag("UAD_LOG").stream().filter(l -> l.msg.startsWith("bidding上报")).count());
        loader.cacheInteraction(new UnionAdSlot(1002));
        shadowOf(Looper.getMainLooper()).idle();
        // The second call, made with cpm 18 already cached, writes two bid-report lines naming
        // cpm=18.
        assertEquals(2, ShadowLog.getLogsForTag("UAD_LOG").stream().filter(l -> l.msg.contains("bidding上报") && l.msg.contains("cpm=18")).count());
    }

    @Test
    public void levelEdges() {
        List list = AdTool.getAdTool().getAdxManager().getWfSoList(1003);
        long now = System.currentTimeMillis();
        // A start time one second in the future gives -1, meaning no level is open.
        assertEquals(-1, WfLevelResolver.resolveLevel(now + 1000, list));
        // At the start itself, levels 0 and 1 are open, so 1 is the highest.
        assertEquals(1, WfLevelResolver.resolveLevel(now, list));
        // An hour later, past the 60 s mark, level 2 is open too.
        assertEquals(2, WfLevelResolver.resolveLevel(now - 3_600_000, list));
    }

    private static long reports() {
        // Counts only UAD_FIVE lines that begin with the report marker.
        return ShadowLog.getLogsForTag("UAD_FIVE").stream().filter(l -> l.msg.startsWith("上报")).count();
    }
}
