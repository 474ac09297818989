/*
 * Records each newly selected ViewPager index on the intro activity, so its currentPage field
 * tracks the page the pager last selected.
 */
package o4;

import androidx.viewpager.widget.ViewPager;

import priritix.zero.fastingtracker.weightloss.page.start.YGuideIntroActivity;

/** Keeps the Y intro's current page. */
public final class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final YGuideIntroActivity activity;

    public PageChangeListener(YGuideIntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.currentPage = position;
    }
}
