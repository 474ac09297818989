package app.ui.callbacks

import android.view.View
import dialogs.CalendarDialog

/** A click whose action on [target] is selected by [kind]. */
class ViewClickListener(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            // The calendar dialog's "today" button: back to the current month
            6 -> (target as CalendarDialog).showToday()
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
