/*
 * Loads insight items for a list of ids, then on the main thread either shows them in the
 * activity's insight list or hides the insight layout when none were found. Lookups run on the
 * caller's dispatcher; only the view updates switch to Main.
 */
package challenge.ui

import android.view.View
import priritix.zero.fastingtracker.weightloss.page.challenge.ChallengeProcessActivity
import content.InsightItem
import insight.CacheDirs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun insightUpdateContinuation(
    insightId: ArrayList<Int>,
    temp: ChallengeProcessActivity
) {
    val insightItems = ArrayList<InsightItem>()
    for (id in insightId) {
        val insight = CacheDirs.getInsightItem(id, temp)

        // Ids with no item are skipped silently, so the list can be shorter than the ids.
        insight?.let { insightItems.add(it) }
    }
    withContext(Dispatchers.Main) {
        if (insightItems.size > 0) {
            updateInsightsList(temp, insightItems)

        } else {
            temp.getInsightLayout().visibility = View.GONE
        }
    }
}
private fun updateInsightsList(
    temp: ChallengeProcessActivity,
    insightItems: ArrayList<InsightItem>
) {
    temp.getInsightLayout().visibility = View.VISIBLE

    // The adapter's items are replaced in full and the whole list is redrawn, so earlier entries
    // never remain.
    temp.insightAdapterLazy.value.apply {
        items.clear()
        items.addAll(insightItems)
        notifyDataSetChanged()
    }
}
