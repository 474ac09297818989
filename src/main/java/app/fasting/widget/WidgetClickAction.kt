/*
 * Handles a tap on a challenge cell. It logs the analytics event, runs the holder's optional
 * callback and marks the challenge selected. It then opens ChallengeStartActivity with a source
 * chosen from the holder's bannerType.
 */
package app.fasting.widget

import app.analytics.AnalyticsHelper
import app.analytics.AnalyticsHelper.AnalyticsEvent
import app.binding.ChallengeDailyViewHolder
import app.model.ChallengeConfig
import app.repository.ChallengeManager
import priritix.zero.fastingtracker.weightloss.page.challenge.ChallengeStartActivity
import java.io.Serializable

/** Click body for a challenge cell: tracks the tap, selects the challenge and opens its start page. */
fun openChallengeAction(
    holder: ChallengeDailyViewHolder,
    challenge: Serializable,
) {
    val context = holder.itemView.context
    AnalyticsHelper.trackEvent(context, AnalyticsEvent.CHALLENGE_TAP)
    holder.callback?.invoke()
    val selectContext = holder.itemView.context
    // The cast throws ClassCastException if the object passed in is not a ChallengeConfig.
    val config = challenge as ChallengeConfig
    holder.selectChallenge(config.id, selectContext)
    val challengeId = config.id
    val startContext = holder.itemView.context
    val listType = holder.bannerType
    // bannerType 0 gives NOT_JOINED. Type 1 gives JOINED or NOT_JOINED, depending on whether
    // ChallengeManager reports an active challenge. Any other value gives DEFAULT.
    val source = if (listType != 0) {
        if (listType != 1) {
            ChallengeStartActivity.Source.DEFAULT
        } else {
            val managerContext = holder.itemView.context
            if (ChallengeManager.get(managerContext).isChallengeActive(managerContext))
                ChallengeStartActivity.Source.JOINED
            else
                ChallengeStartActivity.Source.NOT_JOINED
        }
    } else {
        ChallengeStartActivity.Source.NOT_JOINED
    }
    ChallengeStartActivity.start(startContext, challengeId, source)
}
