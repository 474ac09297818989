/*
 * Moves the pager one page forward every 3 seconds, wrapping from the last page to the first, and
 * posts itself on the pager again after each run until the activity finishes. The pager's tag
 * holds the uptime of the last touch, set by the touch listener; within 3 seconds of it the page
 * stays put.
 */
package o4;

import android.os.SystemClock;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import priritix.zero.fastingtracker.weightloss.page.start.YGuideIntroActivity;
import priritix.zero.fastingtracker.weightloss.views.DotsIndicator;

/**
 * The Y intro's auto-slide: every 3 s shows the next page (round), unless the user touched the
 * pager in the last 3 s; runs again until the screen goes.
 */
public final class AutoSlideRunnable implements Runnable {
    public final View pagerView;
    public final YGuideIntroActivity activity;
    public final DotsIndicator indicator;
    public final int kind;

    public AutoSlideRunnable(View pagerView, YGuideIntroActivity activity, DotsIndicator indicator, int kind) {
        this.pagerView = pagerView;
        this.activity = activity;
        this.indicator = indicator;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        ViewPager pager = (ViewPager) pagerView;
        PagerAdapter adapter = pager.getAdapter();
        Object touched = pager.getTag();
        // The touch time is uptime, not wall clock: a touch at 10,000 ms seen at 12,000 ms is
        // 2,000 ms old, so there is no slide on this turn.
        boolean recentlyTouched = touched instanceof Long && SystemClock.uptimeMillis() - (Long) touched < 3000L;
        if (adapter != null && adapter.getCount() > 1 && !recentlyTouched) {
            // With 4 pages, item 3 moves to (3 + 1) % 4 = 0.
            int next = (pager.getCurrentItem() + 1) % adapter.getCount();
            pager.setCurrentItem(next, true);
            activity.currentPage = next;
        }
        pager.postDelayed(this, 3000L);
    }
}
