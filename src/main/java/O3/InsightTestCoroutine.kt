package O3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.ContentItem
import priritix.zero.fastingtracker.weightloss.page.learn.InsightTestActivity

/** Loads every article of the learn repository (off the main thread) into the insight test page's list. */
class InsightTestCoroutine(private val activity: InsightTestActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val items = ArrayList<ContentItem>(data.LearnRepository.Companion.getInstance().data.insights)
        withContext(Dispatchers.Main) {
            activity.sectionAdapter.setItems(items)
        }
    }
}
