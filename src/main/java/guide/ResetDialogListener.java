/*
 * Clears an activity's dialog field when that dialog is dismissed. Kind 0 casts the target to
 * XGuideStartFastingActivity and clears tipDialog. Any other kind casts it to
 * GalneVelDetailsActivity and clears foodDialog, so the kind must match the activity passed in.
 */
package guide;

import android.content.DialogInterface;

import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelDetailsActivity;
import priritix.zero.fastingtracker.weightloss.page.start.XGuideStartFastingActivity;

import base.BaseActivity;

public final class ResetDialogListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final BaseActivity target;

    public ResetDialogListener(BaseActivity activityHost, int i) {
        this.kind = i;
        this.target = activityHost;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        BaseActivity activityHost = target;
        switch (kind) {
            case 0:
                ((XGuideStartFastingActivity) activityHost).tipDialog = null;
                return;
            default:
                ((GalneVelDetailsActivity) activityHost).foodDialog = null;
                return;
        }
    }
}
