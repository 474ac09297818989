/*
 * Stand-in for Google Play services' vision Barcode (com.google.android.gms.vision.barcode.Barcode),
 * which no registry serves: one code found in a picture, its symbology and its text. Only the members
 * that the app reads; the symbology numbers are this stand-in's own.
 */
package com.google.android.gms.vision.barcode;

public final class Barcode {
    public static final int CODE_128 = 1;
    public static final int CODE_39 = 2;
    public static final int CODE_93 = 3;
    public static final int CODABAR = 4;
    public static final int DATA_MATRIX = 5;
    public static final int EAN_13 = 6;
    public static final int EAN_8 = 7;
    public static final int ITF = 8;
    public static final int QR_CODE = 9;
    public static final int UPC_A = 10;
    public static final int UPC_E = 11;
    public static final int PDF417 = 12;
    public static final int AZTEC = 13;
    /** A symbology that the app does not name. */
    public static final int OTHER = 0;

    public final int format;
    public final String rawValue;

    public Barcode(int format, String rawValue) {
        this.format = format;
        this.rawValue = rawValue;
    }
}
