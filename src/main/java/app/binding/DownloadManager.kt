/*
 * Opens the challenge progress page when today's challenge card is tapped, starting it from the
 * held activity or, without one, from the card's own context.
 */
package app.binding

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.model.ChallengeModel
import priritix.zero.fastingtracker.weightloss.page.challenge.ChallengeProcessActivity

/** Tap on today's card of a running challenge: opens the challenge's progress page. */
class DownloadManager(
    private val holder: ChallengeDailyViewHolder,
    private val activity: FragmentActivity?,
    private val challenge: ChallengeModel
) : (View) -> Any? {
    override fun invoke(view: View): Any? {
        // A null activity falls back to the item view's context, so a tap still opens the page
        // when no activity was given.
        val context = activity ?: holder.itemView.context
        context.startActivity(Intent(context, ChallengeProcessActivity::class.java))
        return null
    }
}
