package listparts;

import android.view.View;

import kotlin.jvm.internal.Ref;
import priritix.zero.fastingtracker.weightloss.page.fasts.list.FastingPlanListActivity;
import scroll.ScrollOnPost;

/**
 * Posted when the plan list opens at a given plan (kind 0): scrolls the list to the view of that
 * plan's group, its top at the top ({@code toTop}) or, for a plan further down a list, its bottom
 * at the bottom.
 */
public final class PagerPostTask implements Runnable {
    private final FastingPlanListActivity activity;
    private final Ref.ObjectRef<View> target;
    private final Ref.BooleanRef toTop;
    private final int kind;

    public PagerPostTask(FastingPlanListActivity activity, Ref.ObjectRef<View> target, Ref.BooleanRef toTop, int kind) {
        this.activity = activity;
        this.target = target;
        this.toTop = toTop;
        this.kind = kind;
    }

    @Override
    public void run() {
        View view = target.element;
        if (view != null && !activity.isFinishing()) {
            ScrollOnPost.scrollTo(view, toTop.element);
        }
    }
}
