/*
 * Restores a view's vertical scale when a dialog is dismissed, so scaling applied to the
 * activity's lazily resolved scale view does not outlast the dialog.
 */
package app.galnevel;

import android.content.DialogInterface;
import android.view.View;

import priritix.zero.fastingtracker.weightloss.page.galnevel.BarcodeFoodDetailsActivity;

public final class BarcodeFoodScaleResetListener implements DialogInterface.OnDismissListener {
    /**
     * Activity that owns the scale view; it is only read through its lazy holder.
     */
    public final BarcodeFoodDetailsActivity activity;

    public BarcodeFoodScaleResetListener(BarcodeFoodDetailsActivity barcodeFoodDetailsActivity) {
        this.activity = barcodeFoodDetailsActivity;
    }

    /**
     * Reading the lazy holder resolves the view if it was never used before. Setting scaleY to 1.0
     * undoes any vertical stretch or shrink regardless of its earlier value.
     */
    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        BarcodeFoodDetailsActivity.BarcodeFoodDetailsCompanion barcodeFoodDetailsCompanion = BarcodeFoodDetailsActivity.companion;
        ((View) this.activity.scaleViewLazy.getValue()).setScaleY(1.0f);
    }
}
