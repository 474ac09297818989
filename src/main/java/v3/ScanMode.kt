package v3

/** What the food scan service is doing: reading a barcode, or recognizing food (English or other languages). */
enum class ScanMode {
    BARCODE_SCANNER,
    FOOD_SCANNER_EN,
    FOOD_SCANNER
}
