// Stand-in for Google Play services' play_grouping provider type (obfuscated name; no registry
// serves Play services): a provider that the grouping's dependencies keep.
package com.google.android.gms.internal.play_grouping;

public interface zzy<T> extends zzw<T> {
}
