/*
 * Runs the reading screen for one book, named by the id and name that start puts into the intent.
 * onCreate asks the bridge for the chapter list, fills the catalogue and reopens the stored
 * chapter. Every answer from the bridge passes through answer, which turns the JSON into its data
 * object or shows a tip. A chapter ends when ReadView calls nextChapter, which submits it and
 * loads the next one; a catalogue tap loads the chosen chapter directly. The callbacks set order
 * and total, which nextChapter and saveRecent share, and onResume and onPause bracket reading time
 * with the bridge.
 */
package io.legado.app.ui.book.read;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import io.legado.app.data.entities.Book;
import io.legado.app.databinding.ActivityBookReadBinding;
import io.legado.app.utils.GetNovelUtil;
import reader.ReaderBridge;
import reader.ReaderManager;

/**
 * The reader: chapters come through the reader bridge, a finished chapter is submitted for its
 * reward, and each shown chapter makes the book the recently read one.
 */
public class ReadBookActivity extends AppCompatActivity {

    /**
     * Keys that start writes into the intent and onCreate reads back.
     */
    public static final String EXTRA_BOOK_ID = "book_id";
    public static final String EXTRA_BOOK_NAME = "book_name";

    private ActivityBookReadBinding binding;
    private ReaderBridge bridge;
    private String bookId;
    private String bookName;
    /** The shown chapter's order_num (from 1) and the book's chapter count. */
    private int order;
    /**
     * Stays 0 until the chapter-info answer arrives. Since order is also 0 until then, an early
     * nextChapter stops at its last-chapter check (0 >= 0).
     */
    private int total;

    /**
     * Only puts the two extras and starts the activity; all loading happens later in onCreate.
     */
    public static void start(Context context, String bookId, String bookName) {
        Intent intent = new Intent(context, ReadBookActivity.class);
        intent.putExtra(EXTRA_BOOK_ID, bookId);
        intent.putExtra(EXTRA_BOOK_NAME, bookName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBookReadBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // ReaderManager must already hold a bridge when this screen opens, because every chapter
        // request, tip and ad below goes through it.
        bridge = ReaderManager.getInstance().getBridge();
        bookId = getIntent().getStringExtra(EXTRA_BOOK_ID);
        bookName = getIntent().getStringExtra(EXTRA_BOOK_NAME);
        binding.bookNameTv.setText(bookName);
        // Pull-to-refresh is switched off, so chapters change only through page turns and the
        // catalogue.
        binding.swipeRefreshLayout.setEnabled(false);
        // ReadView calls this only when a tap finds nothing left to scroll, and that is how a
        // chapter ends.
        binding.readView.setPageListener(this::nextChapter);
        // The menu and the catalogue's back button only toggle the catalogue's visibility; neither
        // of them loads anything.
        binding.readMenu.setOnClickListener(v -> binding.catalogueRl.setVisibility(View.VISIBLE));
        binding.catalogueTopChBack.setOnClickListener(v -> binding.catalogueRl.setVisibility(View.GONE));
        binding.catalogueRecycler.setLayoutManager(new LinearLayoutManager(this));
        bridge.loadBannerAd(this, binding.adFrame);
        // durChapterIndex is stored zero-based (order - 1), so adding 1 gives back the order last
        // shown. A book saved at order 5 has index 4 and reopens at 5. With no stored book,
        // reading starts at 1.
        Book stored = GetNovelUtil.getBook(bookId);
        int first = stored == null ? 1 : stored.getDurChapterIndex() + 1;
        // The two zeros go in as have_paid and buy_allowed; this call brings the chapter count and
        // the catalogue's entries.
        bridge.getChapterInfo(bookId, 0, 0, result -> {
            JSONObject data = answer(result);
            if (data != null) {
                total = data.optInt("total");
                binding.catalogueProgressTv.setText("共" + total + "章");
                binding.catalogueRecycler.setAdapter(new CatalogueAdapter(data.optJSONArray("chapter_list")));
                // Clamped to the current count, so a stored position of 12 in a 10-chapter book
                // opens chapter 10.
                loadChapter(Math.min(first, total));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        bridge.onReadStart(bookId, bookId, bookName);
    }

    @Override
    protected void onPause() {
        super.onPause();
        bridge.onReadEnd(bookId);
    }

    /**
     * The data of a code-1 answer; any other answer shows its message and gives null.
     */
    private JSONObject answer(String result) {
        // When the bridge reports this activity inactive, the answer is dropped with no tip, so no
        // views are touched.
        if (!bridge.isActivityActive(this)) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(result);
            // Only code 1 counts as success. A missing code reads as 0 and falls through to the
            // message tip.
            if (object.optInt("code") == 1) {
                // getJSONObject throws when data is absent, so a code-1 answer without data lands
                // in the catch and shows the load-failed tip.
                return object.getJSONObject("data");
            }
            bridge.showTip(object.optString("message"));
        } catch (JSONException e) {
            bridge.showTip("加载失败");
        }
        return null;
    }

    /**
     * order changes only when the content answer succeeds. A failed load therefore keeps the
     * previous chapter shown, and the next tap at its end asks for the same next order again.
     */
    private void loadChapter(int orderNum) {
        bridge.getChapterContent(bookId, orderNum, result -> {
            JSONObject data = answer(result);
            if (data != null) {
                order = orderNum;
                String title = data.optString("title");
                binding.readView.setChapter(title, data.optString("content"));
                // saveRecent reads order, so it has to run after order is updated above.
                saveRecent(title);
            }
        });
    }

    /**
     * The end of a chapter: it is submitted for its reward and the next one is loaded.
     */
    private void nextChapter() {
        // order counts from 1, so order equal to total means the last chapter is on screen.
        if (order >= total) {
            bridge.showTip("已经是最后一章了");
            return;
        }
        // The chapter is submitted before the next one is requested, and no callback is given for
        // the submission's answer.
        bridge.submitChapter(this, null);
        loadChapter(order + 1);
    }

    /**
     * Stores the book as the recently read one at the shown chapter, keeping what is stored of it.
     */
    private void saveRecent(String chapterTitle) {
        // An existing row keeps its other fields; only the position, time, title and count below
        // are overwritten.
        Book book = GetNovelUtil.getBook(bookId);
        if (book == null) {
            book = new Book();
            book.setBookId(bookId);
            book.setName(bookName);
        }
        // Saved zero-based: order 5 is stored as index 4, which onCreate turns back into 5.
        book.setDurChapterIndex(order - 1);
        book.setDurChapterTime(System.currentTimeMillis());
        book.setLatestChapterTitle(chapterTitle);
        book.setTotalChapterNum(total);
        GetNovelUtil.saveBook(book);
    }

    /**
     * The chapter list; a tap on a chapter opens it.
     */
    private class CatalogueAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final JSONArray chapters;

        CatalogueAdapter(JSONArray chapters) {
            // A missing chapter_list gives an empty catalogue instead of a null array.
            this.chapters = chapters == null ? new JSONArray() : chapters;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            // Padding is in pixels.
            view.setPadding(48, 32, 48, 32);
            // ViewHolder is abstract, so an empty anonymous subclass wraps the TextView.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            JSONObject chapter = chapters.optJSONObject(position);
            ((TextView) holder.itemView).setText(chapter.optString("title"));
            holder.itemView.setOnClickListener(v -> {
                binding.catalogueRl.setVisibility(View.GONE);
                // The entry's own order_num is requested, not the list position; a missing field
                // gives 0.
                loadChapter(chapter.optInt("order_num"));
            });
        }

        @Override
        public int getItemCount() {
            // One row per entry in chapter_list.
            return chapters.length();
        }
    }
}
