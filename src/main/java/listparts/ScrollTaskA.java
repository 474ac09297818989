package listparts;

import androidx.viewpager.widget.ViewPager;

import priritix.zero.fastingtracker.weightloss.page.fasts.list.FastingPlanListActivity;

/**
 * Posted when the plan list opens: turns a row of plans to the page of the plan in use
 * (kind 0: OnlyDinner plans, page 3; 1: OnlyDinner plans, page 1; 2: OnlyBreakfast plans, page 2).
 */
public final class ScrollTaskA implements Runnable {
    private final FastingPlanListActivity activity;
    private final int kind;

    public ScrollTaskA(FastingPlanListActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                scroll(activity.getOnlyDinnerPager(), 3);
                break;
            case 1:
                scroll(activity.getOnlyDinnerPager(), 1);
                break;
            case 2:
                scroll(activity.getOnlyBreakfastPager(), 2);
                break;
            default:
                break;
        }
    }

    private void scroll(ViewPager pager, int index) {
        pager.setCurrentItem(activity.toPagerIndex(index, pager), true);
    }
}
