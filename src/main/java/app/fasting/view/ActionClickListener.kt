/*
 * Handles a click in one of two ways, chosen by type. With type 0, ref1 is used as a Context and
 * ref2 as a FastingPlanViewHolder: it sends a notification and a reminder action, then asks the
 * holder's listener to open the quick-start plan given by data. With any other type, ref1 is used
 * as a LearnFragment, and the host activity opens LearnInsightListActivity with ref2 as a String
 * and data as a list.
 */
package app.fasting.view

import app.setup.FragmentSetup
import app.helper.FragmentHelper
import app.analytics.AnalyticsHelper.AnalyticsEvent
import app.analytics.AnalyticsHelper
import app.analytics.NotificationHelpers
import app.analytics.ReminderSender
import app.text.Strings
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType
import insight.LearnFragment
import priritix.zero.fastingtracker.weightloss.page.learn.LearnInsightListActivity
import android.content.Context
import android.view.View
import java.io.Serializable

class ActionClickListener(
    val type: Int,
    val data: Serializable,
    val ref1: Any,
    val ref2: Any
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The casts below are not checked against type, so a ref1, ref2 or data of the wrong kind
        // throws ClassCastException when the view is clicked.
        if (type == 0) {
            val context = ref1 as Context
            val notifBuilder = NotificationHelpers.NotificationBuilders
            notifBuilder.sendDedupedUnchecked(context, Strings.decode("", ""), false)
            ReminderSender.SenderActions.postNumbered(8, context)
            val holder = ref2 as FastingPlanViewHolder
            // With no listener on the holder, only the notification and reminder steps take
            // effect.
            holder.listener?.openQuickStartPlan(data as FastingPlanType)
        } else {
            val fragment = ref1 as LearnFragment
            val act = fragment.activity
            // A detached fragment has no activity, so the click does nothing.
            if (act != null) {
                FragmentSetup.prepare(act)
                FragmentHelper.prepare(act)
                val analytics = AnalyticsHelper
                analytics.logEvent(act, AnalyticsEvent.INSIGHT_LIST)
                val list = data as java.util.ArrayList<*>
                LearnInsightListActivity.Companion.start(act, ref2 as String, list, false)
            }
        }
    }
}
