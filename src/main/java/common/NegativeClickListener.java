/*
 * Dismisses the crash dialog, then finishes the activity that the shared CrashDialogText holds.
 */
package common;

import android.content.DialogInterface;

/** Crash dialog's negative button: closes the crash screen. */
public final class NegativeClickListener implements DialogInterface.OnClickListener {
    public final CrashDialogText dialogText;

    public NegativeClickListener(CrashDialogText dialogText) {
        this.dialogText = dialogText;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Dismissing alone would leave the crash screen open behind the dialog.
        dialogText.activity.finish();
    }
}
