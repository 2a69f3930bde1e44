/*
 * Tests the short-drama player screen against the local backend: where it opens, collecting,
 * red-packet rewards, the watch-time rules for reward popups, swiping, end-of-episode timing,
 * offline refresh and listener cleanup. Server state is prepared through post, which sends
 * requests the way the app does and returns the answer's data, and skit and balance read the
 * server's view back. start builds the activity from the skit's own server record and settles
 * requests. open also runs idle, which lets the player's 200 ms start delay pass and then settles
 * what that start asked for. tearDown destroys any activity still alive.
 */
package com.dalnora.pack.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.appbox.retrofithttp.RetrofitHttpManager;
import com.appbox.retrofithttp.callback.SimpleCallBack;
import com.appbox.retrofithttp.exception.ApiException;
import com.dalnora.pack.message.LottieRedMessageEvent;
import com.dalnora.pack.message.MessageEvent;
import com.dalnora.pack.utils.MoneyToastUtils;
import com.dalnora.pack.video.adapter.TVVideoAdapter;
import com.dalnora.pack.video.entity.VideoPlayData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorbeza.ddqk.R;

import cn.jzvd.Jzvd;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import account.AccountManager;
import backend.BackendServer;
import testsupport.Clicks;
import testsupport.Http;

@RunWith(RobolectricTestRunner.class)
public class PlayVideoActivityTest {
    private BackendServer server;
    private ActivityController<PlayVideoActivity> controller;

    @Before
    public void setUp() {
        server = Http.startBackend();
        Clicks.reset();
    }

    @After
    public void tearDown() {
        // a live player would go on taking the bus messages of the next test
        if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
        server.stop();
    }

