/*
 * A function-typed click action for a plan card. When showDialog is set, it logs a SHOW_PLAN event
 * and shows FastingPlanDialog2 for the plan on the listener's host fragment; otherwise it opens
 * the weekly plan directly. Both paths do nothing when the holder has no listener.
 */
package app.fasting.view

import android.view.View
import app.analytics.AnalyticsHelper as AnalyticsTracker
import app.dialog.FastingPlanDialog2
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType

class PlanSelectAction(
    val showDialog: Boolean,
    val host: PlanCardHolder,
    val planType: FastingPlanType
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        if (showDialog) {
            val currentHost = host
            val navigator = currentHost.listener
            if (navigator != null) {
                val fragment = navigator.host
                // The dialog is shown only while the fragment is added, because a detached
                // fragment's childFragmentManager cannot host it.
                if (fragment.isAdded) {
                    val activity = fragment.activity
                    // A null activity skips only the analytics event; the dialog is still shown.
                    if (activity != null) {
                        AnalyticsTracker.track(
                            activity,
                            AnalyticsTracker.AnalyticsEvent.SHOW_PLAN,
                        )
                    }
                    val dialog = FastingPlanDialog2()
                    dialog.planType = planType
                    val fm = fragment.childFragmentManager
                    dialog.show(fm)
                }
            }
        }
        else {
            val currentHost = host
            val navigator = currentHost.listener
            if (navigator != null) {
                val type = planType
                navigator.openWeeklyPlan(type)
            }
        }
    }

}
