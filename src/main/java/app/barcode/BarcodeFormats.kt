package app.barcode

import scan.model.BarcodeFormat
import scan.model.ScanResultModel
import com.google.zxing.DecodeHintType
import com.google.zxing.Result
import java.util.EnumMap
import java.util.EnumSet

/**
 * Builds the decoder configuration for the supported barcode families
 * and converts decode results.
 */
object BarcodeFormats {
    /**
     * These sets are public, shared and mutable. Any change made to one alters the formats in
     * every later createHints result.
     */
    @JvmField
    val PRODUCT_FORMATS: EnumSet<scan.model.BarcodeFormat> = EnumSet.of(
        scan.model.BarcodeFormat.UPC_A,
        scan.model.BarcodeFormat.UPC_E,
        scan.model.BarcodeFormat.EAN_13,
        scan.model.BarcodeFormat.EAN_8,
        scan.model.BarcodeFormat.RSS_14,
        scan.model.BarcodeFormat.RSS_EXPANDED
    )

    @JvmField
    val INDUSTRIAL_FORMATS: EnumSet<scan.model.BarcodeFormat> = EnumSet.of(
        scan.model.BarcodeFormat.CODE_39,
        scan.model.BarcodeFormat.CODE_93,
        scan.model.BarcodeFormat.CODE_128,
        scan.model.BarcodeFormat.ITF,
        scan.model.BarcodeFormat.CODABAR
    )

    @JvmField
    val QR_FORMATS: EnumSet<scan.model.BarcodeFormat> = EnumSet.of(scan.model.BarcodeFormat.QR_CODE)

    @JvmField
    val PRODUCT_FORMATS_COPY: EnumSet<scan.model.BarcodeFormat> = EnumSet.copyOf(PRODUCT_FORMATS)

    @JvmField
    val DATA_MATRIX_FORMATS: EnumSet<scan.model.BarcodeFormat> = EnumSet.of(scan.model.BarcodeFormat.DATA_MATRIX)

    @JvmField
    val AZTEC_FORMATS: EnumSet<scan.model.BarcodeFormat> = EnumSet.of(scan.model.BarcodeFormat.AZTEC)

    @JvmField
    val PDF417_FORMATS: EnumSet<scan.model.BarcodeFormat> = EnumSet.of(scan.model.BarcodeFormat.PDF_417)

    /**
     * Creates the decoder hints used for product, industrial, QR, Data Matrix,
     * Aztec, and PDF417 barcode scanning.
     *
     * @return Decoding hints for multi-format barcode recognition
     */
    @JvmStatic
    fun createHints(): EnumMap<DecodeHintType, Any> {
        // A new map and set are built on each call. Callers can add hints to the result without
        // touching other callers' maps or the shared sets.
        val hints = EnumMap<DecodeHintType, Any>(DecodeHintType::class.java)
        // This is the union of all the sets, and EnumSet drops repeated entries. MAXICODE and
        // UPC_EAN_EXTENSION are in no set, so they are never requested.
        val formats = EnumSet.noneOf(scan.model.BarcodeFormat::class.java).apply {
            addAll(PRODUCT_FORMATS)
            addAll(INDUSTRIAL_FORMATS)
            addAll(QR_FORMATS)
            addAll(PRODUCT_FORMATS_COPY)
            addAll(DATA_MATRIX_FORMATS)
            addAll(AZTEC_FORMATS)
            addAll(PDF417_FORMATS)
        }
        // POSSIBLE_FORMATS limits the decoder to these formats instead of every format it
        // supports.
        hints[DecodeHintType.POSSIBLE_FORMATS] = formats.map { com.google.zxing.BarcodeFormat.valueOf(it.name) }
        return hints
    }

    /**
     * Maps a decode result onto the scanner model exposed to callers.
     *
     * @param result Decode result to convert
     * @return The converted result, or null when [result] is null
     */
    @JvmStatic
    fun toBarcodeResult(result: Result?): ScanResultModel? {
        // A null input gives a null output, so callers must check the return value.
        if (result == null) return null

        // The timestamp is taken when the result is converted, not when the frame was captured.
        // Formats outside the listed cases become QR_CODE.
        return ScanResultModel(
            timestamp = System.currentTimeMillis(),
            codeFormat = when (scan.model.BarcodeFormat.valueOf(result.barcodeFormat.name)) {
                scan.model.BarcodeFormat.AZTEC -> BarcodeFormat.AZTEC
                scan.model.BarcodeFormat.CODABAR -> BarcodeFormat.CODABAR
                scan.model.BarcodeFormat.CODE_39 -> BarcodeFormat.CODE_39
                scan.model.BarcodeFormat.CODE_93 -> BarcodeFormat.CODE_93
                scan.model.BarcodeFormat.CODE_128 -> BarcodeFormat.CODE_128
                scan.model.BarcodeFormat.DATA_MATRIX -> BarcodeFormat.DATA_MATRIX
                scan.model.BarcodeFormat.EAN_8 -> BarcodeFormat.EAN_8
                scan.model.BarcodeFormat.EAN_13 -> BarcodeFormat.EAN_13
                scan.model.BarcodeFormat.ITF -> BarcodeFormat.ITF
                scan.model.BarcodeFormat.MAXICODE -> BarcodeFormat.MAXICODE
                scan.model.BarcodeFormat.PDF_417 -> BarcodeFormat.PDF_417
                scan.model.BarcodeFormat.QR_CODE -> BarcodeFormat.QR_CODE
                scan.model.BarcodeFormat.RSS_14 -> BarcodeFormat.RSS_14
                scan.model.BarcodeFormat.RSS_EXPANDED -> BarcodeFormat.RSS_EXPANDED
                scan.model.BarcodeFormat.UPC_A -> BarcodeFormat.UPC_A
                scan.model.BarcodeFormat.UPC_E -> BarcodeFormat.UPC_E
                scan.model.BarcodeFormat.UPC_EAN_EXTENSION -> BarcodeFormat.UPC_EAN_EXTENSION
                else -> BarcodeFormat.QR_CODE
            },
            text = result.text,
        )
    }
}
