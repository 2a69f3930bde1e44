/*
 * Stand-in for the newbie-guide library (not served): builds a guide and shows it once per label.
 */
package com.app.hubert.guide.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

public class Builder {

    private final Activity activity;
    private final List<GuidePage> pages = new ArrayList<>();
    private String label;
    private boolean alwaysShow;
    private OnGuideChangedListener listener;

    public Builder(Activity activity) {
        this.activity = activity;
    }

    public Builder setLabel(String label) {
        this.label = label;
        return this;
    }

    public Builder alwaysShow(boolean alwaysShow) {
        this.alwaysShow = alwaysShow;
        return this;
    }

    public Builder addGuidePage(GuidePage page) {
        pages.add(page);
        return this;
    }

    public Builder setOnGuideChangedListener(OnGuideChangedListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Shows the guide unless its label was shown before (and alwaysShow is off); the controller
     * returned removes it.
     */
    public Controller show() {
        Controller controller = new Controller(activity, pages, listener);
        SharedPreferences sp = activity.getSharedPreferences("newbie_guide", Context.MODE_PRIVATE);
        if (alwaysShow || !sp.getBoolean(label, false)) {
            sp.edit().putBoolean(label, true).apply();
            controller.show();
        }
        return controller;
    }
}
