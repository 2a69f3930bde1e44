/*
 * Static builders for the app's dialogs and popups, each shown at once. The reader dialogs return
 * a string through a ReaderCallback. The shelf menu and the player dialogs reach the rest of the
 * app by posting MessageEvents on the default EventBus. The player's dialogs all record themselves
 * in the single playerPopup field, so dismissPopup can close whichever one is showing.
 */
package popup;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnora.pack.entity.ChapterRewardEntry;
import com.dalnora.pack.message.MessageEvent;
import com.dalnora.pack.utils.MoneyToastUtils;
import com.dalnora.pack.video.adapter.TvBottomAdapter;
import com.dalnora.pack.video.entity.CircleData;
import com.dalnora.pack.video.entity.VideoPlayData;

import account.AccountManager;
import common.ContextHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import reader.ReaderCallback;

/**
 * The app's popups: toasts with a title, dialogs and popup windows.
 */
public class PopupUtil {

    /**
     * A toast of the title and, below it, the subtitle when there is one.
     */
    public static void showToast(String title, String sub, int duration) {
        // A null or empty sub gives the title alone; a title and a sub give two lines joined by a
        // newline.
        String text = sub == null || sub.isEmpty() ? title : title + "\n" + sub;
        // Uses ContextHolder's context rather than an activity, so a toast can be shown from
        // anywhere.
        Toast.makeText(ContextHolder.get(), text, duration).show();
    }

    /**
     * The reward of the chapter just read; its confirm hands the reward on to the callback.
     */
    public static void showChapterReward(Context context, ChapterRewardEntry entry, ReaderCallback callback) {
        double reward = entry.getData().getCash_reward();
        // The balance is written to AccountManager before the dialog appears, so it holds even if
        // the dialog is dismissed without confirming.
        AccountManager.getInstance().setCashBalance(entry.getData().getCash_balance());
        new AlertDialog.Builder(context)
                .setTitle("读完一章奖励")
                .setMessage("+" + MoneyToastUtils.formatMoney(reward, true)
                        + "\n余额 " + MoneyToastUtils.formatMoney(entry.getData().getCash_balance(), true))
                .setPositiveButton("收下", (d, w) -> {
                    if (callback != null) {
                        // The callback gets the reward as text, so 0.3 becomes "0.3". Dismissing
                        // the dialog any other way never calls it.
                        callback.onResult(String.valueOf(reward));
                    }
                })
                .show();
    }

    /**
     * A confirm dialog the reader asks for; its confirm hands the type on to the callback.
     */
    public static void showTypeDialog(Context context, int type, ReaderCallback callback) {
        // Cancel has no listener, so the callback runs only on confirm; type 2 arrives as "2".
        new AlertDialog.Builder(context)
                .setMessage("确定继续吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, w) -> {
                    if (callback != null) {
                        callback.onResult(String.valueOf(type));
                    }
                })
                .show();
    }

    /**
     * The page at url in a closable dialog.
     */
    public static void showUrlPopup(Context context, String url) {
        // A new WebView is made for every call and starts loading before the dialog shows.
        WebView webView = new WebView(context);
        webView.loadUrl(url);
        new AlertDialog.Builder(context).setView(webView).setPositiveButton("关闭", null).show();
    }

    /**
     * The shelf's more menu below the anchor: one entry that switches to the book city.
     */
    public static PopupWindow showMorePopup(Context context, View anchor) {
        TextView item = new TextView(context);
        item.setText("去书城找书");
        item.setPadding(40, 30, 40, 30);
        item.setBackgroundColor(0xFFFFFFFF);
        PopupWindow popup = new PopupWindow(item, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The listener is set after the popup exists because it dismisses that same popup.
        item.setOnClickListener(v -> {
            popup.dismiss();
            // Code 2 carries the book city key; the popup itself only closes and posts.
            EventBus.getDefault().post(new MessageEvent(2, "key_book_city_page"));
        });
        popup.showAsDropDown(anchor);
        // Returned so the caller can dismiss it.
        return popup;
    }

    /** The player's popup now showing, if any. */
    private static DialogInterface playerPopup;

    /**
     * onConfirm serves the claim buttons of both red-packet dialogs; onWatchAd serves only the ad
     * button of showBigRedPopup.
     */
    public interface PopupCallback {
        void onConfirm();

        void onWatchAd();
    }

    /**
     * The episode picker: a grid of the episodes with the current one marked; picking one closes
     * the picker and asks the player (message 16) to jump to it.
     */
    public static void showEpisodePopup(Context context, List<VideoPlayData> list, int currentOrder, int redCount) {
        RecyclerView grid = new RecyclerView(context);
        // Five episodes per row.
        grid.setLayoutManager(new GridLayoutManager(context, 5));
        // currentOrder tells the adapter which episode to mark as current.
        TvBottomAdapter adapter = new TvBottomAdapter(context, currentOrder);
        adapter.setData(list);
        grid.setAdapter(adapter);
        // Stored in playerPopup so that a pick, which goes through dismissPopup, can close it.
        playerPopup = new AlertDialog.Builder(context).setTitle("选集（" + redCount + "集红包待领）").setView(grid).show();
        adapter.setOnItemClickListener((videoData, position) -> {
            dismissPopup();
            // The list position is sent as text, not an episode number: picking the third entry
            // sends "2".
            EventBus.getDefault().post(new MessageEvent(16, String.valueOf(position)));
        });
    }

    /**
     * The episode's red packet; confirm claims it, cancelling plays the current episode again
     * (message 18).
     */
    public static void showLevelCashPopup(Context context, int circleCount, String videoLevelCash, String onlyLevelCash,
                                          PopupCallback callback) {
        // Confirming only calls the callback. Back or a tap outside cancels and posts 18, while a
        // dismissal from confirming posts nothing.
        playerPopup = new AlertDialog.Builder(context)
                .setTitle("看剧红包")
                .setMessage("本集红包 +" + onlyLevelCash + "元")
                .setPositiveButton("领取", (d, w) -> callback.onConfirm())
                .setOnCancelListener(d -> EventBus.getDefault().post(new MessageEvent(18)))
                .show();
    }

    /**
     * The big red packet: take the plain reward, or watch an ad for the big one; cancelling plays
     * the current episode again (message 18).
     */
    public static void showBigRedPopup(Context context, CircleData circleData, PopupCallback callback) {
        // Only show_big_red_info is read; its circle count and level cash fill the title and
        // message.
        CircleData.DataBeans.ShowBigRedInfoBeans info = circleData.getData().getShow_big_red_info();
        playerPopup = new AlertDialog.Builder(context)
                .setTitle("第" + info.getCircle_count() + "个红包")
                .setMessage("本集红包 +" + info.getOnly_level_cash() + "元")
                .setPositiveButton("直接领取", (d, w) -> callback.onConfirm())
                .setNeutralButton("看视频领大额红包", (d, w) -> callback.onWatchAd())
                .setOnCancelListener(d -> EventBus.getDefault().post(new MessageEvent(18)))
                .show();
    }

    /**
     * Does nothing when no player popup is recorded. Clearing the field keeps a second call from
     * dismissing the same dialog again.
     */
    public static void dismissPopup() {
        if (playerPopup != null) {
            playerPopup.dismiss();
            playerPopup = null;
        }
    }
}
