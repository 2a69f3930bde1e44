/*
 * Pages through book/book_list. load sends the current page, request posts it and merges the
 * answer into books, and the adapter's footer state (1 loading, 2 more, 3 none) decides when the
 * scroll listener may ask for the next page. books, page and loading are shared by onCreate, the
 * listener and the network callback. The loading flag and state 2 together keep the listener from
 * starting a second request while one is pending. Subclasses override load and call request with
 * their own path, clear and paged flags, reusing the same list, footer and click handling.
 */
package com.dalnora.pack.fragment.bookcity;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appbox.retrofithttp.GsonUtils;
import com.appbox.retrofithttp.RetrofitHttpManager;
import com.appbox.retrofithttp.callback.SimpleCallBack;
import com.appbox.retrofithttp.exception.ApiException;
import com.dalnora.pack.base.AppBaseActivity;
import com.dalnora.pack.fragment.bookcity.adapter.BookCityLikesAdapter;
import com.dalnora.pack.fragment.bookcity.entry.BookDetailEntry;
import com.dalnora.pack.utils.BookNavigator;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbeza.ddqk.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import common.ToastUtil;

/**
 * A list of books from book/book_list for the extras title and type (end, new, popular), a page
 * more each time its bottom is reached, by scrolling or by a page too short to scroll. Ranking
 * and classify screens fill it from their own paths.
 */
public class BookListActivity extends AppBaseActivity {

    /**
     * Gson needs the full generic type to build BookDetailEntry objects rather than maps, so the
     * TypeToken subclass captures List<BookDetailEntry> once for every parse.
     */
    private static final Type BOOKS = new TypeToken<List<BookDetailEntry>>() {
    }.getType();
    /**
     * The same list object is handed to the adapter, so request changes rows only by mutating it
     * and then notifying the adapter; replacing the field would detach the two.
     */
    protected final ArrayList<BookDetailEntry> books = new ArrayList<>();
    protected BookCityLikesAdapter adapter;
    /**
     * Zero-based; stays 0 for the first request, so that request replaces the list, and it rises
     * by one each time the listener asks for more.
     */
    private int page;
    /**
     * Set before a request leaves and cleared when any answer arrives, so scroll events in between
     * cannot queue the same page twice.
     */
    private boolean loading;

    @Override
    public String getPageId() {
        return "p_book_list";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_list);
        ((TextView) findViewById(R.id.book_list_title)).setText(getIntent().getStringExtra("title"));
        RecyclerView recycler = findViewById(R.id.book_list_recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BookCityLikesAdapter(this, books);
        // A tapped row opens the book's detail screen with the whole entry.
        adapter.setOnItemClickListener((view, data) -> BookNavigator.openBookDetail(this, data));
        recycler.setAdapter(adapter);
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                // dy is 0 after a layout that changed the rows shown: a page that leaves the list
                // too short to scroll asks for the next one too, once that layout is over.
                if (dy >= 0 && !loading && adapter.getLoadState() == 2 && !view.canScrollVertically(1)) {
                    // The page is counted before the call so load sends the new number. With a
                    // first page of 20 rows, the next call sends page 1 and clear is false, so
                    // rows are appended.
                    page++;
                    loading = true;
                    // RecyclerView throws if the adapter is notified while it is computing a
                    // layout, and onScrolled can fire inside one; posting runs load, and so
                    // setLoadState, after it.
                    view.post(() -> load());
                }
            }
        });
        // The first page is fetched as soon as the views exist, with page 0.
        load();
    }

    protected void load() {
        Map<String, Object> params = new HashMap<>();
        params.put("type", getIntent().getStringExtra("type"));
        params.put("page", page);
        // Only page 0 clears the list; later pages are appended, and paged is true so a non-empty
        // page offers another.
        request("book_list", params, page == 0, true);
    }

    /**
     * Posts to book/path and shows data.book_list, replacing the list when clear is set; paged
     * lists offer a next page while the last one was not empty. A refused request shows its
     * message.
     */
    protected void request(String path, Map<String, Object> params, boolean clear, boolean paged) {
        // Set here too, so that subclasses calling request directly also block the listener until
        // the answer comes.
        loading = true;
        // The footer reads as loading at once. notifyItemChanged on the footer position redraws
        // only that row.
        adapter.setLoadState(1);
        // All parameters travel as one JSON string in the business_data field, e.g.
        // {"type":"new","page":1}.
        RetrofitHttpManager.post("http://api.example/book/" + path).params("business_data", new Gson().toJson(params))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String json) {
                        // Cleared before parsing, so a parse failure below still leaves the
                        // listener free to try again later.
                        loading = false;
                        try {
                            JSONObject object = new JSONObject(json);
                            // optInt gives 0 when code is missing, so an answer without it counts
                            // as refused; the list is left as it was and the footer shows no more.
                            if (object.optInt("code") != 1) {
                                ToastUtil.show(BookListActivity.this, object.optString("message"), Toast.LENGTH_SHORT);
                                adapter.setLoadState(3);
                                return;
                            }
                            // getJSONObject and getJSONArray throw when data or book_list is
                            // absent, which lands in the catch below with the footer set to no
                            // more.
                            List<BookDetailEntry> list = GsonUtils.getGson().fromJson(
                                    object.getJSONObject("data").getJSONArray("book_list").toString(), BOOKS);
                            // The old rows stay on screen while the request runs and after a
                            // failure, because clearing happens only once a good answer is parsed.
                            if (clear) {
                                books.clear();
                            }
                            books.addAll(list);
                            adapter.notifyDataSetChanged();
                            // An empty page means the end: state 3 stops the listener. Non-paged
                            // callers always end at 3, so the listener never asks them for more.
                            adapter.setLoadState(paged && !list.isEmpty() ? 2 : 3);
                        } catch (Exception e) {
                            adapter.setLoadState(3);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // A failed request ends paging. State 3 keeps the listener from retrying
                        // until something sets state 2 again.
                        loading = false;
                        adapter.setLoadState(3);
                    }
                });
    }
}
