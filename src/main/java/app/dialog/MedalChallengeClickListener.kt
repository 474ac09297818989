package app.dialog

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import kotlin.jvm.internal.Ref
import priritix.zero.fastingtracker.weightloss.page.challenge.ChallengeProcessActivity

/**
 * The challenge buttons of the medal dialog; [kind] 0: start the challenge [challengeId], 1: open the
 * running challenge, 2: share the earned medal (from [time]), which the first commit's
 * [ChallengeShareClickListener] does. Each closes the dialog.
 */
class MedalChallengeClickListener(
    private val kind: Int,
    private val challengeId: Int,
    private val activity: FragmentActivity,
    private val dialog: MedalDialogFragment,
    private val time: Ref.LongRef? = null
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> dialog.startChallenge(activity, challengeId)
            1 -> activity.startActivity(Intent(activity, ChallengeProcessActivity::class.java))
            else -> return ChallengeShareClickListener(challengeId, activity, time ?: Ref.LongRef(), dialog).onClick(view!!)
        }
        dialog.dismiss()
    }
}
