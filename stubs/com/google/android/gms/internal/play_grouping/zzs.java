// Stand-in for Google Play services' play_grouping availability check (obfuscated name; no
// registry serves Play services): the Play Store's grouping service is not on this device.
package com.google.android.gms.internal.play_grouping;

import android.content.Context;

public final class zzs {
    private zzs() {
    }

    /** Whether the Play Store's grouping service can be bound: never in this build. */
    public static boolean zza(Context context) {
        return false;
    }
}
