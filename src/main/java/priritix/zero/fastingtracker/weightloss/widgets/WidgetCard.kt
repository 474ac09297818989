package priritix.zero.fastingtracker.weightloss.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Card on the fasting pages that offers the home-screen widgets. [setFrom] tells it which page
 * shows it; its clicks are tracked under [eventName].
 */
class WidgetCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** The page that shows the card (1 while fasting, 2 otherwise). */
    var from: Int = 0
        private set

    val eventName: String
        get() = from.toString()

    fun setFrom(from: Int) {
        this.from = from
    }
}
