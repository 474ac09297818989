// Stand-in for a Google Play services ads internal class (not served by any registry) that also
// holds the app's date-code arithmetic; only the member the app calls.
package com.google.android.gms.internal.ads;

public final class h_2 {
    private h_2() {
    }

    // a * multiplier + offset + addend, e.g. month * 100 + year * 10000 + day
    public static long b(long a, int multiplier, long offset, int addend) {
        return a * multiplier + offset + addend;
    }

    public static long b(long a, long multiplier, long offset, int addend) {
        return a * multiplier + offset + addend;
    }
}
