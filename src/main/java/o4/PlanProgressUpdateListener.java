package o4;

import android.animation.ValueAnimator;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.page.start.XGuideLoadPlanActivity;

/**
 * Plan-making progress: shows the percentage, and turns the cards so that each of the
 * {@code pageCount} cards shows for its share of the time (pages run the other way in RTL).
 */
public final class PlanProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final XGuideLoadPlanActivity activity;
    public final boolean rtl;
    public final int pageCount;

    public PlanProgressUpdateListener(XGuideLoadPlanActivity activity, boolean rtl, int pageCount) {
        this.activity = activity;
        this.rtl = rtl;
        this.pageCount = pageCount;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float fraction = (Float) animation.getAnimatedValue();
        TextView progress = activity.findViewById(R.id.progress_num);
        if (progress != null) {
            progress.setText((int) (fraction * 100) + "%");
        }
        ViewPager pager = activity.findViewById(R.id.viewpager);
        if (pager != null && pageCount > 0) {
            int page = Math.min(pageCount - 1, (int) (fraction * pageCount));
            if (rtl) {
                page = pageCount - 1 - page;
            }
            if (pager.getCurrentItem() != page) {
                pager.setCurrentItem(page, true);
            }
        }
    }
}
