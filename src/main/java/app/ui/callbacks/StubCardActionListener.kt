package app.ui.callbacks

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import priritix.zero.fastingtracker.weightloss.page.challenge.ChallengeProcessActivity

/** Action of the challenge card a page inflates into its stub; kind 6: the fasting page opens the challenge. */
class StubCardActionListener(private val activity: FragmentActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            6 -> activity.startActivity(Intent(activity, ChallengeProcessActivity::class.java))
        }
    }
}