    @Test
    public void opensAtPlayCountCollectsClaimsAndJumps() {
        // Before the screen opens, the server holds play count 3 and reward count 2 for skit 101,
        // plus one submission.
        post("video/play_video", "{\"skit_id\":\"101\",\"count\":3}");
        post("video/win_reward", "{\"skit_id\":\"101\",\"count\":2}");
        post("video/win_submit", "{}");
        PlayVideoActivity activity = open("101");
        List<VideoPlayData> pages = pages(activity);
        // There are ten pages. With play count 3 the player opens at position 2, episode 3, whose
        // URL ends in 03.mp4. Reward count 2 leaves page 1 with status 1 and page 2 with status 0.
        assertEquals(10, pages.size());
        assertTrue(pages.get(2).getUrl_prefix().endsWith("/101/03.mp4"));
        assertEquals(1, pages.get(1).getStatus());
        assertEquals(0, pages.get(2).getStatus());
        assertEquals(2, first(activity));
        assertEquals("第3集", text(activity, R.id.tv_num));

        View collect = activity.findViewById(R.id.collect_img);
        collect.performClick();
        Http.settle();
        // Each click toggles collect_skits_status on the server and swaps the icon resource, so
        // two clicks bring both back to where they started.
        assertEquals(R.mipmap.collect_edit_sel, shadowOf(collect.getBackground()).getCreatedFromResId());
        assertEquals(1, skit("101").get("collect_skits_status").getAsInt());
        collect.performClick();
        Http.settle();
        assertEquals(R.mipmap.collect_edit, shadowOf(collect.getBackground()).getCreatedFromResId());
        assertEquals(0, skit("101").get("collect_skits_status").getAsInt());

        // 48 of 60 s watched: the red packet asks for the reward, the popup's confirm claims it
        VideoPlayer player = activity.findViewById(R.id.videoPlayer);
        // 48000 of 60000 ms is 80 %. After the red packet is clicked and the popup confirmed, page
        // 2 gets status 1, the open-red view shows, the server's unlock list has episode 3 and the
        // balance rises.
        player.onProgress(80, 48000, 60000);
        double before = balance();
        assertEquals(View.VISIBLE, player.lottieAnimationViewRed.getVisibility());
        player.lottieAnimationViewRed.performClick();
        Http.settle();
        button(DialogInterface.BUTTON_POSITIVE);
        Http.settle();
        assertEquals(1, pages.get(2).getStatus());
        assertEquals(View.VISIBLE, player.openRedView.getVisibility());
        assertTrue(skit("101").getAsJsonArray("unlock_list").toString().contains("3"));
        assertTrue(balance() > before);

        activity.findViewById(R.id.all_num_rl).performClick();
        Http.settle();
        // The episode grid dialog's view is a RecyclerView. Clicking its position 6 selects
        // episode 7, scrolls the pager to position 6 and closes the dialog.
        RecyclerView grid = (RecyclerView) shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getView();
        grid.findViewHolderForAdapterPosition(6).itemView.performClick();
        idle();
        assertEquals("第7集", text(activity, R.id.tv_num));
        assertEquals(6, first(activity));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void longEpisodesNeedTwentySecondsAndTheLastPageIsJudgedLive() {
        PlayVideoActivity activity = open("102");
        List<VideoPlayData> pages = pages(activity);
        // Selecting a page judges the page before it. With 23 s played in both cases, 19 s on the
        // page gives no popup and 23 s gives one.
        watched(pages.get(1), 30000, 19000, 23000);
        selectAndCountPopups(activity, 2, 0);
        watched(pages.get(3), 30000, 23000, 23000);
        selectAndCountPopups(activity, 4, 1);
        // the page before the last passes, but the last page goes by the live player
        watched(pages.get(10), 30000, 23000, 23000);
        VideoPlayer player = activity.findViewById(R.id.videoPlayer);
        // For the last page, page 10's stored times are not used. Live progress of 30 of 60 s adds
        // no popup, while 48 of 60 s adds the second one.
        player.onProgress(50, 30000, 60000);
        selectAndCountPopups(activity, 11, 1);
        player.onProgress(80, 48000, 60000);
        selectAndCountPopups(activity, 11, 2);
    }

    private static void selectAndCountPopups(PlayVideoActivity activity, int position, int popups) {
        // The second argument flags the last page, and 11 is the last position of skit 102.
        activity.onViewPagerListener.onPageSelected(position, position == 11);
        Http.settle();
        // getShownDialogs counts every dialog shown since the test began, so the expected counts
        // add up across calls.
        assertEquals(popups, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void endOfEpisodeCountsWithinThreeHundredMs() {
        PlayVideoActivity activity = open("103");
        VideoPlayData page = pages(activity).get(0);
        VideoPlayer player = activity.findViewById(R.id.videoPlayer);
        // Progress reaches 59 of 60 s, then code 22 messages report the played position. 59600 is
        // 400 ms short of 60000 and is not recorded, while 59800 is within 300 ms, so the play
        // duration becomes 59800 and the duration 60000.
        player.onProgress(99, 59000, 60000);
        EventBus.getDefault().post(new MessageEvent(22, "59600"));
        assertEquals(0, page.getVideoPlayDuration());
        EventBus.getDefault().post(new MessageEvent(22, "59800"));
        assertEquals(59800, page.getVideoPlayDuration());
        assertEquals(60000, page.getVideoDuration());
    }

    @Test
    public void swipingBackFromTheThirdEpisodeShowsAndReportsTheSecond() {
        PlayVideoActivity activity = open("104");
        // Dragging up by 300 px twice moves to episode 3. Dragging down once returns to episode 2,
        // and the server's play count for 104 is then 2.
        swipe(activity, -300);
        swipe(activity, -300);
        assertEquals("第3集", text(activity, R.id.tv_num));
        swipe(activity, 300);
        assertEquals("第2集", text(activity, R.id.tv_num));
        assertEquals(2, skit("104").get("play_count").getAsInt());
    }

    /** Drags the pages by dy and lets go; the pager settles on a page. */
    private static void swipe(PlayVideoActivity activity, int dy) {
        RecyclerView list = activity.findViewById(R.id.video_answer_recyclerview);
        long t = SystemClock.uptimeMillis();
        // The drag starts at y 350 and moves in ten steps of dy/10 px, 10 ms apart, then lifts at
        // 350 + dy at 200 ms. With dy -300 it ends at y 50. A second of looper time lets the snap
        // scroll finish before idle runs.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 350, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, 100, 350 + dy * i / 10, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 100, 350 + dy, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        idle();
    }

    @Test
    public void swipingBeforeTheFirstPageStartsPlaysTheNextOne() {
        PlayVideoActivity activity = start("103");
        // The 200 ms start delay has not run yet, so page 0 is released and page 1 selected before
        // page 0 ever plays. Episode 2 then plays and is reported as play count 2.
        activity.onViewPagerListener.onPageRelease(true, 0);
        activity.onViewPagerListener.onPageSelected(1, false);
        idle();
        assertEquals("第2集", text(activity, R.id.tv_num));
        assertEquals(2, skit("103").get("play_count").getAsInt());
    }

    @Test
    public void aPlayerWithoutADurationPlaysOn() {
        PlayVideoActivity activity = open("103");
        VideoPlayer player = activity.findViewById(R.id.videoPlayer);
        // a stream playing that reports no duration
        int state = player.state;
        player.state = Jzvd.STATE_PLAYING;
        player.onProgress(2, 1000, 0);
        player.state = state;
        selectAndCountPopups(activity, 7, 0);
        assertEquals("第8集", text(activity, R.id.tv_num));
    }

    @Test
    public void pullingDownBeforeTheEpisodesArriveOnlySaysItIsTheFirst() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        PlayVideoActivity activity = open("103");
        SwipeRefreshLayout pull = activity.findViewById(R.id.swipe_refresh);
        // With no network no episodes arrive. The refresh listener is read from
        // SwipeRefreshLayout's private mListener field and called directly, and all it does is
        // show the first-episode toast.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
        assertEquals("已经是第一集了", ShadowToast.getTextOfLatestToast());
        assertEquals(0, pages(activity).size());
    }

    @Test
    public void aClosedPlayerNoLongerFollowsTheAccount() throws Exception {
        PlayVideoActivity activity = open("103");
        controller.pause().stop().destroy();
        // AccountManager's private listener list is read by reflection to check that the destroyed
        // activity is no longer in it.
        Field listeners = AccountManager.class.getDeclaredField("listeners");
        listeners.setAccessible(true);
        assertFalse(((List<?>) listeners.get(AccountManager.getInstance())).contains(activity));
    }

    @Test
    public void everyRewardShowsItsToastWithItsSum() {
        PlayVideoActivity activity = open("103");
        // Each reward event shows the toast with its own formatted sum. Two seconds of looper time
        // between events lets the first toast's timed work run before the second event.
        for (double cash : new double[] {0.3, 0.5}) {
            EventBus.getDefault().post(new LottieRedMessageEvent(6, cash));
            assertTrue(activity.findViewById(R.id.reward_cash_toast).isShown());
            assertEquals("+" + MoneyToastUtils.formatCash(cash, true), text(activity, R.id.tv_toast_cash));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        }
    }

    /**
     * All three values are in milliseconds: the episode's duration, the time spent on the page and
     * the time played.
     */
    private static void watched(VideoPlayData page, long duration, long pageTime, long played) {
        page.setVideoDuration(duration);
        page.setVideoPageDuration(pageTime);
        page.setVideoPlayDuration(played);
    }

    private PlayVideoActivity open(String id) {
        start(id);
        idle();
        return controller.get();
    }

    /** Opens the player and lets the server answer, before the first page's delayed start. */
    private PlayVideoActivity start(String id) {
        // The intent carries the skit's server record as VideoPlayData, so the screen starts from
        // the same data the server holds.
        VideoPlayData data = new Gson().fromJson(skit(id), VideoPlayData.class);
        Intent intent = new Intent().putExtra("videoData", data);
        controller = Robolectric.buildActivity(PlayVideoActivity.class, intent).setup();
        Http.settle();
        return controller.get();
    }

    /** Answers first, then the player's 200 ms start delay, then what that start asks. */
    private static void idle() {
        Http.settle();
        // 300 ms covers the 200 ms start delay, and the second settle answers the requests that
        // start made.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Http.settle();
    }

    private static List<VideoPlayData> pages(PlayVideoActivity activity) {
        RecyclerView list = activity.findViewById(R.id.video_answer_recyclerview);
        // This is the adapter's own list, so status changes the screen makes later show up through
        // it.
        return ((TVVideoAdapter) list.getAdapter()).getData();
    }

    private static int first(PlayVideoActivity activity) {
        RecyclerView list = activity.findViewById(R.id.video_answer_recyclerview);
        return ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition();
    }

    private static String text(PlayVideoActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void button(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
    }

    private static JsonObject skit(String id) {
        return post("video/video", "{\"skit_id\":\"" + id + "\"}").getAsJsonObject("res_data");
    }

    private static double balance() {
        return post("user/account", "{}").get("cash_balance").getAsDouble();
    }

    /** A request as the app makes it; returns the answer's data. */
    private static JsonObject post(String path, String json) {
        // A one-slot array lets the callback store the answer, which is read after settle. It
        // stays null if onSuccess never ran.
        JsonObject[] data = new JsonObject[1];
        RetrofitHttpManager.post("http://api.example/" + path).params("business_data", json)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String response) {
                        data[0] = JsonParser.parseString(response).getAsJsonObject().getAsJsonObject("data");
                    }

                    @Override
                    public void onError(ApiException e) {
                        throw new AssertionError(e);
                    }
                });
        Http.settle();
        return data[0];
    }
}
