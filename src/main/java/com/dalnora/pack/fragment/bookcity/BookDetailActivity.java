/*
 * Shows the book from the intent extra at once, then replaces it with the server's full entry and
 * draws the screen again. show reads the stored Book through GetNovelUtil each time, so the shelf
 * button follows the database, and addToShelf writes that record and redraws. The read button
 * opens whichever entry is current when it is tapped.
 */
package com.dalnora.pack.fragment.bookcity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.appbox.retrofithttp.GsonUtils;
import com.appbox.retrofithttp.RetrofitHttpManager;
import com.appbox.retrofithttp.callback.SimpleCallBack;
import com.appbox.retrofithttp.exception.ApiException;
import com.dalnora.pack.base.AppBaseActivity;
import com.dalnora.pack.fragment.bookcity.entry.BookDetailEntry;
import com.dalnora.pack.utils.BookNavigator;
import com.google.gson.Gson;
import com.lorbeza.ddqk.R;

import io.legado.app.data.entities.Book;
import io.legado.app.utils.GetNovelUtil;

import java.util.Collections;

import org.json.JSONObject;

import common.ImageLoader;
import common.LogUtil;

/**
 * A book's page: what the caller knows of it at once, then book/book_detail; it adds the book to
 * the shelf and opens it to read.
 */
public class BookDetailActivity extends AppBaseActivity {

    /**
     * Key of the BookDetailEntry extra; onCreate uses book straight away, so the screen needs this
     * extra.
     */
    public static final String EXTRA_BOOK = "book";
    /**
     * Replaced by the server answer, so later clicks and redraws use the fuller entry.
     */
    private BookDetailEntry book;

    @Override
    public String getPageId() {
        return "p_book_detail";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_detail);
        book = (BookDetailEntry) getIntent().getSerializableExtra(EXTRA_BOOK);
        findViewById(R.id.detail_add).setOnClickListener(v -> addToShelf());
        // The lambda reads the field when clicked, so it opens the updated entry once the answer
        // has arrived.
        findViewById(R.id.detail_read).setOnClickListener(v -> BookNavigator.openBook(this, book));
        // The first draw uses what the caller passed; a successful answer redraws over it.
        show();
        // The body's business_data is a JSON object that holds only book_id.
        RetrofitHttpManager.post("http://api.example/book/book_detail")
                .params("business_data", new Gson().toJson(Collections.singletonMap("book_id", book.get_id())))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String json) {
                        try {
                            JSONObject object = new JSONObject(json);
                            // Any other code keeps the first entry on screen.
                            if (object.optInt("code") == 1) {
                                // The whole data object replaces the entry, so fields it lacks
                                // become null or zero instead of keeping the caller's values.
                                book = GsonUtils.getGson().fromJson(object.getJSONObject("data").toString(),
                                        BookDetailEntry.class);
                                show();
                            }
                        } catch (Exception e) {
                            // Parse errors, and errors thrown while redrawing, are only logged.
                            LogUtil.e("BookDetailActivity", "book_detail " + e.getMessage());
                        }
                    }

                    // Network errors leave the first entry on screen.
                    @Override
                    public void onError(ApiException e) {
                    }
                });
    }

    private void show() {
        ((TextView) findViewById(R.id.detail_name)).setText(book.getBook_name());
        ((TextView) findViewById(R.id.detail_author)).setText(book.getAuthor());
        ((TextView) findViewById(R.id.detail_brief)).setText(book.getBrief());
        ImageLoader.load(findViewById(R.id.detail_cover), book.getCover(), 300, 420,
                R.drawable.default_cover_1, 0);
        Book stored = GetNovelUtil.getBook(book.get_id());
        // A book counts as shelved only with a positive add time, so a stored record with time 0
        // still shows the add button.
        boolean onShelf = stored != null && stored.getAddShelfTime() > 0;
        Button add = findViewById(R.id.detail_add);
        add.setText(onShelf ? "已在书架" : "加入书架");
        // Disabled once shelved, so a click reaches addToShelf only while the book is not shelved.
        add.setEnabled(!onShelf);
    }

    /**
     * Stores the book with its shelf time, keeping what the reader stored of it.
     */
    private void addToShelf() {
        Book stored = GetNovelUtil.getBook(book.get_id());
        // A new record is made only when none exists; an existing record keeps every field not set
        // below.
        if (stored == null) {
            stored = new Book();
            stored.setBookId(book.get_id());
        }
        stored.setName(book.getBook_name());
        stored.setAuthor(book.getAuthor());
        stored.setCoverUrl(book.getCover());
        stored.setTotalChapterNum(book.getChaptercount());
        stored.setStatus(book.getStatus());
        stored.setWords(book.getWords());
        // The current time marks the book as shelved, since show tests for a time above zero.
        stored.setAddShelfTime(System.currentTimeMillis());
        GetNovelUtil.saveBook(stored);
        // The redraw reads the saved record back, which turns the button into its disabled,
        // shelved state.
        show();
    }
}
