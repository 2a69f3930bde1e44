/*
 * Tests the ReaderBridge that ReaderManager hands out against the local backend: reward and unlock
 * videos, the author red-packet interval, chapter submission, chapter info and banner ads. Each
 * test starts a server, takes the bridge and builds a plain activity to host dialogs and ads. It
 * also resets AdShowGuard's last show time so that earlier ads do not count. Callbacks append
 * their strings to got, so each test checks both what was delivered and how often. UnfinishedVideo
 * is installed through @Config with the SDK package instrumented, and replaces the reward video's
 * show.
 */
package com.dalnora.pack.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.FrameLayout;

import com.liquid.union.sdk.UnionRewardVideoAd;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;

import account.AccountManager;
import backend.BackendServer;
import common.AdShowGuard;
import reader.ReaderBridge;
import reader.ReaderManager;
import testsupport.Http;

/** The reader bridge the app's start creates and its banner listeners. */
@RunWith(RobolectricTestRunner.class)
public class ReaderRewardImplTest {

    /** A reward video closed before its end. */
    @Implements(UnionRewardVideoAd.class)
    public static class UnfinishedVideo {
        /**
         * Calls the listener synchronously inside show, in this order: shown, reward not granted,
         * closed.
         */
        @Implementation
        protected void show(UnionRewardVideoAd.ShowListener listener) {
            listener.onAdShow();
            listener.onReward(false);
            listener.onAdClose();
        }
    }

    private BackendServer server;
    private ReaderBridge bridge;
    private Activity activity;
    private final List<String> got = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = Http.startBackend();
        bridge = ReaderManager.getInstance().getBridge();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Earlier tests' ads must not count as "just shown".
        Field last = AdShowGuard.class.getDeclaredField("lastTime");
        last.setAccessible(true);
        // lastTime is static, which is why setLong is given a null target.
        last.setLong(null, 0L);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void finishedRewardVideoPaysAndUpdatesBalance() {
        bridge.showRewardVideo(activity, "author", got::add);
        Http.settle();
        // The finished video pays 0.2. The callback receives that sum as text, and the balance
        // moves from 0.3 to 0.5.
        assertEquals(List.of("0.2"), got);
        assertEquals(0.5, AccountManager.getInstance().getCashBalance(), 1e-9);
    }

    @Test
    @Config(shadows = UnfinishedVideo.class, instrumentedPackages = "com.liquid.union.sdk")
    public void unfinishedUnlockVideoGivesEmpty() {
        bridge.showUnlockChapterVideo(activity, got::add);
        Http.settle();
        // An unfinished video still calls back, but with an empty string.
        assertEquals(List.of(""), got);
    }

    @Test
    public void authorHbCountsToIntervalRepeatsAndResets() {
        // lastShownIndex is static and shared with other tests, so it is set back to -1 before
        // counting.
        ReaderRewardImpl.lastShownIndex = -1;
        // the settings file holds no extra_object "9"
        assertEquals("", bridge.getParameterValue(9));
        // interval 3 (extra_object "1" of the settings file)
        assertFalse(bridge.shouldShowAuthorHb(1, 5));
        assertFalse(bridge.shouldShowAuthorHb(1, 6));
        // Traced: 5 and 6 give false and 7 gives true, and asking again for 7 repeats true. After
        // that 8 and 9 give false, and the next true comes at 10, three chapters after 7.
        assertTrue(bridge.shouldShowAuthorHb(1, 7));
        assertTrue(bridge.shouldShowAuthorHb(1, 7));
        assertFalse(bridge.shouldShowAuthorHb(1, 8));
        assertFalse(bridge.shouldShowAuthorHb(1, 9));
        assertTrue(bridge.shouldShowAuthorHb(1, 10));
    }

    @Test
    public void chapterSubmitStoresTaskInfoAndOpensRewardPopup() {
        bridge.submitChapter(activity, got::add);
        Http.settle();
        // Submission stores the server's read_chapter_count in ConfigStore and already raises the
        // balance by 0.02, from 0.30 to 0.32. Confirming the popup then hands that 0.02 to the
        // callback.
        assertEquals(1, ConfigStore.getConfigObject().optInt("read_chapter_count"));
        assertEquals(0.32, AccountManager.getInstance().getCashBalance(), 1e-9);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Http.settle();
        assertEquals(List.of("0.02"), got);
    }

    @Test
    public void chapterInfoHandsOnTheRawAnswerForAnyCode() throws Exception {
        bridge.getChapterInfo("b1", 0, 0, got::add);
        Http.settle();
        bridge.getChapterInfo("none", 0, 0, got::add);
        Http.settle();
        // Both answers are passed on as they came: b1's holds four chapters, and the unknown book
        // still yields an answer, with code 0.
        assertEquals(4, new JSONObject(got.get(0)).getJSONObject("data").getJSONArray("chapter_list").length());
        assertEquals(0, new JSONObject(got.get(1)).getInt("code"));
    }

    @Test
    public void dislikedBannerGoesOnceTheRewardIsGranted() {
        FrameLayout container = loadBanner();
        // A long click dislikes the banner. With the reward granted, the view is removed, the
        // container hidden and no further banner allowed for this activity.
        container.getChildAt(0).performLongClick();
        Http.settle();
        assertEquals(0, container.getChildCount());
        assertEquals(View.GONE, container.getVisibility());
        assertFalse(bridge.canShowBannerAd(activity));
    }

    @Test
    @Config(shadows = UnfinishedVideo.class, instrumentedPackages = "com.liquid.union.sdk")
    public void dislikedBannerStaysWhenTheRewardFails() {
        FrameLayout container = loadBanner();
        container.getChildAt(0).performLongClick();
        Http.settle();
        // When the reward is not granted, the banner stays in place and banners remain allowed.
        assertEquals(1, container.getChildCount());
        assertTrue(bridge.canShowBannerAd(activity));
    }

    /**
     * Loads a banner into a fresh container and asserts that exactly one visible view was added
     * before returning the container.
     */
    private FrameLayout loadBanner() {
        FrameLayout container = new FrameLayout(activity);
        bridge.loadBannerAd(activity, container);
        Http.settle();
        assertEquals(1, container.getChildCount());
        assertEquals(View.VISIBLE, container.getVisibility());
        return container;
    }
}
