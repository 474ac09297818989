/*
 * Holds one scan result; showedContent defaults to the raw text unless given.
 */
package scan.model

data class ScanResultModel(
    val timestamp: Long = 0L,
    val codeFormat: BarcodeFormat = BarcodeFormat.QR_CODE,
    val text: String = "",
    val isFavorites: Boolean = false,
    val note: String = "",
    val showedContent: String = text,
    val resultDetail: String = "",
)
