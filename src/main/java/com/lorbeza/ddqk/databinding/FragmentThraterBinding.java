/*
 * Gives typed access to the video tab's views built from fragment_thrater, including the reward
 * toast through its own RewardCashToastBinding. inflate builds the tree and passes it to bind.
 * bind finds each id under the root, binds the included toast as a nested binding, and only then
 * constructs this object, so every field is set once an instance exists.
 */
package com.lorbeza.ddqk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnora.pack.view.TitleView;
import com.lorbeza.ddqk.R;

/**
 * Holds the views of fragment_thrater, the video tab.
 */
public final class FragmentThraterBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout guideRl;

    /**
     * A nested binding rather than a view: its fields give the toast's icon and texts, and its
     * getRoot is the included view found by reward_cash_toast.
     */
    @NonNull
    public final RewardCashToastBinding rewardCashToast;

    @NonNull
    public final RelativeLayout rewardCashRl;

    @NonNull
    public final RelativeLayout rlCashAnim;

    @NonNull
    public final TitleView titleView;

    @NonNull
    public final ImageView topSearchIv;

    @NonNull
    public final ImageView topVideoIv;

    @NonNull
    public final RecyclerView videoList;

    private FragmentThraterBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout guideRl,
            @NonNull RewardCashToastBinding rewardCashToast, @NonNull RelativeLayout rewardCashRl,
            @NonNull RelativeLayout rlCashAnim, @NonNull TitleView titleView, @NonNull ImageView topSearchIv,
            @NonNull ImageView topVideoIv, @NonNull RecyclerView videoList) {
        this.rootView = rootView;
        this.guideRl = guideRl;
        this.rewardCashToast = rewardCashToast;
        this.rewardCashRl = rewardCashRl;
        this.rlCashAnim = rlCashAnim;
        this.titleView = titleView;
        this.topSearchIv = topSearchIv;
        this.topVideoIv = topVideoIv;
        this.videoList = videoList;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentThraterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentThraterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Not attached during inflate, because that would return the parent; the tab is added by
        // hand afterwards when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_thrater, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentThraterBinding bind(@NonNull View rootView) {
        // Every child view is required; the id of the first missing one is reported.
        int id;
        missingId: {
            id = R.id.guide_rl;
            RelativeLayout guideRl = ViewBindings.findChildViewById(rootView, id);
            if (guideRl == null) {
                break missingId;
            }

            id = R.id.reward_cash_toast;
            // Looked up as a plain View because only its presence is checked here; its type is
            // settled by the nested bind below.
            View rewardCashToast = ViewBindings.findChildViewById(rootView, id);
            if (rewardCashToast == null) {
                break missingId;
            }
            // Binds the included layout at once, before the remaining ids. A missing child inside
            // the toast throws from RewardCashToastBinding.bind with that child's id, and the
            // toast's root must be a LinearLayout. So with both tv_toast_cash and reward_cash_rl
            // absent, the error names tv_toast_cash.
            RewardCashToastBinding bindingRewardCashToast = RewardCashToastBinding.bind(rewardCashToast);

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

            id = R.id.title_view;
            TitleView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.top_search_iv;
            ImageView topSearchIv = ViewBindings.findChildViewById(rootView, id);
            if (topSearchIv == null) {
                break missingId;
            }

            id = R.id.top_video_iv;
            ImageView topVideoIv = ViewBindings.findChildViewById(rootView, id);
            if (topVideoIv == null) {
                break missingId;
            }

            id = R.id.video_list;
            RecyclerView videoList = ViewBindings.findChildViewById(rootView, id);
            if (videoList == null) {
                break missingId;
            }

            // The root must be a RelativeLayout or this cast throws ClassCastException.
            return new FragmentThraterBinding((RelativeLayout) rootView, guideRl, bindingRewardCashToast,
                    rewardCashRl, rlCashAnim, titleView, topSearchIv, topVideoIv, videoList);
        }
        // id holds the last id tried, so the message names the first missing view of this layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
