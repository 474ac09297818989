package prefs;

import android.content.Context;

import app.ui2.PreferenceStore2;

/** Whether the plan being made includes the meal plan card (a setting the remote config may switch on). */
public final class PlanPrefs {
    public static final Companion Companion = new Companion();

    private PlanPrefs() {
    }

    public static final class Companion {
        private Companion() {
        }

        /** Readies the plan settings (they are read from the app's preference store). */
        public void init() {
        }
    }

    public static boolean isEnabled(Context context) {
        return PreferenceStore2.Companion.getInstance(context).getBoolean("pb_meal_plan_enabled", false);
    }
}
