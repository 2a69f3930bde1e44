/*
 * Extends the JzvdStd player with a reward overlay that follows playback progress, plus some
 * playback tweaks. init looks up the overlay views, widens the progress bar's touch area and makes
 * a tap on the video surface toggle pause and resume. On each progress tick, onProgress caches
 * position and duration and moves the Lottie marker along the bar. It then either plays the finish
 * animation or hands off to updateRedProgress, which grows the shown count and floats a "+N元"
 * label. setRedStatus and setVideo_level_cash are called from outside and gate that flow, and
 * AppConfig.switchStatus equal to 1 turns overlay updates off.
 */
package com.dalnora.pack.video;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.jzvd.JZUtils;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.airbnb.lottie.LottieAnimationView;
import com.dalnora.pack.message.MessageEvent;
import com.dalnora.pack.utils.AnimUtils;
import com.dalnora.pack.utils.DisplayUtils;
import com.liquid.adx.sdk.R;

import io.legado.app.utils.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

import config.AppConfig;

import common.ContextHolder;
import common.LogUtil;

import org.greenrobot.eventbus.EventBus;

public class VideoPlayer extends JzvdStd {
    /**
     * Static, so every player instance shares it; in this class it is only written to the log in
     * startVideo.
     */
    public static boolean isVideoVisible = true;
    /**
     * Static flag set by showWifiDialog, so the non-wifi toast appears at most once per process
     * across all instances.
     */
    public static boolean wifiTipShowed;
    public int retryCount = 0;

    /**
     * 缓冲进度
     */
    public int mBufferPosition = 0;

    /**
     * Last position in milliseconds passed to onProgress; getCurrentPositionWhenPlaying falls back
     * to it and getPlayDuration returns it.
     */
    public long playPosition;//实时播放进度
    /**
     * Reused for every update: updateRedProgress changes its leftMargin and applies the same
     * object to leftImageView again.
     */
    public RelativeLayout.LayoutParams imageLayoutParams;//跟随进度显示的布局参数
    /**
     * Reused for lottieAnimationView; onProgress rewrites its leftMargin on each tick that has a
     * known duration.
     */
    public RelativeLayout.LayoutParams lottieLayoutParams;
    public RelativeLayout containerLayout;
    public ImageView leftImageView;//红包图标
    public LinearLayout startLayout;//初始播放图标
    public LottieAnimationView lottieAnimationView;//进度动画
    public LottieAnimationView lottieAnimationViewRed;//获取红包动画
    public ImageView proScrollView;//进度中的金币
    public ImageView openRedView;//打开红包的图标
    public RelativeLayout relativeLayout;//进度条动画容器
    public FrameLayout frameLayout;
    public TextView tipsText;
    public TextView countText;
    public TextView tipText;
    public TextView moneyText;//播放过程中获得的金额
    /**
     * Wall-clock time of the last startVideo call that actually started playback; onProgress
     * subtracts it to get elapsedMillis.
     */
    public long startTime = 0;
    /**
     * Wall-clock milliseconds since startTime. It is refreshed only while playing and past 20
     * seconds of position, and videos of 20 seconds or longer need it to reach 20000 before the
     * finish animation plays.
     */
    public long elapsedMillis = 0L;
    /**
     * 红包获取状态
     */
    public int redStatus = 0;
    /**
     * 视频时长
     */
    public long videoDuration;
    /**
     * 红包金额
     */
    public int videoLevelCash = 0;
    /**
     * 上次更新的时间
     */
    public String lastTimeText = "00:00";
    /**
     * 上次更新的进度
     */
    public int lastPercent = 0;
    /**
     * 红包获取进度的阈值（视频时长的75%）
     */
    public int thresholdValue = 0;

    public RelativeLayout placeTv;//占位布局

    public VideoPlayer(Context context) {
        super(context);
    }

    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {

        // The views looked up in init, other than the cn.jzvd and union ids, are expected to exist
        // in this layout.
        return R.layout.video_layout_standard;

    }

