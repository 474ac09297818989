/*
 * A DialogFragment that keeps its texts and listener in plain fields rather than in fragment
 * arguments. Factory.create fills them, and showDialog adds the fragment. onCreateDialog then
 * builds an AlertDialog from the fields. Each button hands this fragment to the matching listener
 * method.
 */
package ui;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/** A question with two answers (title, message, positive and negative button texts); the listener gets the answer. */
public final class ConfirmDialog extends DialogFragment {
    /** What the two buttons do. */
    public interface Listener {
        void onPositive(ConfirmDialog dialog);

        void onNegative(ConfirmDialog dialog);
    }

    /**
     * These stay empty until Factory.create fills them. They are not written to the saved instance
     * state.
     */
    public String title = "";
    public String message = "";
    public String positiveText = "";
    public String negativeText = "";
    public Listener listener;

    public static final class Factory {
        private Factory() {
        }

        public static ConfirmDialog create(String title, String message, String positiveText, String negativeText, Listener listener) {
            ConfirmDialog dialog = new ConfirmDialog();
            dialog.title = title;
            dialog.message = message;
            dialog.positiveText = positiveText;
            dialog.negativeText = negativeText;
            dialog.listener = listener;
            return dialog;
        }
    }

    public final void showDialog(FragmentManager manager) {
        // Showing after the host saved its state would throw from the fragment commit, so the call
        // is skipped and the question is not shown.
        if (!manager.isStateSaved()) {
            // The fragment manager holds the dialog under this tag.
            show(manager, "confirm_dialog");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A rebuilt dialog has lost its texts and listener (only Factory.create sets them): the page asks again.
        if (savedInstanceState != null && listener == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, (d, which) -> {
                    // With no listener, the button only closes the dialog, which AlertDialog
                    // buttons do by default.
                    if (listener != null) {
                        listener.onPositive(this);
                    }
                })
                .setNegativeButton(negativeText, (d, which) -> {
                    if (listener != null) {
                        listener.onNegative(this);
                    }
                })
                .create();
    }
}
