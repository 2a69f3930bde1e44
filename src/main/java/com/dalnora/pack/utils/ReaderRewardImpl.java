/*
 * Implements the reader bridge that the reader module calls for ads, rewards, book content and
 * statistics. Reward videos go through AdManager after an AdShowGuard check. Banner and feed ads
 * are gated by stored timestamps, and banner loads hand off to BannerLoadListener, whose dislike
 * path calls back into showRewardVideo with type "banner". Chapter info, content, comments and
 * submission are POSTs whose responses, whole or in part, reach a ReaderCallback; a request error
 * never calls it. onReadStart and onReadEnd share readStartTime, and shouldShowAuthorHb combines
 * static fields with a persisted counter.
 */
package com.dalnora.pack.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.appbox.retrofithttp.RetrofitHttpManager;
import com.appbox.retrofithttp.callback.SimpleCallBack;
import com.appbox.retrofithttp.exception.ApiException;
import com.appbox.retrofithttp.request.PostRequest;
import com.dalnora.pack.HomeActivity;
import com.dalnora.pack.R;
import com.dalnora.pack.entity.ChapterRewardEntry;
import com.dalnora.pack.fragment.bookcity.BookCommentActivity;
import com.google.gson.Gson;
import com.liquid.union.sdk.UnionFeedAd;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import account.AccountManager;

import ads.AdManager;

import common.AdShowGuard;
import common.ContextHolder;
import common.LogUtil;
import common.SpUtil;
import common.ToastUtil;

import config.AppConfig;

import media.SoundPlayer;

import popup.PopupUtil;

import reader.ReaderBridge;
import reader.ReaderCallback;
import reader.ReaderManager;

import stat.StatUtil;

import ui.ActivityUtil;

public class ReaderRewardImpl implements ReaderBridge {
    //上次展示广告的index
    public static int lastShownIndex = -1;

    //true表示展示广告，false表示不展示广告
    public static boolean authorHbShown;

    /**
     * Millisecond start of the current reading session. onReadStart sets it and onReadEnd
     * subtracts it; it stays 0 until onReadStart runs, so that call must come first for the
     * duration to mean anything.
     */
    public long readStartTime = 0L;


    @Override
    public void showRewardAnim(Context context, double money, RelativeLayout v_root_view, ImageView iv_coin, TextView tv_money, ImageView iv_hb, TextView tv_hb, ViewGroup v_fl_ad_container, LinearLayout v_hb, ReaderCallback callback) {
        tv_money.setText("+" + MoneyToastUtils.formatMoney(money, true));
        // Only playCashAnimWithTarget receives callback, so completion is reported by that second
        // animation, not by this one.
        AnimUtils.playCashAnim(context, iv_hb, v_root_view, 1, true, 1);
        tv_hb.setText("恭喜获得");
        AnimUtils.playCashAnimWithTarget(context, v_root_view, null, iv_coin, null, v_fl_ad_container, v_hb, 1, money, true, callback);
    }

    /**
     * Returns parameter_value1 of the extra-config entry whose key is the index as a string.
     * Returns an empty string when there is no such entry or that entry has no such field.
     */
    @Override
    public String getParameterValue(int index) {
        JSONObject extra = ConfigStore.getExtraObject();
        JSONObject entry = extra.optJSONObject(String.valueOf(index));
        if (entry == null) {
            return "";
        }
        return entry.optString("parameter_value1");
    }

    @Override
    public void showUnlockChapterVideo(Context context, ReaderCallback callback) {
        // A blocked guard returns without showing anything and callback is never invoked, so
        // callers must not wait on it.
        if (AdShowGuard.isBlocked()) {
            return;
        }
        AdManager.getInstance().showRewardVideo(new AdManager.RewardVideoListener() {
            @Override
            public void onReward(String unitCode, boolean finished, String type, String des, String chou_code, boolean is_vip, boolean isReceived) {
                // callback receives "1" only when the video was watched to the end; an early close
                // shows a tip and passes an empty string instead.
                if (finished) {
                    if (callback != null) {
                        callback.onResult("1");
                    }
                } else {
                    ReaderRewardImpl.this.showTip("看完视频才能解锁下一章");
                    if (callback != null) {
                        callback.onResult("");
                    }
                }
            }

            @Override
            public void onAdShow(String unitcode) {
                // Logs b_ad_show with an empty parameter map, unlike showRewardVideo, which tags
                // the event with its ad type.
                StatUtil.onEvent("b_ad_show", new HashMap<>());
                PopupUtil.showToast("观看视频", "再看下一章", 0);
            }

            @Override
            public void onError(String code) {
            }

            @Override
            public void onAdClose(String unitcode) {
            }

        }, AdManager.getRewardScene(), true, null);
    }

