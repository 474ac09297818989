package steps;

import android.app.Activity;

/** The guide flow's step record (see {@link StepRecorder}), as a static call. */
public final class StepTracker {
    private StepTracker() {
    }

    public static void onStepCompleted(Activity activity) {
        StepRecorder.Companion.onStepCompleted(activity);
    }
}
