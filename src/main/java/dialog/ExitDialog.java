/*
 * Builds a message dialog with Discard and Cancel buttons that report the choice to an optional
 * Listener. The listener can only be set through the one-argument constructor.
 */
package dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import app.base.BaseDialogFragment;
import priritix.zero.fastingtracker.weightloss.R;

/** Asks whether to discard a fast record that is too short to keep: confirm discards it, cancel leaves it. */
public final class ExitDialog extends BaseDialogFragment {
    public interface Listener {
        void onConfirm();

        void onCancel();
    }

    private Listener listener;

    /**
     * Built this way the dialog has no listener, so either button only closes it.
     */
    public ExitDialog() {
    }

    public ExitDialog(Listener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The builder's buttons close the dialog on their own, so these handlers only report the
        // choice. Back or a tap outside calls neither listener method.
        return new AlertDialog.Builder(requireContext())
                .setMessage(R.string.discard_record)
                .setPositiveButton(R.string.discard, (dialog, which) -> {
                    if (listener != null) listener.onConfirm();
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                    if (listener != null) listener.onCancel();
                })
                .create();
    }
}
