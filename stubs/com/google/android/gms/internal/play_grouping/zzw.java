// Stand-in for Google Play services' play_grouping provider type (obfuscated name; no registry
// serves Play services): hands out a value.
package com.google.android.gms.internal.play_grouping;

public interface zzw<T> {
    T zza();
}
