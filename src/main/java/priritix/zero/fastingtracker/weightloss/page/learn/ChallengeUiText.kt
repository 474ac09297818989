package priritix.zero.fastingtracker.weightloss.page.learn

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.challenge.ChallengeDataHelper
import app.repository.ChallengeManager
import priritix.zero.fastingtracker.weightloss.R

/** The name of the challenge of the given type, as the learn page's challenge card shows it. */
suspend fun ChallengeUiText(context: Context, challengeType: Int): String =
    ChallengeDataHelper.fetchChallengeUiModel(context, challengeType).name

/** The challenge's description, the card's second line. */
suspend fun ChallengeUiTextSubTitle(context: Context, challengeType: Int): String =
    ChallengeDataHelper.fetchChallengeUiModel(context, challengeType).description

/** Asks the user to join the challenge; joining starts it. */
fun FragmentActivity.showChallengeSelectDialogIn(challengeId: Int) {
    val activity = this
    ChallengeDataHelper.loadChallengeUiModelAsync(this, challengeId) { model ->
        if (activity.isFinishing) return@loadChallengeUiModelAsync
        AlertDialog.Builder(activity)
            .setTitle(model.name)
            .setMessage(model.description)
            .setPositiveButton(R.string.challenge_join) { _: DialogInterface, _: Int ->
                ChallengeManager.getInstance(activity).startChallenge(challengeId)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
