package app.ui;

import android.app.Activity;

public final class SystemUiHelper {
    private SystemUiHelper() {
    }

    /** Sets the system bars' visibility flags of [activity]'s window (View.SYSTEM_UI_FLAG_*). */
    public static void setSystemUiFlags(int flags, Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(flags);
    }
}
