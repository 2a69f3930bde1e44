/*
 * Runs view animations for cash rewards and sends the reward request after a video. Pulses,
 * flights and the toast chain through ViewPropertyAnimator end actions, so each stage starts only
 * when the one before has ended, and every view is put back to rest at the end. The reward request
 * is separate: buildRewardParams makes the map, the caller adds its own fields, and postReward
 * sends it as JSON.
 */
package com.dalnora.pack.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.appbox.retrofithttp.RetrofitHttpManager;
import com.appbox.retrofithttp.callback.SimpleCallBack;
import com.appbox.retrofithttp.exception.ApiException;
import com.google.gson.Gson;

import java.util.HashMap;

import reader.ReaderCallback;

/**
 * Cash animations and the reward request made after a reward video.
 */
public class AnimUtils {

    /**
     * Receives the outcome of postReward; the caller must pass a non-null one, since both methods
     * are called without a check.
     */
    public interface RewardRequestCallback {
        void onSuccess(String response);

        void onFailure();
    }

    /**
     * The cash icon pulses times times inside the shown container.
     */
    public static void playCashAnim(Context context, ImageView icon, RelativeLayout container, int times, boolean show, int step) {
        // Only ever shows the container; when show is false it is left as it is.
        if (show) {
            container.setVisibility(View.VISIBLE);
        }
        // Clamped, so 0 or a negative count still pulses once.
        pulse(icon, Math.max(1, times));
    }

    /**
     * Grows the view to 1.3 times its size in 200 ms, shrinks it back in 200 ms, then recurses
     * with one fewer. Three pulses take about 1.2 s, ending at scale 1.
     */
    private static void pulse(View icon, int left) {
        icon.animate().scaleX(1.3f).scaleY(1.3f).setDuration(200).withEndAction(() ->
                icon.animate().scaleX(1f).scaleY(1f).setDuration(200).withEndAction(() -> {
                    if (left > 1) {
                        pulse(icon, left - 1);
                    }
                }));
    }

    /**
     * The toast shows, then flies to the target and fades, after a second's pause when wait is
     * set; then the toast is hidden and the callback (if any) gets the cash.
     */
    public static void playCashAnimWithTarget(Context context, RelativeLayout container, View from, View target, View coin,
                                              View toast, View targetParent, int type, double cash, boolean wait, ReaderCallback callback) {
        // Zero when target is null, so the toast shrinks and fades where it stands.
        float dx = 0, dy = 0;
        if (target != null) {
            int[] toastPos = new int[2], targetPos = new int[2];
            toast.getLocationInWindow(toastPos);
            target.getLocationInWindow(targetPos);
            // The window position of the target minus that of the toast: a toast at (100, 800) and
            // a target at (40, 120) move by (-60, -680), bringing the toast's top-left corner to
            // the target's.
            dx = targetPos[0] - toastPos[0];
            dy = targetPos[1] - toastPos[1];
        }
        // Made visible first, so a toast left hidden by the previous run shows for the delay
        // before it moves.
        toast.setVisibility(View.VISIBLE);
        // Shrinks to 0.2 and fades to 0 while moving, over 500 ms.
        toast.animate().setStartDelay(wait ? 1000 : 0).translationX(dx).translationY(dy).scaleX(0.2f).scaleY(0.2f)
                .alpha(0f).setDuration(500).withEndAction(() -> {
                    // Resets translation, scale and alpha, so the next call starts from rest;
                    // otherwise the toast would stay invisible at the target.
                    toast.setVisibility(View.GONE);
                    toast.setTranslationX(0);
                    toast.setTranslationY(0);
                    toast.setScaleX(1f);
                    toast.setScaleY(1f);
                    toast.setAlpha(1f);
                    if (callback != null) {
                        // The cash arrives as String.valueOf, e.g. 0.3 as "0.3", without the
                        // two-decimal format of MoneyToastUtils.
                        callback.onResult(String.valueOf(cash));
                    }
                });
    }

    /**
     * The fields of a finished reward video; the caller adds video_type and no_end.
     */
    public static HashMap<String, Object> buildRewardParams(String extra, boolean exReward, String rewardName,
                                                            String rewardAmount, boolean mainToSub, boolean verify) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("callback_extra", extra);
        // The flags are sent as 1 or 0, not as JSON booleans.
        map.put("is_ex_reward", exReward ? 1 : 0);
        map.put("reward_name", rewardName);
        map.put("reward_amount", rewardAmount);
        map.put("is_main_to_sub", mainToSub ? 1 : 0);
        map.put("reward_verify", verify ? 1 : 0);
        return map;
    }

    /**
     * Posts the reward to the server; the raw answer goes to onSuccess, an HTTP failure to onFailure.
     */
    public static void postReward(HashMap<String, Object> params, RewardRequestCallback callback) {
        // The whole map goes as one JSON string in business_data, as the book requests do.
        RetrofitHttpManager.post("https://api.books.example/game/reward")
                .params("business_data", new Gson().toJson(params))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String response) {
                        // Any answer that arrives counts as success here; the server's own result
                        // code is left for the callback to read.
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Only this path reports failure; the error's detail is not passed on.
                        callback.onFailure();
                    }
                });
    }

    /**
     * The player's red icon pulses times times; show first makes its container visible.
     */
    public static void startAnim(Context context, View view, ViewGroup container, int times, boolean show) {
        if (show) {
            container.setVisibility(View.VISIBLE);
        }
        pulse(view, Math.max(1, times));
    }

    /**
     * The coin rises out of its place and fades, times times, then rests where it was.
     */
    public static void startFlyAnim(Context context, ViewGroup container, View coin, int times) {
        // Rises 40 dp (80 px at density 2.0) and fades over 500 ms, then snaps back to full
        // opacity at its place before the next pass; it runs at least once even when times is 0.
        coin.animate().translationY(-DisplayUtils.dp2px(context, 40)).alpha(0f).setDuration(500).withEndAction(() -> {
            coin.setTranslationY(0);
            coin.setAlpha(1f);
            if (times > 1) {
                startFlyAnim(context, container, coin, times - 1);
            }
        });
    }
}
