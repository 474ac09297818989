/*
 * Routes one click listener to one of three behaviours chosen by `kind`, with `host` and `payload`
 * cast to whatever that branch expects. Kind 0 handles picking a fasting plan. It logs the choice,
 * runs two guards, sends non-premium users away from premium plans, and otherwise opens a month or
 * weekly plan detail screen. Kind 1 logs a medal event at most once and runs the action for the
 * current pager page. Any other kind posts a text update for a debug screen. A `kind` that does
 * not match the real types of `host` and `payload` fails with a ClassCastException at the cast.
 */
package app.fasting.handlers

import android.view.View
import android.widget.TextView

import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType
import priritix.zero.fastingtracker.weightloss.iap.PremiumYActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.ResultActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.detail.MonthPlanDetailWeeklyActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.detail.PlanDetailQuickStartActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.detail.PlanDetailWeeklyActivity
import priritix.zero.fastingtracker.weightloss.page.medal.MedalShareActivity
import priritix.zero.fastingtracker.weightloss.utils.debug.DebugLanguageActivity

import dispatch.TextSetter

import app.analytics.AnalyticsLogger2
import app.analytics.CoreEventAnalyticsHelper

import app.challenge.FastingPlanHelper

import app.repository.UserProfileStore

import base.BaseActivity as ActivityHost

internal class ClickHandler2(
    private val host: ActivityHost,
    private val payload: Any,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(param: View?) {
        val h = host
        val p = payload
        when (kind) {
            // For kind 0, `host` must be a PlanDetailQuickStartActivity and `payload` a
            // FastingPlanType.
            0 -> {
                val activity = h as PlanDetailQuickStartActivity
                val type = p as FastingPlanType
                // Both analytics calls and both guard checks run before the premium test, so they
                // happen even when the click ends at the premium screen.
                AnalyticsLogger2.logPlanSelected(activity, type)
                AnalyticsLogger2.logPlanTypeEvent(activity, type)
                clickguard.ClickGuard.check(activity)
                planguard.PlanGuard.check(activity)
                // A premium plan opened by a user without premium starts PremiumYActivity with a
                // source derived from the plan type and the plan's enum name, then returns, so no
                // detail screen opens.
                if (FastingPlanHelper.isPremiumPlan(type)) {
                    UserProfileStore.getInstance(activity)
                    if (!UserProfileStore.isPremium(activity)) {
                        PremiumYActivity.start(activity, FastingPlanHelper.getPremiumSource(type, false), type.name)
                        return
                    }
                }
                // Both detail screens get request code 1012 and the activity's current period.
                // Only the weekly screen's start result is kept, in `pendingDetail`.
                if (FastingPlanHelper.isMonthPlan(type)) {
                    MonthPlanDetailWeeklyActivity.start(activity, type, 1012, activity.getCurrentPeriod())
                } else {
                    activity.pendingDetail =
                        PlanDetailWeeklyActivity.start(activity, type, 1012, activity.getCurrentPeriod())
                }
            }

            // For kind 1, `payload` must be a list of actions with one entry per pager page. For
            // example, with the pager on item 2, the third action runs.
            1 -> {
                val activity = h as MedalShareActivity
                val medalIndex = activity.medalIndex
                // The event is logged only for a non-negative medal index, and only while the
                // static `ResultActivity.isEventLogged` is still false. The flag is set before
                // logging, so later clicks in the same process skip it. The boolean argument is
                // true only for index 5.
                if (medalIndex.value >= 0) {
                    if (!ResultActivity.isEventLogged) {
                        ResultActivity.isEventLogged = true
                        CoreEventAnalyticsHelper.getInstance(activity)
                            .logEvent(b3.b_2.b("", ""), medalIndex.value == 5)
                    }
                }
                val idx = activity.getPager().currentItem
                (p as ArrayList<() -> Unit>)[idx].invoke()
            }

            else -> {
                // Posting to the container's queue applies TextSetter on a later pass of the UI
                // thread rather than inside this click.
                val tv = p as TextView
                (h as DebugLanguageActivity).getContainer().post(TextSetter(tv, 1))
            }
        }
    }
}
