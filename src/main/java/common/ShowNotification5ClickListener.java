package common;

import android.view.View;

import priritix.zero.fastingtracker.weightloss.page.plan.WeekEditDetailsDialogActivity;

/** Click listener shared by several screens; {@code kind} selects which action runs on {@code target}. */
public final class ShowNotification5ClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ShowNotification5ClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 15: {
                // Week day edit dialog: pick the start time
                WeekEditDetailsDialogActivity activity = (WeekEditDetailsDialogActivity) this.target;
                activity.showStartTimePicker(view);
                return;
            }
            default:
        }
    }
}
