/*
 * Builds the book-city home tab and fills it from one paged POST request whose reply drives three
 * areas: a featured top-pick card with a four-column grid of further picks, an endlessly appended
 * "likes" list, and a chapter-task banner plus a recently-read row taken from local config and
 * book storage. Loading starts when the tab becomes visible to the user, and each later page is
 * requested when the scroll view reaches its bottom. The isLoading and isLoadingMore flags and the
 * lastLikesBookId cursor are shared between the scroll listener, loadData and the network
 * callback, so a new page is only asked for after the previous one has finished. When channelType
 * is 1 and the manufacturer is huawei or oppo, the search icon is hidden and the banner and
 * recent-book refreshes are skipped. EventBus is registered in initView and unregistered in
 * onDestroyView, which keeps registration paired with the view's lifetime.
 */
package com.dalnora.pack.fragment.bookcity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighlightOptions;
import com.appbox.baseutils.AesUtils;
import com.appbox.retrofithttp.GsonUtils;
import com.appbox.retrofithttp.RetrofitHttpManager;
import com.appbox.retrofithttp.callback.SimpleCallBack;
import com.appbox.retrofithttp.exception.ApiException;
import com.appbox.retrofithttp.request.PostRequest;
import com.dalnora.pack.base.BaseFragment;
import com.dalnora.pack.fragment.bookcity.adapter.BookCityCenterAdapter;
import com.dalnora.pack.fragment.bookcity.adapter.BookCityLikesAdapter;
import com.dalnora.pack.fragment.bookcity.entry.BookCityEntry;
import com.dalnora.pack.fragment.bookcity.entry.BookDetailEntry;
import com.dalnora.pack.fragment.money.entry.MoneyEntry;
import com.dalnora.pack.message.MessageEvent;
import com.dalnora.pack.utils.BookNavigator;
import com.dalnora.pack.utils.NumberFormatUtil;
import com.dalnora.pack.utils.DisplayUtils;
import com.dalnora.pack.utils.ViewBlinkUtils;
import com.dalnora.pack.utils.BookHbUtil;
import com.dalnora.pack.utils.ConfigStore;
import com.dalnora.pack.video.search.SearchActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbeza.ddqk.R;
import com.lorbeza.ddqk.databinding.FragmentBookcityBinding;

import io.legado.app.data.entities.Book;
import io.legado.app.utils.GetNovelUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import common.ClickFilter;
import common.ContextHolder;
import common.DeviceUtil;
import common.ImageLoader;
import common.LogUtil;
import common.ToastUtil;

import config.AppConfig;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import stat.StatUtil;

import tips.TipManager;

public class BookCityFragment extends BaseFragment implements View.OnClickListener {

