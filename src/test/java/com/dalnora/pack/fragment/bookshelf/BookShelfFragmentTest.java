/*
 * Tests the shelf tab of the home screen against the local backend. It covers how saved books and
 * server recommendations merge at their positions, the offline state, a page made visible before
 * it has a view, how ad slots bind, and adding a book from its detail screen. startShelf builds
 * the home activity and settles, and settle runs pending requests and then 100 ms of main-looper
 * time. The activity controller and backend are fields shared by each test and its tearDown.
 * tearDown releases them in order: requests first, then the activity, then the server.
 */
package com.dalnora.pack.fragment.bookshelf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnora.pack.HomeActivity;
import com.dalnora.pack.fragment.bookcity.BookDetailActivity;
import com.dalnora.pack.fragment.bookcity.entry.BookDetailEntry;
import com.dalnora.pack.fragment.bookshelf.adapter.BookShelfAdapter;
import com.liquid.union.sdk.UnionAdSlot;
import com.liquid.union.sdk.UnionFeedAd;
import com.lorbeza.ddqk.R;

import io.legado.app.data.entities.Book;
import io.legado.app.utils.GetNovelUtil;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.android.controller.ActivityController;

import backend.BackendServer;
import testsupport.Http;

/**
 * The server recommends b5, b1, b2 (hottest first); the settings place them at 1, 4 and 7.
 */
@RunWith(RobolectricTestRunner.class)
public class BookShelfFragmentTest {

    private final BackendServer server = Http.startBackend();
    private ActivityController<HomeActivity> home;

    @After
    public void tearDown() {
        Http.settle();
        home.destroy();
        server.stop();
    }

    private RecyclerView startShelf() {
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        settle();
        return home.get().findViewById(R.id.book_shelf_recycler_view);
    }

    private static void settle() {
        Http.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * The holder is null if that row is not laid out, and the cast fails if the row uses another
     * holder type.
     */
    private static BookShelfAdapter.ViewFirstHolder item(RecyclerView shelf, int position) {
        return (BookShelfAdapter.ViewFirstHolder) shelf.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void shelfBooksAndRecommendationsAtTheirPositions() {
        Book book = new Book();
        book.setBookId("b2");
        book.setName("青山剑录");
        book.setAddShelfTime(1);
        // The book is saved before the screen starts, so the first shelf load already includes it.
        GetNovelUtil.saveBook(book);
        RecyclerView shelf = startShelf();
        // b5 at 1, the shelf's b2, b1 at 4 clamped to the end; b2 recommended again is dropped
        assertEquals(4, shelf.getAdapter().getItemCount());
        assertEquals("星河守夜人", item(shelf, 0).binding.bookShelfName.getText().toString());
        // recommendIv marks recommended rows, while the shelf's own book at index 1 has it gone.
        assertEquals(View.VISIBLE, item(shelf, 0).binding.recommendIv.getVisibility());
        assertEquals("青山剑录", item(shelf, 1).binding.bookShelfName.getText().toString());
        assertEquals(View.GONE, item(shelf, 1).binding.recommendIv.getVisibility());
        assertEquals("雾港来信", item(shelf, 2).binding.bookShelfName.getText().toString());
    }

    @Test
    public void offlineShowsTheErrorStateAndAsksNothing() {
        Context app = RuntimeEnvironment.getApplication();
        // With a null active network the app sees the device as offline before it sends any
        // request.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        settle();
        // with the server up, a request would have brought the recommendations
        RecyclerView shelf = home.get().findViewById(R.id.book_shelf_recycler_view);
        // Only the extra row remains, the list is hidden and the network-error text is the latest
        // toast.
        assertEquals(1, shelf.getAdapter().getItemCount());
        assertEquals(View.GONE, shelf.getVisibility());
        assertEquals("网络异常，请检查网络后重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pageMadeVisibleBeforeItsViewLoadsOnceShown() {
        BookShelfFragment page = new BookShelfFragment();
        // The visible hint is set before the fragment has a view. The test checks that the load
        // still happens once the view exists.
        page.setUserVisibleHint(true);
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        // commitNow attaches the fragment to the activity's content frame straight away, outside
        // the home pager.
        home.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        settle();
        RecyclerView shelf = page.getView().findViewById(R.id.book_shelf_recycler_view);
        // The count is the three recommended books plus the extra row.
        assertEquals(3 + 1, shelf.getAdapter().getItemCount());
    }

    @Test
    public void adSlotsTakeTheOneAdInTurnAndShowNoBookMarks() {
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        List<UnionFeedAd> ads = new ArrayList<>();
        // Real feed ads are loaded for slot 1005 against the backend. Any error fails the test,
        // and the list is filled once settle has run.
        UnionFeedAd.load(home.get(), new UnionAdSlot(1005), new UnionFeedAd.UnionFeedAdListener() {
            @Override
            public void onError(int code, String message) {
                throw new AssertionError(message);
            }

            @Override
            public void onLoad(List<UnionFeedAd> loaded) {
                ads.addAll(loaded);
            }
        });
        settle();
        BookDetailEntry book = new BookDetailEntry();
        book.set_id("b9");
        book.setChaptercount(3);
        book.setRecommend(true);
        // Position 0 is a recommended book, and positions 1 and 2 are null, the entries this test
        // uses as ad slots.
        BookShelfAdapter adapter = new BookShelfAdapter(home.get(), new ArrayList<>(Arrays.asList(book, null, null)));
        adapter.setUnionFeedAd(ads.get(0));
        FrameLayout parent = new FrameLayout(home.get());
        // a book's cell recycled for an ad slot, then a second slot
        BookShelfAdapter.ViewFirstHolder cell = (BookShelfAdapter.ViewFirstHolder) adapter.createViewHolder(parent, adapter.getItemViewType(0));
        adapter.bindViewHolder(cell, 0);
        // Binding the same holder first to the book and then to slot 1 checks that a reused cell
        // hides the book's recommend mark and its left block.
        adapter.bindViewHolder(cell, 1);
        assertEquals(View.GONE, cell.binding.recommendIv.getVisibility());
        assertEquals(View.GONE, cell.binding.normalLeftLl.getVisibility());
        BookShelfAdapter.ViewFirstHolder second = (BookShelfAdapter.ViewFirstHolder) adapter.createViewHolder(parent, adapter.getItemViewType(2));
        adapter.bindViewHolder(second, 2);
        // The second slot gets the same single ad, and its view ends up with this holder's
        // adLayout as its parent, so the latest slot bound holds it.
        assertSame(second.binding.adLayout, ads.get(0).getView().getParent());
    }

    @Test
    public void itemOpensDetailWhoseAddPutsTheBookOnTheShelf() {
        RecyclerView shelf = startShelf();
        // Row 0 is b5 (recommended), so the detail screen opened is b5's.
        item(shelf, 0).itemView.performClick();
        Intent detail = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(BookDetailActivity.class.getName(), detail.getComponent().getClassName());
        BookDetailActivity activity = Robolectric.buildActivity(BookDetailActivity.class, detail).setup().get();
        settle();
        activity.findViewById(R.id.detail_add).performClick();
        assertEquals("b5", GetNovelUtil.getAddShelfList().get(0).getBookId());
        // Pausing and resuming the home screen makes the shelf load again. After that b5 is still
        // first, but as a shelf book without the recommendation mark.
        home.pause().resume();
        settle();
        assertEquals("星河守夜人", item(shelf, 0).binding.bookShelfName.getText().toString());
        assertEquals(View.GONE, item(shelf, 0).binding.recommendIv.getVisibility());
    }
}
