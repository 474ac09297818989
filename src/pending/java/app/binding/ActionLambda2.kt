/*
 * Dispatches a one-argument callback on kind, casting target, and arg where it is used, to the
 * type that kind expects. A mismatched target or argument throws ClassCastException. The kinds
 * refresh a list holder, select a plan type, run a ViewAction, open status or challenge screens
 * from a fragment's activity, finish an activity, or pass an image Uri to a feedback screen. Any
 * other kind updates challenge progress.
 */
package app.binding

import android.net.Uri
import app.action.ViewAction
import app.analytics.EventLogger
import app.dialog.ChallengeProgressUpdater
import app.model.ChallengeDayItem
import app.repository.ChallengeManager
import app.text.Strings
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType
import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelFeedBackActivity
import priritix.zero.fastingtracker.weightloss.page.challenge.ChallengeNewActivity
import priritix.zero.fastingtracker.weightloss.page.challenge.ChallengeProcessActivity
import priritix.zero.fastingtracker.weightloss.page.challenge.ChallengeStartActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.list.FastingPlanListActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment7
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.status.FastingStatusActivity
import priritix.zero.fastingtracker.weightloss.page.learn.LearnHost
import priritix.zero.fastingtracker.weightloss.page.plan.explore.ExplorePlanTop5Activity
import kotlin.jvm.functions.Function1

class ActionLambda2(val target: Any, val kind: Int) : Function1<Any, Unit> {
    override operator fun invoke(arg: Any) {
        when (kind) {
            0 -> {
                val list = arg as ArrayList<*>
                val holder = target as ItemListViewHolder
                // The list update runs only when the holder's item view has a context.
                if (holder.itemView.context != null) {
                    holder.updateItems(list)
                }
            }
            1 -> (target as FastingPlanListActivity).selectPlanType(FastingPlanType.WEEKLY_PLAN_USER_CUSTOM)
            2 -> (target as ViewAction).invoke()
            3 -> {
                val activity = (target as ProcessingFragment7).activity
                // A fragment's activity is null while the fragment is detached, so logging and
                // navigation are skipped then.
                if (activity != null) {
                    EventLogger.logEvent(activity, Strings.decode("", ""))
                    FastingStatusActivity.start(14, activity)
                }
            }
            4 -> {
                val activity = (target as LearnHost).activity
                if (activity != null) {
                    ChallengeNewActivity.start(activity, ChallengeStartActivity.FROM_LEARN)
                }
            }
            5 -> (target as ExplorePlanTop5Activity).finish()
            6 -> (target as GalneVelFeedBackActivity).handleImageUri(arg as Uri, false)
            else -> {
                val item = arg as ChallengeDayItem
                val activity = target as ChallengeProcessActivity
                ChallengeManager.getInstance(activity).updateChallengeProgress(
                    activity,
                    activity.currentChallengeId(),
                    ChallengeProgressUpdater(1, activity, item)
                )
            }
        }
    }
}