    @Override
    public void loadBannerAd(Context context, ViewGroup v_fl_ad_container) {
        // Audit mode 1 returns before touching the container and leaves whatever it already shows;
        // only the canShowBannerAd branch clears and hides it.
        if (getAuditMode() == 1) {
            return;
        }
        boolean isShowBannerAd = canShowBannerAd(context);
        if (!isShowBannerAd) {
            v_fl_ad_container.removeAllViews();
            v_fl_ad_container.setVisibility(View.GONE);
            return;
        }
        // The listener carries this instance, the container and context, so the banner's dislike
        // handler can later call showRewardVideo with type "banner" and hide this same container.
        AdManager.getInstance().loadBanner(context, new BannerLoadListener(this, v_fl_ad_container, context));
    }

    @Override
    public void playSound(Context context, int type) {
        // Only types 4, 5 and 6 map to sounds; any other type plays nothing.
        if (type == 4) {
            SoundPlayer.getInstance().play(context, R.raw.sound_page_4);
        } else if (type == 5) {
            SoundPlayer.getInstance().play(context, R.raw.sound_page_5);
        } else if (type == 6) {
            SoundPlayer.getInstance().play(context, R.raw.sound_page_6);
        }
    }

    @Override
    public void showRewardVideo(Context context, String type, ReaderCallback callback) {
        // A blocked guard returns silently and callback never runs, so a banner dismissed in that
        // state stays in place.
        if (AdShowGuard.isBlocked()) {
            return;
        }
        AdManager.getInstance().showRewardVideo(new AdManager.RewardVideoListener() {
            @Override
            public void onReward(String unitCode, boolean finished, String type_reward, String des, String chou_code, boolean is_vip, boolean isReceived) {
                // The SDK's reward type is named type_reward to keep it apart from the captured
                // type argument; the map holds the SDK values plus video_type taken from the
                // caller's type.
                HashMap<String, Object> map = AnimUtils.buildRewardParams(type_reward, isReceived, des, chou_code, is_vip, true);
                // no_end flags an unfinished video, 0 when finished and 1 when closed early, and
                // is sent both in the reward map and as a string in the b_ad_reward event.
                int no_end = finished ? 0 : 1;
                map.put("video_type", type);
                map.put("no_end", no_end);
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("ad_type", type);
                hashMap.put("no_end", String.valueOf(no_end));
                StatUtil.onEvent("b_ad_reward", hashMap);
                // type must be non-null here. The message-ad type is handled locally: a finished
                // video grants 15 minutes free of inserted ads and calls back with an empty
                // string, while an unfinished one only shows a toast, with no callback and no
                // server request.
                if (type.equals("ad_type_message")) {
                    if (finished) {
                        ReaderManager.getInstance().getBridge().showTip("恭喜获得15分钟免底部广告特权");
                        BookHbUtil.setMessageAdFree("15");
                        if (callback != null) {
                            callback.onResult("");
                        }
                    } else {
                        ToastUtil.showToast(ContextHolder.get(), "看完视频才能免广告哦", 0);
                    }
                } else {
                    // Every other type, including banner and author, posts the reward to the
                    // server, and callback fires only from a code-1 response.
                    AnimUtils.postReward(map, new AnimUtils.RewardRequestCallback() {
                        @Override
                        public void onSuccess(String response) {
                            try {
                                JSONObject object = new JSONObject(response);
                                int code = object.optInt("code");
                                // On code 1 the balance and session key are stored before the
                                // callback, which gets cash_reward as text; for example 0.5
                                // becomes "0.5", and a missing cash_reward gives "NaN" because
                                // optDouble defaults to NaN.
                                if (code == 1) {
                                    JSONObject data = object.getJSONObject("data");
                                    double cash_balance = data.optDouble("cash_balance");
                                    double cash_reward = data.optDouble("cash_reward");
                                    String bubble_balance = data.optString("bubble_balance","");
                                    AccountManager.getInstance().setCashBalance(cash_balance);
                                    ConfigStore.setSessionKey(bubble_balance);
                                    if (callback != null) {
                                        callback.onResult(String.valueOf(cash_reward));
                                    }
                                } else {
                                    // Any other code shows the server message only when it is
                                    // non-empty, and callback is not invoked.
                                    String message = object.optString("message");
                                    if (!TextUtils.isEmpty(message)) {
                                        ToastUtil.showToast(ContextHolder.get(), message, 0);
                                    }
                                }
                            } catch (Exception e) {
                                // Parse errors, including a missing data object on code 1, are
                                // logged and swallowed, so callback is skipped.
                                LogUtil.e("AppActivityImpl", "Exception " + e.getMessage());
                            }
                        }
                        @Override
                        public void onFailure() {
                        }
                    });
                }
            }

            @Override
            public void onAdShow(String unitcode) {
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("ad_type", type);
                StatUtil.onEvent("b_ad_show", hashMap);
                // Each known type gets its own sound and toast; any other type falls through to
                // the generic prompt with the author-reward sound.
                if (type.equals("banner")) {
                    SoundPlayer.getInstance().play(context, R.raw.sound_free_ad);
                    PopupUtil.showToast("观看视频", "免除15分钟底部广告", 0);
                } else if (type.equals("author")) {
                    SoundPlayer.getInstance().play(context, R.raw.sound_author_reward);
                    PopupUtil.showToast("观看视频", "领取作者红包", 0);
                }  else if (type.equals("ad_type_message")) {
                    SoundPlayer.getInstance().play(context, R.raw.sound_free_ad);
                    PopupUtil.showToast("观看视频", "去除15分钟插入广告", 0);
                } else {
                    SoundPlayer.getInstance().play(context, R.raw.sound_author_reward);
                    PopupUtil.showToast("观看视频", "领取大额红包", 0);
                }
            }

            @Override
            public void onError(String code) {
            }

            @Override
            public void onAdClose(String unitcode) {
            }

        }, AdManager.getRewardScene(), true, null);
    }

