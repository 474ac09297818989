/*
 * Click handler that opens the challenge share screen, with the medal dialog as origin, and then
 * dismisses that dialog.
 */
package app.dialog

import android.view.View
import androidx.fragment.app.FragmentActivity
import priritix.zero.fastingtracker.weightloss.page.challenge.ChallengeShareActivity
import priritix.zero.fastingtracker.weightloss.page.challenge.ChallengeStartActivity
import kotlin.jvm.internal.Ref

class ChallengeShareClickListener(
    val challengeId: Int,
    val activity: FragmentActivity,
    val durationRef: Ref.LongRef,
    val host: MedalDialogFragment
) : View.OnClickListener {
    
    override fun onClick(view: View) {
        // durationRef.element is read at click time, so the latest value written to the shared Ref
        // is passed.
        ChallengeShareActivity.start(
            activity, 
            challengeId, 
            durationRef.element, 
            ChallengeStartActivity.ChallengeOrigin.MEDAL_DIALOG
        )
        host.dismiss()
    }
}
