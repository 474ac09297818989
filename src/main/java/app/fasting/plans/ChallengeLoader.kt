package app.fasting.plans

import app.challenge.ChallengeDataHelper
import challenge.ui.ChallengeData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/** Loads the challenges the explore page lists (off the main thread) into the challenge row's adapter. */
class ChallengeLoader(
    val holder: PlanViewHolder,
    val planAdapter: PlanAdapter,
    val adapter: ChallengeData,
    val completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val context = holder.itemView.context
        val ids = withContext(Dispatchers.IO) { ChallengeDataHelper.getSortedChallengeIds(context, false, false) }
        adapter.submit(ids)
    }
}
