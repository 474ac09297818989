package session;

import android.app.Activity;

import steps.StepRecorder;

/** The last guide page completed in this guide session (a step record of its own). */
public final class SessionTracker {
    private static final StepRecorder SESSION = new StepRecorder("guide_session");

    private SessionTracker() {
    }

    public static void record(Activity activity) {
        onStepCompleted(activity);
    }

    public static void onStepCompleted(Activity activity) {
        SESSION.onStepCompleted(activity);
    }
}
