// Stand-in for a Play services vision internal (com.google.android.gms.internal.vision.zzii, not served by any
// registry): only the member the app calls, zzg, the byte count of an int written as a variable-length number
// (7 bits a byte; a negative int takes 5).
package com.google.android.gms.internal.vision;

public final class zzii {
    private zzii() {
    }

    public static int zzg(int value) {
        if ((value & (~0 << 7)) == 0) return 1;
        if ((value & (~0 << 14)) == 0) return 2;
        if ((value & (~0 << 21)) == 0) return 3;
        if ((value & (~0 << 28)) == 0) return 4;
        return 5;
    }
}
