/*
 * Tests the book city tab inside the home screen: its top picks, its paged like list, how it
 * handles a refused request and where its entry points lead. Each test builds the home activity
 * and takes the BookCityFragment's view from the fragment manager. It then switches to that tab
 * with a code 2 bus message. settle lets server answers and then 100 ms of main-looper time pass.
 * Scrolling the nested scroll view to its bottom is what asks for the next page of likes. tearDown
 * settles requests, turns AppConfig.encryptEnabled back off, destroys the activity and stops the
 * backend.
 */
package com.dalnora.pack.fragment.bookcity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnora.pack.HomeActivity;
import com.dalnora.pack.message.MessageEvent;
import com.dalnora.pack.utils.ConfigStore;
import com.dalnora.pack.video.search.SearchActivity;
import com.lorbeza.ddqk.R;

import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import io.legado.app.ui.book.read.ReadBookActivity;

import backend.BackendServer;
import config.AppConfig;
import testsupport.Clicks;
import testsupport.Http;

/**
 * The server's top picks are b5 (featured), b1, b2, b3, b7; the likes come three a page in book
 * order.
 */
@RunWith(RobolectricTestRunner.class)
public class BookCityFragmentTest {

    private final BackendServer server = Http.startBackend();

    @Before
    public void setUp() {
        Clicks.reset();
    }
    private ActivityController<HomeActivity> home;

    @After
    public void tearDown() {
        Http.settle();
        // encryptEnabled is a static flag that one test turns on, so it is reset here to keep it
        // from carrying into later tests.
        AppConfig.encryptEnabled = false;
        home.destroy();
        server.stop();
    }

    /**
     * Shows the book city tab and returns its view (the shelf holds views of the same ids).
     */
    private View startCity() {
        View city = cityPage();
        showCity();
        return city;
    }

    /** Starts the home screen, which makes the book city's view before the tab is shown. */
    private View cityPage() {
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        // Only the activity's top-level fragments are searched. The first BookCityFragment found
        // supplies the view, and the test fails with an AssertionError if there is none.
        for (Fragment fragment : home.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BookCityFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no book city");
    }

    private static void showCity() {
        // Code 2 with the book city key moves the home pager to index 1, the same switch
        // HomeActivityTest checks.
        EventBus.getDefault().post(new MessageEvent(2, "key_book_city_page"));
        settle();
    }

    /** Counts a list's rows as its RecyclerView learns of them, from the adapter's notices. */
    private static final class Rows extends RecyclerView.AdapterDataObserver {
        private final RecyclerView.Adapter<?> adapter;
        int count;

        Rows(View city, int id) {
            adapter = ((RecyclerView) city.findViewById(id)).getAdapter();
            // Starts from the current size, since rows may already exist before the observer is
            // registered.
            count = adapter.getItemCount();
            adapter.registerAdapterDataObserver(this);
        }

        @Override
        public void onChanged() {
            count = adapter.getItemCount();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            count += itemCount;
        }
    }

    /**
     * Requests come first, then 100 ms of main-looper time for work posted to the main thread
     * after the answers.
     */
    private static void settle() {
        Http.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static void scrollToBottom(View city) {
        NestedScrollView scroll = city.findViewById(R.id.nested_scroll_view);
        // The target is the child's height minus the viewport's height, the largest scroll offset.
        // For example, 2000 px of content in an 800 px view scrolls to 1200.
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
        settle();
    }

    @Test
    public void showsTopPicksAndPagesLikesAfterTheLastSequence() {
        View city = startCity();
        assertEquals("星河守夜人", ((TextView) city.findViewById(R.id.center_first_title)).getText().toString());
        assertEquals(4, ((RecyclerView) city.findViewById(R.id.center_recycler_view)).getAdapter().getItemCount());
        RecyclerView likes = city.findViewById(R.id.like_recycler_view);
        // 3 + 1 is the three likes of the first page plus one row beyond the books, and every like
        // count below keeps that extra row.
        assertEquals(3 + 1, likes.getAdapter().getItemCount());
        scrollToBottom(city);
        // Reaching the bottom loads the second page of three, giving 6 books plus the extra row.
        assertEquals(6 + 1, likes.getAdapter().getItemCount());
        // Position 3 is the first book of the second page, because likes come three to a page in
        // book order.
        TextView fourth = likes.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.item_book_name);
        assertEquals("小城厨房", fourth.getText().toString());
    }

    @Test
    public void loadsTellTheListsOfTheirNewRows() {
        View city = cityPage();
        // Both observers attach before the tab is shown, so the notices of the first load are
        // counted too.
        Rows grid = new Rows(city, R.id.center_recycler_view), likes = new Rows(city, R.id.like_recycler_view);
        showCity();
        assertEquals(4, grid.count);
        assertEquals(3 + 1, likes.count);
        scrollToBottom(city);
        // The grid stays at 4, which checks that loading more likes does not notify the top picks
        // list.
        assertEquals(4, grid.count);
        assertEquals(6 + 1, likes.count);
    }

    @Test
    public void refusedRequestLeavesTheListsAndShowsItsMessage() {
        View city = startCity();
        // Encryption is switched on only after the first load, so only the next-page request is
        // refused. The server's message appears as the latest toast, and both lists keep their
        // first-page content.
        AppConfig.encryptEnabled = true;
        scrollToBottom(city);
        assertEquals("business_data is not JSON", ShadowToast.getTextOfLatestToast());
        RecyclerView likes = city.findViewById(R.id.like_recycler_view);
        assertEquals(3 + 1, likes.getAdapter().getItemCount());
        assertEquals("星河守夜人", ((TextView) city.findViewById(R.id.center_first_title)).getText().toString());
    }

    /**
     * Returns the next intent the home activity started, or null if the click started none. Each
     * call takes that intent off Robolectric's queue, so calls must match clicks one to one.
     */
    private Intent click(View city, int id) {
        city.findViewById(id).performClick();
        return shadowOf(home.get()).getNextStartedActivity();
    }

    private String opened(View city, int id) {
        return click(city, id).getComponent().getClassName();
    }

    @Test
    public void entryPointsOpenTheirScreens() throws Exception {
        ConfigStore.setConfigObject(new JSONObject("{\"read_chapter_count\":5,\"info\":[{\"status\":1,"
                + "\"chapter_task_reward_type\":1,\"chapter_task_minute\":5}]}"));
        View city = startCity();
        assertEquals(ReadBookActivity.class.getName(), opened(city, R.id.book_city_centerLl_l));
        assertEquals(BookClassifyActivity.class.getName(), opened(city, R.id.book_city_classifyIv));
        // The completed, new and popular entries are told apart here only by their "type" extra:
        // end, new and popular.
        assertEquals("end", click(city, R.id.book_city_completedIv).getStringExtra("type"));
        assertEquals("new", click(city, R.id.book_city_newIv).getStringExtra("type"));
        assertEquals("popular", click(city, R.id.popular_more).getStringExtra("type"));
        assertEquals(RankingActivity.class.getName(), opened(city, R.id.book_city_orderIv));
        assertEquals(SearchActivity.class.getName(), opened(city, R.id.top_search_iv));
        // This entry starts no activity. Instead it moves the home pager to index 3, the same
        // index the money key selects.
        click(city, R.id.book_city_top_time_rl);
        assertEquals(3, home.get().binding.viewPager.getCurrentItem());
    }
}
