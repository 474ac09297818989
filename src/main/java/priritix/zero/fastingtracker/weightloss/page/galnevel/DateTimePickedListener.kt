/*
 * Applies a time picked in the meal-time dialog to the shared calendar and to the activity's
 * current diary entry, then updates the shown time and refreshes the screen. The calendar keeps
 * its date: only the hour and minute change, and seconds and milliseconds are set to zero so
 * stored times fall on whole minutes.
 */
package priritix.zero.fastingtracker.weightloss.page.galnevel

import app.analytics.EventLogger2
import app.dialog.MealTimePickerDialog
import app.repository.AppSettings
import app.ui2.DateFormats
import app.text.Strings
import java.util.Calendar

class DateTimePickedListener(
    private val calendar: Calendar,
    private val activity: GalneVelDetailsActivity
) : MealTimePickerDialog.OnTimeSetListener {

    override fun onTimeSet(hourOfDay: Int, minute: Int) {
        calendar[Calendar.HOUR_OF_DAY] = hourOfDay
        calendar[Calendar.MINUTE] = minute
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0

        val oldTime = activity.diaryEntry?.startTime ?: 0L

        // A change counts only when the formatted text differs, so picking the same minute again
        // is not treated as a change; with no entry the old time is 0L.
        val inputText0 = DateFormats.formatTimeWithAmPm(activity, oldTime)
        val calendarTimeInMillis = calendar.timeInMillis

        val inputText = DateFormats.formatTimeWithAmPm(activity, calendarTimeInMillis)

        // The first real change of the time is reported only once
        if (!activity.changeFlag.handled && inputText0 != inputText) {
            activity.changeFlag.handled = true
            if (activity.isFromVelmeVio() && AppSettings.isEnabled(activity)) {
                EventLogger2.reportRaw(activity, Strings.decode("", ""))
            }
        }
        activity.diaryEntry?.startTime = calendar.timeInMillis
        activity.dateText.value.text = inputText
        if (activity.isFromVelmeVio()) {
            // Hands the entry's timestamp to VelmeVioFragment through its static field.
            VelmeVioFragment.velmeVioTime = activity.diaryEntry?.timestamp ?: 0L
        }

        GalneVelDetailsActivity.refreshContent(activity, 63)
    }
}