    /**
     * 初始化进度悬浮动画
     */
    @Override
    public void init(Context context) {
        // super.init runs first so the library's controls, including progressBar, are bound before
        // the overlay views are looked up and positioned against it.
        super.init(context);
        // All setup is in one try block: if any step throws, the later steps, such as the touch
        // and click listeners, are skipped and only a log line remains.
        try {
            imageLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lottieLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            frameLayout = findViewById(R.id.surface_container);

            relativeLayout = findViewById(R.id.progress_container);
            countText = findViewById(R.id.red_count);
            tipText = findViewById(R.id.red_tip);
            lottieAnimationView = findViewById(R.id.ranimation);
            lottieAnimationViewRed = findViewById(R.id.rootred);
            proScrollView = findViewById(R.id.pro_scroll);

            moneyText = findViewById(R.id.vi_text);
            startLayout = findViewById(cn.jzvd.R.id.start_layout);
            placeTv = findViewById(R.id.place_tv);
            leftImageView = findViewById(R.id.red_icon);

            openRedView = findViewById(R.id.open_red);
            tipsText = findViewById(com.liquid.union.sdk.R.id.tips);

            containerLayout = findViewById(R.id.mContainer);

            //跟随进度显示的布局参数
            imageLayoutParams.leftMargin = progressBar.getWidth();
            // Both overlay views align their top edge with the progress bar. The margins set here
            // use the widths the views report at this moment, and onProgress and updateRedProgress
            // replace them later.
            imageLayoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.progress);
            leftImageView.setLayoutParams(imageLayoutParams);

            lottieLayoutParams.leftMargin = progressBar.getWidth() - lottieAnimationView.getWidth();
            lottieLayoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.progress);
            lottieAnimationView.setLayoutParams(lottieLayoutParams);


