package challenge.ui

import android.app.Activity
import android.view.View
import app.model.ChallengeConfig
import app.model.ChallengeModel
import app.repository.ChallengeManager.ChallengeStats

abstract class ChallengeViewBase(
    val activity: Activity,
    val challengeModel: ChallengeModel,
    val challengeConfig: ChallengeConfig
) {
    // Des: Return the view of this challenge.
    abstract fun createView(): View

    // Des: Bind the given challenge stats to the view.
    abstract fun bind(stats: ChallengeStats)
}
