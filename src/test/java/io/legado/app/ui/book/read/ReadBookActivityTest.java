/*
 * Follows one book from the book city page of the home screen into the reader and back, against a
 * local BackendServer. The test opens home on the book city page and clicks a book to capture the
 * reader intent. It then builds the reader from that intent and pages through chapters and the
 * catalogue. Each shown text is checked against chapter(), which reads the server's data file
 * itself. Finally, closing the reader and resuming home must show that book as the recent one.
 */
package io.legado.app.ui.book.read;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnora.pack.HomeActivity;
import com.dalnora.pack.fragment.bookcity.BookCityFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.time.Duration;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.BackendServer;
import io.legado.app.R;
import io.legado.app.data.entities.Book;
import io.legado.app.utils.GetNovelUtil;
import testsupport.Clicks;
import testsupport.Http;

/** The reader opened from the book city. */
@RunWith(RobolectricTestRunner.class)
public class ReadBookActivityTest {

    private BackendServer server;

    @Before
    public void setUp() {
        server = Http.startBackend();
        // Clears the click filter, so a click from an earlier test cannot make the clicks here
        // count as fast repeats.
        Clicks.reset();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void readsChaptersFromTheServerAndBecomesTheRecentBook() throws Exception {
        // The page extra opens HomeActivity on the book city page.
        Intent city = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("page", "key_book_city_page");
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, city).setup();
        Http.settle();
        // Stays null when no BookCityFragment is attached, and the click below then throws
        // NullPointerException.
        View cityView = null;
        for (Fragment fragment : home.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BookCityFragment) {
                cityView = fragment.getView();
            }
        }
        // Under Robolectric the click only records the intent; the reader is started by hand below
        // from that intent.
        cityView.findViewById(R.id.book_city_centerLl_l).performClick();
        Intent open = shadowOf(home.get()).getNextStartedActivity();
        String bookId = open.getStringExtra(ReadBookActivity.EXTRA_BOOK_ID);
        // Home is paused by hand because nothing else moves it through its lifecycle; it is
        // resumed at the end so it can refresh the recent line.
        home.pause();

        ActivityController<ReadBookActivity> reader = Robolectric.buildActivity(ReadBookActivity.class, open).setup();
        Http.settle();
        // The first child of read_view is the TextView showing the current chapter.
        TextView text = (TextView) ((ViewGroup) reader.get().findViewById(R.id.read_view)).getChildAt(0);
        assertEquals(chapter(bookId, 0), text.getText().toString());
        // A tap on the text moves to the next chapter, which is fetched from the server, so settle
        // is needed before reading it.
        text.performClick();
        Http.settle();
        assertEquals(chapter(bookId, 1), text.getText().toString());
        reader.get().findViewById(R.id.read_menu).performClick();
        // Backing out of the catalogue must hide it and leave chapter 1 on screen.
        reader.get().findViewById(R.id.catalogue_top_ch_back).performClick();
        assertEquals(View.GONE, reader.get().findViewById(R.id.catalogue_rl).getVisibility());
        assertEquals(chapter(bookId, 1), text.getText().toString());
        reader.get().findViewById(R.id.read_menu).performClick();
        // Advances the main looper 100 ms so tasks posted with a delay run before the catalogue
        // row is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView catalogue = reader.get().findViewById(R.id.catalogue_recycler);
        // The first catalogue row leads back to chapter 0.
        catalogue.findViewHolderForAdapterPosition(0).itemView.performClick();
        Http.settle();
        assertEquals(chapter(bookId, 0), text.getText().toString());

        // The reader goes through pause, stop and destroy before home resumes, the same order as
        // leaving it normally.
        reader.pause().stop().destroy();
        home.resume();
        Book recent = GetNovelUtil.getRecentlyBook();
        assertEquals(bookId, recent.getBookId());
        // The expected line is the name in 《》, a space, then the latest chapter title of the
        // recorded book.
        assertEquals("《" + recent.getName() + "》 " + recent.getLatestChapterTitle(),
                ((TextView) cityView.findViewById(R.id.recently_tv)).getText().toString());
    }

    /** Title and text of a chapter as the server's data file holds them. */
    private static String chapter(String bookId, int index) throws Exception {
        // Reads the same resource the server loads, so the expected text follows the data file
        // without a copy of it.
        try (InputStreamReader in = new InputStreamReader(
                BackendServer.class.getResourceAsStream("/backend/data/books.json"), StandardCharsets.UTF_8)) {
            for (JsonElement e : JsonParser.parseReader(in).getAsJsonArray()) {
                JsonObject book = e.getAsJsonObject();
                if (book.get("_id").getAsString().equals(bookId)) {
                    // index is 0-based into the chapters array; an index past its end throws.
                    JsonObject c = book.getAsJsonArray("chapters").get(index).getAsJsonObject();
                    return c.get("title").getAsString() + "\n\n" + c.get("content").getAsString();
                }
            }
        }
        // Reached only when no book in the file has this id.
        throw new AssertionError("no book " + bookId);
    }
}
