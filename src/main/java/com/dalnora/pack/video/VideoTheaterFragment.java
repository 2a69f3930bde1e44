/*
 * A two-column grid of short videos: a hot list and a paged choice list, both fetched by POST
 * whenever the fragment is resumed while visible or becomes the visible pager page. Scrolling to
 * the last item and letting the list settle advances page and fetches the next choice page until
 * totalPage is reached. A LottieRedMessageEvent with code 1 plays a cash reward animation and then
 * a one-time highlight guide. Dismissing that guide turns autoplay back on and opens the first hot
 * video. The shared state is page, totalPage, hotSkitsBean and guideController, and EventBus
 * registration runs from onCreateView to onDestroyView.
 */
package com.dalnora.pack.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.HighlightOptions;
import com.appbox.baseutils.AesUtils;
import com.appbox.retrofithttp.GsonUtils;
import com.appbox.retrofithttp.RetrofitHttpManager;
import com.appbox.retrofithttp.callback.SimpleCallBack;
import com.appbox.retrofithttp.exception.ApiException;
import com.dalnora.pack.BaseApplication;
import com.dalnora.pack.HomeActivity;
import com.dalnora.pack.base.BaseFragment;
import com.dalnora.pack.message.LottieRedMessageEvent;
import com.dalnora.pack.message.MessageEvent;
import com.dalnora.pack.utils.AnimUtils;
import com.dalnora.pack.utils.DisplayUtils;
import com.dalnora.pack.utils.MoneyToastUtils;
import com.dalnora.pack.utils.ViewBlinkUtils;
import com.dalnora.pack.video.adapter.ChoiceItemLisrAdapter;
import com.dalnora.pack.video.entity.ChoiceData;
import com.dalnora.pack.video.entity.HotData;
import com.dalnora.pack.video.entity.VideoPlayData;
import com.dalnora.pack.video.search.SearchActivity;
import com.google.gson.Gson;
import com.lorbeza.ddqk.R;
import com.lorbeza.ddqk.databinding.FragmentThraterBinding;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import config.AppConfig;
import common.LogUtil;
import common.SpUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import common.ContextHolder;
import common.NetworkUtil;

import stat.StatUtil;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;

public class VideoTheaterFragment extends BaseFragment
{

    private static final String TAG = "VideoTheaterFragment";

    /**
     * Sent as-is in each choice request and raised by one per scroll-to-end. With totalPage 3,
     * pages 0, 1, 2 and 3 are requested, and the next attempt shows the end-of-list toast. It is
     * not reset when the fragment becomes visible again, so refreshes re-request the current page.
     */
    private int page = 0;

    /**
     * Taken from each successful choice response. It stays 0 until the first success, so reaching
     * the end before then shows the end-of-list toast instead of loading.
     */
    private int totalPage = 0;

    private ChoiceItemLisrAdapter choiceItemLisrAdapter;

    /**
     * Set only when showThreeStep actually shows the guide. It is removed on pause, when the page
     * is hidden, and when the highlight is clicked.
     */
    private Controller guideController;

    /**
     * Copy of the latest hot list. Its first element is what opens in PlayVideoActivity after the
     * guide is dismissed.
     */
    private List<VideoPlayData> hotSkitsBean = new ArrayList<>();

