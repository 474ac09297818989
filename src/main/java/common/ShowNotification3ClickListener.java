package common;

import android.view.View;

import priritix.zero.fastingtracker.weightloss.page.plan.WeekEditDetailsDialogActivity;

/** Click listener shared by several screens; {@code kind} selects which action runs on {@code target}. */
public final class ShowNotification3ClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ShowNotification3ClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 11: {
                // Week day edit dialog: swap the fasting start and end
                WeekEditDetailsDialogActivity activity = (WeekEditDetailsDialogActivity) this.target;
                long start = activity.getPlan().startTime;
                activity.getPlan().startTime = activity.getPlan().endTime;
                activity.getPlan().endTime = start;
                activity.updateSeekBar(activity.getPlan().startTime, activity.getPlan().endTime);
                return;
            }
            default:
        }
    }
}
