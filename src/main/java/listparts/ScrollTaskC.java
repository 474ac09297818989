package listparts;

import androidx.viewpager.widget.ViewPager;

import priritix.zero.fastingtracker.weightloss.page.fasts.list.FastingPlanListActivity;

/**
 * Posted when the plan list opens: turns a row of plans to the page of the plan in use
 * (kind 1: OnlyLunch plans, page 4; 2: SkipDinner plans, page 3; the OnlyBreakfast row's turn to page 1 is
 * the first commit's app.fasting.dispatch.ActionRunnable kind 0).
 */
public final class ScrollTaskC implements Runnable {
    private final FastingPlanListActivity activity;
    private final int kind;

    public ScrollTaskC(FastingPlanListActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                scroll(activity.getOnlyLunchPager(), 4);
                break;
            case 2:
                scroll(activity.getSkipDinnerPager(), 3);
                break;
            default:
                break;
        }
    }

    private void scroll(ViewPager pager, int index) {
        pager.setCurrentItem(activity.toPagerIndex(index, pager), true);
    }
}
