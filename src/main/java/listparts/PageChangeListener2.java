/*
 * Keeps the counter of the skip-dinner row in step with its pager. The selected position is turned
 * into a one-based plan number and shown against the size of the list passed in.
 */
package listparts;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

import model.PlanItem;
import priritix.zero.fastingtracker.weightloss.page.fasts.list.FastingPlanListActivity;

/** Shows "page/count" of the plan list's skip-dinner plans as the user swipes them. */
public final class PageChangeListener2 extends ViewPager.SimpleOnPageChangeListener {
    private final FastingPlanListActivity activity;
    private final TextView countView;
    private final List<PlanItem> plans;

    public PageChangeListener2(FastingPlanListActivity activity, TextView countView, List<PlanItem> plans) {
        this.activity = activity;
        this.countView = countView;
        this.plans = plans;
    }

    @Override
    public void onPageSelected(int position) {
        // The position is mapped through the skip-dinner pager, not the skip-breakfast one. A
        // position that maps to index 2 shows page 3 of plans.size().
        FastingPlanListActivity.setCountText(countView, activity.toPagerIndex(position, activity.getSkipDinnerPager()) + 1, plans.size());
    }
}
