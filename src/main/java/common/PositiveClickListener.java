/*
 * Restarts the app from its launch activity in a fresh task, then dismisses the crash dialog and
 * finishes the crashed activity.
 */
package common;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

/** Crash dialog's positive button: starts the app again from its launcher screen. */
public final class PositiveClickListener implements DialogInterface.OnClickListener {
    public final CrashDialogText dialogText;

    public PositiveClickListener(CrashDialogText dialogText) {
        this.dialogText = dialogText;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Activity activity = dialogText.activity;
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        // If the package has no launch intent, nothing starts, but the dialog still closes.
        if (intent != null) {
            // NEW_TASK with CLEAR_TASK clears the existing task, so the launcher screen starts
            // alone.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        }
        dialog.dismiss();
        activity.finish();
    }
}
