/*
 * Clears the exitDialogHelper field of the given start-fasting activity each time the dialog this
 * listener is set on is dismissed, whether by cancel or by dismiss.
 */
package guide;

import android.content.DialogInterface;

import priritix.zero.fastingtracker.weightloss.page.start.XGuideStartFastingActivity;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final XGuideStartFastingActivity activity;

    public DialogDismissListener(XGuideStartFastingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.activity.exitDialogHelper = null;
    }
}
