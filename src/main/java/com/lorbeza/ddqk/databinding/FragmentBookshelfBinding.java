/*
 * Gives typed, final references to the views of the fragment_bookshelf layout. An instance comes
 * from inflate, which inflates the layout without attaching, optionally adds it to the parent by
 * hand and then calls bind, or from bind on a root that already exists. bind finds sixteen child
 * views by id in a fixed order, throws naming the first one absent, and only then builds the
 * object through the private constructor; getRoot hands back the root it was given.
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

import com.dalnora.pack.view.TitleView;
import com.liquid.union.sdk.R;

public final class FragmentBookshelfBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Holds a RelativeLayout for book_city_centerLl_l, whereas FragmentBookcityBinding expects a
     * LinearLayout under the same id; bind's cast follows this declared type.
     */
    @NonNull
    public final RelativeLayout bookCityCenterLlL;

    @NonNull
    public final ImageView bookRecentlyIv;

    /**
     * Typed only as View, so any view class under this id satisfies bind.
     */
    @NonNull
    public final View bookShelfHaveRecordBg;

    @NonNull
    public final RecyclerView bookShelfRecyclerView;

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
    public final NestedScrollView nestedScrollView;

    /**
     * Also a plain View; only its presence is checked.
     */
    @NonNull
    public final View popBg;

    @NonNull
    public final TitleView titleView;

    @NonNull
    public final ImageView topMoreIv;

    @NonNull
    public final ImageView topSearchIv;

    @NonNull
    public final ImageView topVideoIv;

    private FragmentBookshelfBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout bookCityCenterLlL, @NonNull ImageView bookRecentlyIv,
            @NonNull View bookShelfHaveRecordBg, @NonNull RecyclerView bookShelfRecyclerView,
            @NonNull TextView centerFirstContent, @NonNull TextView centerFirstHb,
            @NonNull LinearLayout centerFirstHbLl, @NonNull TextView centerFirstState,
            @NonNull ImageView centerFirstStateIv, @NonNull TextView centerFirstTitle,
            @NonNull NestedScrollView nestedScrollView, @NonNull View popBg,
            @NonNull TitleView titleView, @NonNull ImageView topMoreIv, @NonNull ImageView topSearchIv,
            @NonNull ImageView topVideoIv) {
        this.rootView = rootView;
        this.bookCityCenterLlL = bookCityCenterLlL;
        this.bookRecentlyIv = bookRecentlyIv;
        this.bookShelfHaveRecordBg = bookShelfHaveRecordBg;
        this.bookShelfRecyclerView = bookShelfRecyclerView;
        this.centerFirstContent = centerFirstContent;
        this.centerFirstHb = centerFirstHb;
        this.centerFirstHbLl = centerFirstHbLl;
        this.centerFirstState = centerFirstState;
        this.centerFirstStateIv = centerFirstStateIv;
        this.centerFirstTitle = centerFirstTitle;
        this.nestedScrollView = nestedScrollView;
        this.popBg = popBg;
        this.titleView = titleView;
        this.topMoreIv = topMoreIv;
        this.topSearchIv = topSearchIv;
        this.topVideoIv = topVideoIv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the view handed to bind, which after inflate is the inflated layout root, not
        // the parent.
        return rootView;
    }

    @NonNull
    public static FragmentBookshelfBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBookshelfBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root itself; a non-null parent
        // still provides its layout params, and attaching is done below.
        View root = inflater.inflate(R.layout.fragment_bookshelf, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Fails fast: the first null lookup breaks out of the labeled block, and no later ids are
     * checked.
     */
    @NonNull
    public static FragmentBookshelfBinding bind(@NonNull View rootView) {
        // Every child view is required; the id of the first missing one is reported.
        int id;
        missingId: {
            // Each id is stored before its lookup, so a break leaves it naming the view that was
            // not found. The generic lookup casts to the declared type, so a view of another class
            // under a present id throws ClassCastException rather than the missing-view error.
            id = R.id.book_city_centerLl_l;
            RelativeLayout bookCityCenterLlL = ViewBindings.findChildViewById(rootView, id);
            if (bookCityCenterLlL == null) {
                break missingId;
            }

            id = R.id.book_recently_iv;
            ImageView bookRecentlyIv = ViewBindings.findChildViewById(rootView, id);
            if (bookRecentlyIv == null) {
                break missingId;
            }

            id = R.id.book_shelf_have_record_bg;
            View bookShelfHaveRecordBg = ViewBindings.findChildViewById(rootView, id);
            if (bookShelfHaveRecordBg == null) {
                break missingId;
            }

            id = R.id.book_shelf_recycler_view;
            RecyclerView bookShelfRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (bookShelfRecyclerView == null) {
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

            id = R.id.nested_scroll_view;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.pop_bg;
            View popBg = ViewBindings.findChildViewById(rootView, id);
            if (popBg == null) {
                break missingId;
            }

            // Checked before top_more_iv, top_search_iv and top_video_iv, so if title_view and any
            // of those are absent together, title_view is the one reported.
            id = R.id.title_view;
            TitleView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.top_more_iv;
            ImageView topMoreIv = ViewBindings.findChildViewById(rootView, id);
            if (topMoreIv == null) {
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

            // Reached only when every lookup succeeded; the cast requires the layout root to be a
            // RelativeLayout, and anything else throws ClassCastException here.
            return new FragmentBookshelfBinding((RelativeLayout) rootView, bookCityCenterLlL, bookRecentlyIv,
                    bookShelfHaveRecordBg, bookShelfRecyclerView, centerFirstContent, centerFirstHb,
                    centerFirstHbLl, centerFirstState, centerFirstStateIv, centerFirstTitle, nestedScrollView,
                    popBg, titleView, topMoreIv, topSearchIv, topVideoIv);
        }
        // Reached only through a break. For example, with pop_bg absent, the lookups through
        // nested_scroll_view succeed, id becomes R.id.pop_bg, the null result breaks out, and the
        // message ends with pop_bg's full resource name rather than its integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, so callers catching binding failures must catch that
        // type; no partly bound instance is returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
