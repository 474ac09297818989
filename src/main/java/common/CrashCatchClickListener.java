package common;

import android.view.View;

import priritix.zero.fastingtracker.weightloss.page.plan.WeekEditDetailsDialogActivity;

/** Click listener shared by several screens; {@code kind} selects which action runs on {@code target}. */
public final class CrashCatchClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public CrashCatchClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 13: {
                // Week day edit dialog: pick the end time
                WeekEditDetailsDialogActivity activity = (WeekEditDetailsDialogActivity) this.target;
                activity.showEndTimePicker(view);
                return;
            }
            default:
        }
    }
}
