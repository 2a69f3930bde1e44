/*
 * Gives typed access to the title bar built from title_bar: a cash icon, the cash text and the
 * left container. inflate creates the tree and passes it to bind, which checks the three ids
 * before building the object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.liquid.union.sdk.R;

/**
 * Holds the views of title_bar, the cash balance bar of TitleView.
 */
public final class TitleBarBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView cashImg;

    @NonNull
    public final TextView titleCashTv;

    @NonNull
    public final RelativeLayout titleLeftRl;

    private TitleBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cashImg,
            @NonNull TextView titleCashTv, @NonNull RelativeLayout titleLeftRl) {
        this.rootView = rootView;
        this.cashImg = cashImg;
        this.titleCashTv = titleCashTv;
        this.titleLeftRl = titleLeftRl;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached and added by hand, so the binding wraps the bar's own root rather
        // than the parent; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.title_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleBarBinding bind(@NonNull View rootView) {
        // Every child view is required; the id of the first missing one is reported.
        int id;
        // If title_cash_tv and title_left_rl are both missing, the message names title_cash_tv,
        // the first of them tried.
        missingId: {
            id = R.id.cash_img;
            ImageView cashImg = ViewBindings.findChildViewById(rootView, id);
            if (cashImg == null) {
                break missingId;
            }

            id = R.id.title_cash_tv;
            TextView titleCashTv = ViewBindings.findChildViewById(rootView, id);
            if (titleCashTv == null) {
                break missingId;
            }

            id = R.id.title_left_rl;
            RelativeLayout titleLeftRl = ViewBindings.findChildViewById(rootView, id);
            if (titleLeftRl == null) {
                break missingId;
            }

            // The root must be a RelativeLayout or this cast throws ClassCastException.
            return new TitleBarBinding((RelativeLayout) rootView, cashImg, titleCashTv, titleLeftRl);
        }
        // getResourceName turns the numeric id into package:id/entry text for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
