/*
 * Dispatches a one-argument callback by kind: it casts target to the screen that kind expects,
 * then selects a plan type, opens a status or challenge screen, shows load progress or passes on a
 * picked image. Kind 3 reads p1 as a Float and the default branch reads it as a Uri, so callers
 * must supply those types. The result is always Unit.
 */
package app.fasting.dispatch

import android.net.Uri
import app.analytics.ReminderSender
import app.ui2.formatDecimal
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType
import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelFeedBackActivity
import priritix.zero.fastingtracker.weightloss.page.challenge.ChallengeNewActivity
import priritix.zero.fastingtracker.weightloss.page.challenge.ChallengeStartActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.list.FastingPlanListActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment7
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.status.FastingStatusActivity
import priritix.zero.fastingtracker.weightloss.page.learn.LearnHost
import priritix.zero.fastingtracker.weightloss.page.plan.LoadPlanActivity
import strings.Strings

class UiCallbackFunction(
    val target: Any,
    val kind: Int,
) : Function1<Any?, Any> {

    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                (target as FastingPlanListActivity).selectPlanType(FastingPlanType.WEEKLY_PLAN_USER_CUSTOM)
            }
            1 -> {
                val activity = (target as ProcessingFragment7).activity
                // A detached fragment has no activity, so the branch does nothing and no reminder
                // is sent.
                if (activity != null) {
                    ReminderSender.send(activity, Strings.decode("", ""))
                    FastingStatusActivity.start(14, activity)
                }
            }
            2 -> {
                val activity = (target as LearnHost).activity
                if (activity != null) {
                    ChallengeNewActivity.start(activity, ChallengeStartActivity.Source.LEARN)
                }
            }
            3 -> {
                // The progress value is formatted with zero decimal places before it is put into
                // the progress text resource. A non-Float argument throws.
                val progress = p1 as Float
                val activity = target as LoadPlanActivity
                activity.progressTextView.text = activity.getString(2131823340, progress.formatDecimal(0))
            }
            else -> {
                (target as GalneVelFeedBackActivity).onImageSelected(p1 as Uri, false)
            }
        }
        return Unit
    }
}
