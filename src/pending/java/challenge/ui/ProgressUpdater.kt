/*
 * Turns challenge stats into the activity's medal progress bar value, drawn in mineColor.
 */
package challenge.ui

import priritix.zero.fastingtracker.weightloss.page.challenge.ChallengeListActivity
import app.repository.ChallengeManager

class ProgressUpdater(
    val activity: ChallengeListActivity,
    val mineColor: Int
) : (ChallengeManager.ChallengeStats) -> Unit {
    override fun invoke(data: ChallengeManager.ChallengeStats) {
        val progress = data.progressPercent
        // 进度在0到1之间且已有完成记录时, 至少显示1%
        val percent = if (progress > 0F && progress < 1F && data.finishedCount >= 1) 1 else progress.toInt()
        activity.medalProgressBar.setProgress(
            percent / 100F,
            mineColor
        )
    }
}
