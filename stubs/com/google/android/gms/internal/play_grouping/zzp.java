// Stand-in for Google Play services' play_grouping "service unavailable" error (obfuscated name; no
// registry serves Play services).
package com.google.android.gms.internal.play_grouping;

public class zzp extends RuntimeException {
    public zzp(String message) {
        super(message);
    }
}
