/*
 * Drives the video theater page of the home activity against a local BackendServer. setUp starts
 * the server, opens the home activity, switches the pager to page 2 and settles before finding the
 * fragment's list. Each test then reads that loaded state: the list pages, the new-user reward
 * overlay, or the banner's autoplay. tearDown stops the server, so the next test starts with fresh
 * in-memory server state.
 */
package com.dalnora.pack.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnora.pack.HomeActivity;
import com.dalnora.pack.utils.MoneyToastUtils;
import com.dalnora.pack.video.entity.VideoPlayData;
import com.lorbeza.ddqk.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.BackendServer;
import testsupport.Http;

@RunWith(RobolectricTestRunner.class)
public class VideoTheaterFragmentTest {
    /**
     * A new server is started per test, so one-time server state such as the given new-user reward
     * starts cleared each time.
     */
    private BackendServer server;
    private ActivityController<HomeActivity> controller;
    private HomeActivity home;
    private View theater;
    private RecyclerView list;

    @Before
    public void setUp() {
        server = Http.startBackend();
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
        // false skips the smooth scroll, so the switch is done at once and settle waits for the
        // requests it triggers.
        home.binding.viewPager.setCurrentItem(2, false);
        Http.settle();
        // get() throws NoSuchElementException when no VideoTheaterFragment is attached, failing
        // setUp there rather than with a later null.
        theater = home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof VideoTheaterFragment).findFirst().get().getView();
        list = theater.findViewById(R.id.video_list);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Drags the list far up and lets go slowly: it stops, idle, at its end. */
    private void scrollToEnd() {
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 600, 0));
        // Moving the finger 9600 pixels up is far more than a page of rows needs, so one drag
        // reaches the end.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, -9000, 0));
        // The UP comes at the last MOVE's point a second later, so there is no velocity left to
        // fling with.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 100, -9000, 0));
        // Reaching the end makes the app ask for the next page, so settle must run before the row
        // count is read.
        Http.settle();
    }

    @Test
    public void showsHotBannerAndChoicePagesThenTheEndToast() {
        // One banner row plus the server's first choice page of four skits.
        assertEquals(1 + 4, list.getAdapter().getItemCount());
        TextView banner = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_desc);
        // With no plays recorded yet, the server orders hot skits by the data's hot values alone,
        // so this title is the first one.
        assertEquals("闪婚总裁的秘密", banner.getText().toString());
        scrollToEnd();
        // The second page adds four more rows, giving 1 + 8.
        assertEquals(1 + 8, list.getAdapter().getItemCount());
        // A drag past the last page loads nothing and shows the end toast instead.
        scrollToEnd();
        assertEquals("已滑动至底部了，我们会持续更新", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void firstVisitPaysNewUserRewardWhoseGuideOpensFirstHotSkit() {
        // the first visit of setUp asked the server for the new-user reward (0.5 in its data)
        assertEquals(View.VISIBLE, theater.findViewById(R.id.reward_cash_rl).getVisibility());
        // The expected text uses the app's own formatCash, so the test follows that formatting
        // instead of fixing a string.
        assertEquals("+" + MoneyToastUtils.formatCash(0.5, true),
                ((TextView) theater.findViewById(R.id.tv_toast_cash)).getText().toString());
        ViewGroup content = home.findViewById(android.R.id.content);
        // The view added last to the window content is the guide laid over the screen; clicking it
        // ends the guide.
        content.getChildAt(content.getChildCount() - 1).performClick();
        // getNextStartedActivity returns null if the click started nothing, and the next line
        // would then throw.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertTrue(started.getBooleanExtra("isShowGuide", false));
        assertEquals("闪婚总裁的秘密", ((VideoPlayData) started.getSerializableExtra("videoData")).getTitle());
    }

    @Test
    public void hotBannerStopsTurningWhenTheHomeScreenCloses() {
        // the guide's end turns autoplay on; a turn after the close would load a page's cover
        // for a destroyed activity and throw
        ViewGroup content = home.findViewById(android.R.id.content);
        content.getChildAt(content.getChildCount() - 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause().stop().destroy();
        // Ten seconds of looper time let any pending banner turn run; the test has no assertion
        // and passes as long as nothing throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    }
}
