/*
 * Turns one bitmap into a list of ScanResultModel entries using the Play services vision
 * BarcodeDetector held by the scanner. scanBarcodes wraps the bitmap in a Frame and runs detection
 * synchronously. It then maps each detected vision format constant to the app's BarcodeFormat and
 * stamps each entry with the current time.
 */
package barcode.scan

import android.content.Context
import android.graphics.Bitmap
import com.google.android.gms.vision.Frame
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import scan.model.BarcodeFormat
import scan.model.ScanResultModel

class BarcodeScanner(context: Context) {

    /**
     * Built once per scanner from the application context and reused by every scanBarcodes call.
     */
    val detector: BarcodeDetector = BarcodeDetector.Builder(context.applicationContext).build()

    fun scanBarcodes(bitmap: Bitmap): ArrayList<ScanResultModel> {
        val result: ArrayList<ScanResultModel> = ArrayList()
        val frame = Frame.Builder().setBitmap(bitmap).build()
        val barcodeDetections = detector.detect(frame)
        if (barcodeDetections.size() > 0) {
            // detect returns a SparseArray, so entries are read by position with valueAt rather
            // than by key.
            for (i in 0 until barcodeDetections.size()) {
                val barcode = barcodeDetections.valueAt(i)
                // Any format code not listed below, including unknown ones, is reported as
                // QR_CODE.
                val type = when (barcode.format) {
                    Barcode.UPC_A -> BarcodeFormat.UPC_A
                    Barcode.UPC_E -> BarcodeFormat.UPC_E
                    Barcode.EAN_8 -> BarcodeFormat.EAN_8
                    Barcode.EAN_13 -> BarcodeFormat.EAN_13
                    Barcode.CODE_39 -> BarcodeFormat.CODE_39
                    Barcode.CODE_93 -> BarcodeFormat.CODE_93
                    Barcode.CODE_128 -> BarcodeFormat.CODE_128
                    Barcode.ITF -> BarcodeFormat.ITF
                    Barcode.CODABAR -> BarcodeFormat.CODABAR
                    Barcode.DATA_MATRIX -> BarcodeFormat.DATA_MATRIX
                    Barcode.QR_CODE -> BarcodeFormat.QR_CODE
                    Barcode.PDF417 -> BarcodeFormat.PDF_417
                    Barcode.AZTEC -> BarcodeFormat.AZTEC
                    else -> BarcodeFormat.QR_CODE
                }
                // Each entry takes its own timestamp, so entries from one call can differ in time.
                result.add(ScanResultModel(System.currentTimeMillis(), type, barcode.rawValue))
            }
        }
        return result
    }

}
