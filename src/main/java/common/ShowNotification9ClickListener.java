package common;

import android.view.View;

import priritix.zero.fastingtracker.weightloss.page.plan.WeekEditDetailsDialogActivity;

/** Click listener shared by several screens; {@code kind} selects which action runs on {@code target}. */
public final class ShowNotification9ClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ShowNotification9ClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 14: {
                // Week day edit dialog: confirm: the edited day goes back to the page that opened the dialog
                WeekEditDetailsDialogActivity activity = (WeekEditDetailsDialogActivity) this.target;
                activity.setResult(android.app.Activity.RESULT_OK, new android.content.Intent().putExtra(WeekEditDetailsDialogActivity.constantKey, activity.getPlan()));
                activity.finish();
                return;
            }
            default:
        }
    }
}
