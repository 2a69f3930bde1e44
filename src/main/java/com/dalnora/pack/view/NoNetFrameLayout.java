/*
 * Turns a tap anywhere on the layout into an onRefresh call; setRefreshListener replaces the click
 * listener, so only the listener given last is called.
 */
package com.dalnora.pack.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The offline layout: a tap anywhere asks for a retry.
 */
public class NoNetFrameLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    public NoNetFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRefreshListener(OnRefreshListener listener) {
        setOnClickListener(v -> listener.onRefresh());
    }
}
