// Stand-in for Google Play services' play_grouping single-instance provider (obfuscated name; no
// registry serves Play services): asks the provider it wraps once, then hands out that value.
package com.google.android.gms.internal.play_grouping;

public final class zzv<T> implements zzy<T> {
    private final zzw<T> provider;
    private volatile T instance;

    private zzv(zzw<T> provider) {
        this.provider = provider;
    }

    public static <T> zzy<T> zzb(zzw<T> provider) {
        return new zzv<>(provider);
    }

    @Override
    public T zza() {
        T value = instance;
        if (value == null) {
            synchronized (this) {
                value = instance;
                if (value == null) {
                    value = provider.zza();
                    instance = value;
                }
            }
        }
        return value;
    }
}
