/*
 * Coroutine body that rebuilds the challenges-won data. It loads every challenge model, builds the
 * main section and the grouped sections, and empties the shared finished section. It then hands
 * everything to loadMedals with a ChallengeCountCallback that updates the holder's count.
 */
package app.mine

import app.challenge.ChallengeDataHelper
import app.repository.ChallengeManager
import kotlinx.coroutines.CoroutineScope

class UpdateChallengesWonCoroutine(
    val holder: MineMedalAndLoginViewHolder,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val tMap = ChallengeDataHelper.Companion.loadAllChallengeModels(holder.contentView().context)
        val model = ChallengeManager.Companion.getInstance(holder.contentView().context).buildSection(tMap)
        ChallengeManager.Companion.getInstance(holder.contentView().context)
        val finished = ChallengeManager.Companion.sharedSection()
        // The shared section is emptied before loadMedals runs, so it starts without entries from
        // an earlier run.
        finished.visiblePlans.clear()
        finished.hiddenPlans.clear()
        val manager = ChallengeManager.Companion.getInstance(holder.contentView().context)
        val value = manager.buildGroups(holder.contentView().context, tMap)
        ChallengeManager.Companion.getInstance(holder.contentView().context).loadMedals(
            holder.contentView().context, model, finished, value,
            ChallengeCountCallback(model, value, holder)
        )
    }
}
