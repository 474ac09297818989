/*
 * Dismiss listener that sets the details activity's activeDialog field to null when the dialog
 * closes. The dialog passed in is not examined.
 */
package app.jalribex;

import android.content.DialogInterface;

import priritix.zero.fastingtracker.weightloss.page.jalribex.JalriBexDetailsActivity;

public final class DetailsDialogClearer implements DialogInterface.OnDismissListener {
    public final JalriBexDetailsActivity activity;

    public DetailsDialogClearer(JalriBexDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        this.activity.activeDialog = null;
    }
}