    private static final String TAG = "BookCityFragment";
    private FragmentBookcityBinding binding;
    private BookCityLikesAdapter bookCityLikesAdapter;
    /**
     * Holds every likes page received so far; pages are appended and never cleared, so adapter
     * positions keep growing across loads.
     */
    private ArrayList<BookDetailEntry> mLikesList = new ArrayList<>();
    private BookCityCenterAdapter bookCenterAdapter;
    /**
     * First entry of the latest top-pick list; the featured card, the guide click and the hb text
     * all read it, and it stays null until a successful load has data.
     */
    private BookDetailEntry topPicksBean;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Controller threeGuide;
    /**
     * Backs the top-pick grid and is replaced on each load, unlike mLikesList, which only grows.
     */
    private ArrayList<BookDetailEntry> mCenterList = new ArrayList<>();
    /**
     * Set when the scroll listener starts a page load and cleared on any callback, so repeated
     * scroll events at the bottom do not queue more requests.
     */
    private boolean isLoadingMore = false;
    /**
     * Guards loadData itself: while a request is in flight, further calls return at once, whether
     * they come from visibility or from scrolling.
     */
    private boolean isLoading = false;
    /**
     * Paging cursor sent as begin_index; it starts at "0" for the first page and then takes the
     * book_sequence of the last like received.
     */
    private String lastLikesBookId = "0";

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for the adapters, navigation and dp conversion that need a Context after
        // attachment.
        mContext = context;
    }

    private Context mContext;

    public BookCityFragment() {
    }

    @Override
    public String getPageId() {
        return "p_book_city";
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated with the fragment's own inflater, and no parent is attached here;
        // the returned root is added by the fragment machinery.
        binding = FragmentBookcityBinding.inflate(getLayoutInflater());
        initView();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        binding = null;
    }

    private void initView() {
        // Registration happens on every view creation and is undone in onDestroyView, so a
        // recreated view registers exactly once again.
        EventBus.getDefault().register(this);
        binding.bookCityTopTimeRl.setOnClickListener(this);
        binding.bookCityCompletedIv.setOnClickListener(this);
        binding.bookCityClassifyIv.setOnClickListener(this);
        binding.bookCityOrderIv.setOnClickListener(this);
        binding.bookCityNewIv.setOnClickListener(this);
        binding.popularMore.setOnClickListener(this);
        binding.recentlyRl.setOnClickListener(this);
        binding.bookCityCenterLlL.setOnClickListener(this);
        binding.topSearchIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent searchIntent = new Intent(getContext(), SearchActivity.class);
                getContext().startActivity(searchIntent);
            }
        });
        // Four columns, so a top-pick list of five books gives one featured card and one full row
        // of four in the grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        binding.centerRecyclerView.setLayoutManager(gridLayoutManager);
        // Removing the animator avoids change animations on every refresh of the grid.
        binding.centerRecyclerView.setItemAnimator(null);
        bookCenterAdapter = new BookCityCenterAdapter(mContext, mCenterList);
        // Grid and list taps both open the tapped book through BookNavigator with the item's own
        // entry.
        bookCenterAdapter.setOnItemClickListener((view, data) -> BookNavigator.openBook(mContext, data));
        binding.centerRecyclerView.setAdapter(bookCenterAdapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.likeRecyclerView.setLayoutManager(linearLayoutManager);
        bookCityLikesAdapter = new BookCityLikesAdapter(mContext, mLikesList);
        bookCityLikesAdapter.setOnItemClickListener((view, data) -> BookNavigator.openBook(mContext, data));
        binding.likeRecyclerView.setAdapter(bookCityLikesAdapter);
        binding.likeRecyclerView.setItemAnimator(null);
        // Nested scrolling is turned off so the list scrolls as part of the outer
        // NestedScrollView, which is what lets its scroll listener detect the bottom.
        binding.likeRecyclerView.setNestedScrollingEnabled(false);
        binding.nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(@NonNull NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Load the next page once the list has been scrolled to the bottom
                if (!isLoadingMore && scrollY > oldScrollY && scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    // State 1 is set before the request, and loadData or its callback later moves
                    // it to 2 or 3, or leaves it alone on a network error.
                    bookCityLikesAdapter.setLoadState(1);
                    isLoadingMore = true;
                    loadData();
                }
            }
        });

        // For channelType 1 the title view is hidden, which matches onMessageEvent ignoring title
        // events for that channel.
        if (AppConfig.channelType == 1) {
            binding.titleView.setVisibility(View.GONE);
        } else {
            binding.titleView.setVisibility(View.VISIBLE);
        }
        if(AppConfig.channelType == 1 && (DeviceUtil.getManufacturer(ContextHolder.getContext()).equals("huawei") || DeviceUtil.getManufacturer(ContextHolder.getContext()).equals("oppo"))){
            binding.topSearchIv.setVisibility(View.GONE);
        }else{
            binding.topSearchIv.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if(AppConfig.channelType == 1) return;
        switch (event.messageCode) {
            case 5:
                if (binding != null) {
                    binding.titleView.refreshTitle();
                }
                break;
            case 6:
                if (binding != null) {
                    binding.titleView.resetTitle();
                }
                break;
        }
    }

    private void showThreeStep() {
        // The guide is only built while the tab is visible to the user, because it measures the
        // on-screen position of the centre panel.
        if (!getUserVisibleHint()) return;
        TipManager.getInstance().show(mContext, R.raw.sound_tip);
        final int[] location = new int[2];
        // Screen coordinates are read now and used later when the guide layout is inflated, so the
        // panel must already be laid out.
        binding.bookCityCenterTopParentRl.getLocationOnScreen(location);
        HighlightOptions options = new HighlightOptions.Builder()
                .setOnClickListener((view) -> {
                    // threeGuide is checked for null and has remove called before the fast-click
                    // filter, so this call also happens on a filtered click.
                    if (threeGuide != null) {
                        threeGuide.remove();
                    }
                    // The fast-click check uses the highlighted view's id, the same filter that
                    // onClick uses.
                    if (ClickFilter.isFastClick(view.getId())) return;
                    HashMap<String, String> map = new HashMap<>();
                    map.put("index", "3");
                    StatUtil.onEvent("u_show_new_guid", map);
                    // The top pick is opened in detail mode, so this depends on topPicksBean
                    // having been set by an earlier successful load.
                    BookNavigator.openBookDetail(mContext, topPicksBean, true);
                })
                .build();
        GuidePage page = GuidePage.newInstance()
                .addHighLight(binding.bookCityCenterTopParentRl, options)
                .setEverywhereCancelable(false)
                .setLayoutRes(R.layout.layout_guide_three)
                .setOnLayoutInflatedListener((view, controller) -> {
                    ImageView imageView = view.findViewById(R.id.view_guide_three_right_ivs);
                    // Places the guide artwork 120dp below the top of the highlighted panel,
                    // converted to pixels for the current density.
                    view.setY(location[1] + DisplayUtils.dp2px(mContext, 120));
                    ViewBlinkUtils.startBlink(imageView, false);
                });
        // With a fixed label and alwaysShow(false), the guide library records the label after it
        // is shown and does not show this page again.
        threeGuide = NewbieGuide.with(getActivity())
                .setLabel("three_guide")
                .alwaysShow(false)
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {
                        // The reward cash view is hidden for as long as the guide is on screen,
                        // and onRemoved does not bring it back.
                        binding.rewardCashRl.setVisibility(View.GONE);
                    }

                    @Override
                    public void onRemoved(Controller controller) {
                    }
                })
                .addGuidePage(page)
                .show();

    }

    private void loadData() {
        // A page requested while the tab is hidden is dropped, and isLoadingMore is cleared so the
        // next scroll to the bottom can try again.
        if (!getUserVisibleHint()) {
            isLoadingMore = false;
            return;
        }
        if (isLoading) return;
        
        if(AppConfig.channelType == 1 && (DeviceUtil.getManufacturer(ContextHolder.getContext()).equals("huawei") || DeviceUtil.getManufacturer(ContextHolder.getContext()).equals("oppo"))){

        }else{
            // The banner and recent-book row are refreshed from local data before the request, so
            // they update even if the network call fails.
            updateTopChapter();
            updateRecentlyData();
        }

        isLoading = true;
        HashMap<String, Object> map = new HashMap<>();
        map.put("begin_index", lastLikesBookId);
        map.put("fd", AppConfig.channelType);
        // The parameter map is JSON-encoded and, when encryption is enabled in AppConfig,
        // AES-encrypted before it is sent as business_data.
        String postParams = AppConfig.encryptEnabled ? AesUtils.encrypt(new Gson().toJson(map)) : new Gson().toJson(map);
        PostRequest request = RetrofitHttpManager.post("http://bookcity.example/book/book_info").params("business_data", postParams);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // A transport error only clears both flags; the load state and list visibility
                // keep their current values.
                isLoading = false;
                isLoadingMore = false;
            }

            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                try {
                    // The flags are cleared first, so the next page can be requested even if
                    // parsing below throws.
                    isLoading = false;
                    isLoadingMore = false;
                    set404Visibility(false);
                    JSONObject jsonObject = new JSONObject(json);
                    int code = jsonObject.optInt("code");
                    // Only code 1 counts as success; any other code shows the server message when
                    // there is one and changes nothing else.
                    if (code == 1) {
                        BookCityEntry bookCityEntry = GsonUtils.getGson().fromJson(json, BookCityEntry.class);
                        applyData(bookCityEntry.getData());
                    } else {
                        String msg = jsonObject.optString("message");
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtil.show(ContextHolder.getContext(), msg, Toast.LENGTH_SHORT);
                        }
                    }
                } catch (Exception e) {
                    LogUtil.log(TAG, "Exception " + e.getMessage());
                    // A parse or bind failure marks the list with state 3 and switches to the
                    // error view, which hides the list and shows a toast.
                    bookCityLikesAdapter.setLoadState(3);
                    set404Visibility(true);
                }

            }
        });
    }

    /**
     * The error state: the likes list is hidden and a toast asks to check the network.
     */
    private void set404Visibility(boolean visibility) {
        // Returns early once the view is destroyed, since a late callback can arrive after binding
        // has been cleared.
        if (binding == null) {
            return;
        }
        binding.likeRecyclerView.setVisibility(visibility ? View.GONE : View.VISIBLE);
        if (visibility) {
            ToastUtil.show(ContextHolder.getContext(), "网络异常，请检查网络后重试", Toast.LENGTH_SHORT);
        }
    }

    private void applyData(BookCityEntry.DataDTO data) {
        // With no data object, neither the featured card nor the likes list changes, and the load
        // state stays as it was.
        if (data == null) return;
        List<BookDetailEntry> topPicksBeans = data.getTop_picks_info();
        // An empty or missing top-pick list leaves the featured card and the grid showing the
        // previous page's contents.
        if (topPicksBeans != null && topPicksBeans.size() > 0) {
            topPicksBean = topPicksBeans.get(0);
            ImageLoader.loadRounded(binding.bookCityCenterIv, topPicksBean.getCover(), 210, 294, R.drawable.cover_placeholder, DisplayUtils.dp2px(mContext, 4));
            binding.centerFirstTitle.setText(topPicksBean.getBook_name());
            binding.centerFirstContent.setText(topPicksBean.getBrief());
            // Status 1 picks the first label prefix and every other status picks the second; both
            // are followed by the formatted word count.
            if (topPicksBean.getStatus() == 1) {
                binding.centerFirstState.setText("完结:" + NumberFormatUtil.formatWords(topPicksBean.getWords()) + "字");
            } else {
                binding.centerFirstState.setText("连载:" + NumberFormatUtil.formatWords(topPicksBean.getWords()) + "字");
            }

            String text = BookHbUtil.getHbText(topPicksBean.get_id(), topPicksBean.getChaptercount());
            // The hb row appears only when BookHbUtil returns text and the channel is not type 1;
            // the text is treated as HTML.
            if (!TextUtils.isEmpty(text) && AppConfig.channelType != 1) {
                binding.centerFirstHbLl.setVisibility(View.VISIBLE);
                binding.centerFirstHb.setText(Html.fromHtml(text));
            } else {
                binding.centerFirstHbLl.setVisibility(View.GONE);
            }

            mCenterList.clear();
            // The first element is removed from the returned list itself, so the grid gets the
            // remaining picks: five picks give four grid items.
            topPicksBeans.remove(0);
            mCenterList.addAll(topPicksBeans);
            bookCenterAdapter.notifyDataSetChanged();
        }

        // An empty or missing likes page sets state 3 and leaves the cursor unchanged, so a later
        // scroll asks for the same begin_index again.
        if (data.getLike_info() == null || data.getLike_info().size() == 0) {
            bookCityLikesAdapter.setLoadState(3);
        } else {
            mLikesList.addAll(data.getLike_info());
            // The cursor moves to the last book of the combined list, which is the last book of
            // the page just appended.
            lastLikesBookId = mLikesList.get(mLikesList.size() - 1).getBook_sequence();
            // The new rows are inserted from the first appended one: 20 existing likes plus 10 new
            // ones insert 10 at 20.
            bookCityLikesAdapter.notifyItemRangeInserted(mLikesList.size() - data.getLike_info().size(), data.getLike_info().size());
            // State 2 is set after each appended page, replacing the state 1 set by the scroll
            // listener.
            bookCityLikesAdapter.setLoadState(2);


            if(AppConfig.channelType == 1 && (DeviceUtil.getManufacturer(ContextHolder.getContext()).equals("huawei") || DeviceUtil.getManufacturer(ContextHolder.getContext()).equals("oppo"))){
                binding.topSearchIv.setVisibility(View.GONE);
            }else{
                binding.topSearchIv.setVisibility(View.VISIBLE);
            }
        }
    }

    private void updateTopChapter() {
        // Without stored config the banner is hidden; otherwise its "info" field is parsed as a
        // JSON array of chapter tasks.
        JSONObject configJson = ConfigStore.getConfigObject();
        if (configJson == null) {
            binding.bookCityTopTimeRl.setVisibility(View.GONE);
            return;
        }
        java.lang.reflect.Type type = new TypeToken<ArrayList<MoneyEntry.DataDTO.ChapterTaskInfoDTO.InfoDTO>>() {
        }.getType();
        ArrayList<MoneyEntry.DataDTO.ChapterTaskInfoDTO.InfoDTO> chapterTaskInfoDTOS = new Gson().fromJson(configJson.optString("info"), type);
        // First task that is not yet finished (status 2)
        int index = -1;
        for (int i = 0; i < chapterTaskInfoDTOS.size(); i++) {
            if (chapterTaskInfoDTOS.get(i).getStatus() != 2) {
                index = i;
                break;
            }
        }
        // When every task has status 2, no index is found and the banner is hidden.
        if (index == -1) {
            binding.bookCityTopTimeRl.setVisibility(View.GONE);
        } else {
            MoneyEntry.DataDTO.ChapterTaskInfoDTO.InfoDTO infoBean = chapterTaskInfoDTOS.get(index);
            // Reward type 0 and 1 pick different animation assets; any other type keeps whatever
            // animation was set before.
            if (infoBean.getChapter_task_reward_type() == 0) {
                binding.bookCityTopIv.setAnimation("task_hb_d/data.json");
                binding.bookCityTopIv.setImageAssetsFolder("task_hb_d/images");
            } else if (infoBean.getChapter_task_reward_type() == 1) {
                binding.bookCityTopIv.setAnimation("task_slot_d/data.json");
                binding.bookCityTopIv.setImageAssetsFolder("task_slot_d/images");
            }
            // Status 1 marks the reward as claimable: the label changes, the animation plays and
            // the tag becomes "1", which onClick reads.
            if (infoBean.getStatus() == 1) {
                binding.bookCityTopTimeFirst.setVisibility(View.GONE);
                binding.bookCityTopRe.setText("点击领取");
                // The tag string is the only link to onClick; "1" lets a banner tap post the
                // money-page event.
                binding.bookCityTopRe.setTag("1");
                binding.bookCityTopIv.playAnimation();
            } else {
                binding.bookCityTopTimeFirst.setVisibility(View.VISIBLE);
                binding.bookCityTopRe.setText("章后领取");
                binding.bookCityTopRe.setTag("0");
                int taskChapters = infoBean.getChapter_task_minute();
                int readChapters = configJson.optInt("read_chapter_count");
                // Remaining chapters are the task target minus the chapters read: a target of 10
                // with 3 read shows 7.
                int chapterCount = taskChapters - readChapters;
                binding.bookCityTopTimeFirst.setText(String.valueOf(chapterCount));
                binding.bookCityTopIv.cancelAnimation();
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Every click handled here, including the search-free buttons, passes through the same
        // per-id fast-click filter first.
        if (ClickFilter.isFastClick(view.getId())) return;
        switch (view.getId()) {
            case R.id.book_city_centerLl_l:
                BookNavigator.openBook(mContext, topPicksBean);
                break;
            case R.id.book_city_top_time_rl:
                // The tag stays null until updateTopChapter has marked the banner, so earlier
                // clicks are ignored.
                if (binding.bookCityTopRe.getTag() == null) return;
                // A tag of "0" leaves the tap with no effect; only "1" posts event code 2 with the
                // money-page key.
                if (binding.bookCityTopRe.getTag().equals("1")) {
                    EventBus.getDefault().post(new MessageEvent(2, "key_money_page"));
                    return;
                }
                break;
            case R.id.book_city_classifyIv:
                startActivity(new Intent(mContext, BookClassifyActivity.class));
                break;
            case R.id.book_city_completedIv:
                startBookList("完本", "end");
                break;
            case R.id.book_city_orderIv:
                RankingActivity.Companion.startRanking(mContext, "排行", "gender");
                break;
            case R.id.book_city_newIv:
                startBookList("新书", "new");
                break;
            case R.id.recently_rl:
                // The recent book from local storage is copied into a BookDetailEntry with id,
                // name, author, status and words, then opened like any list item.
                Book book = GetNovelUtil.getRecentlyBook();
                if (book != null) {
                    BookDetailEntry bookDetailEntry=new BookDetailEntry();
                    bookDetailEntry.set_id(book.getBookId());
                    bookDetailEntry.setBook_name(book.getName());
                    bookDetailEntry.setAuthor(book.getAuthor());
                    bookDetailEntry.setStatus(book.getStatus());
                    bookDetailEntry.setWords(book.getWords());
                    BookNavigator.openBook(mContext, bookDetailEntry);
                }
                break;
            case R.id.popular_more:
                startBookList("人气精选", "popular");
                break;
            default:
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Becoming visible triggers a page load and then the lighter refresh, except for
        // channelType 1 on huawei or oppo, where only loadData runs.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            loadData();
            if(AppConfig.channelType == 1 && (DeviceUtil.getManufacturer(ContextHolder.getContext()).equals("huawei") || DeviceUtil.getManufacturer(ContextHolder.getContext()).equals("oppo"))){

            }else{
                updatePartData();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On resume, the partial refresh runs only when the fragment is currently visible.
        if (isVisible()) {
            if(AppConfig.channelType == 1 && (DeviceUtil.getManufacturer(ContextHolder.getContext()).equals("huawei") || DeviceUtil.getManufacturer(ContextHolder.getContext()).equals("oppo"))){

            }else{
                updatePartData();
            }
        }
    }

    private void updatePartData() {
        // The banner, recent row and likes rebinding run only once the view and both adapters
        // exist.
        if (binding != null && bookCityLikesAdapter != null && bookCenterAdapter != null) {
            updateTopChapter();
            try {
                // Failures while refreshing the recent-book row are swallowed, so they do not stop
                // the likes rebinding below.
                updateRecentlyData();
            } catch (Exception e) {
            }
            // Rebinds every like row already loaded so each row's content is recomputed without
            // changing the list.
            bookCityLikesAdapter.notifyItemRangeChanged(0, mLikesList.size());
        }

        // The featured card's hb text is recomputed from the stored top pick in the same way as in
        // applyData.
        if (topPicksBean != null) {
            String hbText = BookHbUtil.getHbText(topPicksBean.get_id(), topPicksBean.getChaptercount());
            if (!TextUtils.isEmpty(hbText) && AppConfig.channelType != 1) {
                binding.centerFirstHbLl.setVisibility(View.VISIBLE);
                binding.centerFirstHb.setText(Html.fromHtml(hbText));
            } else {
                binding.centerFirstHbLl.setVisibility(View.GONE);
            }
        }

    }

    private void updateRecentlyData() {
        // The header background depends on this row: one drawable when there is no recent book and
        // another when the row is shown.
        Book book = GetNovelUtil.getRecentlyBook();
        if (book == null) {
            binding.recentlyRl.setVisibility(View.GONE);
            binding.bookCityTopRl.setBackgroundResource(R.drawable.book_top_bg);
        } else {
            binding.recentlyRl.setVisibility(View.VISIBLE);
            // The author is shown in place of the latest chapter title whenever that title is
            // empty or null.
            if(TextUtils.isEmpty(book.getLatestChapterTitle())){
                binding.recentlyTv.setText("《" + book.getName() + "》 " + book.getAuthor());
            }else{
                binding.recentlyTv.setText("《" + book.getName() + "》 " + book.getLatestChapterTitle());
            }
            binding.bookCityTopRl.setBackgroundResource(R.drawable.book_top_bg_recent);
        }
    }

    private void startBookList(String name, String type) {
        // BookListActivity receives a display title and a type key, such as "end", "new" or
        // "popular" from onClick.
        Intent intent = new Intent(mContext, BookListActivity.class);
        intent.putExtra("title", name);
        intent.putExtra("type", type);
        startActivity(intent);
    }
}
