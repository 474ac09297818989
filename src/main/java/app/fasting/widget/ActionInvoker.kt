/*
 * Runs one callback, chosen by the type number given at construction: refreshing a weight widget,
 * reporting the tapped fasting plan, forwarding a picked Uri to MineFragment, or calling two
 * NotificationHelpers send methods and refreshing an ActionSheetDialog. Each branch casts target
 * and p1 to the classes it expects, so a mismatched type and target throw ClassCastException, and
 * any other type number lands in the dialog branch. Every branch returns Unit, so callers get no
 * result back.
 */
package app.fasting.widget

import android.content.Context
import android.net.Uri
import android.widget.RemoteViews
import app.analytics.AnalyticsLogger
import app.analytics.NotificationHelpers
import app.analytics.ExploreEvents
import app.dialog.ActionSheetDialog
import app.repository.WeightRepository
import app.text.Strings
import priritix.zero.fastingtracker.weightloss.page.fasts.list.FastingPlanListActivity
import priritix.zero.fastingtracker.weightloss.page.mine.MineFragment

class ActionInvoker(val target: Any, val type: Int) : Function1<Any, Any>{    override fun invoke(p1: Any): Any {
    when (type) {
        0 -> {
            // p1 = RemoteViews, target = Context
            val remoteViews = p1 as RemoteViews
            val targetContext = target as Context

            // The loaded weights go to WidgetUpdateCallback, which sets the click intent on these
            // RemoteViews and pushes them to the widgets; this branch does nothing more with the
            // views itself.
            WeightRepository.getInstance(targetContext).loadWeights(WidgetUpdateCallback(targetContext, remoteViews))

            return Unit
        }

        1 -> {
            // p1 = Int (position), target = FastingPlanListActivity
            val position = p1 as Int
            val androidActivity = target as FastingPlanListActivity

            // A missing adapter or an empty list ends the branch with no event, and a position at
            // or past the list size is skipped too, e.g. position 3 with 3 plans.
            val planList = androidActivity.planAdapter?.plans ?: return Unit
            if (planList.isEmpty()) {
                return Unit
            }
            if (androidActivity.planAdapter?.plans?.size!! > position) {
                androidActivity.planAdapter?.plans?.get(position)?.let {
                    val text = ExploreEvents.Reporter.getPlanName(it.fastingPlanType)
                    if (text.length > 0) {
                        ExploreEvents.Reporter.sendEvent(
                            androidActivity,
                            Strings.decode("", "") + text
                        )
                    }
                }
            }
            return Unit
        }

        2 -> {
            // p1 = Uri, target = MineFragment
            val uri = p1 as Uri
            val mineFragment = target as MineFragment

            mineFragment.onUriSelected(uri)
            return Unit
        }

        else -> {
            // ActionSheetDialog
            val dialog = target as ActionSheetDialog

            NotificationHelpers.sendDedupedChecked(dialog.context, Strings.decode("", ""), false)
            NotificationHelpers.sendDeduped(dialog.context, Strings.decode("", ""), false)
            dialog.updateViews()
            return Unit
        }
    }
}
}