            //扩大进度条的触摸事件范围
            placeTv.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Touches on the placeholder layer are redirected to the progress bar, so
                    // seeking works from a much larger area.
                    Rect rect = new Rect();
                    progressBar.getHitRect(rect);
                    float y = event.getY();
                    // Only touches between 500 px above the bar's top and 500 px below its bottom
                    // are forwarded; returning false leaves the rest to other handlers.
                    if (y < rect.top - 500 || y > rect.bottom + 500) {//上下各扩大500px
                        return false;
                    }
                    // The synthetic event keeps the original action and timing but is pinned to
                    // the bar's vertical center, and its x is clamped into 0..width, so a drag
                    // past either end seeks to that end. For example, on a bar 600 px wide whose
                    // left is 40, a touch at x 700 gives 660, which is clamped to 600.
                    float progressBarY = rect.top + (rect.height() / 2);
                    float progressBarX = event.getX() - rect.left;
                    if (progressBarX < 0) {
                        progressBarX = 0;
                    } else if (progressBarX > rect.width()) {
                        progressBarX = rect.width();
                    }
                    MotionEvent progressBarEvent = MotionEvent.obtain(event.getDownTime(), event.getEventTime(),
                            event.getAction(), progressBarX, progressBarY, event.getMetaState());
                    return progressBar.onTouchEvent(progressBarEvent);
                }
            });
            frameLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on the surface does nothing without a network. Otherwise
                    // isPlayerPlaying picks the direction: a playing video is paused and iv_pause
                    // shown, and anything else is resumed and the icon hidden.
                    if (NetworkUtils.INSTANCE.isAvailable()) {
                        if (isPlayerPlaying(VideoPlayer.this)) {
                            Jzvd.goOnPlayOnPause();
                            findViewById(R.id.iv_pause).setVisibility(VISIBLE);
                        } else {
                            Jzvd.goOnPlayOnResume();
                            findViewById(R.id.iv_pause).setVisibility(GONE);
                        }

                    }
                }
            });
        } catch (Exception e) {
            LogUtil.d("JZVD", "init error:" + e.getMessage());
        }
    }

    /**
     * update起始界面的布局
     */
    @Override
    public void updateStartImage() {
        LogUtil.d("JZVD", "updateStartImage- \u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014state " + state);

        // Replaces the library's start-image handling by state. Error hides the start button;
        // auto-complete hides controls and posts MessageEvent 17; playing hides them;
        // preparing-playing or paused hides the poster; any other state restores the play
        // selector.
        if (state == STATE_ERROR) {
            startButton.setVisibility(INVISIBLE);
            replayTextView.setVisibility(GONE);
        } else if (state == STATE_AUTO_COMPLETE) {
            LogUtil.d("JZVD", "STATE_AUTO_COMPLETE- \u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014");
            startButton.setVisibility(GONE);
            replayTextView.setVisibility(GONE);
            // Posted on the default EventBus on each call that finds the auto-complete state.
            EventBus.getDefault().post(new MessageEvent(17));
        } else if (state == STATE_PLAYING) {
            startButton.setVisibility(GONE);
            replayTextView.setVisibility(GONE);


        } else if (state == STATE_PREPARING_PLAYING || state == STATE_PAUSE) {
            posterImageView.setVisibility(View.GONE);
        } else {
            startButton.setImageResource(R.drawable.jz_click_play_selector);
            replayTextView.setVisibility(GONE);
        }
    }


    /**
     * Besides reporting whether state is playing, this changes startLayout visibility: shown when
     * playing, hidden when normal, untouched otherwise. Every caller triggers that side effect,
     * including log statements that call it.
     */
    public final boolean isInPlayState() {
        LogUtil.d("bobge", "currentState:" + state);
        //播放中时显示开始布局并返回true
        if (state == STATE_PLAYING) {
            startLayout.setVisibility(VISIBLE);
            return true;
        }
        if (state == STATE_NORMAL) {
            startLayout.setVisibility(GONE);
        }
        return false;
    }

    /**
     * Static wrapper used by the surface click listener; it has the same visibility side effect as
     * isInPlayState.
     */
    public static boolean isPlayerPlaying(VideoPlayer videoPlayer) {
        return videoPlayer.isInPlayState();
    }

    /**
     * Pauses only when a network is available and the player is playing. isInPlayState runs twice
     * here, once inside the log message.
     */
    public void pauseIfPlaying() {
        LogUtil.d("JZVD", "onPause" + " isPlay() " + isInPlayState());
        if (!NetworkUtils.INSTANCE.isAvailable()) {
            return;
        }
        if (isInPlayState()) {

            try {
                // Failures from the library call are logged and swallowed, so the caller carries
                // on.
                Jzvd.goOnPlayOnPause();
            } catch (Exception e) {
                LogUtil.e("JZVD", "JZVideoPlayer.goOnPlayOnPause() error:" + e.getMessage());
            }
        }
    }

    @Override
    public void startVideo() {
        try {
            LogUtil.d("bobge", "FastPlayVideoFragment" + " startVideo" + " isPlay() " + isInPlayState());
            LogUtil.d("bobge", "isVideoVisible " + isVideoVisible);
            // Starting is skipped when already playing, so repeated calls do not restart the
            // video. startTime is reset only when super.startVideo returns without throwing.
            if (!isInPlayState()) {
                //没有播放的时候，开始播放
                super.startVideo();
                startTime = System.currentTimeMillis();
            }
        } catch (Exception e) {
            LogUtil.e("JZVD", "startVideo error:" + e.getMessage());
            HashMap hashMap = new HashMap();
            hashMap.put("what", "startVideo");
            hashMap.put("extra", e.getMessage());
        }
    }

    /**
     * ui发生改变时调用
     */
    @Override
    public void changeUIToPreparingPlaying() {
        // After the library sets up its preparing controls, the poster is forced visible again. It
        // stays over the surface until onStatePlaying or setBufferProgress hides it.
        super.changeUIToPreparingPlaying();
        LogUtil.d("JZVD", "JZVDATG" + " changeUIToPreparingPlaying ");
        posterImageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro, int thumbImg, int bottomPro, int retryLayout) {
        // Whatever visibilities the library passes, the bottom progress bar is then forced
        // visible, the loading spinner gone and the start button invisible.
        super.setAllControlsVisiblity(topCon, bottomCon, startBtn, loadingPro, thumbImg, bottomPro, retryLayout);
        LogUtil.d("JZVD", "JZVDATG" + ",setAllControlsVisiblity ");
        bottomProgressBar.setVisibility(VISIBLE);
        loadingProgressBar.setVisibility(GONE);
        startButton.setVisibility(INVISIBLE);
    }

    @Override
    public void dissmissControlView() {
        super.dissmissControlView();
        LogUtil.d("JZVD", state + " dissmissControlView");
    }

    @Override
    public void startDismissControlViewTimer() {
        super.startDismissControlViewTimer();
        LogUtil.d("JZVD", state + " startDismissControlViewTimer");
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        LogUtil.d("bobge", "onStateAutoComplete ");
    }

    @Override
    public void onStatePlaying() {
        // With no network, the library's playing-state handling still runs, but the start layout
        // and poster keep their current visibility.
        super.onStatePlaying();
        if (!NetworkUtils.INSTANCE.isAvailable()) {
            return;
        }
        startLayout.setVisibility(View.GONE);
        posterImageView.setVisibility(View.GONE);
    }

    @Override
    public void onStateError() {
        super.onStateError();
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
    }

    @Override
    public void onError(int what, int extra) {
        super.onError(what, extra);
        LogUtil.e("JZVD", "SmallVideoPlayer Error:" + what + " extra:" + extra);
    }

    @Override
    public void onInfo(int what, int extra) {
        super.onInfo(what, extra);
        // On what 702 with extra 1, the cached playPosition is posted as text in MessageEvent 22.
        // It is whatever the last onProgress stored.
        if (what == 702 && extra == 1) {
            LogUtil.d("JZVD", "videoplayer MEDIAPLAYER_ONCOMPLETION onInfo" + " what - " + what + " extra - " + extra + " progre1 " + playPosition);
            //发送当前播放进度
            EventBus.getDefault().post(new MessageEvent(22, "" + playPosition));
        }

        if (what == 702) {//缓冲结束时将缓冲状态置为4
            Jzvd.backUpBufferState = 4;
        }
        LogUtil.d("JZVD", "videoplayer onInfo " + "what - " + what + " extra - " + extra);
    }

    @Override
    public void onCompletion() {
        super.onCompletion();
        LogUtil.d("MEDIAPLAYER_ONCOMPLETION", "onCompletion");
    }

    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
    }

    @Override
    public void onPrepared() {
        LogUtil.e("JZVD", "onPrepared >>>>>>:");
        super.onPrepared();

    }

    /**
     * 播放过程中回调
     */
    @Override
    public void onProgress(int progress, long position, long duration) {
        // Called by the library on each tick, with progress in percent and position and duration
        // in milliseconds. The cache and progress bar update come before the switchStatus check,
        // so the getters keep working even when the overlay is off.
        super.onProgress(progress, position, duration);
        this.playPosition = position;

        this.videoDuration = duration;

        // Cancelling the dismiss timer on every tick keeps the controls from hiding by themselves
        // during playback.
        cancelDismissControlViewTimer();
        progressBar.setProgress(progress);

        if (AppConfig.switchStatus == 1) {
            return;
        }

        int[] location = new int[2];
        progressBar.getLocationOnScreen(location);

        // The marker's margin is the fraction played times a fixed 320 dp width, not the bar's
        // measured width; position 30000 of 60000 puts it at 160 dp in pixels. A duration of 0
        // keeps the previous margin.
        if (duration > 0) {
            lottieLayoutParams.leftMargin = (int) (DisplayUtils.dp2px(getContext(), 320f) * position / duration);
        }
        lottieLayoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.progress);
        lottieAnimationView.setLayoutParams(lottieLayoutParams);


        if (state == STATE_PAUSE) {
            lottieAnimationViewRed.pauseAnimation();
        }
        if (state == STATE_PLAYING) {
            // elapsedMillis advances only while playing and after the first 20 seconds of
            // position; before that it keeps its last value, which starts at 0.
            if (position > 20000) {
                elapsedMillis = System.currentTimeMillis() - startTime;
            }
        }


        // Videos of at least 20 seconds need 20 seconds of position, elapsedMillis of 20000 and
        // more than 75 percent played before the finish animation plays; shorter videos need only
        // the percentage. With duration 60000, position 45600 gives 76 and finishes, while 45000
        // gives exactly 75 and goes to updateRedProgress. The finish branch runs again on every
        // later tick, reloading and replaying the animation.
        if (duration >= 20 * 1000) {
            if (elapsedMillis >= 20 * 1000 && position >= 20 * 1000 && (position * 100 / duration) > 75) {
                lottieAnimationViewRed.setImageAssetsFolder("red_finish/images");
                lottieAnimationViewRed.setAnimation("red_finish/data.json");
                lottieAnimationViewRed.setRepeatCount(1);
                countText.setText(videoLevelCash + "");
                lottieAnimationViewRed.playAnimation();
            } else {
                updateRedProgress(progress, position, duration);
            }
        } else {
            if (duration > 0 && (position * 100 / duration) > 75) {//刷新完成态
                lottieAnimationViewRed.setImageAssetsFolder("red_finish/images");
                lottieAnimationViewRed.setAnimation("red_finish/data.json");
                lottieAnimationViewRed.setRepeatCount(1);
                countText.setText(videoLevelCash + "");
                lottieAnimationViewRed.playAnimation();
            } else {
                updateRedProgress(progress, position, duration);
            }

        }
    }

    /**
     * Runs only while redStatus is 0 and state is playing. It also waits until the formatted time
     * text changes, so it acts at most once per displayed second, and only after position passes
     * 900 in a video with a known duration.
     */
    public final void updateRedProgress(int progress, long position, long duration) {
        if (redStatus == 0 && state == JzvdStd.STATE_PLAYING) {
            if (!(lastTimeText.equals(JZUtils.stringForTime(position)))) {
                if (position > 900 && duration > 0) {
                    // The time text is stored only once position passes 900, so earlier ticks keep
                    // comparing against the old text.
                    lastTimeText = JZUtils.stringForTime(position);
                    // The icon follows the bar's measured width; 45 percent of a 600 px bar gives
                    // a 270 px margin.
                    imageLayoutParams.leftMargin = progressBar.getWidth() * progress / 100;
                    imageLayoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.progress);
                    leftImageView.setLayoutParams(imageLayoutParams);

                    lottieAnimationViewRed.setVisibility(VISIBLE);
                    lottieAnimationViewRed.setImageAssetsFolder("red_get/images");
                    lottieAnimationViewRed.setAnimation("red_get/data.json");
                    lottieAnimationViewRed.setRepeatCount(1);
                    lottieAnimationViewRed.playAnimation();
                    openRedView.setVisibility(GONE);
                    // 已经按百分比写死
                    thresholdValue = (int) (duration * 0.75);
                    int toIntLevel = (int) (videoLevelCash * position / thresholdValue);

                    if (toIntLevel < 100) {//没超额
                        AnimUtils.startAnim(getContext(), leftImageView, containerLayout, 2, false);
                        AnimUtils.startFlyAnim(getContext(), containerLayout, proScrollView, 1);
                        // On the first update, the label shows videoLevelCash*1000/threshold, such
                        // as 200*1000/45000 = 4. After that it shows the growth since the previous
                        // update, such as 44 minus 40 = 4.
                        if (lastPercent == 0) {
                            setTextAnim(videoLevelCash * 1000 / thresholdValue);
                        } else {
                            setTextAnim(toIntLevel - lastPercent);
                        }
                    }
                    //控制显示最大值=100
                    if (toIntLevel > 100) {
                        toIntLevel = 100;
                    }
                    // The count is capped at 100 for display, and lastPercent stores the capped
                    // value, so once past 100 later differences are measured from 100.
                    countText.setText(toIntLevel + "");
                    lastPercent = toIntLevel;
                }
            }
        }
    }

    /**
     * A negative amount is shown as 1. The label slides up 150 px into place over one second and
     * hides itself when the animation ends.
     */
    private void setTextAnim(int levelCash) {
        if (levelCash < 0) {
            levelCash = 1;
        }
        moneyText.setText("+" + levelCash + "元");
        moneyText.setVisibility(VISIBLE);
        TranslateAnimation animation = new TranslateAnimation(0.0f, 0.0f, 150f, 0.0f);
        animation.setDuration(1000);
        moneyText.startAnimation(animation);
        //监听动画
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                moneyText.setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        super.onStopTrackingTouch(seekBar);
        // Cancelling after the library's handling keeps the controls shown once the user lets go
        // of the seek bar.
        cancelDismissControlViewTimer();
        LogUtil.d("JZVD", state + " onStopTrackingTouch");
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        super.onStartTrackingTouch(seekBar);
        LogUtil.d("JZVD", state + " onStartTrackingTouch");
    }

    @Override
    public void cancelProgressTimer() {
        super.cancelProgressTimer();
        LogUtil.d("JZVD", state + " cancelProgressTimer");
    }

    @Override
    public void startProgressTimer() {
        super.startProgressTimer();
        LogUtil.d("JZVD", state + " startProgressTimer");
    }

    @Override
    public void setBufferProgress(int bufferProgress) {
        super.setBufferProgress(bufferProgress);
        // bufferProgress is stored before the check. Once it exceeds 5 the poster is hidden, so a
        // value of exactly 5 keeps it shown.
        mBufferPosition = bufferProgress;

        LogUtil.d("JZVD", "setBufferProgress " + bufferProgress);
        if (bufferProgress > 5) {
            posterImageView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showWifiDialog() {
        try {
            // Replaces the library's dialog with a short centered toast. It returns early on wifi,
            // when the library's shown flag is set, or when this class has already shown the
            // toast.
            if (JZUtils.isWifiConnected(getContext()) || Jzvd.WIFI_TIP_DIALOG_SHOWED) {
                return;
            }
            if (wifiTipShowed) {
                return;
            }
            // The flag is set before the toast is built, so a failure while inflating still counts
            // as shown.
            wifiTipShowed = true;
            Toast toast = new Toast(ContextHolder.getContext());
            // The layout is inflated from the current activity held by ContextHolder, while the
            // toast itself uses ContextHolder's context.
            View view = LayoutInflater.from(ContextHolder.getInstance().getCurrentActivity()).inflate(R.layout.toast_no_wifi, null);
            TextView textView = view.findViewById(R.id.wifi_tip);
            textView.setText("当前非wifi环境，请注意流量消耗");
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setView(view);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        } catch (Exception e) {
            LogUtil.d("JZVD", "showWifiDialog error:" + e.getMessage());
        }
    }

    @Override
    public long getCurrentPositionWhenPlaying() {
        long position = 0;
        // The media interface is queried only in playing, paused or preparing-playing states. In
        // other states, or when it reports 0, the cached playPosition is returned. An
        // IllegalStateException returns 0 without that fallback.
        if (state == STATE_PLAYING || state == STATE_PAUSE || state == STATE_PREPARING_PLAYING) {
            try {
                position = mediaInterface.getCurrentPosition();
            } catch (IllegalStateException e) {

                Map<String, String> map = new HashMap<>();
                map.put("error", e.getMessage());

                e.printStackTrace();
                return 0;
            }
        }
        if (position == 0) {
            position = playPosition;
        }
        return position;
    }

    @Override
    public long getDuration() {
        // A missing media interface or a reported 0 falls back to videoDuration cached by
        // onProgress; an IllegalStateException returns 0.
        long duration = 0;
        try {
            if (mediaInterface != null) {
                duration = mediaInterface.getDuration();
            } else {
                duration = 0;
            }
        } catch (IllegalStateException e) {
            Map<String, String> map = new HashMap<>();
            map.put("error", e.getMessage());

            e.printStackTrace();
            return 0;
        }
        if (duration == 0) {
            duration = this.videoDuration;
        }
        return duration;
    }

    public long getPlayDuration() {
        // Returns the last position in milliseconds that onProgress stored.
        return playPosition;
    }

    /**
     * 设置红包状态
     */
    public void setRedStatus(int status) {
        // redStatus is stored before the switchStatus check, so updateRedProgress stays gated even
        // when view changes are skipped. Status 1 shows the opened icon with a toast on tap and
        // hides the progress container, label and animation. Any other value resets the count to 0
        // and replays the collecting animation.
        this.redStatus = status;
        if (AppConfig.switchStatus == 1) {
            return;
        }

        if (status == 1) {
            openRedView.setVisibility(VISIBLE);
            openRedView.setBackgroundResource(R.drawable.icon_open_red);
            relativeLayout.setVisibility(GONE);
            moneyText.setVisibility(GONE);
            lottieAnimationViewRed.setVisibility(GONE);
            openRedView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    Toast.makeText(getContext(), "当前红包已领取，每集都可以领取大额红包哦", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            openRedView.setVisibility(GONE);
            moneyText.setVisibility(GONE);
            lottieAnimationViewRed.setVisibility(VISIBLE);
            countText.setText("0");
            lottieAnimationViewRed.setImageAssetsFolder("red_get/images");
            lottieAnimationViewRed.setAnimation("red_get/data.json");
            lottieAnimationViewRed.setRepeatCount(1);
            lottieAnimationViewRed.playAnimation();

        }

    }

    public void setVideo_level_cash(int video_level_cash) {
        // Stored as given and read by onProgress and updateRedProgress for the count and the
        // floating amount; it does not refresh the display by itself.
        this.videoLevelCash = video_level_cash;
    }

}
