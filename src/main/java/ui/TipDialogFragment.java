package ui;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import priritix.zero.fastingtracker.weightloss.R;

/** The tip shown once on the main screen after a flow on top of it has finished. */
public final class TipDialogFragment extends DialogFragment {
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(R.string.main_tip_message)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
