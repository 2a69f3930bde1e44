/*
 * Turns a LinearLayoutManager into a pager that moves one page at a time: the PagerSnapHelper
 * attached in onAttachedToWindow settles each fling on a single page. This class then tells the
 * listener when the first child attaches, when scrolling stops on a new page, and when a page
 * leaves the screen. drift and selected are the shared state: scrollVerticallyBy records the
 * scroll direction, scrollToPosition and onScrollStateChanged keep selected, and the detach
 * callback reads drift.
 */
package com.dalnora.pack.video.viewpager;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import pager.OnViewPagerListener;

/**
 * A list of full-screen pages that snaps to one page at a time and reports pages to an
 * OnViewPagerListener.
 */
public class ViewPagerLayoutManager extends LinearLayoutManager implements RecyclerView.OnChildAttachStateChangeListener {
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private OnViewPagerListener listener;
    /** The last scroll step: positive while moving on to later pages. */
    private int drift;
    /**
     * -1 means nothing selected yet, so the first stop on any page, page 0 included, is reported.
     */
    private int selected = -1;

    public ViewPagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        snapHelper.attachToRecyclerView(view);
        // Removing before adding keeps a single registration when the list is attached to a window
        // again.
        view.removeOnChildAttachStateChangeListener(this);
        view.addOnChildAttachStateChangeListener(this);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Only vertical scrolls update drift; with horizontal orientation it keeps its last
        // vertical value.
        drift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    /** A jump selects its page, so settling later on any other page is a new selection. */
    @Override
    public void scrollToPosition(int position) {
        selected = position;
        super.scrollToPosition(position);
    }

    /**
     * A page is selected when scrolling settles on a page other than the last one selected or
     * jumped to.
     */
    @Override
    public void onScrollStateChanged(int state) {
        if (state != RecyclerView.SCROLL_STATE_IDLE || listener == null) {
            return;
        }
        View page = snapHelper.findSnapView(this);
        // Example: after scrollToPosition(3), stopping on page 3 reports nothing, while stopping
        // on page 4 of 5 items reports 4 with the last-page flag true, since 4 == 5 - 1.
        if (page != null && getPosition(page) != selected) {
            selected = getPosition(page);
            listener.onPageSelected(selected, selected == getItemCount() - 1);
        }
    }

    @Override
    public void onChildViewAttachedToWindow(@NonNull View view) {
        // getChildCount is 1 only when a page attaches to an empty layout, so this fires on the
        // first page of a fill, not once per page.
        if (listener != null && getChildCount() == 1) {
            listener.onInitComplete();
        }
    }

    @Override
    public void onChildViewDetachedFromWindow(@NonNull View view) {
        if (listener != null) {
            // A zero or positive last step is reported as forward, so a page released before any
            // scroll counts as moving on.
            listener.onPageRelease(drift >= 0, getPosition(view));
        }
    }
}
