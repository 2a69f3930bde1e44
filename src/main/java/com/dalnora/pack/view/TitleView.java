/*
 * Keeps the bar's balance text in step with AccountManager: attaching registers the view as a
 * listener and redraws from the held balance, detaching unregisters it, and updateAccountInfo
 * redraws after each account update. refreshTitle only starts a fetch; the text changes when the
 * update reaches this listener, so a refresh made while the view is paused changes nothing until
 * resume redraws.
 */
package com.dalnora.pack.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.dalnora.pack.utils.MoneyToastUtils;
import com.lorbeza.ddqk.databinding.TitleBarBinding;

import account.AccountManager;

/**
 * The title bar of the tabs: the account's cash balance, kept current while the view is attached
 * and not paused.
 */
public class TitleView extends RelativeLayout implements AccountManager.AccountListener {

    public TitleBarBinding binding;

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated into this view with attachToParent true, so the bar's views become children of
        // the TitleView itself.
        binding = TitleBarBinding.inflate(LayoutInflater.from(context), this, true);
        // Shows the held balance at once, before any account update arrives.
        resetTitle();
    }

    /**
     * Asks the server for the balance; the listener shows it.
     */
    public void refreshTitle() {
        AccountManager.getInstance().refreshAccount(null);
    }

    /**
     * Shows the balance the account holds now.
     */
    public void resetTitle() {
        double cash = AccountManager.getInstance().getCashBalance();
        binding.titleCashTv.setText("现金 " + MoneyToastUtils.formatMoney(cash, true));
    }

    public void resume() {
        AccountManager.getInstance().addListener(this);
        resetTitle();
    }

    public void pause() {
        AccountManager.getInstance().removeListener(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        resume();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        pause();
    }

    @Override
    public void updateAccountInfo() {
        resetTitle();
    }

    @Override
    public void accountStateChange() {
    }

    @Override
    public void addMoneyListener() {
    }

    @Override
    public void updatePublicMsg() {
    }
}
