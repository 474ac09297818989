// Stand-in for Google Play services' play_grouping context helper (obfuscated name; no registry
// serves Play services): the application's context for binding the service.
package com.google.android.gms.internal.play_grouping;

import android.content.Context;

public final class zzq {
    private zzq() {
    }

    public static Context zza(Context context) {
        Context app = context.getApplicationContext();
        return app != null ? app : context;
    }
}
