package prefs;

import android.content.Context;

import a3.UserState;

/** The onboarding guide's end: once the plan is being made, the user counts as onboarded. */
public final class GuideState {
    public static final Companion Companion = new Companion();

    private GuideState() {
    }

    public static final class Companion {
        private Companion() {
        }

        public void save(Context context) {
            UserState.Companion.getInstance(context).setOnboarded(true);
        }
    }
}
