/*
 * Redraws a medal with the loaded challenge progress.
 */
package app.fasting.ui

import app.model.CloudItemModel
import app.repository.ChallengeManager
import priritix.zero.fastingtracker.weightloss.page.mine.MineAdapter

internal class MedalProgressAction(
    private val adapter: MineAdapter,
    private val holder: MineAdapter.MedalViewHolder,
    private val uiModel: CloudItemModel
) : Function1<ChallengeManager.ChallengeStats, Unit> {
    override fun invoke(it: ChallengeManager.ChallengeStats) {
        adapter.bindMedal(
            holder.medalIcon,
            uiModel,
            it.progressPercent.let { p -> if (p > 0f && p < 1f) if (it.dayCount < 1) p.toInt() else 1 else p.toInt() }
        )
    }
}
