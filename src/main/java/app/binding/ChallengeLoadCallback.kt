package app.binding

import app.model.ChallengeModel
import app.model.CloudItemModel

/** Receives the running challenge's progress (0..100) and shows it on the card. */
class ChallengeLoadCallback(
    private val holder: ChallengeDailyViewHolder,
    private val model: CloudItemModel,
    private val challenge: ChallengeModel
) : (Float) -> Unit {
    override fun invoke(progress: Float) {
        holder.updateProgress(progress, 1, model, challenge)
    }
}
