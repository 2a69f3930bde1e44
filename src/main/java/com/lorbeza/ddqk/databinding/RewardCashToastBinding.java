/*
 * Gives typed access to the cash toast built from reward_cash_toast: its icon, title and amount
 * text. It can be inflated alone, or bound over an included copy, which is how
 * FragmentThraterBinding builds its rewardCashToast field. In both cases bind checks all three ids
 * under the given root before constructing the object.
 */
package com.lorbeza.ddqk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.liquid.union.sdk.R;

/**
 * Holds the views of reward_cash_toast, the cash reward toast the screens include.
 */
public final class RewardCashToastBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivCashIcon;

    @NonNull
    public final TextView rewardCashToastTitle;

    @NonNull
    public final TextView tvToastCash;

    private RewardCashToastBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCashIcon,
            @NonNull TextView rewardCashToastTitle, @NonNull TextView tvToastCash) {
        this.rootView = rootView;
        this.ivCashIcon = ivCashIcon;
        this.rewardCashToastTitle = rewardCashToastTitle;
        this.tvToastCash = tvToastCash;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RewardCashToastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RewardCashToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached and added by hand, so the returned binding wraps the toast's own
        // root and not the parent; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.reward_cash_toast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RewardCashToastBinding bind(@NonNull View rootView) {
        // Every child view is required; the id of the first missing one is reported.
        int id;
        missingId: {
            // When called from an enclosing binding, these ids are searched only under the
            // included view, so views with the same ids elsewhere on the screen are not picked up.
            id = R.id.iv_cash_icon;
            ImageView ivCashIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivCashIcon == null) {
                break missingId;
            }

            id = R.id.reward_cash_toast_title;
            TextView rewardCashToastTitle = ViewBindings.findChildViewById(rootView, id);
            if (rewardCashToastTitle == null) {
                break missingId;
            }

            id = R.id.tv_toast_cash;
            TextView tvToastCash = ViewBindings.findChildViewById(rootView, id);
            if (tvToastCash == null) {
                break missingId;
            }

            // The root must be a LinearLayout; an include whose root has another type makes this
            // cast throw.
            return new RewardCashToastBinding((LinearLayout) rootView, ivCashIcon, rewardCashToastTitle, tvToastCash);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // An enclosing bind does not catch this NullPointerException, so it passes straight out of
        // that bind as well.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
