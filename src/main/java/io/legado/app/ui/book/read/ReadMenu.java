package io.legado.app.ui.book.read;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The reader's menu bar; the screen keeps it hidden.
 */
public class ReadMenu extends FrameLayout {

    public ReadMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
