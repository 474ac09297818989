/*
 * Dispatches a click by kind, casting target to the type each action needs. Kind 0 opens the medal
 * list from a Context, 1 toggles the fasting alert for a ProcessingFragment6, 2 forwards to a
 * week-edit dialog activity, 3 answers "not tried before", and any other kind closes a
 * FastingPlanFragment. A target of the wrong type makes the cast throw ClassCastException.
 */
package app.fasting.view

import android.content.Context
import android.view.View
import fastingplan.FastingPlanFragment
import app.repository.UserProfileStore
import app.ui.callbacks.ViewFinder
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment6
import priritix.zero.fastingtracker.weightloss.page.medal.MedalListActivity
import priritix.zero.fastingtracker.weightloss.page.plan.WeekEditDetailsDialogActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideTriedBeforeActivity

class ViewClickHandler(val target: Any?, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> MedalListActivity.Launcher.startDefault(MedalListActivity.launcher, target as Context)
            1 -> {
                val holder = target as ProcessingFragment6
                // The alert is toggled and the UI refreshed only while the arrow view is visible;
                // otherwise the click does nothing.
                if (holder.arrowView.visibility == View.VISIBLE) {
                    UserProfileStore.storeProvider.getInstance(view!!.context)
                        .toggleFastingAlert(view.getContext())
                    holder.refreshUi(false, false)
                }
            }
            2 -> (target as WeekEditDetailsDialogActivity).handleViewClick(view!!)
            3 -> (target as YGuideTriedBeforeActivity).onTriedBeforeSelected(false)
            else -> (target as FastingPlanFragment).close()
        }
    }
}
