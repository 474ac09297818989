package dialog;

import android.app.Activity;

/** Runs after the exit ad of a page (kind 5: the weekly plan editor): the page closes. */
public final class FinishDialogListener implements Runnable {
    private final Activity activity;
    private final int kind;

    public FinishDialogListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
