package m1;

import androidx.viewpager.widget.ViewPager;

import guide.PagerAutoScrollRunnable;
import priritix.zero.fastingtracker.weightloss.page.start.GuideIntroActivity;
import priritix.zero.fastingtracker.weightloss.views.DotsIndicator;

/**
 * The guide intro's auto-scroll as the intro posts it (first named u_2): hands on to the first
 * commit's guide/PagerAutoScrollRunnable kind 0, which slides the pages on every 3 s unless the user
 * touched the pager in the last 3 s, and posts itself again through the intro's scheduleAutoScroll.
 */
public final class IntroAutoScrollRunnable implements Runnable {
    public final ViewPager viewPager;
    public final GuideIntroActivity activity;
    public final DotsIndicator dotsIndicator;
    public final int kind;

    public IntroAutoScrollRunnable(ViewPager viewPager, GuideIntroActivity activity, DotsIndicator dotsIndicator, int kind) {
        this.viewPager = viewPager;
        this.activity = activity;
        this.dotsIndicator = dotsIndicator;
        this.kind = kind;
    }

    @Override
    public void run() {
        new PagerAutoScrollRunnable(0, activity, viewPager).run();
    }
}
