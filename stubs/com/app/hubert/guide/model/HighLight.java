/*
 * Stand-in for the newbie-guide library (not served): a highlighted view and its options.
 */
package com.app.hubert.guide.model;

import android.view.View;

public class HighLight {

    public enum Shape {
        CIRCLE, ROUND_RECTANGLE
    }

    private final View view;
    private final HighlightOptions options;

    HighLight(View view, HighlightOptions options) {
        this.view = view;
        this.options = options;
    }

    public View getView() {
        return view;
    }

    public HighlightOptions getOptions() {
        return options;
    }
}
