package meal

import android.app.Activity
import dialogs.CalendarDialog
import priritix.zero.fastingtracker.weightloss.page.galnevel.VelmeVioFragment

/** Takes the day picked in the meal page's calendar dialog to the meal page. */
class CalendarDateListener(val fragment: VelmeVioFragment, val activity: Activity) : CalendarDialog.OnDateSelectedListener {
    override fun onDateSelected(dateCode: Long) {
        fragment.selectDate(dateCode)
    }
}
