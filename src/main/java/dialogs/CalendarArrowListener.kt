package dialogs

import android.view.View

/** A month arrow of the calendar dialog: the next arrow shows the next month, else the month before. */
class CalendarArrowListener(private val dialog: CalendarDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.moveMonth(if (view === dialog.nextView) 1 else -1)
    }
}
