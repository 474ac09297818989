/*
 * Builds a message dialog whose OK button reports onSave and whose Discard button reports
 * onDiscard to an optional Listener, set only through the one-argument constructor.
 */
package dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import app.base.BaseDialogFragment;
import priritix.zero.fastingtracker.weightloss.R;

/** Asks whether to save the changes made to a fast record, or to discard them. */
public final class SaveChangesDialog extends BaseDialogFragment {
    public interface Listener {
        void onSave();

        void onDiscard();
    }

    private Listener listener;

    /**
     * Built this way the dialog has no listener, so either button only closes it.
     */
    public SaveChangesDialog() {
    }

    public SaveChangesDialog(Listener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Back or a tap outside closes the dialog without calling either listener method, since
        // only the two button handlers call it.
        return new AlertDialog.Builder(requireContext())
                .setMessage(R.string.save_change)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (listener != null) listener.onSave();
                })
                .setNegativeButton(R.string.discard, (dialog, which) -> {
                    if (listener != null) listener.onDiscard();
                })
                .create();
    }
}
