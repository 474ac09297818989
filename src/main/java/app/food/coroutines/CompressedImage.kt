package app.food.coroutines

import java.io.File

// The image file ready for upload and its dominant swatch colour (-1 when there is none).
data class CompressedImage(val file: File, val dominantColor: Int)
