/*
 * When the time dialog of XGuideStartFastingActivity is dismissed, shows the content again, hides
 * the loading view, drops the dialog reference and moves the guide to its seventh step. The
 * seventh step uses the start and end times captured at construction.
 */
package guide;

import android.content.DialogInterface;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import priritix.zero.fastingtracker.weightloss.page.start.XGuideStartFastingActivity;

public final class ResultDismissListener implements DialogInterface.OnDismissListener {
    public final XGuideStartFastingActivity activity;
    public final long endMillis;
    public final long startMillis;

    public ResultDismissListener(XGuideStartFastingActivity xGuideStartFastingActivity, long j, long j2) {
        this.activity = xGuideStartFastingActivity;
        this.startMillis = j;
        this.endMillis = j2;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        XGuideStartFastingActivity.Companion companion = XGuideStartFastingActivity.Companion;
        // Visibility 0 is View.VISIBLE and 8 is View.GONE, so the content reappears and the
        // loading view takes no space.
        XGuideStartFastingActivity xGuideStartFastingActivity = activity;
        ((ConstraintLayout) xGuideStartFastingActivity.contentLayout.getValue()).setVisibility(0);
        ((View) xGuideStartFastingActivity.loadingView.getValue()).setVisibility(8);
        xGuideStartFastingActivity.timeDialog = null;
        FastingStatusHolder fastingStatusHolder = xGuideStartFastingActivity.statusHolder;
        // statusHolder can be null; then only the views and the dialog field are reset and no step
        // is shown.
        if (fastingStatusHolder != null) {
            fastingStatusHolder.showSeventhStep(this.startMillis, this.endMillis);
        }
    }
}
