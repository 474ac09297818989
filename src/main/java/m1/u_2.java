package m1;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import priritix.zero.fastingtracker.weightloss.page.start.GuideIntroActivity;
import priritix.zero.fastingtracker.weightloss.views.DotsIndicator;

/**
 * The guide intro's auto-scroll: every 3 s shows the next page (round), unless the user touched
 * the pager in the last 3 s; runs again until the screen goes.
 */
public final class u_2 implements Runnable {
    public static final long INTERVAL_MS = 3000L;

    public final ViewPager viewPager;
    public final GuideIntroActivity activity;
    public final DotsIndicator dotsIndicator;
    public final int kind;

    public u_2(ViewPager viewPager, GuideIntroActivity activity, DotsIndicator dotsIndicator, int kind) {
        this.viewPager = viewPager;
        this.activity = activity;
        this.dotsIndicator = dotsIndicator;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        PagerAdapter adapter = viewPager.getAdapter();
        Object touched = viewPager.getTag();
        boolean recentlyTouched = touched instanceof Long
                && System.currentTimeMillis() - (Long) touched < INTERVAL_MS;
        if (adapter != null && adapter.getCount() > 1 && !recentlyTouched) {
            int next = (viewPager.getCurrentItem() + 1) % adapter.getCount();
            viewPager.setCurrentItem(next, true);
            activity.currentPage = next;
        }
        viewPager.postDelayed(this, INTERVAL_MS);
    }
}
