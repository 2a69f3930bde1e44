/*
 * Holds direct, typed references to every view of the fragment_bookcity layout, so callers reach
 * them without repeated lookups. An instance comes from either inflate overload, which inflates
 * the layout, optionally adds it to the parent by hand and then calls bind, or from calling bind
 * on a root that is already inflated. bind looks up each child by id in a fixed order, stops at
 * the first one that is absent and throws with its resource name, and otherwise passes all found
 * views to the private constructor. Every field is final and set once, and getRoot returns the
 * same root view that bind received.
 */
package com.lorbeza.ddqk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dalnora.pack.view.TitleView;
import com.liquid.union.sdk.R;

/**
 * Implements ViewBinding, so getRoot must return the layout's top-level view; here that view is
 * narrowed to RelativeLayout.
 */
public final class FragmentBookcityBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; its type is RelativeLayout because bind casts the
     * given root to that class.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView bookCityCenterIv;

    @NonNull
    public final LinearLayout bookCityCenterLlL;

    @NonNull
    public final RelativeLayout bookCityCenterRl;

    @NonNull
    public final RelativeLayout bookCityCenterTopParentRl;

    @NonNull
    public final RelativeLayout bookCityCenterTopRl;

    @NonNull
    public final ImageView bookCityClassifyIv;

    @NonNull
    public final ImageView bookCityCompletedIv;

    @NonNull
    public final RelativeLayout bookCityLikeRl;

    @NonNull
    public final TextView bookCityLikeTitle;

    @NonNull
    public final ImageView bookCityNewIv;

    @NonNull
    public final ImageView bookCityOrderIv;

    /**
     * Holds a LottieAnimationView, not a plain ImageView, so animation calls are available through
     * this field.
     */
    @NonNull
    public final LottieAnimationView bookCityTopIv;

    @NonNull
    public final LinearLayout bookCityTopLl;

    @NonNull
    public final TextView bookCityTopRe;

    @NonNull
    public final RelativeLayout bookCityTopRl;

    @NonNull
    public final TextView bookCityTopTimeFirst;

    @NonNull
    public final RelativeLayout bookCityTopTimeRl;

    @NonNull
    public final TextView centerFirstContent;

    @NonNull
    public final TextView centerFirstHb;

    @NonNull
    public final LinearLayout centerFirstHbLl;

    @NonNull
    public final TextView centerFirstState;

    @NonNull
    public final ImageView centerFirstStateIv;

    @NonNull
    public final TextView centerFirstTitle;

    @NonNull
    public final RecyclerView centerRecyclerView;

    /**
     * Typed only as View, so the layout may use any view class under this id; bind checks only
     * that it is present.
     */
    @NonNull
    public final View did;

    @NonNull
    public final View did1;

    @NonNull
    public final RecyclerView likeRecyclerView;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final TextView popularMore;

    /**
     * Declared as a TextView, and bind's lookup casts to this type, so the view under
     * recently_left_iv must stay a TextView or a subclass of it.
     */
    @NonNull
    public final TextView recentlyLeftIv;

    @NonNull
    public final RelativeLayout recentlyRl;

    @NonNull
    public final TextView recentlyTv;

    @NonNull
    public final RelativeLayout rewardCashRl;

    /**
     * A nested binding rather than a view: bind finds the reward_cash_toast view and wraps it with
     * RewardCashToastBinding.bind, so the inner views are reached through this object.
     */
    @NonNull
    public final RewardCashToastBinding rewardCashToast;

    @NonNull
    public final RelativeLayout rlCashAnim;

    @NonNull
    public final TitleView titleView;

    @NonNull
    public final TextView titleViewSearchTv;

    @NonNull
    public final ImageView topSearchIv;

    private FragmentBookcityBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bookCityCenterIv,
            @NonNull LinearLayout bookCityCenterLlL, @NonNull RelativeLayout bookCityCenterRl,
            @NonNull RelativeLayout bookCityCenterTopParentRl, @NonNull RelativeLayout bookCityCenterTopRl,
            @NonNull ImageView bookCityClassifyIv, @NonNull ImageView bookCityCompletedIv,
            @NonNull RelativeLayout bookCityLikeRl, @NonNull TextView bookCityLikeTitle,
            @NonNull ImageView bookCityNewIv, @NonNull ImageView bookCityOrderIv,
            @NonNull LottieAnimationView bookCityTopIv, @NonNull LinearLayout bookCityTopLl,
            @NonNull TextView bookCityTopRe, @NonNull RelativeLayout bookCityTopRl,
            @NonNull TextView bookCityTopTimeFirst, @NonNull RelativeLayout bookCityTopTimeRl,
            @NonNull TextView centerFirstContent, @NonNull TextView centerFirstHb,
            @NonNull LinearLayout centerFirstHbLl, @NonNull TextView centerFirstState,
            @NonNull ImageView centerFirstStateIv, @NonNull TextView centerFirstTitle,
            @NonNull RecyclerView centerRecyclerView, @NonNull View did, @NonNull View did1,
            @NonNull RecyclerView likeRecyclerView, @NonNull NestedScrollView nestedScrollView,
            @NonNull TextView popularMore, @NonNull TextView recentlyLeftIv, @NonNull RelativeLayout recentlyRl,
            @NonNull TextView recentlyTv, @NonNull RelativeLayout rewardCashRl,
            @NonNull RewardCashToastBinding rewardCashToast, @NonNull RelativeLayout rlCashAnim,
            @NonNull TitleView titleView, @NonNull TextView titleViewSearchTv, @NonNull ImageView topSearchIv) {
        this.rootView = rootView;
        this.bookCityCenterIv = bookCityCenterIv;
        this.bookCityCenterLlL = bookCityCenterLlL;
        this.bookCityCenterRl = bookCityCenterRl;
        this.bookCityCenterTopParentRl = bookCityCenterTopParentRl;
        this.bookCityCenterTopRl = bookCityCenterTopRl;
        this.bookCityClassifyIv = bookCityClassifyIv;
        this.bookCityCompletedIv = bookCityCompletedIv;
        this.bookCityLikeRl = bookCityLikeRl;
        this.bookCityLikeTitle = bookCityLikeTitle;
        this.bookCityNewIv = bookCityNewIv;
        this.bookCityOrderIv = bookCityOrderIv;
        this.bookCityTopIv = bookCityTopIv;
        this.bookCityTopLl = bookCityTopLl;
        this.bookCityTopRe = bookCityTopRe;
        this.bookCityTopRl = bookCityTopRl;
        this.bookCityTopTimeFirst = bookCityTopTimeFirst;
        this.bookCityTopTimeRl = bookCityTopTimeRl;
        this.centerFirstContent = centerFirstContent;
        this.centerFirstHb = centerFirstHb;
        this.centerFirstHbLl = centerFirstHbLl;
        this.centerFirstState = centerFirstState;
        this.centerFirstStateIv = centerFirstStateIv;
        this.centerFirstTitle = centerFirstTitle;
        this.centerRecyclerView = centerRecyclerView;
        this.did = did;
        this.did1 = did1;
        this.likeRecyclerView = likeRecyclerView;
        this.nestedScrollView = nestedScrollView;
        this.popularMore = popularMore;
        this.recentlyLeftIv = recentlyLeftIv;
        this.recentlyRl = recentlyRl;
        this.recentlyTv = recentlyTv;
        this.rewardCashRl = rewardCashRl;
        this.rewardCashToast = rewardCashToast;
        this.rlCashAnim = rlCashAnim;
        this.titleView = titleView;
        this.titleViewSearchTv = titleViewSearchTv;
        this.topSearchIv = topSearchIv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the exact view passed to bind, so after inflate this is the freshly inflated
        // layout root, whether or not it was added to a parent.
        return rootView;
    }

    @NonNull
    public static FragmentBookcityBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflated root gets no layout params from a container, and nothing
        // is attached; the caller places the view itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBookcityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false even when attaching, so the inflater returns the layout root
        // itself rather than the parent; a non-null parent still supplies layout params for the
        // root, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.fragment_bookcity, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing child throws only after the root has already
        // been added to the parent.
        return bind(root);
    }

    /**
     * Resolves every child of rootView by id; none is optional, so a single absent id aborts the
     * whole binding and no instance is returned.
     */
    @NonNull
    public static FragmentBookcityBinding bind(@NonNull View rootView) {
        // Every child view is required; the id of the first missing one is reported.
        int id;
        // The labeled block lets each failed lookup skip the constructor call with break. Because
        // the block ends in return, control reaches the code after it only through a break, with
        // id holding the id that was not found.
        missingId: {
            // id is assigned before each lookup so that whichever lookup fails, id already names
            // it. The lookup searches the descendants of rootView, not rootView itself, and its
            // generic result is cast to the declared local type, so a view with the right id but
            // an incompatible class throws ClassCastException here instead of the missing-view
            // error.
            id = R.id.book_city_centerIv;
            ImageView bookCityCenterIv = ViewBindings.findChildViewById(rootView, id);
            if (bookCityCenterIv == null) {
                break missingId;
            }

            id = R.id.book_city_centerLl_l;
            LinearLayout bookCityCenterLlL = ViewBindings.findChildViewById(rootView, id);
            if (bookCityCenterLlL == null) {
                break missingId;
            }

            id = R.id.book_city_centerRl;
            RelativeLayout bookCityCenterRl = ViewBindings.findChildViewById(rootView, id);
            if (bookCityCenterRl == null) {
                break missingId;
            }

            id = R.id.book_city_centerTopParentRl;
            RelativeLayout bookCityCenterTopParentRl = ViewBindings.findChildViewById(rootView, id);
            if (bookCityCenterTopParentRl == null) {
                break missingId;
            }

            id = R.id.book_city_centerTopRl;
            RelativeLayout bookCityCenterTopRl = ViewBindings.findChildViewById(rootView, id);
            if (bookCityCenterTopRl == null) {
                break missingId;
            }

            id = R.id.book_city_classifyIv;
            ImageView bookCityClassifyIv = ViewBindings.findChildViewById(rootView, id);
            if (bookCityClassifyIv == null) {
                break missingId;
            }

            id = R.id.book_city_completedIv;
            ImageView bookCityCompletedIv = ViewBindings.findChildViewById(rootView, id);
            if (bookCityCompletedIv == null) {
                break missingId;
            }

            id = R.id.book_city_like_rl;
            RelativeLayout bookCityLikeRl = ViewBindings.findChildViewById(rootView, id);
            if (bookCityLikeRl == null) {
                break missingId;
            }

            id = R.id.book_city_like_title;
            TextView bookCityLikeTitle = ViewBindings.findChildViewById(rootView, id);
            if (bookCityLikeTitle == null) {
                break missingId;
            }

            id = R.id.book_city_newIv;
            ImageView bookCityNewIv = ViewBindings.findChildViewById(rootView, id);
            if (bookCityNewIv == null) {
                break missingId;
            }

            id = R.id.book_city_orderIv;
            ImageView bookCityOrderIv = ViewBindings.findChildViewById(rootView, id);
            if (bookCityOrderIv == null) {
                break missingId;
            }

            id = R.id.book_city_topIv;
            LottieAnimationView bookCityTopIv = ViewBindings.findChildViewById(rootView, id);
            if (bookCityTopIv == null) {
                break missingId;
            }

            id = R.id.book_city_topLl;
            LinearLayout bookCityTopLl = ViewBindings.findChildViewById(rootView, id);
            if (bookCityTopLl == null) {
                break missingId;
            }

            id = R.id.book_city_topRe;
            TextView bookCityTopRe = ViewBindings.findChildViewById(rootView, id);
            if (bookCityTopRe == null) {
                break missingId;
            }

            id = R.id.book_city_topRl;
            RelativeLayout bookCityTopRl = ViewBindings.findChildViewById(rootView, id);
            if (bookCityTopRl == null) {
                break missingId;
            }

            id = R.id.book_city_topTimeFirst;
            TextView bookCityTopTimeFirst = ViewBindings.findChildViewById(rootView, id);
            if (bookCityTopTimeFirst == null) {
                break missingId;
            }

            id = R.id.book_city_top_time_rl;
            RelativeLayout bookCityTopTimeRl = ViewBindings.findChildViewById(rootView, id);
            if (bookCityTopTimeRl == null) {
                break missingId;
            }

            id = R.id.center_first_content;
            TextView centerFirstContent = ViewBindings.findChildViewById(rootView, id);
            if (centerFirstContent == null) {
                break missingId;
            }

            id = R.id.center_first_hb;
            TextView centerFirstHb = ViewBindings.findChildViewById(rootView, id);
            if (centerFirstHb == null) {
                break missingId;
            }

            id = R.id.center_first_llHb;
            LinearLayout centerFirstHbLl = ViewBindings.findChildViewById(rootView, id);
            if (centerFirstHbLl == null) {
                break missingId;
            }

            id = R.id.center_first_state;
            TextView centerFirstState = ViewBindings.findChildViewById(rootView, id);
            if (centerFirstState == null) {
                break missingId;
            }

            id = R.id.center_first_state_iv;
            ImageView centerFirstStateIv = ViewBindings.findChildViewById(rootView, id);
            if (centerFirstStateIv == null) {
                break missingId;
            }

            id = R.id.center_first_title;
            TextView centerFirstTitle = ViewBindings.findChildViewById(rootView, id);
            if (centerFirstTitle == null) {
                break missingId;
            }

            id = R.id.center_recycler_view;
            RecyclerView centerRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (centerRecyclerView == null) {
                break missingId;
            }

            // Only presence is checked here, since the local is a plain View and any view class
            // satisfies the cast.
            id = R.id.did;
            View did = ViewBindings.findChildViewById(rootView, id);
            if (did == null) {
                break missingId;
            }

            id = R.id.did1;
            View did1 = ViewBindings.findChildViewById(rootView, id);
            if (did1 == null) {
                break missingId;
            }

            id = R.id.like_recycler_view;
            RecyclerView likeRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (likeRecyclerView == null) {
                break missingId;
            }

            id = R.id.nested_scroll_view;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.popular_more;
            TextView popularMore = ViewBindings.findChildViewById(rootView, id);
            if (popularMore == null) {
                break missingId;
            }

            id = R.id.recently_left_iv;
            TextView recentlyLeftIv = ViewBindings.findChildViewById(rootView, id);
            if (recentlyLeftIv == null) {
                break missingId;
            }

            id = R.id.recently_rl;
            RelativeLayout recentlyRl = ViewBindings.findChildViewById(rootView, id);
            if (recentlyRl == null) {
                break missingId;
            }

            id = R.id.recently_tv;
            TextView recentlyTv = ViewBindings.findChildViewById(rootView, id);
            if (recentlyTv == null) {
                break missingId;
            }

            id = R.id.reward_cash_rl;
            RelativeLayout rewardCashRl = ViewBindings.findChildViewById(rootView, id);
            if (rewardCashRl == null) {
                break missingId;
            }

            // Found as a plain View first, so the null check can report reward_cash_toast itself
            // before the nested binding is built.
            id = R.id.reward_cash_toast;
            View rewardCashToastView = ViewBindings.findChildViewById(rootView, id);
            if (rewardCashToastView == null) {
                break missingId;
            }
            // Handed to the nested binding's own bind; this method checks only that the outer view
            // exists.
            RewardCashToastBinding rewardCashToast = RewardCashToastBinding.bind(rewardCashToastView);

            id = R.id.rl_cash_anim;
            RelativeLayout rlCashAnim = ViewBindings.findChildViewById(rootView, id);
            if (rlCashAnim == null) {
                break missingId;
            }

            // Lookups run in this fixed order, which decides the report when several views are
            // absent: if title_view and top_search_iv are both missing, title_view is named
            // because it is checked first.
            id = R.id.title_view;
            TitleView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.titleView_search_tv;
            TextView titleViewSearchTv = ViewBindings.findChildViewById(rootView, id);
            if (titleViewSearchTv == null) {
                break missingId;
            }

            id = R.id.top_search_iv;
            ImageView topSearchIv = ViewBindings.findChildViewById(rootView, id);
            if (topSearchIv == null) {
                break missingId;
            }

            // Reached only when all lookups succeeded. rootView is cast to RelativeLayout here,
            // after the children were found, so a root of another class surfaces as
            // ClassCastException only once every id is present.
            return new FragmentBookcityBinding((RelativeLayout) rootView, bookCityCenterIv, bookCityCenterLlL,
                    bookCityCenterRl, bookCityCenterTopParentRl, bookCityCenterTopRl, bookCityClassifyIv,
                    bookCityCompletedIv, bookCityLikeRl, bookCityLikeTitle, bookCityNewIv, bookCityOrderIv,
                    bookCityTopIv, bookCityTopLl, bookCityTopRe, bookCityTopRl, bookCityTopTimeFirst, bookCityTopTimeRl,
                    centerFirstContent, centerFirstHb, centerFirstHbLl, centerFirstState, centerFirstStateIv,
                    centerFirstTitle, centerRecyclerView, did, did1, likeRecyclerView, nestedScrollView, popularMore,
                    recentlyLeftIv, recentlyRl, recentlyTv, rewardCashRl, rewardCashToast, rlCashAnim, titleView,
                    titleViewSearchTv, topSearchIv);
        }
        // Reached only by a break. For example, if the layout lacks did1, the lookups through did
        // succeed, id is set to R.id.did1, the lookup returns null, break lands here, and
        // getResourceName turns the integer into did1's full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is raised as NullPointerException, so callers that want to catch a binding
        // failure must catch that type; no partly bound object ever escapes.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
