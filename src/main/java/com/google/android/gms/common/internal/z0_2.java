package com.google.android.gms.common.internal;

/**
 * The hidden-string function of the medal list page (the app's own; its build put it in this package).
 * It decodes nothing: it hands back its pieces joined, unchanged.
 */
public final class z0_2 {
    private z0_2() {
    }

    public static String e(String first, String second) {
        return first + second;
    }
}
