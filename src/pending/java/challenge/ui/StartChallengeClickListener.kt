/*
 * Handles a click for a challenge item and does nothing while FastingFlagCache is disabled.
 * Special challenges open EventChallengeCelebrateActivity with the challenge id and the current
 * date-time code as extras, with no transition animation. All other challenges show
 * ChallengeDetailDialog with the same two values.
 */
package challenge.ui

import android.content.Intent
import android.view.View
import app.challenge.ChallengeDataHelper
import app.dialog.ChallengeDetailDialog
import app.model.CloudItemModel
import app.text.Strings
import app.ui2.DateHelpers
import app.ui2.disablePendingTransition
import priritix.zero.fastingtracker.weightloss.page.challenge.ChallengeStartActivity
import priritix.zero.fastingtracker.weightloss.page.daily.EventChallengeCelebrateActivity
import priritix.zero.fastingtracker.weightloss.utils.debug.FastingFlagCache

class StartChallengeClickListener(
    val activity: ChallengeStartActivity,
    val challengeItem: CloudItemModel
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (!(FastingFlagCache.getInstance(activity).enabled)) return

        val challenge = challengeItem
        if (ChallengeDataHelper.isSpecialChallenge(challenge.id, activity)) {
            val challengeId = challenge.id
            // The time code is taken at click time, so the screen receives the moment of the tap
            // rather than the moment the listener was created.
            val dateTime = DateHelpers.DateHelper.toDateTimeCode(System.currentTimeMillis())
            val intent = Intent(activity, EventChallengeCelebrateActivity::class.java)
            intent.putExtra(Strings.decode("", ""), challengeId)
            intent.putExtra(Strings.decode("", ""), dateTime)
            activity.startActivity(intent)
            disablePendingTransition(activity)
        } else {
            val challengeId = challenge.id
            val dateTime = DateHelpers.DateHelper.toDateTimeCode(System.currentTimeMillis())
            activity.window.decorView.height
            ChallengeDetailDialog.create(challengeId, dateTime, activity).show()
        }
    }
}
