/*
 * Shows the account's cash balance in one centred TextView. The cached value from AccountManager
 * is drawn at once, then a refresh is asked whenever the tab is both resumed and visible to the
 * user, and the show runnable redraws it when the refresh ends. Both onResume and
 * setUserVisibleHint check for the other condition, so the refresh runs whichever of the two
 * happens last.
 */
package com.dalnora.pack.fragment.money;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnora.pack.base.BaseFragment;
import com.dalnora.pack.utils.MoneyToastUtils;

import account.AccountManager;

/**
 * The money tab (also the withdraw page): the account's cash balance, asked again each time the
 * tab is shown.
 */
public class MoneyFragment extends BaseFragment {

    private TextView balanceView;
    /**
     * One runnable built once and handed to every refresh, so each finished refresh redraws
     * through showBalance.
     */
    private final Runnable show = this::showBalance;

    @Override
    public String getPageId() {
        return "p_money";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        balanceView = new TextView(inflater.getContext());
        balanceView.setGravity(Gravity.CENTER);
        balanceView.setTextSize(20);
        // Draws the cached balance before any refresh, so the tab never starts blank.
        showBalance();
        return balanceView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // In a pager the fragment resumes while hidden; hidden tabs skip the refresh until
        // setUserVisibleHint(true) comes.
        if (getUserVisibleHint()) {
            AccountManager.getInstance().refreshAccount(show);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the fragment resumes; then onResume does the refresh instead.
        if (isVisibleToUser && isResumed()) {
            AccountManager.getInstance().refreshAccount(show);
        }
    }

    private void showBalance() {
        // Null until onCreateView has run, so a refresh finishing earlier draws nothing.
        if (balanceView != null) {
            double cash = AccountManager.getInstance().getCashBalance();
            // Two decimals with the unit, e.g. 12.5 becomes 12.50 followed by the unit sign, under
            // the label line.
            balanceView.setText("现金余额\n" + MoneyToastUtils.formatMoney(cash, true));
        }
    }
}
