package plans

import android.view.View
import android.widget.TextView

/**
 * Places the plan row's two time labels over the seek bar's thumbs (centred on each thumb, kept
 * inside the row), run once the row has laid out the new texts.
 */
class EventTracker2(
    private val root: View,
    private val thumbWidth: Float,
    private val firstThumbX: Int,
    private val firstLabel: TextView,
    private val secondThumbX: Int,
    private val secondLabel: TextView,
    private val firstProgress: Float,
    private val secondProgress: Float,
    private val barPadding: Int
) : Runnable {

    override fun run() {
        place(firstLabel, firstThumbX)
        place(secondLabel, secondThumbX)
        // Labels that would overlap are shown only for the later thumb
        val overlap = firstLabel.translationX + firstLabel.width > secondLabel.translationX
        firstLabel.visibility = if (overlap && secondProgress > firstProgress) View.INVISIBLE else View.VISIBLE
    }

    private fun place(label: TextView, thumbX: Int) {
        val center = barPadding + thumbX.toFloat()
        val maxX = (root.width - label.width).toFloat().coerceAtLeast(0f)
        label.translationX = (center - label.width / 2f).coerceIn(0f, maxX)
        if (label.width == 0) label.translationX = center - thumbWidth / 2f
    }
}
