package app.galnevel

import challenge.ui.ChallengeDurationsItem
import app.repository.UserProfileStore

/** Lazy parts of a challenge view (kind 4: the durations view's week adapter). */
class LazyCameraViewFinder(
    private val item: ChallengeDurationsItem,
    private val kind: Int,
) : () -> ChallengeDurationsItem.DurationAdapter {
    override fun invoke(): ChallengeDurationsItem.DurationAdapter = when (kind) {
        4 -> ChallengeDurationsItem.DurationAdapter(
            item.activity,
            UserProfileStore.getInstance(item.activity).themeType,
            item.challengeModel,
            item.challengeConfig,
            item.challengeModel.challengeId < 0,
        )
        else -> throw IllegalArgumentException("kind $kind")
    }
}
