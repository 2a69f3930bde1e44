/*
 * A bare FrameLayout with only the constructor used for layout inflation; ReadBookActivity sets
 * its click.
 */
package io.legado.app.ui.book.read;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The reader's menu; a tap on it opens the chapter list.
 */
public class ReadMenu extends FrameLayout {

    public ReadMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
