/*
 * Stand-in for the banner library's view (not served): shows one page at a time, made by the
 * BannerCreator from the page's data, and turns to the next page every few seconds while
 * autoplay is on and the view is attached to a window.
 */
package banner;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.List;

public class BannerView extends FrameLayout {
    private static final long TURN_MS = 3000;
    private BannerCreator creator;
    private List<?> pages;
    private int current;
    private boolean autoPlay = true;
    private final Runnable turn = () -> show(current + 1);

    public BannerView(Context context) {
        super(context);
    }

    public void setPages(BannerCreator creator, List<?> pages) {
        this.creator = creator;
        this.pages = pages;
        show(0);
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        schedule();
    }

    private void show(int position) {
        removeAllViews();
        if (pages != null && !pages.isEmpty()) {
            current = position % pages.size();
            addView(creator.createView(getContext(), current, pages.get(current)));
        }
        schedule();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }

    private void schedule() {
        removeCallbacks(turn);
        if (autoPlay && isAttachedToWindow() && pages != null && pages.size() > 1) {
            postDelayed(turn, TURN_MS);
        }
    }
}
