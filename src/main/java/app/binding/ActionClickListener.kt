/*
 * Handles a click in one of two ways chosen by kind. With kind 0, target is a FeedHolder and extra
 * a DailyDateState, and the click is tracked and opens DailyBodyDataActivity for that date key.
 * With any other kind, target is a JoinCloudDialog and extra the clicked view. The dialog is
 * marked joined, join and start events are logged with the challenge id appended, preferences are
 * written, the challenge store re-saves its current entry, ChallengeStartActivity opens and the
 * dialog closes.
 */
package app.binding

import android.view.View
import app.dialog.JoinCloudDialog
import app.helpers.ContextHelper
import codec.StringDecoder as Decoder
import app.ui.callbacks.DailyDateState
import app.analytics.AnalyticsTracker
import app.repository.ChallengeManager as ChallengeStore
import app.analytics.EventLogger
import app.ui2.PreferenceStore
import priritix.zero.fastingtracker.weightloss.page.challenge.ChallengeStartActivity
import priritix.zero.fastingtracker.weightloss.page.daily.DailyBodyDataActivity

class ActionClickListener(@JvmField val kind: Int, @JvmField val target: Any, @JvmField val extra: Any) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val holder = target as FeedHolder
                val context = ContextHelper.contextOf(holder.itemView, "getContext(...)", "context")
                AnalyticsTracker.track(context, AnalyticsTracker.AnalyticsEvent.DAILY_CARD_CLICK)
                DailyBodyDataActivity.start(holder.itemView.getContext(), 1, true, null, (extra as DailyDateState).dateKey)
            }
            else -> {
                val dialog = target as JoinCloudDialog
                // Set first in this branch, so the flag is already true when close runs at the
                // end.
                dialog.joined = true
                val view = extra as View
                val context = view.getContext()
                val prefix = Decoder.decode("", "")
                val challengeId = dialog.challengeId
                EventLogger.logChallengeJoin(context, prefix + challengeId)
                EventLogger.logChallengeStart(view.getContext(), Decoder.decode("", "") + challengeId)
                PreferenceStore.getInstance(view.getContext()).saveInt(Decoder.decode("", ""), challengeId)
                PreferenceStore.getInstance(view.getContext()).saveBoolean(Decoder.decode("", ""), false)
                val store = ChallengeStore.getInstance(view.getContext())
                store.update(store.current)
                ChallengeStartActivity.start(view.getContext(), challengeId, ChallengeStartActivity.Source.FROM_JOIN_DIALOG)
                dialog.close(false, false)
            }
        }
    }
}
