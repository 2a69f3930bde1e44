/*
 * A scroll view holding one TextView with the chapter's title and text. Taps on the text scroll
 * down by nearly a screen, and only when nothing is left to scroll does it call the listener its
 * host set.
 */
package io.legado.app.ui.book.read.page;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Shows a chapter's text. A tap turns one screen on; at the chapter's end it asks for the next
 * chapter.
 */
public class ReadView extends ScrollView {

    public interface PageListener {
        void onNextChapter();
    }

    private final TextView textView;
    private PageListener pageListener;

    public ReadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(context);
        textView.setPadding(48, 48, 48, 48);
        textView.setTextSize(18);
        textView.setLineSpacing(0, 1.5f);
        textView.setTextColor(0xFF333333);
        textView.setOnClickListener(v -> turnPage());
        addView(textView);
    }

    public void setPageListener(PageListener pageListener) {
        this.pageListener = pageListener;
    }

    /**
     * Shows the chapter from its top.
     */
    public void setChapter(String title, String content) {
        textView.setText(title + "\n\n" + content);
        // Without this, a new chapter would open at the old chapter's scroll offset.
        scrollTo(0, 0);
    }

    private void turnPage() {
        if (canScrollVertically(1)) {
            // Moves the view's height minus one line, so the last line of the old screen shows
            // again at the top. For example, 1200 px with 40 px lines scrolls 1160 px.
            smoothScrollBy(0, getHeight() - textView.getLineHeight());
        } else if (pageListener != null) {
            pageListener.onNextChapter();
        }
    }
}
