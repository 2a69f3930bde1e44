/*
 * Plays every episode of one series as a vertical pager of full-screen players, starting from the
 * series record passed in the launch intent. onCreate asks the server for the saved episode,
 * unlock list and favourite state; then setData builds one list item per episode, and
 * handleDataList scrolls to the saved episode and starts it. Page callbacks from the layout
 * manager record how long each episode was watched. When enough of the previous episode was seen,
 * getRed asks for a reward, which may lead through popups to getRedOnly or to a rewarded ad in
 * lookAd before playback goes on. current_order (the 1-based episode) and tempVideoAdList (index =
 * episode − 1) are shared by all these paths, and EventBus messages pause, resume, jump or advance
 * playback.
 */
package com.dalnora.pack.video;

import android.animation.Animator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.jzvd.Jzvd;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.HighlightOptions;
import com.appbox.baseutils.AesUtils;
import com.appbox.retrofithttp.GsonUtils;
import com.appbox.retrofithttp.RetrofitHttpManager;
import com.appbox.retrofithttp.callback.SimpleCallBack;
import com.appbox.retrofithttp.exception.ApiException;
import com.appbox.retrofithttp.request.PostRequest;
import com.dalnora.pack.base.AppBaseActivity;
import com.dalnora.pack.message.LottieRedMessageEvent;
import com.dalnora.pack.message.MessageEvent;
import com.dalnora.pack.utils.AnimUtils;
import com.dalnora.pack.utils.ConfigStore;
import com.dalnora.pack.utils.DisplayUtils;
import com.dalnora.pack.utils.MoneyToastUtils;
import com.dalnora.pack.utils.ViewBlinkUtils;
import com.dalnora.pack.video.adapter.TVVideoAdapter;
import com.dalnora.pack.video.entity.CircleData;
import com.dalnora.pack.video.entity.VideoPlayData;
import com.dalnora.pack.video.entity.VideoPlayDataCur;
import com.dalnora.pack.video.viewpager.ViewPagerLayoutManager;
import com.dalnora.pack.view.NoNetFrameLayout;
import com.google.gson.Gson;
import com.liquid.union.sdk.R;
import com.lorbeza.ddqk.databinding.ActivityPlayVideoBinding;

import io.legado.app.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import account.AccountManager;

import ads.AdManager;

import common.ClickFilter;
import common.ContextHolder;
import common.LogUtil;
import common.ToastUtil;

import config.AppConfig;

import pager.OnViewPagerListener;

import popup.PopupUtil;

import media.SoundPlayer;

import stat.StatUtil;

import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.Subscribe;

/**
 * Registers itself with AccountManager in onCreate and removes itself in onDestroy. It also
 * subscribes to MessageEvent and LottieRedMessageEvent on the main thread for the same lifetime.
 */
public class PlayVideoActivity extends AppBaseActivity implements AccountManager.AccountListener {


    private ActivityPlayVideoBinding binding;
    /**
     * Favourite flag: 1 means favourited, anything else means not. It is set from the server's
     * collect_skits_status and then flipped only after a collect or cancel request succeeds. The
     * collect button and loadVideoData read it to pick the icon.
     */
    private int isCollect=0;

    /**
     * Comes from the server's video_level_cash in getCurrentOrder and is copied onto every episode
     * item that setData builds. If setData runs before that reply arrives, the items get 0.
     */
    private int video_level_cash=0;

    /**
     * Taken from red_count in the getCurrentVideo reply and passed unchanged to the episode popup.
     */
    private int red_count=0;

    /**
     * Series record read from the intent extra "videoData". It is the template for every episode
     * item, and its tv_id identifies the series in every request, so it must be present before
     * onCreate calls getCurrentOrder.
     */
    private VideoPlayData videoPlayData;
    /**
     * One item per episode in order, so index i holds episode i+1. Each item also stores the watch
     * statistics (duration, page time, play time) that the page callbacks and the reward checks
     * compare.
     */
    private List<VideoPlayData> tempVideoAdList=new ArrayList<>();
    private int mCurrentSelectedPosition = -1;
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The 1-based episode number now on screen. Positions are 0-based, so code indexes
     * tempVideoAdList with current_order-1. onPageSelected keeps it at position+1, and the server
     * reply and the jump events can overwrite it.
     */
    private int current_order=1;
    /**
     * Intent flag that makes onCreate start the chain of guides: scroll hint, then red-packet
     * highlight, then withdraw highlight.
     */
    private boolean isShowGuide;
    /**
     * The player of the page started last. It is assigned only inside playVideo's delayed
     * runnable, so it stays null until the first page has started.
     */
    private VideoPlayer videoView;
    private TVVideoAdapter mVideoAdapter;
    private int currentPosition=0;
    private static final String TAG = "PlayVideoActivityTAG";
    private Controller guideController;
    private Controller guideController2;
    /**
     * Set by event 17. The next page release then records the full duration as watched time
     * instead of the measured play time, and clears the flag.
     */
    private boolean isSeekbarF;
    /**
     * Wall-clock time in ms when the current page's video last started. It stays 0 until the first
     * start, and the page-time sums skip it while it is 0.
     */
    private long lastPlayVideoTime=0;
    /**
     * Vertical pager that snaps one item per page and reports page releases and selections to
     * onViewPagerListener. initVideoView must create it before addListener attaches that listener.
     */
    private ViewPagerLayoutManager mLayoutManager;

