package listparts;

import androidx.viewpager.widget.ViewPager;

import priritix.zero.fastingtracker.weightloss.page.fasts.list.FastingPlanListActivity;

/**
 * Posted when the plan list opens: turns a row of plans to the page of the plan in use
 * (kind 0: OnlyLunch plans, page 3; 1: SkipDinner plans, page 2).
 */
public final class ScrollTaskH implements Runnable {
    private final FastingPlanListActivity activity;
    private final int kind;

    public ScrollTaskH(FastingPlanListActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                scroll(activity.getOnlyLunchPager(), 3);
                break;
            case 1:
                scroll(activity.getSkipDinnerPager(), 2);
                break;
            default:
                break;
        }
    }

    private void scroll(ViewPager pager, int index) {
        pager.setCurrentItem(activity.toPagerIndex(index, pager), true);
    }
}
