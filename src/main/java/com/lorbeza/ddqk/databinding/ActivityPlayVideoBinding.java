/*
 * Finds the fourteen required views of activity_play_video once and keeps them in public final
 * fields for the player screen. inflate builds the tree without attaching it, adds it to the
 * parent when asked, then calls bind. bind walks the ids in a fixed order, stops at the first
 * absent one and throws with its resource name. The reward_cash_toast child is wrapped in its own
 * RewardCashToastBinding instead of being kept as a plain view, and the layout's root must be a
 * RelativeLayout.
 */
package com.lorbeza.ddqk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dalnora.pack.view.NoNetFrameLayout;
import com.dalnora.pack.view.TitleView;
import com.liquid.union.sdk.R;

/**
 * Holds the views of activity_play_video, the episode player screen.
 */
public final class ActivityPlayVideoBinding implements ViewBinding {
    /**
     * The layout's root, returned by getRoot; bind casts the given view to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout layoutNetEmpty;

    /**
     * A TitleView registers with AccountManager when attached, so once this tree is attached to a
     * window the bar starts following the balance.
     */
    @NonNull
    public final TitleView titleViewTop;

    @NonNull
    public final ImageView collectImg;

    @NonNull
    public final RelativeLayout allNumRl;

    @NonNull
    public final RelativeLayout scrollGuideView;

    @NonNull
    public final LottieAnimationView lottieScrollGuide;

    @NonNull
    public final RecyclerView videoAnswerRecyclerview;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * A NoNetFrameLayout: a tap anywhere on it calls the listener the screen last passed to
     * setRefreshListener.
     */
    @NonNull
    public final NoNetFrameLayout networkErrorLayout;

    @NonNull
    public final TextView tvNum;

    @NonNull
    public final ImageView ivGuide;

    /**
     * A nested binding rather than a view, built by RewardCashToastBinding.bind on the child found
     * at reward_cash_toast.
     */
    @NonNull
    public final RewardCashToastBinding rewardCashToast;

    @NonNull
    public final RelativeLayout rewardCashRl;

    @NonNull
    public final RelativeLayout rlCashAnim;

    /**
     * Private, so a binding exists only after bind has found every view; the arguments follow the
     * field order.
     */
    private ActivityPlayVideoBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout layoutNetEmpty,
            @NonNull TitleView titleViewTop, @NonNull ImageView collectImg, @NonNull RelativeLayout allNumRl,
            @NonNull RelativeLayout scrollGuideView, @NonNull LottieAnimationView lottieScrollGuide,
            @NonNull RecyclerView videoAnswerRecyclerview, @NonNull SwipeRefreshLayout swipeRefresh,
            @NonNull NoNetFrameLayout networkErrorLayout, @NonNull TextView tvNum, @NonNull ImageView ivGuide,
            @NonNull RewardCashToastBinding rewardCashToast, @NonNull RelativeLayout rewardCashRl,
            @NonNull RelativeLayout rlCashAnim) {
        this.rootView = rootView;
        this.layoutNetEmpty = layoutNetEmpty;
        this.titleViewTop = titleViewTop;
        this.collectImg = collectImg;
        this.allNumRl = allNumRl;
        this.scrollGuideView = scrollGuideView;
        this.lottieScrollGuide = lottieScrollGuide;
        this.videoAnswerRecyclerview = videoAnswerRecyclerview;
        this.swipeRefresh = swipeRefresh;
        this.networkErrorLayout = networkErrorLayout;
        this.tvNum = tvNum;
        this.ivGuide = ivGuide;
        this.rewardCashToast = rewardCashToast;
        this.rewardCashRl = rewardCashRl;
        this.rlCashAnim = rlCashAnim;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not turned into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToParent false so root stays the layout's own root (inflating with
        // true would return the parent), then added so the parent's layout params still apply;
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_play_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPlayVideoBinding bind(@NonNull View rootView) {
        // Every child view is required; the id of the first missing one is reported.
        int id;
        // Each step sets id before its lookup, so a break leaves id naming the missing view; e.g.
        // if collect_img is absent, the first two lookups pass and the message names collect_img.
        missingId: {
            id = R.id.layout_net_empty;
            // findChildViewById searches below the root only, so the root's own id never matches.
            RelativeLayout layoutNetEmpty = ViewBindings.findChildViewById(rootView, id);
            if (layoutNetEmpty == null) {
                break missingId;
            }

            id = R.id.title_view_top;
            TitleView titleViewTop = ViewBindings.findChildViewById(rootView, id);
            if (titleViewTop == null) {
                break missingId;
            }

            id = R.id.collect_img;
            ImageView collectImg = ViewBindings.findChildViewById(rootView, id);
            if (collectImg == null) {
                break missingId;
            }

            id = R.id.all_num_rl;
            RelativeLayout allNumRl = ViewBindings.findChildViewById(rootView, id);
            if (allNumRl == null) {
                break missingId;
            }

            id = R.id.scroll_guide_view;
            RelativeLayout scrollGuideView = ViewBindings.findChildViewById(rootView, id);
            if (scrollGuideView == null) {
                break missingId;
            }

            id = R.id.lottie_scroll_guide;
            LottieAnimationView lottieScrollGuide = ViewBindings.findChildViewById(rootView, id);
            if (lottieScrollGuide == null) {
                break missingId;
            }

            id = R.id.video_answer_recyclerview;
            RecyclerView videoAnswerRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (videoAnswerRecyclerview == null) {
                break missingId;
            }

            id = R.id.swipe_refresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.network_error_layout;
            NoNetFrameLayout networkErrorLayout = ViewBindings.findChildViewById(rootView, id);
            if (networkErrorLayout == null) {
                break missingId;
            }

            id = R.id.tv_num;
            TextView tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            id = R.id.iv_guide;
            ImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
            if (ivGuide == null) {
                break missingId;
            }

            id = R.id.reward_cash_toast;
            // Kept as a plain View here because only its presence is checked; the nested bind
            // below works on it.
            View rewardCashToastView = ViewBindings.findChildViewById(rootView, id);
            if (rewardCashToastView == null) {
                break missingId;
            }
            // Runs before the last two lookups, so anything this bind throws comes before
            // reward_cash_rl and rl_cash_anim are checked.
            RewardCashToastBinding rewardCashToast = RewardCashToastBinding.bind(rewardCashToastView);

            id = R.id.reward_cash_rl;
            RelativeLayout rewardCashRl = ViewBindings.findChildViewById(rootView, id);
            if (rewardCashRl == null) {
                break missingId;
            }

            id = R.id.rl_cash_anim;
            RelativeLayout rlCashAnim = ViewBindings.findChildViewById(rootView, id);
            if (rlCashAnim == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is of another type.
            return new ActivityPlayVideoBinding((RelativeLayout) rootView, layoutNetEmpty, titleViewTop, collectImg,
                    allNumRl, scrollGuideView, lottieScrollGuide, videoAnswerRecyclerview, swipeRefresh,
                    networkErrorLayout, tvNum, ivGuide, rewardCashToast, rewardCashRl, rlCashAnim);
        }
        // Reached only by a break; getResourceName turns the int id into package:type/entry for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Every view is required, so a layout that lacks any of them fails here at bind time, not
        // later when the field is used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
