package app.fasting.tracker.core.dialog

import android.content.Context
import app.base.BaseDialog
import app.dialog.DateTimePickerDialog
import app.ui2.TimeUtils

/**
 * Gap of the first commit, written from its caller (page/fasts/edit/WeeklyPlanEditActivity): opens the app's
 * start-time picker at a time and tells the listener the picked time and whether it lies on another day.
 */
object TimePickerLauncher {
    interface TimePickerListener {
        fun onTimePicked(dialog: DateTimePickerDialog, crossesDay: Boolean, time: Long)
    }

    fun create(context: Context, time: Long, listener: TimePickerListener): DateTimePickerDialog =
        DateTimePickerDialog.Factory.create(context, time, object : DateTimePickerDialog.TimeSelectionListener {
            override fun onTimeSelected(dialog: BaseDialog, selected: Long) {
                listener.onTimePicked(dialog as DateTimePickerDialog, TimeUtils.startOfDay(selected) != TimeUtils.startOfDay(time), selected)
            }
        })
}