    public boolean canShowMessageAd(Context v) {
        // Treats the stored value as a millisecond timestamp and returns true once the current
        // time has reached it. A missing key (default 0) allows the ad; a timestamp 15 minutes
        // ahead blocks it for those 15 minutes.
        long jiange_time = SpUtil.getLong("is_show_message_ad", 0L);
        long chajuTime = System.currentTimeMillis() - jiange_time;
        return chajuTime >= 0;
    }

    @Override
    public void getChapterInfo(String bookId, int have_paid, int buy_allowed, ReaderCallback callback) {
        // begin_index carries have_paid and order_type carries buy_allowed. The map is serialised
        // to JSON and sent as the single business_data form field.
        HashMap params = new HashMap();
        params.put("book_id", bookId);
        params.put("begin_index", have_paid);
        params.put("order_type", buy_allowed);
        Gson gson = new Gson();
        String business_data = gson.toJson(params);
        PostRequest postRequest = RetrofitHttpManager.post("https://api.books.example/book/chapter_info")
                .params("business_data", business_data);
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                try {
                    JSONObject object = new JSONObject(response);
                    int code = object.optInt("code");
                    // Both branches hand the raw response to callback, so the caller must check
                    // code itself. Only unparseable JSON or a request error leaves callback
                    // uncalled.
                    if (code == 1) {
                        if (callback != null) {
                            callback.onResult(response);
                        }
                    } else {
                        String message = object.optString("message");
                        if (callback != null) {
                            callback.onResult(response);
                        }
                    }
                } catch (Exception e) {
                    LogUtil.e("AppActivityImpl", "Exception " + e.getMessage());
                }
            }

