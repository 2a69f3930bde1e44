/*
 * Tests the video history screen against the local backend. With no history, the strip title is
 * the hot-list text, the hot list is not empty and the empty view stands in for collections. After
 * a play and a collect are reported to the server, the title is the history text and both lists
 * hold one skit. A fresh backend starts before each test and stops after it. open settles requests
 * after setup, so the lists are filled when they are read.
 */
package com.dalnora.pack.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.appbox.retrofithttp.RetrofitHttpManager;
import com.appbox.retrofithttp.callback.SimpleCallBack;
import com.appbox.retrofithttp.exception.ApiException;
import com.lorbeza.ddqk.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import testsupport.Http;

@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = Http.startBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private HistoryActivity open() {
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        Http.settle();
        return activity;
    }

    private static String strip(HistoryActivity activity) {
        return ((TextView) activity.findViewById(R.id.history_hot_title)).getText().toString();
    }

    private static int count(HistoryActivity activity, int id) {
        return ((RecyclerView) activity.findViewById(id)).getAdapter().getItemCount();
    }

    @Test
    public void noHistoryShowsHotListAndNoCollectionsTheEmptyView() {
        HistoryActivity activity = open();
        assertEquals("热门推荐", strip(activity));
        assertTrue(count(activity, R.id.history_hot_list) > 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.history_empty_rl).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.history_collect_list).getVisibility());
    }

    @Test
    public void playedAndCollectedSkitsAreListed() {
        post("play_video", "{\"skit_id\":\"103\",\"count\":1}");
        post("collect", "{\"skit_id\":\"105\"}");
        HistoryActivity activity = open();
        assertEquals("观看历史", strip(activity));
        // The same hot list view now shows the single played skit, and the collect list shows the
        // collected one.
        assertEquals(1, count(activity, R.id.history_hot_list));
        assertEquals(1, count(activity, R.id.history_collect_list));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.history_collect_list).getVisibility());
    }

    /** What the player reports. */
    private static void post(String path, String json) {
        // Sends the same request the player sends, through the app's HTTP client with the JSON in
        // business_data, and any error fails the test. settle lets it finish before the screen
        // opens.
        RetrofitHttpManager.post("http://api.example/video/" + path).params("business_data", json)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        throw new AssertionError(e);
                    }
                });
        Http.settle();
    }
}
