/*
 * Looks up the home screen's five required views once and keeps them as fields, so callers reach
 * them without findViewById. inflate builds the tree from activity_home and passes it to bind.
 * bind checks each id in turn and either returns a binding or throws with the first missing view's
 * name. The layout's root must be a LinearLayout, because bind casts it.
 */
package com.lorbeza.ddqk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.liquid.union.sdk.R;

/**
 * Holds the views of activity_home: the pages and the tab bar.
 */
public final class ActivityHomeBinding implements ViewBinding {
    /**
     * The inflated root itself, not a child found by id.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tabCity;

    @NonNull
    public final TextView tabMoney;

    @NonNull
    public final TextView tabShelf;

    @NonNull
    public final TextView tabTheater;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Private, so a binding exists only after bind has found every view.
     */
    private ActivityHomeBinding(@NonNull LinearLayout rootView, @NonNull TextView tabCity,
            @NonNull TextView tabMoney, @NonNull TextView tabShelf, @NonNull TextView tabTheater,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.tabCity = tabCity;
        this.tabMoney = tabMoney;
        this.tabShelf = tabShelf;
        this.tabTheater = tabTheater;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not turned into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToParent false and added afterwards, so root stays the layout's own
        // root (inflating with true would return the parent) while the parent's layout params
        // still apply; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHomeBinding bind(@NonNull View rootView) {
        // Every child view is required; the id of the first missing one is reported.
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the view not
        // found; the block ends only through the return, and only once all five are found.
        missingId: {
            id = R.id.tab_city;
            // findChildViewById searches the views below the root, never the root itself.
            TextView tabCity = ViewBindings.findChildViewById(rootView, id);
            if (tabCity == null) {
                break missingId;
            }

            id = R.id.tab_money;
            TextView tabMoney = ViewBindings.findChildViewById(rootView, id);
            if (tabMoney == null) {
                break missingId;
            }

            id = R.id.tab_shelf;
            TextView tabShelf = ViewBindings.findChildViewById(rootView, id);
            if (tabShelf == null) {
                break missingId;
            }

            id = R.id.tab_theater;
            TextView tabTheater = ViewBindings.findChildViewById(rootView, id);
            if (tabTheater == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new ActivityHomeBinding((LinearLayout) rootView, tabCity, tabMoney, tabShelf, tabTheater, viewPager);
        }
        // getResourceName gives the full name as package:type/entry, so the message says which
        // view was missing.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception, so callers of bind and inflate are not made to catch it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
