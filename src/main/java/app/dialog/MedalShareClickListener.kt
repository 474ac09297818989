/*
 * Handles a tap on share for a completed annual badge. The badge key is mapped to its year, with
 * unknown keys falling back to 2026, and the share screen is opened with that year, the time held
 * in the shared box and an origin from the dialog's source. The dialog is then dismissed.
 */
package app.dialog

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.keys.AnnualChallengeKey
import app.repository.MedalManager
import priritix.zero.fastingtracker.weightloss.page.challenge.ChallengeShareActivity
import priritix.zero.fastingtracker.weightloss.page.challenge.ChallengeStartActivity
import kotlin.jvm.internal.Ref

class MedalShareClickListener(
    val medal: MedalManager.MedalItem,
    val fragment: MedalDialogFragment,
    val activity: FragmentActivity,
    val now: Ref.LongRef,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val which = when (medal.plan.key) {
            AnnualChallengeKey.ANNUAL_2023.plan.key -> 2023
            AnnualChallengeKey.ANNUAL_2024.plan.key -> 2024
            AnnualChallengeKey.ANNUAL_2025.plan.key -> 2025
            AnnualChallengeKey.ANNUAL_2026.plan.key -> 2026
            else -> 2026
        }
        // The time is read from the box at tap time, so it holds what the dialog stored from the
        // medal detail, or 0 if there was none.
        if (fragment.fromType.isPrimary) {
            ChallengeShareActivity.start(
                activity,
                which,
                now.element,
                ChallengeStartActivity.ChallengeOrigin.MEDAL_PRIMARY
            )
        } else {
            ChallengeShareActivity.start(
                activity,
                which,
                now.element,
                ChallengeStartActivity.ChallengeOrigin.MEDAL_SECONDARY
            )
        }
        fragment.dismiss()
    }
}
