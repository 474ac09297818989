/*
 * Keeps the counter of the skip-breakfast row in step with its pager. Each selected position is
 * mapped to a plan index, and that index is shown against the number of plans.
 */
package listparts;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

import model.PlanItem;
import priritix.zero.fastingtracker.weightloss.page.fasts.list.FastingPlanListActivity;

/** Shows "page/count" of the plan list's skip-breakfast plans as the user swipes them. */
public final class PageChangeListener1 extends ViewPager.SimpleOnPageChangeListener {
    private final FastingPlanListActivity activity;
    private final TextView countView;
    private final List<PlanItem> plans;

    public PageChangeListener1(FastingPlanListActivity activity, TextView countView, List<PlanItem> plans) {
        this.activity = activity;
        this.countView = countView;
        this.plans = plans;
    }

    @Override
    public void onPageSelected(int position) {
        // The index from toPagerIndex is made one-based, so a position that maps to 0 shows page 1
        // of plans.size(). The list is held by reference, so its size is read again on every
        // swipe.
        FastingPlanListActivity.setCountText(countView, activity.toPagerIndex(position, activity.getSkipBreakfastPager()) + 1, plans.size());
    }
}
