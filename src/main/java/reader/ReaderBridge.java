/*
 * The contract between the reader screens and the host app; ReaderManager holds the one
 * implementation. Server-backed calls such as getChapterInfo, getChapterContent and getBookComment
 * answer through a ReaderCallback with raw JSON, which ReadBookActivity reads as a code, a message
 * and a data object. UI calls take the caller's context and the views to draw into, and the rest
 * return values or report reading and ad events.
 */
package reader;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Map;

import org.json.JSONArray;

/**
 * What the reader asks of the app: chapters, rewards, ads, statistics, sounds and pages.
 */
public interface ReaderBridge {

    void showRewardAnim(Context context, double money, RelativeLayout v_root_view, ImageView iv_coin, TextView tv_money, ImageView iv_hb, TextView tv_hb, ViewGroup v_fl_ad_container, LinearLayout v_hb, ReaderCallback callback);

    String getParameterValue(int index);

    void showUnlockChapterVideo(Context context, ReaderCallback callback);

    void loadBannerAd(Context context, ViewGroup v_fl_ad_container);

    void playSound(Context context, int type);

    void showRewardVideo(Context context, String type, ReaderCallback callback);

    /**
     * ReadBookActivity passes 0 for both have_paid and buy_allowed.
     */
    void getChapterInfo(String bookId, int have_paid, int buy_allowed, ReaderCallback callback);

    String getCashBalance();

    void getBookComment(String book_id, int is_positive, ReaderCallback callback);

    void onReadEnd(String bookID);

    void showTip(String keyword);

    /**
     * order_num counts from 1, matching the catalogue entries' order_num.
     */
    void getChapterContent(String book_id, int order_num, ReaderCallback callback);

    void openWithdrawPage(Context context, boolean show);

    void loadFeedAd(Context context, ViewGroup ad_view, ViewGroup v_ad, View view_ad_lt, ReaderCallback callback);

    boolean canShowBannerAd(Context context);

    /**
     * ReadBookActivity passes the book id as both name and id, and pairs each call with onReadEnd
     * on pause.
     */
    void onReadStart(String name, String id, String book_name);

    /**
     * callback may be null; ReadBookActivity passes none.
     */
    void submitChapter(Context context, ReaderCallback callback);

    boolean shouldShowAuthorHb(int config, int currentIndex);

    void onEvent(String eventName, Map<String, String> params);

    void preloadAds(Context context);

    void pauseAds();

    void resumeAds();

    void showDialog(Context context, int type, ReaderCallback callback);

    /**
     * ReadBookActivity asks this before using any answer, and drops the answer when it is false.
     */
    boolean isActivityActive(Context context);

    JSONArray getListArray();

    void showToast(String msg);

    void showUrlPopup(Context context, String url);

    int getAuditMode();

    void openBookComment(Context context, String book_id, String book_name);
}
