package a4;

import android.app.Activity;

import a3.UserState;
import priritix.zero.fastingtracker.weightloss.page.MainActivity;

/**
 * Runs a moment after the backup was restored on the intro page ({@code kind} 2): the restored user
 * counts as onboarded and goes straight to the main page.
 */
public final class DelayedRunnable implements Runnable {
    public final Activity activity;
    public final int kind;

    public DelayedRunnable(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (kind == 2) {
            UserState.Companion.getInstance(activity).setOnboarded(true);
            MainActivity.Companion.start(activity, true, false, false, false);
            activity.finish();
        }
    }
}
