/*
 * Checks the search screen against a local BackendServer. A keyword is typed and the search button
 * clicked, and settle waits for the answer before the result list is read. One test follows a
 * match into the player. The other stops the server first, so any result has to come from the app.
 */
package com.dalnora.pack.video.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnora.pack.video.PlayVideoActivity;
import com.dalnora.pack.video.entity.VideoPlayData;
import com.lorbeza.ddqk.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import testsupport.Http;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    private BackendServer server;
    private SearchActivity activity;

    @Before
    public void setUp() {
        server = Http.startBackend();
        activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void search(String keyword) {
        ((EditText) activity.findViewById(R.id.search_edit)).setText(keyword);
        activity.findViewById(R.id.search_btn).performClick();
        Http.settle();
    }

    @Test
    public void keywordListsMatchesAndPlayOpensThePlayer() {
        search("厨娘");
        RecyclerView list = activity.findViewById(R.id.search_result_list);
        // The list is given a fixed 480 × 2000 layout by hand so its first row is bound; without
        // it findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        // Exactly one skit title in the server's data contains the keyword.
        assertEquals(1, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_video_now).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), started.getComponent().getClassName());
        // The id travels in the serialized VideoPlayData extra handed to the player.
        assertEquals("103", ((VideoPlayData) started.getSerializableExtra("videoData")).getTv_id());
    }

    @Test
    public void emptyKeywordSendsNothing() {
        // the server's own refusal is the same text: only the app can answer here
        server.stop();
        // Two spaces rather than an empty string, so the app must trim the keyword before its
        // empty check.
        search("  ");
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        // No request was answered, so the adapter is still empty.
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.search_result_list)).getAdapter().getItemCount());
    }
}
