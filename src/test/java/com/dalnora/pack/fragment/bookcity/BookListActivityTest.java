/*
 * Tests the book list screens (a list of one type, the ranking and the classify screen) and the
 * comment screen against the local backend. The list tests read the names of the rows laid out in
 * the book_list_recycler list. Before reading, names lets requests and the main looper settle
 * twice, because a page too short to scroll asks for the next page when it is laid out. Activities
 * are built directly from intents, some of them taken from the started-activity queue of a plain
 * host activity.
 */
package com.dalnora.pack.fragment.bookcity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnora.pack.fragment.bookcity.adapter.BookCityLikesAdapter;
import com.lorbeza.ddqk.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.BackendServer;
import testsupport.Http;

@RunWith(RobolectricTestRunner.class)
public class BookListActivityTest {

    private final BackendServer server = Http.startBackend();

    @After
    public void tearDown() {
        Http.settle();
        server.stop();
    }

    /**
     * The names of the rows laid out, in order.
     */
    private static List<String> names(Activity activity) {
        // twice: a page too short to scroll asks for the next one when it is laid out
        for (int i = 0; i < 2; i++) {
            Http.settle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        RecyclerView list = activity.findViewById(R.id.book_list_recycler);
        List<String> names = new ArrayList<>();
        // getItemCount() - 1 leaves out the row after the books. Rows that are not laid out give a
        // null holder and are skipped, so the result holds only names actually on screen.
        for (int i = 0; i < list.getAdapter().getItemCount() - 1; i++) {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            if (row != null) {
                names.add(((TextView) row.itemView.findViewById(R.id.item_book_name)).getText().toString());
            }
        }
        return names;
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void bookListShowsTheBooksOfItsTypeAndEndsWhenTheyFitTheScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookListActivity.class)
                .putExtra("title", "完本").putExtra("type", "end");
        Activity activity = Robolectric.buildActivity(BookListActivity.class, intent).setup().get();
        assertEquals(List.of("雾港来信", "晚风知我意", "星河守夜人", "旧书店的猫"), names(activity));
        assertEquals("完本", ((TextView) activity.findViewById(R.id.book_list_title)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.book_list_recycler);
        assertEquals(3, ((BookCityLikesAdapter) list.getAdapter()).getLoadState());
    }

    @Test
    public void rankingShowsEveryBookHottestFirst() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // startRanking only builds and starts the intent. The test takes that intent from the
        // plain host and launches RankingActivity with it.
        RankingActivity.Companion.startRanking(home, "排行", "gender");
        Intent intent = shadowOf(home).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(RankingActivity.class, intent).setup().get();
        assertEquals("星河守夜人", names(activity).get(0));
        RecyclerView list = activity.findViewById(R.id.book_list_recycler);
        // 7 + 1 is every book the server has plus the extra row, all held in the adapter at once.
        assertEquals(7 + 1, list.getAdapter().getItemCount());
    }

    @Test
    public void classifyShowsTheCategoriesAndTheBooksOfTheChosenOne() {
        Activity activity = Robolectric.buildActivity(BookClassifyActivity.class).setup().get();
        // The first tab's category is shown on start. Clicking the tabs container's child 1
        // replaces the rows with that category's books.
        assertEquals(List.of("青山剑录", "星河守夜人"), names(activity));
        ((ViewGroup) activity.findViewById(R.id.book_list_tabs)).getChildAt(1).performClick();
        assertEquals(List.of("小城厨房", "归途列车"), names(activity));
    }

    @Test
    public void commentsComeThroughTheReaderBridge() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        BookCommentActivity.Companion.start(home, "b1", "雾港来信");
        Intent intent = shadowOf(home).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(BookCommentActivity.class, intent).setup().get();
        Http.settle();
        // The content frame's first child is a container, and its first child is the one text view
        // holding all the comments.
        ViewGroup scroll = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        String text = ((TextView) scroll.getChildAt(0)).getText().toString();
        // Only the start of the text is compared. Passing the full text as the message makes a
        // failure print it.
        assertTrue(text, text.startsWith("《雾港来信》书评\n\n夜读人：悬念一环扣一环，停不下来。  赞 32\n\n海盐"));
    }
}
