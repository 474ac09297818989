/*
 * Sets up the achievement page's medal ViewPager with a zoom transformer and an adapter over the
 * pre-built medal views. It jumps to the starting medal without animation, then starts the page's
 * progress animator if there is one. Every later page selection calls showMedalPage with the new
 * position and the same items list.
 */
package achieve;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import base.PageAdapter;
import priritix.zero.fastingtracker.weightloss.page.fasts.AchieveProgressActivity;

/** Puts the medal pages into the achievement page's pager, showing the page's texts for the page in view, then starts the entrance. */
public final class MedalPageRunnable implements Runnable {
    public final AchieveProgressActivity activity;
    public final ArrayList<View> views;
    public final ArrayList items;
    public final int startPosition;

    public MedalPageRunnable(AchieveProgressActivity activity, ArrayList<View> views, ArrayList items, int startPosition) {
        this.activity = activity;
        this.views = views;
        this.items = items;
        this.startPosition = startPosition;
    }

    @Override
    public void run() {
        ViewPager pager = activity.getMedalViewPager();
        // 60 dp converted to pixels with the screen density and handed to the zoom transformer; at
        // density 3 this is 180 px.
        float offset = activity.getResources().getDisplayMetrics().density * 60.0F;
        // Keeps up to three pages on each side of the current one alive.
        pager.setOffscreenPageLimit(3);
        pager.setPageTransformer(false, new AchieveProgressActivity.ZoomPageTransformer(offset));
        pager.setAdapter(new PageAdapter(views));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                AchieveProgressActivity.showMedalPage(activity, position, items);
            }
        });
        // false jumps straight to startPosition without the scroll animation.
        pager.setCurrentItem(startPosition, false);
        // progressAnimator may be null, and then no animation is started here.
        if (activity.progressAnimator != null) {
            activity.progressAnimator.start();
        }
    }
}
