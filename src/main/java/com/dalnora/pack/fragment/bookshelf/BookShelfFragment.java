/*
 * Shows the bookshelf screen: a three-column grid of the user's locally added books mixed with
 * server recommendations, a card for the most recently read book, and top-bar buttons for more,
 * search and history. Loading starts from onResume or from becoming visible: loadData refreshes
 * the recent-book card, posts the shelf request, and on a code of 1 passes the data through
 * doSuccess and buildShelfList into mList. mList is the same list object the adapter holds, so it
 * is cleared and refilled in place and never replaced. The binding exists only between
 * onCreateView and onDestroyView, and the EventBus registration follows the same span; every
 * view-touching path checks the binding for null first.
 */
package com.dalnora.pack.fragment.bookshelf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.appbox.retrofithttp.GsonUtils;
import com.appbox.retrofithttp.RetrofitHttpManager;
import com.appbox.retrofithttp.callback.SimpleCallBack;
import com.appbox.retrofithttp.exception.ApiException;
import com.dalnora.pack.base.BaseFragment;
import com.dalnora.pack.fragment.bookcity.entry.BookDetailEntry;
import com.dalnora.pack.fragment.bookshelf.adapter.BookShelfAdapter;
import com.dalnora.pack.fragment.bookshelf.entry.BookShelfEntry;
import com.dalnora.pack.message.LottieRedMessageEvent;
import com.dalnora.pack.message.MessageEvent;
import com.dalnora.pack.utils.BookHbUtil;
import com.dalnora.pack.utils.BookNavigator;
import com.dalnora.pack.utils.ConfigStore;
import com.dalnora.pack.utils.DisplayUtils;
import com.dalnora.pack.video.HistoryActivity;
import com.dalnora.pack.video.search.SearchActivity;
import com.lorbeza.ddqk.R;
import com.lorbeza.ddqk.databinding.FragmentBookshelfBinding;

import io.legado.app.data.entities.Book;
import io.legado.app.utils.GetNovelUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import popup.PopupUtil;

import config.AppConfig;

import common.ContextHolder;
import common.ImageLoader;
import common.LogUtil;
import common.DeviceUtil;
import common.ToastUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import common.NetworkUtil;

public class BookShelfFragment extends BaseFragment implements View.OnClickListener{
    /**
     * Set in onAttach, which runs before onCreateView, so initView and the adapter always receive
     * a non-null context.
     */
    private Context mContext;
    /**
     * Handed by reference to BookShelfAdapter in initView. Assigning a new list here would leave
     * the adapter showing stale data.
     */
    private ArrayList<BookDetailEntry> mList = new ArrayList<>();
    private static final String TAG = "BookShelfFragment";
    /**
     * Stops overlapping shelf requests. It is set just before the post and cleared in both
     * callbacks.
     */
    private boolean isLoading = false;

    private FragmentBookshelfBinding binding;
    private BookShelfAdapter bookShelfAdapter;

    @Override
    public String getPageId() {
        return "p_book_shelf";
    }

