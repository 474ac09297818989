/*
 * Dispatches on caseIndex, fixed at construction. Case 0 reads the start timestamp from a
 * FastingHistory target and closes the ResultActivity with it. ResultValueCallback builds this
 * case as the callback of a weight save. Any other index logs an analytics event and moves the
 * VelmeVioFragment target's selected date back one day, then reloads its meals.
 */
package app.ui.listeners

import android.view.KeyEvent
import android.view.View
import app.analytics.CoreEventAnalyticsHelper
import app.model.FastingHistory
import app.ui2.DateHelpers.DateHelper
import priritix.zero.fastingtracker.weightloss.page.galnevel.VelmeVioFragment
import priritix.zero.fastingtracker.weightloss.page.fasts.ResultActivity

class CallbackAction(
    private val view: KeyEvent.Callback,
    private val target: Any,
    private val caseIndex: Int,
) : Function0<Unit> {

    override fun invoke() {
        when (caseIndex) {
            0 -> {
                val history = target as FastingHistory
                val l = history.userStartTimestamp
                (view as ResultActivity).finishWithTime(l)
            }
            else -> {
                val view1 = view as View
                val context1 = view1.context
                CoreEventAnalyticsHelper.getInstance(view1.context).logGalneVelPeople()
                (target as VelmeVioFragment).apply {
                    isDateSelected = true
                    val c = DateHelper.calendarForDateCode(VelmeVioFragment.currentDateCode, true)
                    // Calendar field 6 is DAY_OF_YEAR, so adding -1 steps back one day and rolls
                    // across month and year boundaries, for example from the first of March to the
                    // last day of February.
                    c.add(6, -1)
                    setSelectedDate(DateHelper.calendarToDateCode(c))
                    reloadMeals(true)
                }
            }
        }
    }
}
