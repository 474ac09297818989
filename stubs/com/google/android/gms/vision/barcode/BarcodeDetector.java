/*
 * Stand-in for Google Play services' vision BarcodeDetector
 * (com.google.android.gms.vision.barcode.BarcodeDetector), which no registry serves. It hands the
 * work on to ZXing (com.google.zxing:core): the picture's pixels are decoded with the app's own
 * decoder hints (app.barcode.BarcodeFormats.createHints) and each code found is one Barcode.
 */
package com.google.android.gms.vision.barcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;

import com.google.android.gms.vision.Frame;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import java.util.Map;

import app.barcode.BarcodeFormats;

/**
 * Decodes every code in a frame's bitmap with ZXing's multiple-barcode reader, with TRY_HARDER
 * added to the app's hints. ZXing formats it does not list become OTHER.
 */
public final class BarcodeDetector {

    private BarcodeDetector() {
    }

    /** Finds the codes in [frame]'s picture; none gives an empty array. */
    public SparseArray<Barcode> detect(Frame frame) {
        Bitmap bitmap = frame.getBitmap();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        Map<DecodeHintType, Object> hints = BarcodeFormats.createHints();
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        SparseArray<Barcode> found = new SparseArray<>();
        Result[] results;
        try {
            results = new GenericMultipleBarcodeReader(new MultiFormatReader()).decodeMultiple(image, hints);
        } catch (NotFoundException e) {
            return found;
        }
        for (int i = 0; i < results.length; i++) {
            found.append(i, new Barcode(formatOf(results[i].getBarcodeFormat()), results[i].getText()));
        }
        return found;
    }

    private static int formatOf(com.google.zxing.BarcodeFormat format) {
        switch (format) {
            case CODE_128: return Barcode.CODE_128;
            case CODE_39: return Barcode.CODE_39;
            case CODE_93: return Barcode.CODE_93;
            case CODABAR: return Barcode.CODABAR;
            case DATA_MATRIX: return Barcode.DATA_MATRIX;
            case EAN_13: return Barcode.EAN_13;
            case EAN_8: return Barcode.EAN_8;
            case ITF: return Barcode.ITF;
            case QR_CODE: return Barcode.QR_CODE;
            case UPC_A: return Barcode.UPC_A;
            case UPC_E: return Barcode.UPC_E;
            case PDF_417: return Barcode.PDF417;
            case AZTEC: return Barcode.AZTEC;
            default: return Barcode.OTHER;
        }
    }

    public static final class Builder {
        /**
         * The context is ignored in this stub.
         */
        public Builder(Context context) {
        }

        public BarcodeDetector build() {
            return new BarcodeDetector();
        }
    }
}
