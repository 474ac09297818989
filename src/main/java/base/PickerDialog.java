package base;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

/** Base of the small picker dialogs: a dialog that hands its pick to a listener. */
public abstract class PickerDialog extends AppCompatDialog {
    protected PickerDialog(Context context) {
        super(context);
    }
}