    /**
     * Builds the grid order from the local shelf books, then inserts each recommendation at its
     * configured 1-based slot. Example: shelf A,B,C, recommendations R1,R2 with positions 2,10. R1
     * goes to index 1, giving A,R1,B,C. R2 asks for index 9, which is clamped to 4, so it is
     * appended: A,R1,B,C,R2.
     */
    private List<BookDetailEntry> buildShelfList(BookShelfEntry.DataDTO data) {
        ArrayList<BookDetailEntry> items = new ArrayList<>();
        List<BookDetailEntry> recommendList = data.getRecommend_list();
        // This list is read with the same index as recommendList, so its i-th value is the slot
        // for the i-th recommendation.
        ArrayList<Integer> recommendPositions = ConfigStore.getIdList();
        ArrayList<Book> list = (ArrayList<Book>) GetNovelUtil.getAddShelfList();
        // Ids of the local books, used to drop recommendations the user already has on the shelf.
        ArrayList<String> shelfIds = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            Book book = list.get(i);
            BookDetailEntry entry = new BookDetailEntry();
            entry.set_id(book.getBookId());
            entry.setBook_name(book.getName());
            entry.setCover(book.getCoverUrl());
            entry.setLastChapterTitle(book.getLatestChapterTitle());
            entry.setChaptercount(book.getTotalChapterNum());
            items.add(entry);
            shelfIds.add(book.getBookId());
        }
        // Insertions run in list order, so each one shifts later entries and the slots of later
        // recommendations count the items already inserted.
        for (int i = 0; i < recommendList.size(); i++) {
            int startIndex = recommendPositions.get(i) - 1;
            // Clamping to the current size turns a slot past the end into an append.
            int insertIndex = Math.min(startIndex, items.size());
            // The flag is set even when the duplicate check below skips the entry.
            recommendList.get(i).setRecommend(true);
            if (!shelfIds.contains(recommendList.get(i).get_id())) {
                items.add(insertIndex, recommendList.get(i));
            }
        }
        return items;
    }

    /**
     * A null payload leaves the current grid untouched. Otherwise the contents are swapped in
     * place and the whole adapter is refreshed.
     */
    private void doSuccess(BookShelfEntry.DataDTO data) {
        if (data == null) {
            return;
        }
        mList.clear();
        List<BookDetailEntry> listData = buildShelfList(data);
        mList.addAll(listData);
        bookShelfAdapter.notifyDataSetChanged();
    }

    private void initView() {
        // Paired with the unregister in onDestroyView. initView runs once per onCreateView, so
        // registration happens once per view.
        EventBus.getDefault().register(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        binding.bookShelfRecyclerView.setLayoutManager(gridLayoutManager);
        // With no item animator, the full notifyDataSetChanged refresh redraws the grid without
        // animating cells.
        binding.bookShelfRecyclerView.setItemAnimator(null);
        bookShelfAdapter = new BookShelfAdapter(mContext, mList);
        bookShelfAdapter.setOnItemClickListener(new BookShelfAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, BookDetailEntry item) {
                BookNavigator.openBookDetail(mContext, item);
            }
        });
        binding.bookShelfRecyclerView.setAdapter(bookShelfAdapter);

        binding.topMoreIv.setOnClickListener(this);
        binding.topSearchIv.setOnClickListener(this);
        binding.bookCityCenterLlL.setOnClickListener(this);
        binding.topVideoIv.setOnClickListener(this);

        binding.topSearchIv.setVisibility(View.VISIBLE);
        binding.topVideoIv.setVisibility(View.VISIBLE);
        // When AppConfig.type is 1, the title view is hidden.
        if (AppConfig.type == 1) {
            binding.titleView.setVisibility(View.GONE);
        } else {
            binding.titleView.setVisibility(View.VISIBLE);
        }
        // This overrides the visibility set just above. When the type is 1 and the device brand
        // equals either listed string, the video and search buttons are hidden; otherwise both are
        // shown.
        if (AppConfig.type == 1 && (DeviceUtil.getBrand(ContextHolder.getContext()).equals("huawei") || DeviceUtil.getBrand(ContextHolder.getContext()).equals("oppo"))) {
            binding.topVideoIv.setVisibility(View.GONE);
            binding.topSearchIv.setVisibility(View.GONE);
        } else {
            binding.topVideoIv.setVisibility(View.VISIBLE);
            binding.topSearchIv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called from onResume and from setUserVisibleHint. The checks run in order: visible with a
     * view, online, and not already loading.
     */
    private void loadData() {
        // setUserVisibleHint can be called before onCreateView or after onDestroyView, when
        // binding is null.
        if (!getUserVisibleHint() || binding == null) {
            return;
        }
        // When offline, it shows the error state without sending a request.
        if (!NetworkUtil.isConnected(mContext)) {
            set404Visibility(true);
            return;
        }
        if (isLoading) {
            return;
        }
        // The recent-book card is refreshed from local data on each load, before any network
        // response arrives.
        updateRecentlyData();
        isLoading = true;
        String url = "http://api.example/book/bookshelf";
        RetrofitHttpManager.post(url).execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                try {
                    set404Visibility(false);
                    JSONObject data = new JSONObject(json);
                    // Only code 1 is parsed into the shelf. Any other code shows the server's
                    // message, if there is one, and leaves the grid as it was.
                    if (data.optInt("code") == 1) {
                        BookShelfEntry books = GsonUtils.getGson().fromJson(json, BookShelfEntry.class);
                        doSuccess(books.getData());
                    } else {
                        String message = data.optString("message");
                        if (!TextUtils.isEmpty(message)) {
                            ToastUtil.show(ContextHolder.getContext(), message, Toast.LENGTH_SHORT);
                        }
                    }
                } catch (Exception e) {
                    // A parse or mapping failure switches to the error state. Execution then falls
                    // through so isLoading is still cleared.
                    LogUtil.e(TAG, "Exception " + e.getMessage());
                    set404Visibility(true);
                }

                // This is reached after both branches and after the catch, so a bad response
                // cannot leave loading stuck on.
                isLoading = false;
            }

            @Override
            public void onError(ApiException e) {
                // A request error only clears the flag. The current grid and its visibility stay
                // as they were.
                isLoading = false;
            }
        });
    }

    /**
     * Hides the card when there is no recent book. Otherwise it fills the title, a subtitle and
     * the cover.
     */
    private void updateRecentlyData() {
        Book recentlyBook = GetNovelUtil.getRecentlyBook();
        if (recentlyBook == null) {
            binding.bookShelfHaveRecordBg.setVisibility(View.GONE);
            binding.bookCityCenterLlL.setVisibility(View.GONE);
        } else {
            binding.bookShelfHaveRecordBg.setVisibility(View.VISIBLE);
            binding.bookCityCenterLlL.setVisibility(View.VISIBLE);
            binding.centerFirstTitle.setText(recentlyBook.getName());
            // Without a latest chapter title, the subtitle falls back to the author.
            if (TextUtils.isEmpty(recentlyBook.getLatestChapterTitle())) {
                binding.centerFirstContent.setText(recentlyBook.getAuthor());
            } else {
                binding.centerFirstContent.setText("阅读至" + recentlyBook.getLatestChapterTitle());
            }
            // The extra line is hidden when the text is empty or the type is 1. Otherwise it is
            // rendered as HTML.
            String str = BookHbUtil.getHbText(recentlyBook.getBookId(), recentlyBook.getTotalChapterNum());
            if (TextUtils.isEmpty(str) || AppConfig.type == 1) {
                binding.centerFirstHbLl.setVisibility(View.GONE);
            } else {
                binding.centerFirstHbLl.setVisibility(View.VISIBLE);
                binding.centerFirstHb.setText(Html.fromHtml(str));
            }
            // Loads the cover at 294x411 with the default cover as placeholder, and converts the
            // 4dp corner radius to pixels.
            ImageLoader.load(binding.bookRecentlyIv, recentlyBook.getCoverUrl(), 294, 411, R.drawable.default_cover_1, DisplayUtils.dp2px(mContext, 4f));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_more_iv:
                // A background layer is shown while the popup is open, and the dismiss listener
                // hides it again.
                binding.popBg.setVisibility(View.VISIBLE);
                PopupWindow popupWindow = PopupUtil.showMorePopup(mContext, v);
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        binding.popBg.setVisibility(View.GONE);
                    }
                });
                break;
            case R.id.top_search_iv:
                Intent intent = new Intent(mContext, SearchActivity.class);
                mContext.startActivity(intent);
                break;
            case R.id.book_city_centerLl_l:
                BookDetailEntry detailData = new BookDetailEntry();
                // The recent book is read again at click time. If none exists, the handler returns
                // without opening anything.
                Book recentlyBook = GetNovelUtil.getRecentlyBook();
                if (recentlyBook == null) return;
                detailData.set_id(recentlyBook.getBookId());
                detailData.setBook_name(recentlyBook.getName());
                detailData.setAuthor(recentlyBook.getAuthor());
                detailData.setStatus(recentlyBook.getStatus());
                detailData.setWords(recentlyBook.getWords());
                BookNavigator.openBookDetail(mContext, detailData);
                break;
            case R.id.top_video_iv:
                Intent historyIntent = new Intent(mContext, HistoryActivity.class);
                mContext.startActivity(historyIntent);
                break;
            default:
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is inflated without a parent, so the root is returned unattached for the
        // fragment to add.
        binding = FragmentBookshelfBinding.inflate(getLayoutInflater());
        // Must run after the binding is assigned, because initView reads its views.
        initView();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Clearing the binding makes loadData, set404Visibility and the event handlers do nothing
        // until a new view is created.
        binding = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LottieRedMessageEvent messageEvent) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Message codes 5 and 6 resume and pause the title view. Other codes are ignored, and a
        // null binding is skipped.
        if (messageEvent.messageCode == 5) {
            if (binding != null) {
                binding.titleView.resume();
            }
        } else if (messageEvent.messageCode == 6) {
            if (binding != null) {
                binding.titleView.pause();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible triggers a load. Becoming hidden makes the adapter drop its feed ad and
        // rebind its ad slots.
        if (isVisibleToUser) {
            loadData();
        } else {
            if (bookShelfAdapter != null) {
                bookShelfAdapter.releaseUnionFeedAd();
            }
        }
    }

    /**
     * The error state: the shelf is hidden and a toast asks to check the network.
     */
    private void set404Visibility(boolean isVisibility) {
        if (binding == null) {
            return;
        }
        // When not in the error state, the grid is made visible again.
        binding.bookShelfRecyclerView.setVisibility(isVisibility ? View.GONE : View.VISIBLE);
        if (isVisibility) {
            ToastUtil.show(ContextHolder.getContext(), "网络异常，请检查网络后重试", Toast.LENGTH_SHORT);
        }
    }
}
