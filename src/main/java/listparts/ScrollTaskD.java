package listparts;

import androidx.viewpager.widget.ViewPager;

import priritix.zero.fastingtracker.weightloss.page.fasts.list.FastingPlanListActivity;

/**
 * Posted when the plan list opens: turns a row of plans to the page of the plan in use
 * (kind 0: OnlyBreakfast plans, page 3; 1: SkipBreakfast plans, page 1).
 */
public final class ScrollTaskD implements Runnable {
    private final FastingPlanListActivity activity;
    private final int kind;

    public ScrollTaskD(FastingPlanListActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                scroll(activity.getOnlyBreakfastPager(), 3);
                break;
            case 1:
                scroll(activity.getSkipBreakfastPager(), 1);
                break;
            default:
                break;
        }
    }

    private void scroll(ViewPager pager, int index) {
        pager.setCurrentItem(activity.toPagerIndex(index, pager), true);
    }
}
