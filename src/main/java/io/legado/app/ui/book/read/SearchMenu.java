/*
 * A bare FrameLayout with only the constructor used for layout inflation; it adds no behaviour.
 */
package io.legado.app.ui.book.read;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The reader's search bar; the screen keeps it hidden.
 */
public class SearchMenu extends FrameLayout {

    public SearchMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