            @Override
            public void onError(ApiException e) {
            }

        });
    }

    @Override
    public String getCashBalance() {
        // Uses formatMoney's false flag, unlike the true flag that showRewardAnim uses for the
        // reward amount.
        return MoneyToastUtils.formatMoney(AccountManager.getInstance().getCashBalance(), false);
    }

    @Override
    public void getBookComment(String book_id, int is_positive, ReaderCallback callback) {
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("book_id", book_id);
        // is_positive is sent under the key first.
        objectMap.put("first", is_positive);
        Gson gson = new Gson();
        String business_data = gson.toJson(objectMap);
        PostRequest postRequest = RetrofitHttpManager
                .post("https://api.books.example/book/book_comment")
                .params("business_data", business_data);
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                try {
                    if (callback != null) {
                        // callback receives only the data object, serialised back to a string. A
                        // response without data throws inside the try and is dropped, so callback
                        // never runs.
                        JSONObject object = new JSONObject(response);
                        JSONObject data = object.getJSONObject("data");
                        callback.onResult(data.toString());
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    @Override
    public void onReadEnd(String bookID) {
        HashMap<String, String> hashMap = new HashMap<>();
        // Gives the milliseconds since the last onReadStart, reported once as a string in the map
        // and once as a number.
        long time = System.currentTimeMillis() - readStartTime;
        hashMap.put("duration", String.valueOf(time));
        StatUtil.onPageEnd(bookID, hashMap);
        StatUtil.onPageEnd(bookID, time);
    }

    @Override
    public void showTip(String keyword) {
        PopupUtil.showToast(keyword, "", 0);
    }

    @Override
    public void getChapterContent(String book_id, int order_num, ReaderCallback callback) {
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("book_id", book_id);
        objectMap.put("order_num", order_num);
        Gson gson = new Gson();
        String business_data = gson.toJson(objectMap);
        PostRequest postRequest = RetrofitHttpManager
                .post("https://api.books.example/book/chapter_content")
                .params("business_data", business_data);
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                // The response is passed through unparsed whatever its code; a request error
                // leaves callback uncalled.
                if (callback != null) {
                    callback.onResult(response);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    @Override
    public void openWithdrawPage(Context context, boolean show) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("page", "key_withdraw_page");
        intent.putExtra("is_show_guide",show);
        context.startActivity(intent);
    }

    @Override
    public void loadFeedAd(Context context, ViewGroup ad_view, ViewGroup v_ad, View view_ad_lt, ReaderCallback callback) {
        // Before the message-ad timestamp is reached, the ad areas are hidden and view_ad_lt is
        // shown in their place. No load is attempted and callback is not invoked.
        boolean canShowMessageAd = canShowMessageAd(context);
        if (!canShowMessageAd) {
            v_ad.setVisibility(View.GONE);
            view_ad_lt.setVisibility(View.VISIBLE);
            ad_view.removeAllViews();
            ad_view.setVisibility(View.GONE);
            return;
        }
        AdManager.getInstance().loadFeed(context, new UnionFeedAd.UnionFeedAdListener() {
            @Override
            public void onError(int code, String error) {
            }

            @Override
            public void onLoad(List<UnionFeedAd> ads) {
                // callback gets an empty string as soon as ads arrive, before the view is
                // attached. On a load error nothing changes and callback is not called.
                if (callback != null) {
                    callback.onResult("");
                }
                ad_view.setVisibility(View.VISIBLE);
                ad_view.removeAllViews();
                // Only the first ad is used; an empty list throws IndexOutOfBoundsException.
                final UnionFeedAd ad = ads.get(0);
                ad.setDislikeCallback(new UnionFeedAd.DislikeCallback() {
                    @Override
                    public void onSelected(int position, String message, boolean enforce) {
                        ad_view.removeAllViews();
                        ad_view.setVisibility(View.GONE);
                        ad.release();
                    }
                    @Override
                    public void onShow() {
                        // Drops the oldest child when more than one is attached, the same rule
                        // BannerInteractionListener applies to banners.
                        if (ad_view.getChildCount() > 1) {
                            ad_view.removeViewAt(0);
                        }
                    }
                    @Override
                    public void onRefuse() {
                    }
                    @Override
                    public void onCancel() {
                    }
                });
                // A View can have only one parent. Detaching it from any previous container first
                // avoids the IllegalStateException that addView throws when the same ad view is
                // reused.
                if (ad.getView().getParent() != null) {
                    ((ViewGroup) ad.getView().getParent()).removeView(ad.getView());
                }
                ad_view.addView(ad.getView());
                ad.render();
            }
        });
    }

    @Override
    public boolean canShowBannerAd(Context context) {
        // Applies the same timestamp rule as canShowMessageAd under the banner key: true once now
        // reaches the stored time, and true when nothing is stored.
        long jiange_time = SpUtil.getLong("is_show_banner_ad", 0L);
        long chajuTime = System.currentTimeMillis() - jiange_time;
        return chajuTime >= 0;
    }

    @Override
    public void onReadStart(String name, String id, String book_name) {
        // Starts the clock that onReadEnd subtracts. The page-start stat is sent twice, once with
        // the book id and name and once without.
        readStartTime = System.currentTimeMillis();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("bookId", id);
        hashMap.put("bookName", book_name);
        StatUtil.onPageStart(name, hashMap);
        StatUtil.onPageStart(name);
    }

    @Override
    public void submitChapter(Context context, ReaderCallback callback) {

        // The request sends no parameters.
        PostRequest postRequest = RetrofitHttpManager
                .post("https://api.books.example/game/chapter_submit");
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                try {
                    JSONObject object = new JSONObject(response);
                    // getInt throws when code is absent, and the catch turns that into a printed
                    // stack trace with no callback.
                    int code = object.getInt("code");
                    if (code == 1) {
                        Gson gson = new Gson();
                        // The whole response is mapped into ChapterRewardEntry, and
                        // data.chapter_task_info is stored in ConfigStore before the popup, which
                        // receives callback. A missing data object leaves jsonObject null, and the
                        // resulting NullPointerException skips the popup.
                        ChapterRewardEntry rewardEntry = gson.fromJson(response, ChapterRewardEntry.class);
                        JSONObject jsonObject = object.optJSONObject("data");
                        JSONObject chapterTaskInfo = jsonObject.optJSONObject("chapter_task_info");
                        ConfigStore.setConfigObject(chapterTaskInfo);
                        PopupUtil.showChapterReward(context, rewardEntry,callback);
                    } else {
                        String message = object.optString("message");
                        if (!TextUtils.isEmpty(message)) {
                            ToastUtil.showToast(ContextHolder.get(), message, 0);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });

    }

    @Override
    public boolean shouldShowAuthorHb(int config, int currentIndex) {
        //同一位置重复调用时返回上次结果，计数达到配置的间隔时展示作者红包并重新计数
        try {
            // Example with a configured interval of "3": calls at indexes 10, 11 and 12 raise the
            // stored counter to 1, 2 and 3. The third call matches, resets the counter to 0 and
            // returns true, and a repeated call at 12 returns true again without counting.
            String readHbInterval = getParameterValue(config);
            // The counter persists through SpUtil, while lastShownIndex and authorHbShown are
            // static and shared by every instance, so only the counter survives a process restart.
            int intervalShowCount = SpUtil.getInt("SHOW_AUTHOR_HB", 0);
            if (currentIndex == lastShownIndex) {
                return authorHbShown;
            }
            intervalShowCount = intervalShowCount + 1;
            SpUtil.putInt("SHOW_AUTHOR_HB", intervalShowCount);
            lastShownIndex = currentIndex;
            // The int counter is compared with the parsed double, so "3" and "3.0" both match at
            // 3. An empty or non-numeric value, such as the empty string getParameterValue returns
            // for a missing entry, throws; the counter and lastShownIndex are already written by
            // then, so the call returns the previous authorHbShown.
            if (intervalShowCount == Double.parseDouble(readHbInterval)) {
                SpUtil.putInt("SHOW_AUTHOR_HB", 0);
                authorHbShown = true;
            } else {
                authorHbShown = false;
            }
        } catch (Exception e) {
        }
        return authorHbShown;
    }

    @Override
    public void onEvent(String eventName, Map<String, String> params) {
        StatUtil.onEvent(eventName, params);
    }

    @Override
    public void preloadAds(Context context) {
        // preloadAds, pauseAds and resumeAds each forward straight to the AdManager singleton.
        AdManager.getInstance().preload(context);
    }

    @Override
    public void pauseAds() {
        AdManager.getInstance().pause();
    }

    @Override
    public void resumeAds() {
        AdManager.getInstance().resume();
    }

    @Override
    public void showDialog(Context context, int type, ReaderCallback callback) {
        PopupUtil.showTypeDialog(context, type, callback);
    }

    @Override
    public boolean isActivityActive(Context context) {
        // Casts to Activity, so a context that is not an Activity throws ClassCastException.
        return ActivityUtil.isActive((Activity) context);

    }

    @Override
    public JSONArray getListArray() {
        return ConfigStore.getListArray();
    }

    @Override
    public void showToast(String msg) {
        // Takes its context from ContextHolder, so callers need not supply one.
        ToastUtil.showToast(ContextHolder.get(), msg, 0);
    }

    @Override
    public void showUrlPopup(Context context, String url) {
        PopupUtil.showUrlPopup(context, url);
    }

    @Override
    public int getAuditMode() {
        // Any auditMode other than 1 is reported as 0; loadBannerAd skips banners entirely when
        // this returns 1.
        int mode = AppConfig.auditMode;
        if (mode == 1) {
            return 1;
        }
        return 0;
    }

    @Override
    public void openBookComment(Context context, String book_id, String book_name) {
        BookCommentActivity.Companion.start(context,book_id,book_name);
    }

}
