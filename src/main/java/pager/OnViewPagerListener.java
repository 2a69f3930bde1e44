/*
 * Callbacks a full-screen pager sends its host, so the host can start or stop work per page.
 */
package pager;

/**
 * What a pager of full-screen pages reports: the first layout, a page leaving the screen and a
 * page settling on it.
 */
public interface OnViewPagerListener {

    void onInitComplete();

    /**
     * isNext is true when the pager was moving on to later pages.
     */
    void onPageRelease(boolean isNext, int position);

    /**
     * isBottom is true on the last page.
     */
    void onPageSelected(int position, boolean isBottom);
}
