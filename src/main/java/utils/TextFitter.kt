package utils

import android.util.TypedValue
import android.widget.TextView

/** Shrinks the text of a TextView so that it fits a width. Sizes are in pixels. */
object TextFitter {

    /** Shows the text at [textSize], smaller if it would be wider than [maxWidth]. */
    @JvmStatic
    fun fitText(view: TextView, textSize: Float, maxWidth: Float) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, fittedSize(view, textSize, maxWidth))
    }

    /** Fits two texts side by side; with [sameSize] both get the smaller of the two sizes. */
    @JvmStatic
    fun fitTexts(first: TextView, second: TextView, textSize: Float, maxWidth: Float, sameSize: Boolean) {
        val firstSize = fittedSize(first, textSize, maxWidth)
        val secondSize = fittedSize(second, textSize, maxWidth)
        if (sameSize) {
            val size = minOf(firstSize, secondSize)
            first.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
            second.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
        } else {
            first.setTextSize(TypedValue.COMPLEX_UNIT_PX, firstSize)
            second.setTextSize(TypedValue.COMPLEX_UNIT_PX, secondSize)
        }
    }

    /** Shows the text at [maxSize], smaller down to [minSize] if it is wider than the view. */
    @JvmStatic
    fun autoFit(view: TextView, minSize: Float, maxSize: Float) {
        val width = (view.width - view.paddingLeft - view.paddingRight).toFloat()
        val size = if (width > 0f) fittedSize(view, maxSize, width) else maxSize
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size.coerceAtLeast(minSize))
    }

    @JvmStatic
    fun fitTextSize(view: TextView, minSize: Float, maxSize: Float) = autoFit(view, minSize, maxSize)

    private fun fittedSize(view: TextView, textSize: Float, maxWidth: Float): Float {
        val paint = android.text.TextPaint(view.paint)
        paint.textSize = textSize
        val width = paint.measureText(view.text?.toString().orEmpty())
        return if (width > maxWidth && width > 0f) textSize * maxWidth / width else textSize
    }
}
