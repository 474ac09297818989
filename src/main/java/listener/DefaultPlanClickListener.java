package listener;

import android.view.View;

import plandata.DayItem;
import priritix.zero.fastingtracker.weightloss.page.plan.WeekEditDetailsActivity;

/** "Default" on the weekly plan editor (kind 14): every day goes back to no fast and no free day. */
public final class DefaultPlanClickListener implements View.OnClickListener {
    private final WeekEditDetailsActivity activity;
    private final int kind;

    public DefaultPlanClickListener(WeekEditDetailsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        for (DayItem item : activity.getAdapter().items) {
            item.custom = false;
            item.startOffset = 0L;
            item.endOffset = 0L;
        }
        activity.getAdapter().notifyDataSetChanged();
    }
}
