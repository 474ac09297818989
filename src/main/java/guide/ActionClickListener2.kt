/*
 * Handles a click by the integer kind it was built with. Only kind 3 acts: it turns a
 * DayTimePickerDialog's picked day, hour and minute into one epoch-millisecond time, hands that to
 * the dialog's listener and closes the dialog.
 */
package guide

import android.view.View
import app.dialog.DayTimePickerDialog
import java.util.Calendar

/** Click action picked by [kind] on [target]. */
class ActionClickListener2(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            // DayTimePickerDialog: done, hand over the picked day and time
            3 -> {
                val dialog = target as DayTimePickerDialog
                val index = dialog.dayPicker?.value ?: dialog.selectedDayIndex
                val calendar = Calendar.getInstance()
                // The day picker's value indexes dayTimestamps. An index out of range leaves the
                // calendar on the current day, so only the picked time is applied.
                if (index in dialog.dayTimestamps.indices) calendar.timeInMillis = dialog.dayTimestamps[index]
                calendar.set(Calendar.HOUR_OF_DAY, dialog.getSelectedHourOfDay())
                calendar.set(Calendar.MINUTE, dialog.minutePicker?.value ?: 0)
                calendar.set(Calendar.SECOND, 0)
                calendar.set(Calendar.MILLISECOND, 0)
                dialog.listener.onTimeSelected(calendar.timeInMillis)
                dialog.dismiss()
            }
        }
    }
}