    // Shows or hides the no-network layout when connectivity changes
    BroadcastReceiver netReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            try {
                if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                    NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                    // No network info at all, when fully offline, shows the no-network layout too.
                    if (activeNetworkInfo != null && activeNetworkInfo.isAvailable()) {
                        LogUtil.d(TAG, "netReceiver 1:");
                        binding.layoutNetEmpty.setVisibility(View.GONE);
                        // Resumes playback that the library paused when the network is available
                        // again. CONNECTIVITY_ACTION is a sticky broadcast, so each registration
                        // in onResume also delivers the current state at once.
                        Jzvd.goOnPlayOnResume();
                    } else {
                        LogUtil.d(TAG, "netReceiver 2:");
                        binding.layoutNetEmpty.setVisibility(View.VISIBLE);
                    }
                }
            } catch (Exception e) {
                LogUtil.d(TAG, "netReceiver error:" + e.getMessage());
            }
        }
    };

    @Override
    public String getPageId() {
        // Page identifier that the base activity uses for this screen.
        return "p_video";
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);

        binding = ActivityPlayVideoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The intent must carry a VideoPlayData under "videoData". A missing extra leaves it null,
        // and getCurrentOrder below then fails on getTv_id.
        videoPlayData = (VideoPlayData) getIntent().getSerializableExtra("videoData");
        isShowGuide = getIntent().getBooleanExtra("isShowGuide",false);
        initView();

        // initVideoView creates mLayoutManager and the adapter; addListener then attaches the
        // pager listener to that manager, so the two calls cannot swap.
        initVideoView();
        addListener();
        // Both registrations are undone in onDestroy.
        AccountManager.getInstance().addListener(this);
        EventBus.getDefault().register(this);
        updateAccountInfo();
        // Nothing is shown until this reply arrives. With no network the request is not sent at
        // all, and the list stays empty until the no-network layout's retry calls loadVideoData.
        getCurrentOrder(videoPlayData.getTv_id());
        // The scroll guide runs before any video has started. Its follow-up step in showThreeStep
        // returns early if videoView is still null at that time.
        if(isShowGuide) scrollGuide();
    }

    private void initView() {

        // An auditStatus of 1 hides the top title bar; the same mode skips rewards in
        // onPageSelected and cash animations.
        if(AppConfig.auditStatus == 1){
            binding.titleViewTop.setVisibility(View.GONE);
        }else{
            binding.titleViewTop.setVisibility(View.VISIBLE);
        }
        // Tapping the title bar closes the player and posts MessageEvent(2, "key_withdraw_page")
        // for another screen to handle.
        binding.titleViewTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                EventBus.getDefault().post(new MessageEvent(2,"key_withdraw_page"));
            }
        });
        // Toggles the favourite state. isCollect changes only when the request succeeds, so rapid
        // taps can send the same request twice.
        binding.collectImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isCollect==1){
                    cancelCollect();
                }else{
                    setCollect();
                }
            }
        });


        binding.allNumRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops taps that ClickFilter treats as too fast, so one burst opens a single
                // episode popup.
                if (ClickFilter.isFastClick()) {
                    return;
                }
                // Passing false makes getCurrentVideo refresh the unlock states and then open the
                // episode popup, instead of only rebinding the list.
                getCurrentVideo(false,videoPlayData.getTv_id());

            }
        });
    }

    private void scrollGuide() {
        if(binding.scrollGuideView==null) return;
        // The hint starts only while it is hidden, so calling this again while it shows does
        // nothing.
        if(binding.scrollGuideView.getVisibility()==View.GONE){
            HashMap<String, String> showValues = new HashMap<>();
            // Stat event u_show_new_guid with index 4 marks the scroll hint. showThreeStep reports
            // index 5 for the next step.
            showValues.put("index", "4");
            StatUtil.onEvent("u_show_new_guid", showValues);
            binding.scrollGuideView.setVisibility(View.VISIBLE);
            // A repeat count of 2 plays the animation three times before onAnimationEnd hides the
            // hint.
            binding.lottieScrollGuide.setRepeatCount(2);
            binding.lottieScrollGuide.playAnimation();
            // Tapping the hint hides it and moves on to the red-packet highlight without waiting
            // for the animation to finish.
            binding.lottieScrollGuide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    binding.scrollGuideView.setVisibility(View.GONE);
                    showThreeStep();
                }
            });
            binding.lottieScrollGuide.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(@NonNull Animator animator) {

                }

                @Override
                public void onAnimationEnd(@NonNull Animator animator) {
                   // Reaching the end of the animation has the same effect as a tap: hide the hint
                   // and show the next guide step.
                   binding.scrollGuideView.setVisibility(View.GONE);
                   showThreeStep();
                }

                @Override
                public void onAnimationCancel(@NonNull Animator animator) {

                }

                @Override
                public void onAnimationRepeat(@NonNull Animator animator) {

                }
            });

        }
    }

    /**
     * Adds the series to favourites. The only payload is skit_id, wrapped into business_data. On
     * success it flips isCollect, swaps the icon and shows a short "added to favourites" toast.
     * Errors are only logged.
     */
    private void setCollect() {
        HashMap<String, String> params = new HashMap<>();
        params.put("skit_id" , videoPlayData.getTv_id()+"");
        // The body is the JSON of params, AES-encrypted when AppConfig.encryptEnabled is set.
        String business_data = AppConfig.encryptEnabled ? AesUtils.encrypt(new Gson().toJson(params)) : new Gson().toJson(params);
        PostRequest postRequest = RetrofitHttpManager.post("http://api.example/video/collect")
                .params("business_data", business_data);  // 添加业务数据
        // The callbacks touch binding and show a toast, so they rely on SimpleCallBack delivering
        // results on the main thread.
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                isCollect=1;
                LogUtil.i(TAG, "setCollect ");
                binding.collectImg.setBackgroundResource(R.mipmap.collect_edit_sel);
                Toast.makeText(PlayVideoActivity.this,"已加入收藏",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(ApiException e) {
                LogUtil.i(TAG, "loadData onError= " + e.getMessage());
            }
        });
    }

    /**
     * Mirror of setCollect: it removes the favourite and, on success, resets isCollect to 0 and
     * restores the plain icon.
     */
    private void cancelCollect() {
        HashMap<String, String> params = new HashMap<>();
        params.put("skit_id" , videoPlayData.getTv_id()+"");
        String business_data = AppConfig.encryptEnabled ? AesUtils.encrypt(new Gson().toJson(params)) : new Gson().toJson(params);
        PostRequest postRequest = RetrofitHttpManager.post("http://api.example/video/cancel_collect")
                .params("business_data", business_data);  // 添加业务数据
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                isCollect=0;
                LogUtil.i(TAG, "cancelCollect ");
                binding.collectImg.setBackgroundResource(R.mipmap.collect_edit);
                Toast.makeText(PlayVideoActivity.this,"已取消收藏",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(ApiException e) {
                LogUtil.i(TAG, "loadData onError= " + e.getMessage());
            }
        });
    }

    /**
     * Reports that an episode was opened, once as a local stat event and once to the server. count
     * is the 1-based episode number. is_record is 1 only for the call made in getRed when the
     * big-reward popup is shown; every other caller passes 0.
     */
    private void reportPlayVideo(String videoId,int count,int isRecord) {
        HashMap<String, String> params1 = new HashMap<>();
        params1.put("video_id" , videoId+"");
        // The name always comes from the series record, whichever videoId is passed.
        params1.put("video_name" , videoPlayData.getTitle()+"");
        params1.put("play_count" , count+"");
        StatUtil.onEvent("b_play_report", params1);
        HashMap<String, Object> params = new HashMap<>();
        params.put("skit_id" , videoId+"");
        // count and is_record are put as numbers, so they go into the JSON as numbers rather than
        // strings.
        params.put("count" , count);
        params.put("is_record" , isRecord);
        String business_data = AppConfig.encryptEnabled ? AesUtils.encrypt(new Gson().toJson(params)) : new Gson().toJson(params);

        PostRequest postRequest = RetrofitHttpManager.post("http://api.example/video/play_video")
                .params("business_data", business_data);  // 添加业务数据
        // The server's reply is ignored; errors are only logged.
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String response) {
            }

            @Override
            public void onError(ApiException e) {
                LogUtil.i(TAG, "loadData onError= " + e.getMessage());
            }
        });
    }

     int mLastVisibleItemPosition=0;
    /**
     * Sets up the vertical pager with an empty adapter. Items arrive later through loadVideoData,
     * and the pager starts at the top.
     */
    private void initVideoView() {

        mLayoutManager = new ViewPagerLayoutManager(

                this, RecyclerView.VERTICAL);

        binding.videoAnswerRecyclerview.setLayoutManager(mLayoutManager);
        // No item animator: notifyItemChanged rebinds the page in place instead of swapping its
        // view, whose removal the layout manager would report as a page release.
        binding.videoAnswerRecyclerview.setItemAnimator(null);
        tempVideoAdList= new ArrayList<>();
        mVideoAdapter = new TVVideoAdapter(this);
        binding.videoAnswerRecyclerview.setAdapter(mVideoAdapter);

        // Places the pager at the first page with no offset before any data exists. handleDataList
        // later scrolls to the saved episode.
        mLayoutManager.scrollToPositionWithOffset(0, 0);

        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                Toast.makeText(PlayVideoActivity.this,"已经是第一集了",Toast.LENGTH_LONG).show();
                binding.swipeRefresh.setRefreshing(false);
                // Pulling down at the top never reloads; it only reports episode 1, once the list
                // holds it.
                if (tempVideoAdList.size() > 0) reportPlayVideo(tempVideoAdList.get(0).getTv_id(),1,0);
            }
        });

        // Records the last visible position whenever the scroll state changes; onScrolled adds
        // nothing beyond the default.
        binding.videoAnswerRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if(layoutManager instanceof LinearLayoutManager){
                    mLastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                }

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

    }



    /**
     * Wires the no-network retry, the pager listener and the episode label. It runs after
     * initVideoView because it uses mLayoutManager.
     */
    private void addListener() {
        binding.networkErrorLayout.setRefreshListener(new NoNetFrameLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // setData appends, so the list is cleared first; otherwise a retry would add a
                // second full set of episodes.
                tempVideoAdList.clear();
                loadVideoData(current_order);
            }

        });
        binding.videoAnswerRecyclerview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets every touch go on to the RecyclerView, so paging still
                // works.
                return false;
            }

        });

        mLayoutManager.setOnViewPagerListener(onViewPagerListener);

        //点击标题返回上一页
        binding.tvNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Index of the second-to-last page, set when that page is released while it is the current
     * episode; 0 otherwise. onPageSelected uses it to check the reward for the page just left when
     * moving onto the last page.
     */
    int mLastPosition=0;
    /**
     * Receives page events from ViewPagerLayoutManager. A release saves the watch statistics of
     * the page being left. A selection decides whether to ask for a reward for that page or simply
     * start the new page.
     */
    OnViewPagerListener onViewPagerListener = new OnViewPagerListener() {
        @Override
        public void onPageRelease(boolean isNext, int position) {
            // Until the delayed start of the first page has run, no player has played anything.
            if (videoView == null) return;
            // A release for a position outside the list, or before any data, is ignored, so the
            // indexing below stays in range.
            if(tempVideoAdList==null || tempVideoAdList.size()==0 || position>=tempVideoAdList.size()){
                return;
            }
            // Leaving page 1 backwards means arriving on the first page. This branch starts page 0
            // itself and sets the label and current_order to episode 1.
            if(!isNext && position==1){
                Jzvd.SAVE_PROGRESS = false;
                playVideo(position-1);
                current_order = position;
                binding.tvNum.setText("第"+current_order+"集");
                reportPlayVideo(tempVideoAdList.get(position-1).getTv_id(),current_order,0);
            }
            // The released page keeps the player's total duration, which the reward checks later
            // divide by.
            tempVideoAdList.get(position).setVideoDuration(videoView.getDuration());
            // Page time is wall-clock time since the last start. For example, a start at t=10000
            // and a release at t=45000 stores 35000.
            if(lastPlayVideoTime>0) tempVideoAdList.get(position).setVideoPageDuration(System.currentTimeMillis() - lastPlayVideoTime);
            // Play time is saved only when the player has played more than 500 and the released
            // position is not equal to current_order.
            if(current_order != position && videoView.getPlayDuration()>500){

                if(isSeekbarF){
                    isSeekbarF=false;
                    tempVideoAdList.get(position).setVideoPlayDuration(videoView.getDuration());
                }else{
                    tempVideoAdList.get(position).setVideoPlayDuration(videoView.getPlayDuration());
                }

            }
            // The page is marked only when it is the second-to-last one and also the current
            // episode; onPageSelected resets the mark after using it.
            if(position == tempVideoAdList.size()-2 && current_order-1 == position){
                mLastPosition=position;
            }

        }


        @Override
        public void onPageSelected(int position, boolean isBottom) {

            LogUtil.d(TAG, mLastPosition + " 选中位置:" + position + "  是否是滑动到底部:" + isBottom + " onPageSelected position " + position+" videoView.getPlayDuration() "+(videoView == null ? 0 : videoView.getPlayDuration())+" tempVideoAdList "+tempVideoAdList.size());
            if(tempVideoAdList!=null && current_order-1 < tempVideoAdList.size()){
                HashMap<String, String> params1 = new HashMap<>();
                params1.put("video_id" , videoPlayData.getTv_id()+"");
                params1.put("video_name" , videoPlayData.getTitle()+"");
                params1.put("play_count" , current_order+"");
                params1.put("play_duration" , tempVideoAdList.get(current_order-1).getVideoPageDuration()+"");
                params1.put("play_duration_vieo" , tempVideoAdList.get(current_order-1).getVideoPlayDuration()+"");
                params1.put("play_duration_complete" , tempVideoAdList.get(current_order-1).getVideoDuration()+"");
            }

            // current_order is set to position and then incremented, so it ends as position+1. For
            // example, position 4 shows episode 5 and leaves current_order at 5.
            currentPosition = position;
            // Rebinds only the selected page so it can refresh with its item's current state.
            mVideoAdapter.notifyItemChanged(currentPosition);
            mCurrentSelectedPosition = position;
            current_order = position;
            binding.tvNum.setText("第"+(current_order+1)+"集");
            current_order = current_order+1;
            // In audit mode no reward is ever checked; the page just starts from the beginning.
            if(AppConfig.auditStatus == 1){
                Jzvd.SAVE_PROGRESS = false;
                playVideo(position);
            }else{
                // This applies only right after the marked second-to-last page, or for page 1
                // while the mark is 0. More than 75% of the previous episode must have been played
                // or kept on screen. For example, a duration of 40000 with 32000 played gives
                // 32000*100/40000 = 80, so the reward for position-1 is requested.
                if(position-mLastPosition==1 && tempVideoAdList.get(position-1).getVideoDuration()>0 &&( tempVideoAdList.get(position-1).getVideoPlayDuration()*100/tempVideoAdList.get(position-1).getVideoDuration()>75 || tempVideoAdList.get(position-1).getVideoPageDuration()*100/tempVideoAdList.get(position-1).getVideoDuration()>75)){
                    mLastPosition=0;
                    getRed(position-1,true);
                }else{
                    // showRed makes the same check for any other page, with stricter rules for
                    // longer videos, and excludes the last page.
                    if(showRed(position)){
                        getRed(position-1,true);
                    }else{
                        // The last page is judged on the live player, because no later release
                        // will record its stats. The player is paused and the reward is asked for
                        // this position, not the previous one. A player that has not started or
                        // has no duration yet plays the page instead.
                        if(position ==tempVideoAdList.size()-1 && videoView != null && videoView.getDuration() > 0 &&( videoView.getPlayDuration()*100/videoView.getDuration()>75)){
                            videoView.pauseIfPlaying();
                            getRed(position,true);
                        }else{
                            Jzvd.SAVE_PROGRESS = false;
                            playVideo(position);
                        }

                    }
                }
            }
            // Every selection reports the new episode as opened, whichever path ran above, using
            // the 1-based number position+1.
            reportPlayVideo(tempVideoAdList.get(position).getTv_id(),position+1,0);
            // isBottom comes from the layout manager when the selected page is the end of the
            // list. A short "this is the last episode" toast is shown.
            if(isBottom){
                Toast.makeText(PlayVideoActivity.this,"当前为最后一集",Toast.LENGTH_SHORT).show();
            }
        }



        @Override
        public void onInitComplete() {
            LogUtil.d(TAG, " onInitComplete:");
        }
    };

    /**
     * Starts the player on the page at position after a 200 ms delay. The delay gives the
     * RecyclerView time to lay out that page after a scroll. Each start also resets the page's
     * timer and watch statistics.
     */
    private void playVideo(int position) {
        LogUtil.d(TAG, "playVideo:");
        binding.layoutNetEmpty.setVisibility(View.GONE);
        Runnable runnable=new Runnable() {
            @Override
            public void run() {
                // If the page is not laid out yet, the runnable returns without starting anything
                // or changing videoView, and the previous page's player stays current.
                View itemView = binding.videoAnswerRecyclerview.getLayoutManager().findViewByPosition(position);
                if (itemView == null) return;
                FrameLayout frameLayout = itemView.findViewById(R.id.videoPlayer);
                if (frameLayout != null && frameLayout instanceof VideoPlayer) {
                    videoView = (VideoPlayer) frameLayout;
                    videoView.startVideo();
                    lastPlayVideoTime=System.currentTimeMillis();
                    // The counters are reset here, at the actual start, so a later release
                    // measures only this run.
                    tempVideoAdList.get(position).setVideoPageDuration(0);
                    tempVideoAdList.get(position).setVideoPlayDuration(0);
                }
            }
        };

        // Runs on the main looper. Nothing cancels it, so two calls in quick succession both run
        // and the later one wins videoView.
        handler.postDelayed(runnable, 200);
    }

    /**
     * Builds the episode items, binds them to the adapter, sets the "Episode N" label and
     * favourite icon, then jumps to episode order. order is 1-based.
     */
    private void loadVideoData(int order) {
        // setData appends to tempVideoAdList without clearing it, so callers that reload clear the
        // list first.
        setData();
        mVideoAdapter.setData(tempVideoAdList);
        binding.tvNum.setText("第"+order+"集");
        if(isCollect==1){
            binding.collectImg.setBackgroundResource(R.mipmap.collect_edit_sel);
        }else{
            binding.collectImg.setBackgroundResource(R.mipmap.collect_edit);
        }
        handleDataList(order);
    }



    /**
     * position here is the 1-based episode number: the pager scrolls to position-1 and plays that
     * index. For example, episode 3 scrolls to index 2 and starts it there.
     */
    private void handleDataList(int position) {

        // An exception from the scroll or the start is logged and dropped, so a bad episode number
        // leaves the screen unchanged.
        try {
            binding.videoAnswerRecyclerview.scrollToPosition(position-1);
            mLastVisibleItemPosition=position;
            currentPosition=position;
            Jzvd.SAVE_PROGRESS = false;
            playVideo(position-1);
        }catch (Exception e){
            LogUtil.d(TAG, "handleDataList error:" + e.getMessage());
        }

    }

    /**
     * Appends one item per episode, from 1 to getTotal(), copying the series fields. Every item
     * gets the same play count, current_order, and the same level cash.
     */
    private void  setData(){
        for(int i=1;i<videoPlayData.getTotal()+1;i++){
            VideoPlayData item = new VideoPlayData();
            item.setPlay_count(current_order);
            item.setCover_image(videoPlayData.getCover_image());
            item.setIs_collect(videoPlayData.getIs_collect());
            item.setTitle(videoPlayData.getTitle());
            item.setRed_count(videoPlayData.getRed_count());
            item.setTv_id(videoPlayData.getTv_id());
            item.setTv_type(videoPlayData.getTv_type());
            item.setTotal(videoPlayData.getTotal());
            item.setPosition(i);
            item.setVideo_level_cash(video_level_cash);
            item.setUnlock_list(videoPlayData.getUnlock_list());
            // The "%%" in the URL prefix becomes the two-digit episode number: episode 3 gives
            // "03", episode 12 gives "12". Any number from 100 up is inserted as is.
            if(i<10){
                item.setUrl_prefix(videoPlayData.getUrl_prefix().replace("%%","0"+i));
            }else{
                item.setUrl_prefix(videoPlayData.getUrl_prefix().replace("%%",""+i));
            }
            // Status becomes 1 when the episode number appears in the unlock list and 0 otherwise.
            // With an empty unlock list the loop does not run and setStatus is never called for
            // that item.
            for(int k=0;k<videoPlayData.getUnlock_list().size();k++){
                if(i==videoPlayData.getUnlock_list().get(k)){
                    item.setStatus(1);
                    break;
                }else{
                    item.setStatus(0);
                }
            }
            tempVideoAdList.add(item);
        }
    }

    /**
     * Releases every player the library holds, and drops the EventBus and account registrations
     * made in onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.i(TAG, "onDestroy ");
        Jzvd.releaseAllVideos();
        EventBus.getDefault().unregister(this);
        AccountManager.getInstance().removeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.i(TAG, "onResume ");
        initImmersionBar();
        Jzvd.goOnPlayOnResume();
        registerNetworkStatus();
    }

    /**
     * Listens only for connectivity changes; netReceiver turns them into the no-network layout and
     * resumed playback.
     */
    private void registerNetworkStatus() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(netReceiver, intentFilter);
    }

    @Override
    public void onPause() {
        super.onPause();

        LogUtil.i(TAG, "onPause current_order " + current_order);
        if(tempVideoAdList!=null && current_order-1<tempVideoAdList.size()){
            if(lastPlayVideoTime>0){
                tempVideoAdList.get(current_order-1).setVideoPageDuration(System.currentTimeMillis() - lastPlayVideoTime);
            }
            HashMap<String, String> params1 = new HashMap<>();
            params1.put("video_id" , videoPlayData.getTv_id()+"");
            params1.put("video_name" , videoPlayData.getTitle()+"");
            params1.put("play_count" , current_order+"");
            params1.put("play_duration" , tempVideoAdList.get(current_order-1).getVideoPageDuration()+"");
            LogUtil.i(TAG, " MEDIAPLAYER_ONCOMPLETION_SEEKBAR getVideoPageDuration " + tempVideoAdList.get(current_order-1).getVideoPageDuration());
            StatUtil.onEvent("b_play_duration", params1);
        }
        Jzvd.goOnPlayOnPause();
        // the receiver is registered again in onResume
        if(netReceiver!= null){
            unregisterReceiver(netReceiver);
        }
    }


    /**
     * Decides whether the page before position earned a reward. The previous page must exist,
     * position must not be the last page, and the previous video must have a known duration.
     * Videos of 20000 or more must also have at least 20000 both on screen and played, plus more
     * than 75% played. Shorter ones need only more than 75% played. For example, 15000 long with
     * 12000 played gives 80 and returns true.
     */
    private boolean showRed(int position) {
        if(position-1<0) return false;
        if(tempVideoAdList.get(position-1).getVideoDuration()>=20000){
            return position-1>=0 && position!= tempVideoAdList.size()-1 && (tempVideoAdList.size()>0 && tempVideoAdList.get(position-1).getVideoDuration()>0) && (tempVideoAdList.get(position-1).getVideoPageDuration()>=20000) && (tempVideoAdList.get(position-1).getVideoPlayDuration()>=20000) && ( tempVideoAdList.get(position-1).getVideoPlayDuration()*100/tempVideoAdList.get(position-1).getVideoDuration()>75);
        }else {
            return position-1>=0 && position!= tempVideoAdList.size()-1 && (tempVideoAdList.size()>0 && tempVideoAdList.get(position-1).getVideoDuration()>0)  && ( tempVideoAdList.get(position-1).getVideoPlayDuration()*100/tempVideoAdList.get(position-1).getVideoDuration()>75);
        }


    }

    /**
     * Loads the saved episode, favourite state, level cash and unlock list for the series, then
     * builds the pager at the saved episode and reports it as opened. Any exception while reading
     * the reply falls back to the play count in the intent record.
     */
    public void getCurrentOrder(String skit_id){
        if(NetworkUtils.INSTANCE.isAvailable()){
            HashMap<String, String> params = new HashMap<>();
            params.put("skit_id" , skit_id);
            String business_data = AppConfig.encryptEnabled ? AesUtils.encrypt(new Gson().toJson(params)) : new Gson().toJson(params);
            PostRequest postRequest = RetrofitHttpManager.post("http://api.example/video/video")
                    .params("business_data", business_data);  // 添加业务数据
            postRequest.execute(new SimpleCallBack<String>() {
                @Override
                public void onSuccess(String response) {
                    super.onSuccess(response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int code = jsonObject.optInt("code");
                        JSONObject json = jsonObject.optJSONObject("data");
                        JSONObject json2 = json.optJSONObject("res_data");

                        // A code other than 1 leaves the screen empty; only an exception triggers
                        // the fallback below.
                        if(code == 1){
                            current_order = json2.optInt("play_count");
                            isCollect = json2.optInt("collect_skits_status");
                            video_level_cash = json2.optInt("video_level_cash");
                            // The reply is parsed a second time with Gson so that the typed unlock
                            // list can be copied onto the series record before setData reads it.
                            VideoPlayDataCur videoPlayDataCur = GsonUtils.getGson().fromJson(response, VideoPlayDataCur.class);
                            videoPlayData.setUnlock_list(videoPlayDataCur.getData().getRes_data().getUnlock_list());
                            loadVideoData(current_order);
                            // The saved play count must be at least 1 and at most the episode
                            // total. Otherwise this line throws and the fallback reloads from the
                            // intent's count.
                            reportPlayVideo(tempVideoAdList.get(current_order-1).getTv_id(),current_order,0);
                        }

                    }catch (Exception e){
                        // The fallback clears the list first, because the list may already hold
                        // items from a loadVideoData that ran before the exception.
                        current_order = videoPlayData.getPlay_count();
                        tempVideoAdList.clear();
                        loadVideoData(current_order);
                    }

                }

                @Override
                public void onError(ApiException e) {

                }
            });
        }
    }

    /**
     * Fetches the current unlock list and red_count and rewrites each episode item's unlock list
     * and status in place. With isPlaying false the episode popup opens; with true the adapter is
     * only rebound. Errors and a code other than 1 change nothing.
     */
    public void getCurrentVideo(boolean isPlaying,String skit_id){
        if(NetworkUtils.INSTANCE.isAvailable()){
            HashMap<String, String> params = new HashMap<>();
            params.put("skit_id" , skit_id);
            String business_data = AppConfig.encryptEnabled ? AesUtils.encrypt(new Gson().toJson(params)) : new Gson().toJson(params);
            PostRequest postRequest = RetrofitHttpManager.post("http://api.example/video/video")
                    .params("business_data", business_data);  // 添加业务数据
            postRequest.execute(new SimpleCallBack<String>() {
                @Override
                public void onSuccess(String response) {
                    super.onSuccess(response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int code = jsonObject.optInt("code");
                        JSONObject json = jsonObject.optJSONObject("data");
                        JSONObject json2 = json.optJSONObject("res_data");
                        if(code == 1){
                            red_count = json2.optInt("red_count");
                            VideoPlayDataCur videoPlayDataCur = GsonUtils.getGson().fromJson(response, VideoPlayDataCur.class);
                            videoPlayData.setUnlock_list(videoPlayDataCur.getData().getRes_data().getUnlock_list());
                            // i is the 1-based episode number, and item i-1 gets status 1 when i
                            // appears in the new list. As in setData, an empty list leaves every
                            // status untouched.
                            for(int i=1;i<tempVideoAdList.size()+1;i++){
                                tempVideoAdList.get(i-1).setUnlock_list(videoPlayDataCur.getData().getRes_data().getUnlock_list());
                                for(int k=0;k<videoPlayData.getUnlock_list().size();k++){
                                    if(i==videoPlayData.getUnlock_list().get(k)){
                                        tempVideoAdList.get(i-1).setStatus(1);
                                        break;
                                    }else{
                                        tempVideoAdList.get(i-1).setStatus(0);
                                    }
                                }
                            }
                            // The popup receives the live list, so it shows the statuses updated
                            // just above.
                            if(!isPlaying){
                                PopupUtil.showEpisodePopup(PlayVideoActivity.this,tempVideoAdList,current_order,red_count);
                            }else {
                                mVideoAdapter.setData(tempVideoAdList);
                            }

                        }

                    }catch (Exception e){

                    }

                }

                @Override
                public void onError(ApiException e) {

                }
            });
        }
    }

    /**
     * Asks the server for the reward of episode orderIndex+1. A reply with big-reward info goes
     * through a popup before playback goes on. Without that info, the page at current_order-1
     * starts at once. isPlayFinish is passed down: true means restart playback afterwards, false
     * means resume the paused player and mark the episode.
     */
    public void getRed(int orderIndex,boolean isPlayFinish){
        if(NetworkUtils.INSTANCE.isAvailable()){
            HashMap<String , Object> params = new HashMap<>();
            params.put("skit_id" , videoPlayData.getTv_id()+"");
            // orderIndex is 0-based while the server counts from 1, so index 4 asks for episode 5.
            params.put("count" , orderIndex+1);
            String business_data = AppConfig.encryptEnabled ? AesUtils.encrypt(new Gson().toJson(params)) : new Gson().toJson(params);
            PostRequest postRequest = RetrofitHttpManager.post("http://api.example/video/win_reward")
                    .params("business_data", business_data);  // 添加业务数据
            postRequest.execute(new SimpleCallBack<String>() {
                @Override
                public void onSuccess(String response) {
                    super.onSuccess(response);
                    LogUtil.i("task", "task rewardCoin=" + response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int code = jsonObject.optInt("code");
                        // A code other than 1, an error or a parse exception leaves the player as
                        // it is, including the pause made on the last page in onPageSelected.
                        if(code == 1){
                            AccountManager.getInstance().refreshAccount(null);
                            CircleData circleData= GsonUtils.getGson().fromJson(response, CircleData.class);
                            LogUtil.i(TAG, "isPlayFinish "+isPlayFinish);
                            // Both branches pause. After a finished episode the unlock list is
                            // also refreshed with isPlaying true, which rebinds the list instead
                            // of opening the popup.
                            if(isPlayFinish){
                                Jzvd.goOnPlayOnPause();
                                getCurrentVideo(true,videoPlayData.getTv_id());
                            }else{
                                Jzvd.goOnPlayOnPause();
                            }

                            // The popup path needs a non-null only_level_cash; without it the else
                            // branch below simply starts the current page.
                            if(circleData!=null && circleData.getData().getShow_big_red_info()!=null && circleData.getData().getShow_big_red_info().getOnly_level_cash()!=null){
                                // A circle count of 1 shows the level-cash popup, whose confirm
                                // claims through getRedOnly unless a forced video is required. In
                                // that case confirm does nothing here.
                                if(circleData.getData().getShow_big_red_info().getCircle_count()==1){
                                    PopupUtil.showLevelCashPopup(PlayVideoActivity.this, circleData.getData().getShow_big_red_info().getCircle_count(), circleData.getData().getShow_big_red_info().getVideo_level_cash(),circleData.getData().getShow_big_red_info().getOnly_level_cash(), new PopupUtil.PopupCallback() {
                                        @Override
                                        public void onConfirm() {
                                            if(circleData==null || !circleData.getData().isShow_force_video()){
                                                getRedOnly(circleData,isPlayFinish);
                                            }

                                        }

                                        @Override
                                        public void onWatchAd() {

                                        }
                                    });
                                }else{
                                    // The big-reward path reports the episode again with is_record
                                    // 1 before showing the popup.
                                    reportPlayVideo(tempVideoAdList.get(orderIndex).getTv_id(),orderIndex+1,1);
                                    PopupUtil.showBigRedPopup(PlayVideoActivity.this, circleData, new PopupUtil.PopupCallback() {
                                        @Override
                                        public void onConfirm() {
                                            // A forced-video reward plays an ad of type
                                            // "force_round" instead of claiming directly.
                                            if(circleData!=null && circleData.getData().isShow_force_video()){
                                                lookAd("force_round",isPlayFinish);
                                            }else{
                                                getRedOnly(circleData,isPlayFinish);
                                            }

                                        }

                                        @Override
                                        public void onWatchAd() {

                                            // Choosing to watch an ad plays a "big_red" ad, and
                                            // the reward arrives through lookAd's onReward.
                                            lookAd("big_red",isPlayFinish);

                                        }
                                    });
                                }

                            }else{
                                // Without big-reward info, playback restarts from the page at
                                // current_order-1, even when isPlayFinish is false.
                                if(tempVideoAdList.size()>0){
                                    LogUtil.i(TAG, "onPageSelected playVideo current_order " + current_order);
                                    Jzvd.SAVE_PROGRESS = false;
                                    playVideo(current_order-1);
                                }
                            }

                        }
                    }catch (Exception e){

                    }
                }

                @Override
                public void onError(ApiException e) {
                }
            });
        }
    }


    /**
     * Claims the reward with a bare POST and no business data. On success it refreshes the account
     * and may trigger the guide image through event 19. It then either plays a forced ad or
     * continues playback and posts the cash animation event.
     */
    public void getRedOnly(CircleData circleData,boolean isPlayFinish){
        PostRequest postRequest = RetrofitHttpManager.post("http://api.example/video/win_submit");
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.optInt("code");
                    JSONObject json = jsonObject.optJSONObject("data");
                    if(code == 1){
                        boolean guide = json.optBoolean("guide");
                        double reward_cash_balance = json.optDouble("cash_balance");
                        double cash_reward = json.optDouble("cash_reward");
                        AccountManager.getInstance().refreshAccount(null);
                        // The guide flag posts MessageEvent 19, which this class handles by
                        // showing the blinking guide image.
                        if (guide) {
                            EventBus.getDefault().post(new MessageEvent(19));
                        }
                        if(circleData!=null && circleData.getData().isShow_force_video()){
                            lookAd("force_round",isPlayFinish);
                        }else{
                            // After a finished episode the current page restarts. Otherwise the
                            // paused player resumes, and the episode's item and player are set to
                            // status 1.
                            if(isPlayFinish){
                                if(tempVideoAdList.size()>0){
                                    LogUtil.i(TAG, "onPageSelected playVideo current_order " + current_order);
                                    Jzvd.SAVE_PROGRESS = false;
                                    playVideo(current_order-1);
                                }
                            }else{
                                LogUtil.i(TAG, "onPageSelected playVideo goOnPlayOnResume Jzvd "+videoView.state+" "+Jzvd.ON_PLAY_PAUSE_TMP_STATE);
                                Jzvd.goOnPlayOnResume();
                                tempVideoAdList.get(current_order-1).setStatus(1);
                                if(videoView!=null) videoView.setRedStatus(1);
                            }

                            // Event code 6 makes the LottieRedMessageEvent handler show the watch
                            // reward toast with this amount. It is posted only when no forced ad
                            // follows, since the ad path posts its own event on reward.
                            EventBus.getDefault().post(new LottieRedMessageEvent(6, cash_reward));
                        }
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * Shows a rewarded video ad. ad_type ("big_red" or "force_round") is attached to the stats and
     * the reward request. On a successful reward the balance is updated, the cash animation is
     * posted and playback continues, with the same isPlayFinish rule as getRedOnly.
     */
    public void lookAd(String ad_type,boolean isPlayFinish){
        AdManager.getInstance().showRewardVideo(new AdManager.RewardVideoListener() {

            @Override
            public void onAdShow(String rit) {
                HashMap<String, String> params = new HashMap<>();
                params.put("ad_type", ad_type);
                StatUtil.onEvent("b_ad_show", params);
                SoundPlayer.getInstance().play(PlayVideoActivity.this, R.raw.incentive_reward_popup_continuation_prompt);
                PopupUtil.dismissPopup();
            }

            @Override
            public void onReward(String rit, boolean isComplete, String callbackExtraReward, String rewardName, String rewardAmount, boolean isMainToSub, boolean isExReward) {

                HashMap<String, Object> params = AnimUtils.buildRewardParams(callbackExtraReward, isExReward, rewardName, rewardAmount, isMainToSub, true);
                int noEnd=0;
                // no_end is 1 when the ad was not watched to completion and 0 when it was; it goes
                // to both the stat and the reward request.
                if(!isComplete){
                    noEnd=1;
                }
                params.put("video_type", ad_type);
                params.put("no_end", noEnd);
                HashMap<String, String> params1 = new HashMap<>();
                params1.put("ad_type", ad_type);
                params1.put("no_end", String.valueOf(noEnd));
                StatUtil.onEvent("b_ad_reward", params1);
                AnimUtils.postReward(params, new AnimUtils.RewardRequestCallback() {
                    @Override
                    public void onSuccess(String success) {
                        try {
                            JSONObject jsonObject = new JSONObject(success);
                            int code = jsonObject.optInt("code");
                            // A code other than 1 shows the server's message, if any, as a toast;
                            // playback is then left paused.
                            if (code == 1) {
                                JSONObject json = jsonObject.getJSONObject("data");
                                double reward_cash_balance = json.optDouble("cash_balance");
                                double cash_reward = json.optDouble("cash_reward");
                                AccountManager.getInstance().setCashBalance(reward_cash_balance);
                                AccountManager.getInstance().refreshAccount(null);
                                // bubble_balance from the reply is stored through
                                // ConfigStore.setSessionKey, or an empty string when the field is
                                // missing.
                                ConfigStore.setSessionKey(json.optString("bubble_balance",""));
                                EventBus.getDefault().post(new LottieRedMessageEvent(6, cash_reward));
                                if(tempVideoAdList.size()>0){
                                    LogUtil.i(TAG, "onPageSelected playVideo current_order " + current_order);
                                    Jzvd.SAVE_PROGRESS = false;
                                    // The same split as getRedOnly: after a finished episode the
                                    // page restarts; otherwise playback resumes and the episode is
                                    // marked with status 1.
                                    if(isPlayFinish){
                                        playVideo(current_order-1);
                                    }else{
                                        Jzvd.goOnPlayOnResume();
                                        tempVideoAdList.get(current_order-1).setStatus(1);
                                        if (videoView != null) {
                                            videoView.setRedStatus(1);
                                        }
                                    }

                                }

                            } else {
                                String message = jsonObject.optString("message");
                                if (!TextUtils.isEmpty(message)) {
                                    ToastUtil.show(ContextHolder.getContext(), message, Toast.LENGTH_SHORT);
                                }
                            }
                        } catch (Exception e) {
                            LogUtil.i(TAG, "Exception " + e.getMessage());
                        }

                    }

                    @Override
                    public void onFailure() {

                    }
                });

            }

            @Override
            public void onAdClose(String seatId) {
            }

            @Override
            public void onError(String error) {
            }
        }, AdManager.getRewardScene(), true, null);
    }

    /**
     * Routes playback commands from other screens and from the player by message code. Every case
     * runs on the main thread. Codes not listed are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.messageCode) {
            // Codes 7 and 8 resume and pause the library's current player.
            case 7:
                Jzvd.goOnPlayOnResume();
                break;
            case 8:
                Jzvd.goOnPlayOnPause();
                break;
            // Code 15 rebuilds the list and restarts at the 1-based episode carried in fromType.
            case 15:
                current_order = event.fromType;
                tempVideoAdList.clear();
                loadVideoData(current_order);
                break;
            // Code 16 jumps to the 1-based episode number in value. A value that is not a number,
            // or one out of range, is only logged. The final notifyDataSetChanged rebinds every
            // page.
            case 16:
                try{
                    current_order = Integer.parseInt(event.value);
                    LogUtil.i(TAG, "JUMP_TV_NUM current_order " + current_order);
                    binding.tvNum.setText("第"+current_order+"集");
                    binding.videoAnswerRecyclerview.scrollToPosition(current_order-1);
                    currentPosition=current_order;
                    mCurrentSelectedPosition=current_order;
                    reportPlayVideo(tempVideoAdList.get(current_order-1).getTv_id(),current_order,0);
                    Jzvd.SAVE_PROGRESS = false;
                    playVideo(current_order-1);
                   binding.videoAnswerRecyclerview.getAdapter().notifyDataSetChanged();
                }catch (Exception e){
                    LogUtil.i(TAG, "JUMP_TV_NUM e " + e);
                }


                break;
            // Code 18 scrolls back to current_order and restarts it, without changing the episode
            // number.
            case 18:
                binding.videoAnswerRecyclerview.scrollToPosition(current_order-1);
                binding.tvNum.setText("第"+current_order+"集");
                currentPosition=current_order;
                mCurrentSelectedPosition=current_order;
                reportPlayVideo(tempVideoAdList.get(current_order-1).getTv_id(),current_order,0);
                Jzvd.SAVE_PROGRESS = false;
                playVideo(current_order-1);
                break;

            // Code 22 carries the play position as decimal text in value. Within 300 of the end,
            // the episode is recorded as watched up to that position and the pager smooth-scrolls
            // to the next episode. For example, a duration of 60000 and a position of 59800 leave
            // 200, so it advances.
            case 22: {
                long playPosition = Integer.parseInt(event.value);
                if (videoView!=null && current_order - 1 < tempVideoAdList.size() && videoView.getDuration() - playPosition < 300) {
                    tempVideoAdList.get(current_order-1).setVideoDuration(videoView.getDuration());
                    tempVideoAdList.get(current_order-1).setVideoPlayDuration(playPosition);
                    // On the last episode current_order equals the list size and is not
                    // incremented, so the scroll targets the page already shown.
                    if(current_order != tempVideoAdList.size()) current_order = current_order + 1;
                    if (current_order - 1 < tempVideoAdList.size()) {
                        binding.videoAnswerRecyclerview.smoothScrollToPosition(current_order - 1);
                    }
                }
                break;
            }
            // Code 17 treats the episode as fully watched: the duration counts as play time, and
            // isSeekbarF makes the next release do the same. It then advances like code 22.
            case 17:
                isSeekbarF=true;
                if(videoView!=null) {
                    tempVideoAdList.get(current_order - 1).setVideoDuration(videoView.getDuration());
                    tempVideoAdList.get(current_order - 1).setVideoPlayDuration(videoView.getDuration());
                }

                if(current_order != tempVideoAdList.size()) current_order = current_order + 1;
                if (current_order - 1 < tempVideoAdList.size()) {
                    binding.videoAnswerRecyclerview.smoothScrollToPosition(current_order - 1);
                }
                break;
            // Code 23 asks for the current episode's reward while it plays; false means playback
            // resumes afterwards instead of restarting.
            case 23:
                getRed(current_order - 1,false);
                LogUtil.i(TAG, " onProgress >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
                break;
            // Code 19, posted by getRedOnly when the server sets guide, shows the guide image
            // blinking. A tap hides it.
            case 19:
                binding.ivGuide.setVisibility(View.VISIBLE);
                int[] location = new int[2];
                binding.ivGuide.setY(location[1] + DisplayUtils.dp2px(this, 80));
                ViewBlinkUtils.startBlink(binding.ivGuide, false);
                binding.ivGuide.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        binding.ivGuide.setVisibility(View.GONE);
                    }
                });


                break;
            default:
                break;
        }
    }

    @Override
    public void accountStateChange() {

    }

    @Override
    public void addMoneyListener() {

    }

    /**
     * Dark status-bar icons; onResume calls this each time the screen returns.
     */
    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    public void updateAccountInfo() {

    }

    @Override
    public void updatePublicMsg() {

    }






    /**
     * Highlights the player's red-packet animation with a circle and an overlay layout. Removing
     * that guide, by tap or by cancel, chains to showForeStep. It needs a started player; until
     * then it returns.
     */
    private void showThreeStep() {
        if(videoView==null) return;

        // Posting to the view waits until it has been laid out, so the highlight measures real
        // bounds. Any exception while building the guide is dropped.
        videoView.lottieAnimationViewRed.post(new Runnable() {
            @Override
            public void run() {
                try {
                    int[] location = new int[2];
                    HighlightOptions highLight = new HighlightOptions.Builder()
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    HashMap<String, String> showValues = new HashMap<>();
                                    showValues.put("index", "5");
                                    StatUtil.onEvent("u_show_new_guid", showValues);

                                    if (guideController != null) {
                                        guideController.remove();
                                    }

                                }
                            }).build();

                    // The circle highlight is padded by 8dp around the animation view.
                    GuidePage mBuilder = GuidePage.newInstance()
                            .addHighLight(videoView.lottieAnimationViewRed, HighLight.Shape.CIRCLE, DisplayUtils.dp2px(PlayVideoActivity.this, 8), 0, highLight);


                    // A tap anywhere dismisses the guide page, and that removal also leads to
                    // showForeStep.
                    mBuilder.setEverywhereCancelable(true);
                    mBuilder.setLayoutRes(R.layout.guide_client_lead_two);
                    mBuilder.setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                        @Override
                        public void onLayoutInflated(View view, Controller controller) {
                            ImageView iv_circle = view.findViewById(R.id.iv_circle);
                            view.setY(location[1] + DisplayUtils.dp2px(PlayVideoActivity.this, 120));
                            ViewBlinkUtils.startBlink(iv_circle, false);
                        }


                    });


                    // The label "grid_view_guide_3" and alwaysShow(false) let the guide library
                    // show this step only once for that label.
                    guideController = NewbieGuide.with(PlayVideoActivity.this).setLabel("grid_view_guide_3")
                            .alwaysShow(false)
                            .addGuidePage(mBuilder)
                            .setOnGuideChangedListener(new OnGuideChangedListener() {
                                @Override
                                public void onRemoved(Controller controller) {
                                    showForeStep();

                                }

                                @Override
                                public void onShowed(Controller controller) {

                                }
                            }).show();
                }catch (Exception e){

                }

            }
        });
    }

    /**
     * Last guide step: it highlights the withdraw button in the title bar with a rounded rectangle
     * and a tip. It does not chain further.
     */
    private void showForeStep() {
        binding.titleViewTop.binding.titleLeftRl.post(new Runnable() {
            @Override
            public void run() {
                try {
                    int[] location = new int[2];
                    HighlightOptions highLight = new HighlightOptions.Builder()
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (guideController2 != null) {
                                        guideController2.remove();
                                    }
                                }
                            }).build();

                    GuidePage mBuilder = GuidePage.newInstance()
                            .addHighLight(binding.titleViewTop.binding.titleLeftRl, HighLight.Shape.ROUND_RECTANGLE, DisplayUtils.dp2px(PlayVideoActivity.this, 0), 0, highLight);


                    mBuilder.setEverywhereCancelable(true);
                    mBuilder.setLayoutRes(R.layout.guide_client_lead_five);
                    mBuilder.setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                        @Override
                        public void onLayoutInflated(View view, Controller controller) {
                            TextView textView = view.findViewById(R.id.tips);
                            // Tip text reading "tap the withdraw button to withdraw", with the key
                            // words in red through inline HTML.
                            textView.setText(Html.fromHtml("点击<font color = '#FF2E16'>提现按钮</font>，即可<font color = '#FF2E16'>提现</font>哦"));
                            ImageView iv_circle = view.findViewById(R.id.iv_circle);
                            view.setY(location[1] + DisplayUtils.dp2px(PlayVideoActivity.this, 80));
                            ViewBlinkUtils.startBlink(iv_circle, false);
                        }


                    });


                    // Uses its own label and controller, so it is tracked separately from the
                    // red-packet step.
                    guideController2 = NewbieGuide.with(PlayVideoActivity.this).setLabel("grid_view_guide_4")
                            .alwaysShow(false)
                            .addGuidePage(mBuilder)
                            .setOnGuideChangedListener(new OnGuideChangedListener() {
                                @Override
                                public void onRemoved(Controller controller) {

                                }

                                @Override
                                public void onShowed(Controller controller) {

                                }
                            }).show();
                }catch (Exception e){

                }

            }
        });
    }

    /**
     * Shows the reward toast and flies the cash icon toward the title bar's cash image. Code 6 is
     * the watch reward and 8 the unlock reward. Audit mode skips everything.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LottieRedMessageEvent event) {
        if(AppConfig.auditStatus == 1) return;
        double cash = 0;
        // The first animation plays for every event code, before the switch picks the toast text.
        AnimUtils.playCashAnim(this, binding.rewardCashToast.ivCashIcon,binding.rlCashAnim, 1, true,1);
        switch (event.messageCode) {
            // For codes 6 and 8 the toast shows the amount, and cash stays 0 for the flight
            // animation below.
            case 6: {
                binding. rewardCashToast.rewardCashToastTitle.setText("看剧奖励");
                binding. rewardCashToast.tvToastCash.setText("+" + MoneyToastUtils.formatCash(event.cash, true));
                binding.rewardCashRl.setVisibility(View.VISIBLE);
                break;
            }
            case 8: {
                binding. rewardCashToast.rewardCashToastTitle.setText("解锁奖励");
                binding. rewardCashToast.tvToastCash.setText("+" + MoneyToastUtils.formatCash(event.cash, true));
                binding.rewardCashRl.setVisibility(View.VISIBLE);
                break;
            }
            // Other codes show no toast text and pass their amount to the flight animation
            // instead.
            default:
                cash = event.cash;
                break;
        }

        // The icon flies from the cash animation layer to the title bar's cash image, using the
        // reward toast and the withdraw button as the other anchor views.
        AnimUtils.playCashAnimWithTarget(this, binding.rlCashAnim,
                null, binding.titleViewTop.binding.cashImg, null,
                binding.rewardCashToast.getRoot(), binding.titleViewTop.binding.titleLeftRl, 1, cash, true, null);


    }



}
