package guide;

import android.content.DialogInterface;

import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelDetailsActivity;
import priritix.zero.fastingtracker.weightloss.page.start.XGuideStartFastingActivity;

import app.base.ActivityHost;

public final class ResetDialogListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final ActivityHost target;

    public ResetDialogListener(ActivityHost activityHost, int i) {
        this.kind = i;
        this.target = activityHost;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        ActivityHost activityHost = target;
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
