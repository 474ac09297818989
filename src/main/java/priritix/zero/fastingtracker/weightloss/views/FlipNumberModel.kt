package priritix.zero.fastingtracker.weightloss.views

import android.graphics.Color

/**
 * What a [FlipNumberView] shows: its number, the text size (0: sized from the view's height) and
 * the text colour.
 */
data class FlipNumberModel(
    val number: Int = 0,
    val textSize: Float = 0f,
    val color: Int = Color.WHITE
) {
    /** The compiled call with default values: [defaults] masks the fields left at theirs (all but [number] here). */
    constructor(number: Int, defaults: Int) : this(if (defaults and 1 != 0) 0 else number)
}
