package priritix.zero.fastingtracker.weightloss.views

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * One day of the challenge calendar: its day of month; days inside the challenge are darker than
 * the others, and a day with a completed fast gets a filled circle.
 */
class DayView(context: Context) : AppCompatTextView(context) {

    var inChallenge = false
        private set
    var marked = false
        private set

    init {
        gravity = Gravity.CENTER
    }

    fun bind(dayOfMonth: Int, inChallenge: Boolean) {
        this.inChallenge = inChallenge
        text = if (dayOfMonth > 0) dayOfMonth.toString() else ""
        alpha = if (inChallenge) 1f else 0.3f
        setMarked(false)
    }

    fun setMarked(marked: Boolean) {
        this.marked = marked
        if (marked) {
            val circle = GradientDrawable()
            circle.shape = GradientDrawable.OVAL
            circle.setColor(MARK_COLOR)
            background = circle
            setTextColor(Color.WHITE)
        } else {
            background = null
            setTextColor(Color.DKGRAY)
        }
    }

    companion object {
        private val MARK_COLOR = Color.rgb(0x28, 0xD9, 0xA1)
    }
}
