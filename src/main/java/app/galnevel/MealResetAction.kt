/*
 * When invoked, logs an analytics event and marks the fragment's date as selected. It then sets
 * the selected date to one day after the shared VelmeVioFragment.currentDateCode and reloads the
 * meals. Finally it sends a status notice and a type notice that carries the fragment's current
 * display mode.
 */
package app.galnevel

import android.view.View
import androidx.fragment.app.FragmentActivity as n_2
import app.analytics.CoreEventAnalyticsHelper
import app.analytics.ReminderHelper
import app.ui2.DateHelper
import priritix.zero.fastingtracker.weightloss.page.galnevel.VelmeVioFragment

class MealResetAction(private val view: View, private val fragment: VelmeVioFragment, private val activity: n_2) : Function0<kotlin.Unit> {
    override fun invoke() {
        CoreEventAnalyticsHelper.getInstance(view.getContext()).logGalneVelPeople()
        val self = fragment
        self.isDateSelected = true
        val dateCode = VelmeVioFragment.currentDateCode
        val calendar = DateHelper.calendarForDateCode(dateCode, true)
        // Move on to the next day.
        calendar.add(6, 1)
        self.setSelectedDate(DateHelper.calendarToDateCode(calendar))
        // Runs after setSelectedDate so the reload uses the new date.
        self.reloadMeals(true)
        val displayContext = view.getContext()
        ReminderHelper.sendStatusNotice(displayContext)
        val displayMode = self.displayMode
        ReminderHelper.sendTypeNotice(activity, displayMode)
    }
}
