package common;

import android.app.Activity;

import priritix.zero.fastingtracker.weightloss.R;

/** Texts of the dialog that the crash screen shows, and the screen that shows it. */
public final class CrashDialogText {
    public final Activity activity;
    public final String title;
    public final String message;
    public final String positiveText;
    public final String negativeText;

    public CrashDialogText(Activity activity) {
        this.activity = activity;
        this.title = activity.getString(R.string.crash_title);
        this.message = activity.getString(R.string.crash_message);
        this.positiveText = activity.getString(R.string.crash_restart);
        this.negativeText = activity.getString(R.string.crash_close);
    }
}
