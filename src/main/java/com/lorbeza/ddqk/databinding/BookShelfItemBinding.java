/*
 * Gives typed access to the eight named children of one shelf grid cell built from
 * book_shelf_item. inflate creates the view tree and hands it to bind. bind finds each child by id
 * under the root and only then constructs the binding, so every public field is non-null once an
 * instance exists. getRoot returns the cell's RelativeLayout.
 */
package com.lorbeza.ddqk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.liquid.union.sdk.R;

/**
 * Holds the views of book_shelf_item, one book (or ad slot) of the shelf grid.
 */
public final class BookShelfItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout adLayout;

    @NonNull
    public final RelativeLayout adLeftRl;

    @NonNull
    public final TextView bookShelfChapter;

    @NonNull
    public final ImageView bookShelfIv;

    @NonNull
    public final TextView bookShelfName;

    @NonNull
    public final TextView normalHbNum;

    @NonNull
    public final LinearLayout normalLeftLl;

    @NonNull
    public final ImageView recommendIv;

    private BookShelfItemBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout adLayout,
            @NonNull RelativeLayout adLeftRl, @NonNull TextView bookShelfChapter,
            @NonNull ImageView bookShelfIv, @NonNull TextView bookShelfName, @NonNull TextView normalHbNum,
            @NonNull LinearLayout normalLeftLl, @NonNull ImageView recommendIv) {
        this.rootView = rootView;
        this.adLayout = adLayout;
        this.adLeftRl = adLeftRl;
        this.bookShelfChapter = bookShelfChapter;
        this.bookShelfIv = bookShelfIv;
        this.bookShelfName = bookShelfName;
        this.normalHbNum = normalHbNum;
        this.normalLeftLl = normalLeftLl;
        this.recommendIv = recommendIv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BookShelfItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater applies none of the root's layout_ attributes from the
        // XML, so the caller must size the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BookShelfItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated against the parent so its layout params are read, but not attached, because
        // attaching here would make inflate return the parent instead of the cell; the cell is
        // then added by hand, which requires a non-null parent.
        View root = inflater.inflate(R.layout.book_shelf_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BookShelfItemBinding bind(@NonNull View rootView) {
        // Every child view is required; the id of the first missing one is reported.
        int id;
        // Ids are tried in this fixed order and the first absent one ends the block: if ad_left_rl
        // and recommend_iv are both missing, only ad_left_rl is named.
        missingId: {
            id = R.id.ad_layout;
            // findChildViewById searches the root's descendants, so the view may sit at any depth;
            // null means no view with that id anywhere under the root.
            FrameLayout adLayout = ViewBindings.findChildViewById(rootView, id);
            if (adLayout == null) {
                break missingId;
            }

            id = R.id.ad_left_rl;
            RelativeLayout adLeftRl = ViewBindings.findChildViewById(rootView, id);
            if (adLeftRl == null) {
                break missingId;
            }

            id = R.id.book_shelf_chapter;
            TextView bookShelfChapter = ViewBindings.findChildViewById(rootView, id);
            if (bookShelfChapter == null) {
                break missingId;
            }

            id = R.id.book_shelf_iv;
            ImageView bookShelfIv = ViewBindings.findChildViewById(rootView, id);
            if (bookShelfIv == null) {
                break missingId;
            }

            id = R.id.book_shelf_name;
            TextView bookShelfName = ViewBindings.findChildViewById(rootView, id);
            if (bookShelfName == null) {
                break missingId;
            }

            id = R.id.normal_hb_num;
            TextView normalHbNum = ViewBindings.findChildViewById(rootView, id);
            if (normalHbNum == null) {
                break missingId;
            }

            id = R.id.normal_left_ll;
            LinearLayout normalLeftLl = ViewBindings.findChildViewById(rootView, id);
            if (normalLeftLl == null) {
                break missingId;
            }

            id = R.id.recommend_iv;
            ImageView recommendIv = ViewBindings.findChildViewById(rootView, id);
            if (recommendIv == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeed; the root must itself be a
            // RelativeLayout or this cast throws ClassCastException.
            return new BookShelfItemBinding((RelativeLayout) rootView, adLayout, adLeftRl,
                    bookShelfChapter, bookShelfIv, bookShelfName, normalHbNum, normalLeftLl, recommendIv);
        }
        // id still holds the last value set before the break; getResourceName turns it back into
        // package:id/entry text for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
