/*
 * Stand-in for the newbie-guide library (not served): shows a guide's pages one after another in
 * a dimmed layer over the activity, each page's layout and a touch area over each highlighted view.
 */
package com.app.hubert.guide.core;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;

import java.util.List;

public class Controller {

    private final Activity activity;
    private final List<GuidePage> pages;
    private final OnGuideChangedListener listener;
    private FrameLayout layer;
    private int index;

    Controller(Activity activity, List<GuidePage> pages, OnGuideChangedListener listener) {
        this.activity = activity;
        this.pages = pages;
        this.listener = listener;
    }

    void show() {
        if (pages.isEmpty()) {
            return;
        }
        layer = new FrameLayout(activity);
        layer.setBackgroundColor(0xB3000000);
        layer.setClickable(true);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(layer,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showPage();
        if (listener != null) {
            listener.onShowed(this);
        }
    }

    private void showPage() {
        GuidePage page = pages.get(index);
        layer.removeAllViews();
        layer.setOnClickListener(page.isEverywhereCancelable() ? v -> next() : null);
        if (page.getLayoutRes() != 0) {
            View view = LayoutInflater.from(activity).inflate(page.getLayoutRes(), layer, false);
            layer.addView(view);
            if (page.getOnLayoutInflatedListener() != null) {
                page.getOnLayoutInflatedListener().onLayoutInflated(view, this);
            }
        }
        int[] origin = new int[2];
        layer.getLocationInWindow(origin);
        for (HighLight highLight : page.getHighLights()) {
            View target = highLight.getView();
            int[] at = new int[2];
            target.getLocationInWindow(at);
            // Each area is an empty, see-through view that only takes the highlight's click, so
            // the target stays dimmed under the layer; the library instead clears the highlighted
            // region out of the mask.
            View area = new View(activity);
            area.setX(at[0] - origin[0]);
            area.setY(at[1] - origin[1]);
            area.setOnClickListener(highLight.getOptions().onClickListener);
            layer.addView(area, new FrameLayout.LayoutParams(target.getWidth(), target.getHeight()));
        }
    }

    private void next() {
        if (++index < pages.size()) {
            showPage();
        } else {
            remove();
        }
    }

    /**
     * Takes the guide away; the listener hears onRemoved once.
     */
    public void remove() {
        if (layer == null || layer.getParent() == null) {
            return;
        }
        ((ViewGroup) layer.getParent()).removeView(layer);
        if (listener != null) {
            listener.onRemoved(this);
        }
    }
}
