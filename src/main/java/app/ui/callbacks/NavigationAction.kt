/*
 * Runs one of four view-click actions as a (View) -> Unit function, with the branch picked by kind
 * and target cast to the type that branch expects. The actions are: log a streak event and open
 * the streak details screen, forward the click to a plan adapter's listener, start a calories list
 * load on the ingredient screen, or mark a meal guide ready and close it.
 */
package app.ui.callbacks

import android.view.View
import app.galnevel.CaloriesListProvider
import app.galnevel.MealGuideHelper
import app.analytics.AnalyticsHelper
import app.analytics.ReminderNotifier
import app.text.Strings
import app.fasting.plans.PlanAdapter
import app.velmevio.ui.Status
import priritix.zero.fastingtracker.weightloss.page.galnevel.CaloriesAddIngredientActivity
import priritix.zero.fastingtracker.weightloss.page.streak.StreakDetailsActivity

class NavigationAction(val target: Any, val kind: Int) : Function1<View, Unit> {
    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                val self = target as DailyFragment
                val rootView = self.clEntry.value
                // The streak event is tracked before the activity check, so it is logged even when
                // the fragment is detached.
                AnalyticsHelper.AnalyticsTracker.track(rootView.context, AnalyticsHelper.AnalyticsEvent.STREAK)
                val activity = self.activity
                if (activity != null) {
                    val text = Strings.decode("", "")
                    ReminderNotifier.postReminder(activity, text, false)
                    val intent = android.content.Intent(activity, StreakDetailsActivity::class.java)
                    activity.startActivity(intent)
                }
            }
            1 -> {
                val adapter = target as PlanAdapter
                val item = adapter.listener
                item.onClick()
            }
            2 -> {
                val act = target as CaloriesAddIngredientActivity
                // The check skips the load once the activity is finishing or destroyed, so no work
                // starts for a closing screen.
                if (!act.isFinishing && !act.isDestroyed) {
                    act.runWithCheck(CaloriesListProvider(act, 0))
                }
            }
            else -> {
                val helper = target as MealGuideHelper
                val status = Status.Ready()
                val stateManager = helper.fragment.getStateManager()
                // The fragment's state is set to Ready before the guide is dismissed.
                stateManager.update(status, 0)
                helper.dismissGuide()
            }
        }
    }
}
