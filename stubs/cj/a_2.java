package cj;

import android.app.Activity;

/**
 * Stand-in for an outside library that the settings page calls under the scrambled name cj.a_2.c(Activity)
 * (not identified; no registry serves it). It does nothing.
 */
public final class a_2 {
    private a_2() {
    }

    public static void c(Activity activity) {
    }
}
