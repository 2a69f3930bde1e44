/*
 * Mirrors AppBaseActivity for fragments: StatUtil hears a start after each resume and an end after
 * each pause, under the id from getPageId.
 */
package com.dalnora.pack.base;

import androidx.fragment.app.Fragment;

import stat.StatUtil;

/**
 * Reports the page named by getPageId while the fragment is resumed.
 */
public abstract class BaseFragment extends Fragment {

    public abstract String getPageId();

    @Override
    public void onResume() {
        super.onResume();
        StatUtil.onPageStart(getPageId());
    }

    @Override
    public void onPause() {
        super.onPause();
        StatUtil.onPageEnd(getPageId());
    }
}