    private FragmentThraterBinding binding;

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // The binding must exist before setReccyclerView and the click listeners below, because
        // they all read its views.
        binding = FragmentThraterBinding.inflate(getLayoutInflater());
        setReccyclerView();
        binding.topVideoIv.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(getContext(), HistoryActivity.class);
                getContext().startActivity(intent);
            }
        });
        binding.topSearchIv.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(getContext(), SearchActivity.class);
                getContext().startActivity(intent);
            }
        });
        // Paired with the unregister in onDestroyView, so onMessageEvent only runs while binding's
        // views exist.
        EventBus.getDefault().register(this);
        binding.titleView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Broadcasts code 2 with the withdraw page key on the default bus. This fragment
                // has no handler for MessageEvent itself.
                EventBus.getDefault().post(new MessageEvent(2, "key_withdraw_page"));
            }
        });

        // Title style 1 hides the title bar. Any other value shows it.
        if (AppConfig.titleStyle == 1)
        {
            binding.titleView.setVisibility(View.GONE);
        } else
        {
            binding.titleView.setVisibility(View.VISIBLE);
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LottieRedMessageEvent messageEvent)
    {
        // Only code 1 triggers the reward flow. Other codes are ignored.
        if (messageEvent.messageCode == 1)
        {

            AnimUtils.playCashAnim(getContext(), binding.rewardCashToast.ivCashIcon, binding.rlCashAnim, 1, true, 1);

            binding.rewardCashToast.rewardCashToastTitle.setText("新手奖励");
            // The cash amount is formatted by MoneyToastUtils and shown with a leading plus sign.
            binding.rewardCashToast.tvToastCash.setText("+" + MoneyToastUtils.formatCash(messageEvent.cash, true));
            binding.rewardCashRl.setVisibility(View.VISIBLE);

            // 遮罩
            showThreeStep();

            // Moves the cash animation from the toast toward the title bar's cash image,
            // separately from the icon animation started above.
            AnimUtils.playCashAnimWithTarget(getContext(), binding.rlCashAnim,
                    null, binding.titleView.binding.cashImg, null,
                    binding.rewardCashToast.getRoot(), binding.titleView.binding.titleLeftRl,
                    1, 0.0, true, null);
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Guide overlays are tied to the activity, so leaving the page removes any open guide.
        // guideController is null until a guide has been shown.
        if (guideController != null)
        {
            guideController.remove();
        }
    }

    @Override
    public String getPageId()
    {
        // Page identifier reported to BaseFragment.
        return "p_video_home";
    }

    /**
     * ViewPager 切换显示的时候也要获取数据
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible refetches both lists. Becoming hidden only removes the guide.
        if (isVisibleToUser)
        {
            LogUtil.d(TAG, "guideController " + guideController);
            getHotData();
            getChoiceData();
        } else
        {
            if (guideController != null)
            {
                guideController.remove();
            }
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // The isVisible check keeps a hidden pager page from fetching when the host resumes.
        if (isVisible())
        {
            getHotData();
            getChoiceData();
        }
    }

    @Override
    public void onAttach(@NonNull Context context)
    {
        super.onAttach(context);
    }

    /**
     * 获取优选的数据
     */
    private void getChoiceData()
    {
        LogUtil.d(TAG, "loadData getContext()= " + ContextHolder.getContext());
        // When offline, a toast is shown and no request is made.
        if (!NetworkUtil.isNetworkAvailable(ContextHolder.getContext()))
        {
            set404Visibility(true);
            return;
        }
        // The payload holds only the page, e.g. {"page":1}, passed through AesUtils.encrypt when
        // AppConfig.encryptEnabled is set.
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        String businessData;
        // The encryption flag decides whether business_data is AES ciphertext or plain JSON.
        if (AppConfig.encryptEnabled)
        {
            businessData = AesUtils.encrypt(new Gson().toJson(params));
        } else
        {
            businessData = new Gson().toJson(params);
        }
        RetrofitHttpManager.post("https://video-api.example/video/choice_skits")
                .params("business_data",
                        businessData)
                .execute(new SimpleCallBack<String>()
                {
                    @Override
                    public void onSuccess(String t)
                    {
                        try
                        {
                            JSONObject jsonObject = new JSONObject(t);
                            int code = jsonObject.optInt("code");
                            // Only code 1 updates the adapter and totalPage. Other codes are
                            // dropped without feedback, and JSON or mapping failures are only
                            // logged.
                            if (code == 1)
                            {
                                Gson gson = GsonUtils.getGson();
                                ChoiceData choiceData = gson.fromJson(t, ChoiceData.class);
                                choiceItemLisrAdapter.setChoiceDataList(choiceData.getData().getChoice_skits());
                                // Refreshed from every response, so the end-of-list check uses the
                                // server's latest count.
                                totalPage = choiceData.getData().getTotal_page();
                            }
                        } catch (Exception e)
                        {
                            LogUtil.d(TAG, "rException = " + e);
                        }
                    }

                    @Override
                    public void onError(ApiException e)
                    {
                        LogUtil.d(TAG, "loadData onError= " + e.getMessage());
                    }
                });
    }

    /**
     * 获取热播的数据
     */

    private void getHotData()
    {
        // Unlike getChoiceData, this request sends no parameters and makes no network check first.
        RetrofitHttpManager.post("https://video-api.example/video/hot_skit").execute(new SimpleCallBack<String>()
        {
            @Override
            public void onSuccess(String t)
            {
                try
                {
                    JSONObject jsonObject = new JSONObject(t);
                    int code = jsonObject.optInt("code");
                    if (code == 1)
                    {
                        Gson gson = GsonUtils.getGson();
                        HotData hotData = gson.fromJson(t, HotData.class);
                        // Clearing before adding keeps hotSkitsBean equal to the latest response,
                        // not a growing list.
                        hotSkitsBean.clear();
                        hotSkitsBean.addAll(hotData.getData().getHot_skit());
                        choiceItemLisrAdapter.setHotDataList(hotData.getData().getHot_skit());
                    }
                } catch (Exception e)
                {
                    LogUtil.d(TAG, "rException = " + e);
                }
            }

            @Override
            public void onError(ApiException e)
            {
                LogUtil.d(TAG, "loadData onError= " + e.getMessage());
            }
        });
    }

    private void setReccyclerView()
    {
        // Two columns stacked vertically.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.videoList.setLayoutManager(gridLayoutManager);
        // Without an item animator, notifyDataSetChanged redraws items without the default change
        // animation.
        binding.videoList.setItemAnimator(null);
        choiceItemLisrAdapter = new ChoiceItemLisrAdapter(getContext());
        binding.videoList.setAdapter(choiceItemLisrAdapter);
        // The flag defaults to true and is cleared at once, so autoplay is turned off only on the
        // very first creation. onRemoved in the guide turns it back on.
        if (SpUtil.getBoolean("is_first_enter_video", true))
        {
            SpUtil.putBoolean("is_first_enter_video", false);
            //不能直接播放
            choiceItemLisrAdapter.setAutoPlay(false);
            choiceItemLisrAdapter.notifyDataSetChanged();
        }
        //视频加载更多
        binding.videoList.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy)
            {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState)
            {
                super.onScrollStateChanged(recyclerView, newState);
                // This cast holds because GridLayoutManager extends LinearLayoutManager.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                //当前RecyclerView显示出来的最后一个item的position
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                //列表最后一个item的position
                int itemCount = layoutManager.getItemCount() - 1;
                // With 10 items, itemCount is 9, so the check passes once position 9 is the last
                // visible one.
                if (lastVisibleItemPosition == itemCount)
                {
                    // Only in the idle state, so the next page is requested once when
                    // scrolling stops at the last item, not on every scroll frame.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE)
                    {
                        LogUtil.d(TAG, "loadData lastVisibleItemPosition " + ContextHolder.getContext());
                        // Loads more only while page is below totalPage. Otherwise it shows a
                        // toast saying the bottom has been reached.
                        if (page < totalPage)
                        {
                            page++;
                            getChoiceData();
                        } else
                        {
                            Toast.makeText(getContext(), "已滑动至底部了，我们会持续更新", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
    }

    /**
     * The error state: a toast asks to check the network; the list keeps its data.
     */
    private void set404Visibility(boolean visible)
    {
        // Returns quietly if the view binding has not been created yet.
        if (binding == null)
        {
            return;
        }
        // Only the true case does anything. The list and page are left as they were.
        if (visible)
        {
            Toast.makeText(getContext(), "网络异常，请检查网络后重试", Toast.LENGTH_SHORT).show();
        }
    }

    private void showThreeStep()
    {
        // Posting delays the guide until guideRl has been laid out, so the highlight uses its real
        // bounds.
        binding.guideRl.post(new Runnable()
        {
            @Override
            public void run()
            {
                int[] locations = new int[2];
                HighlightOptions highlightOptions = new HighlightOptions.Builder().setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        HashMap<String, String> hashMap = new HashMap<>();
                        hashMap.put("index", "3");
                        // Logs a guide click with index 3, then removes the guide, which triggers
                        // onRemoved below.
                        StatUtil.onEvent("u_show_new_guid", hashMap);
                        if (guideController != null)
                        {
                            guideController.remove();
                        }
                    }
                }).build();

                GuidePage guidePage = GuidePage.newInstance().
                        addHighLight(binding.guideRl, HighLight.Shape.ROUND_RECTANGLE, DisplayUtils.dp2px(getActivity(), 8f), 0, highlightOptions);
                // Tapping anywhere also dismisses the guide and runs onRemoved.
                guidePage.setEverywhereCancelable(true);
                guidePage.setLayoutRes(R.layout.layout_guide_t_one);
                guidePage.setOnLayoutInflatedListener(new OnLayoutInflatedListener()
                {
                    @Override
                    public void onLayoutInflated(View view, Controller controller)
                    {
                        ImageView imageViewLeft = view.findViewById(R.id.iv_left);
                        // Places the inflated guide layout at locations[1] plus 120dp, converted
                        // to pixels.
                        view.setY(locations[1] + DisplayUtils.dp2px(getContext(), 120f));
                        ViewBlinkUtils.startBlink(imageViewLeft, false);
                    }
                });
                // 选中的时候才显示
                if (((HomeActivity) getActivity()).binding.viewPager.getCurrentItem() == 2)
                {
                    // With alwaysShow(false), the library shows the guide under this label only
                    // once.
                    guideController = NewbieGuide.with(getActivity())
                            .setLabel("grid_view_guide_2")
                            .alwaysShow(false)
                            .addGuidePage(guidePage)
                            .setOnGuideChangedListener(new OnGuideChangedListener()
                            {
                                @Override
                                public void onShowed(Controller controller)
                                {

                                }

                                @Override
                                public void onRemoved(Controller controller)
                                {
                                    // Restores the autoplay that setReccyclerView turned off on
                                    // first entry.
                                    choiceItemLisrAdapter.setAutoPlay(true);
                                    choiceItemLisrAdapter.notifyDataSetChanged();
                                    Intent intent = new Intent(getContext(), PlayVideoActivity.class);
                                    // Navigation happens only if the hot list has loaded. The
                                    // first hot video opens with isShowGuide set.
                                    if (hotSkitsBean != null && hotSkitsBean.size() > 0)
                                    {
                                        intent.putExtra("videoData", (Serializable) hotSkitsBean.get(0));
                                        intent.putExtra("isShowGuide", true);
                                        getContext().startActivity(intent);
                                    }
                                }
                            })
                            .show();
                }
            }
        });
    }
}
