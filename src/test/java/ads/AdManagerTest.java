/*
 * A Robolectric check that a reward video cached for slot 1003 is shown through AdManager, reports
 * show, reward and close in that order, and leaves the slot's cache one ad shorter.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.adcache.AdCacheLoader;

import com.liquid.union.sdk.UnionAdSlot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    @Test
    public void showsBestCachedRewardVideoToTheEnd() {
        // Starts empty so only this test's load fills the cache.
        AdCacheLoader.rewardVideoCache.clear();
        new AdCacheLoader().cacheReward(new UnionAdSlot(1003), false);
        // Idling the main looper lets the load answers arrive before the show is asked for.
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder heard = new StringBuilder();
        AdManager.getInstance().showRewardVideo(new AdManager.RewardVideoListener() {
            public void onReward(String unit, boolean finished, String t, String d, String c, boolean v, boolean r) {
                heard.append("reward ").append(unit).append(finished).append(';');
            }
            public void onAdShow(String unit) { heard.append("show ").append(unit).append(';'); }
            public void onError(String code) { heard.append("error;"); }
            public void onAdClose(String unit) { heard.append("close;"); }
        }, AdManager.getRewardScene(), true, null);
        shadowOf(Looper.getMainLooper()).idle();
        // The reward entry carries finished as true, hence "rw_2true"; no error entry may appear.
        assertEquals("show rw_2;reward rw_2true;close;", heard.toString());
        // Exactly one ad stays cached for the slot after the show.
        assertEquals(1, AdCacheLoader.rewardVideoCache.get(1003L).size());
    }
}
