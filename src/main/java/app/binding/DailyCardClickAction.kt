/*
 * Handles a click on a daily card, or forwards an item click to an image grid adapter. For kind 0,
 * it logs several click events, marks the analytics origin, and then reopens the challenge already
 * in progress if its id matches, or else opens that challenge's start screen. Any other kind
 * passes the stored position to the adapter's onItemClick.
 */
package app.binding

import android.app.Activity
import android.content.Context
import android.widget.TextView
import app.galnevel.ImageGridAdapter
import app.analytics.AnalyticsHelper
import app.analytics.AnalyticsLogger2
import app.analytics.ChallengeAnalytics
import app.analytics.CoreEventAnalyticsHelper
import app.repository.ChallengeManager
import priritix.zero.fastingtracker.weightloss.page.challenge.ChallengeProcessActivity
import priritix.zero.fastingtracker.weightloss.page.challenge.ChallengeStartActivity

class DailyCardClickAction(
    val target: Any,
    val position: Int,
    val kind: Int
) : Function1<Any?, Any> {

    override fun invoke(arg: Any?): Any {
        // The position field does two jobs: it is the challenge id for the card branch and the
        // index handed to the adapter branch, and it goes into event names such as
        // "daily2_5_click" for id 5.
        val challengeId = position
        val owner = target
        return when (kind) {
            0 -> {
                val dailyViewHolder2: DailyViewHolder2 = owner as DailyViewHolder2
                val clickContext: Context = dailyViewHolder2.itemView.context
                AnalyticsHelper.log(
                    clickContext,
                    AnalyticsHelper.AnalyticsEvent.CLICK
                )
                val context: Context = dailyViewHolder2.itemView.context
                val analytics: ChallengeAnalytics = ChallengeAnalytics.providerInstance.getInstance(context)
                AnalyticsLogger2.EventLogger.trackChallengeDaily(
                    analytics.applicationContext,
                    "daily2_${challengeId}_click"
                )
                // The analytics origin is set to stateTwo before either screen is started, so the
                // launched screen can read it.
                analytics.fromType = analytics.stateTwo
                AnalyticsLogger2.EventLogger.trackChallengeCloudJoin(
                    dailyViewHolder2.itemView.context,
                    "dailycard_click_${challengeId}"
                )
                val processChallenge = ChallengeManager.holder
                    .getInstance(dailyViewHolder2.itemView.context)
                    .getProcessChallenge()
                // The in-progress challenge is fetched from ChallengeManager, and a matching id
                // resumes that challenge rather than starting it again.
                if (processChallenge.challengeId == challengeId) {
                    val context2: Context = dailyViewHolder2.itemView.context
                    // If the view's context is not an Activity, this branch opens nothing, but the
                    // click events above are already logged.
                    val activity = context2 as? Activity
                    activity?.let { activity2 ->
                        ChallengeProcessActivity.Companion.start(
                            activity2,
                            processChallenge,
                            ChallengeStartActivity.ChallengeOrigin.DAILY_CARD
                        )
                    }
                } else {
                    // The dailycard click event is logged only on the path that opens the start
                    // screen, not when resuming.
                    CoreEventAnalyticsHelper.companion.getInstance(
                        (dailyViewHolder2.titleText.value as TextView).context
                    ).logChallengeDaily(
                        "challenge_dailycard_click",
                        challengeId
                    )
                    ChallengeStartActivity.Companion.start(
                        dailyViewHolder2.itemView.context,
                        challengeId,
                        ChallengeStartActivity.ChallengeOrigin.DAILY_CARD
                    )
                }
                Unit
            }
            else -> {
                (owner as ImageGridAdapter).onItemClick.invoke(challengeId)
                Unit
            }
        }
    }
}
