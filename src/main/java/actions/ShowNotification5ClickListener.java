package actions;

import android.view.View;

import priritix.zero.fastingtracker.weightloss.utils.debug.DebugLanguageActivity;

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
            case 19: {
                // Debug page: reminder notification 5
                DebugLanguageActivity activity = (DebugLanguageActivity) this.target;
                DebugActions.notify(activity, 9105, view);
                return;
            }
            case 5: {
                // Summer discount page: the close button closes it without buying
                ((priritix.zero.fastingtracker.weightloss.dialog.SummerDiscountDialogActivity) this.target).finishDialog(false);
                return;
            }
            default:
        }
    }
}
