/*
 * Subclasses supply a page id. The start call comes after super.onResume and the end call after
 * super.onPause, so each resumed period produces one start–end pair under the same id.
 */
package com.dalnora.pack.base;

import androidx.appcompat.app.AppCompatActivity;

import stat.StatUtil;

/**
 * Reports the page named by getPageId while the activity is resumed.
 */
public abstract class AppBaseActivity extends AppCompatActivity {

    public abstract String getPageId();

    /**
     * Screens that draw under the status bar set it up here.
     */
    public void initImmersionBar() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatUtil.onPageStart(getPageId());
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatUtil.onPageEnd(getPageId());
    }
}
