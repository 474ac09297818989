package app.binding

import android.content.Intent
import android.view.View
import app.ui.callbacks.DailyFragment
import priritix.zero.fastingtracker.weightloss.page.challenge.ChallengeNewActivity

/** Tap on the challenge card of another day: opens the challenge list. */
class BackupController(
    private val holder: ChallengeDailyViewHolder,
    private val listener: DailyFragment?
) : (View) -> Any? {
    override fun invoke(view: View): Any? {
        val context = holder.itemView.context
        context.startActivity(Intent(context, ChallengeNewActivity::class.java))
        return null
    }
}
