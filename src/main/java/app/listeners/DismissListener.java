/*
 * When the dialog is dismissed, clears the fragment's fast start dialog by setting it to null; the
 * provider passed to the constructor is not stored.
 */
package app.listeners;

import android.content.DialogInterface;

import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingScreenFragment;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final ProcessingScreenFragment fragment;

    public DismissListener(ProcessingScreenFragment fragment, ConstantProvider provider) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.fragment.setFastStartDialog(null);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
    }
}
