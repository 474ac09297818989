// Stand-in for Google Play services' play_grouping instance provider (obfuscated name; no registry
// serves Play services): hands out the value it was made with.
package com.google.android.gms.internal.play_grouping;

public final class zzx<T> implements zzy<T> {
    private final T value;

    private zzx(T value) {
        this.value = value;
    }

    public static <T> zzx<T> zzb(T value) {
        return new zzx<>(value);
    }

    @Override
    public T zza() {
        return value;
    }
}
