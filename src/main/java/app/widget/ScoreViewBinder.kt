package app.widget

import android.util.TypedValue
import android.widget.ImageView
import android.widget.TextView

/** Shows a score: its number (text size from [sizeRes]) and up to three stars lit, one per point. */
object ScoreViewBinder {
    @JvmStatic
    fun bind(scoreText: TextView, first: ImageView, second: ImageView, third: ImageView, score: Long, sizeRes: Int) {
        scoreText.text = score.toString()
        scoreText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scoreText.resources.getDimension(sizeRes))
        val stars = score.coerceIn(0L, 3L).toInt()
        first.alpha = if (stars >= 1) 1f else 0.3f
        second.alpha = if (stars >= 2) 1f else 0.3f
        third.alpha = if (stars >= 3) 1f else 0.3f
    }
}
