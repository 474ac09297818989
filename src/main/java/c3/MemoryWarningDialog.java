package c3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.base.BaseDialogFragment;

/** Warns that the phone's storage is almost full; OK runs {@code onCancel}. */
public final class MemoryWarningDialog extends BaseDialogFragment {
    public static final int STYLE = 0;

    public final String message;
    public final Runnable onCancel;

    public MemoryWarningDialog(String message, Runnable onCancel) {
        this.message = message;
        this.onCancel = onCancel;
        this.cancelEnabled = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(priritix.zero.fastingtracker.weightloss.R.layout.dialog_memory_warning, container, false);
        ((TextView) view.findViewById(priritix.zero.fastingtracker.weightloss.R.id.memory_warning_message)).setText(message);
        view.findViewById(priritix.zero.fastingtracker.weightloss.R.id.memory_warning_ok).setOnClickListener(v -> {
            dismissAllowingStateLoss();
            onCancel.run();
        });
        return view;
    }
}
