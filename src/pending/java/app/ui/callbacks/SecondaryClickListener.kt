/*
 * Handles clicks for seven kinds of target, chosen by kind, and each branch casts target to its
 * expected type. Every kind above 5 reaches the else branch, which mirrors ActionClickListener's
 * else branch but sets EXPANDED mode. The branches mostly hand off to screen methods, reminders or
 * ad loading for the cast target.
 */
package app.ui.callbacks

import android.view.View
import android.widget.Button
import Pd.c_2
import app.ads.AdManager
import app.analytics.AnalyticsHelper
import app.analytics.NotifyHub
import app.events.QuickPlanEvent
import app.dialog.OptionDialogFragment
import app.listeners.SessionController
import app.model.PlanKey
import app.planview.FastingPlanMode
import app.repository.AppContainer
import app.repository.ReminderContent
import app.version.Strings
import priritix.zero.fastingtracker.weightloss.page.MainActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.ResultActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.detail.MonthPlanDetailWeeklyActivity
import priritix.zero.fastingtracker.weightloss.utils.debug.DebugLanguageActivity
import priritix.zero.fastingtracker.weightloss.views.fasting.FastingPlanView

/**
 * Click listener shared by several screens; [kind] selects which action runs on [target].
 */
class SecondaryClickListener(
    val target: Any?,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val fragment = target as DailyFragment
                val ctx = (fragment.debugButton.value as Button).context
                AnalyticsHelper.trackEvent(ctx, AnalyticsHelper.AnalyticsEvent.DAILY_WEEK)
                val viewContext = (fragment.debugButton.value as Button).context
                // The dismissal is saved before the follow-up is posted, so ScreenActionRunnable
                // runs on a later main-thread pass after this click returns.
                AppContainer.getInstance(viewContext).setWeeklyChangeDismissed(true)
                fragment.getRecyclerView().post(ScreenActionRunnable(fragment, 0))
            }
            1 -> (target as ResultActivity).onActionClick(1)
            2 -> {
                val activity = target as MonthPlanDetailWeeklyActivity
                // The paywall is hidden before an ad is requested into the binding's ad layout.
                activity.getPaywallView().hide()
                val manager = AdManager.getInstance()
                manager.loadAd(activity, activity.binding.adLayout, false)
            }
            3 -> {
                val current = (target as SessionController).l()
                // The MainActivity check also rules out null, so any other host does nothing on
                // this click.
                if (current != null && current is MainActivity) {
                    NotifyHub.refresh(current)
                    c_2.b().e(QuickPlanEvent(Strings.decode("", "")))
                }
            }
            4 -> {
                val activity = target as DebugLanguageActivity
                ReminderContent.getInstance(activity).showReminder(activity, PlanKey.ONE_HOUR_BEFORE_START, true)
            }
            5 -> (target as OptionDialogFragment).m0()
            else -> {
                val planView = target as FastingPlanView
                // Setting mode before updateLayout and invalidate lets both act on EXPANDED.
                planView.mode = FastingPlanMode.EXPANDED
                planView.updateLayout()
                planView.invalidate()
            }
        }
    }
}
