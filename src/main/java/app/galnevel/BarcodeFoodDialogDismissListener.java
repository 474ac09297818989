/*
 * Clears the activity's alertDialog field when the dialog this listener is attached to is
 * dismissed, so the field no longer points at a dismissed dialog.
 */
package app.galnevel;

import android.content.DialogInterface;

import priritix.zero.fastingtracker.weightloss.page.galnevel.BarcodeFoodDetailsActivity;

public final class BarcodeFoodDialogDismissListener implements DialogInterface.OnDismissListener {
    /**
     * Activity whose alertDialog field is cleared; held strongly for as long as the listener is.
     */
    public final BarcodeFoodDetailsActivity activity;

    public BarcodeFoodDialogDismissListener(BarcodeFoodDetailsActivity barcodeFoodDetailsActivity) {
        this.activity = barcodeFoodDetailsActivity;
    }

    /**
     * Android calls this however the dialog is closed, whether by cancel, by button or from code.
     */
    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        this.activity.alertDialog = null;
    }
}
