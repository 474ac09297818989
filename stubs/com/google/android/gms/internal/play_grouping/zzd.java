// Stand-in for Google Play services' play_grouping logger (obfuscated name; no registry serves
// Play services): a tag for the service's log lines.
package com.google.android.gms.internal.play_grouping;

public final class zzd {
    private final String tag;

    public zzd(String tag) {
        this.tag = tag;
    }

    /** Logs an error of the service, its message formatted with {@code args}. */
    public void zza(Throwable error, String format, Object[] args) {
        android.util.Log.e(tag, String.format(format, args), error);
    }
}
