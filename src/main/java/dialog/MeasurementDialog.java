package dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import app.base.BaseDialogFragment;

/** A spinner shown while the body data syncs with the backup; close() takes it away. */
public final class MeasurementDialog extends BaseDialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setCancelable(false);
        return new AlertDialog.Builder(requireContext()).setView(new ProgressBar(requireContext())).create();
    }

    public void close() {
        dismissAllowingStateLoss();
    }
}
