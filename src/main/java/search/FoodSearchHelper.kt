package search

import android.content.Context
import app.model.DiaryEntry
import app.model.Item
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import manager.FoodLogManager

/**
 * The search page's state: the query, the page of results reached, and logging a found food. Gap of
 * the first commit, written from its caller (JalriBexSearchActivity.viewModel).
 */
class FoodSearchHelper {
    var page = 0
    var query = ""
    var isEnd = false

    /** Receives each new page of found foods. */
    var resultListener: ((List<Item>) -> Unit)? = null

    /** Looks up the next page of [query] ([reset]: from the first page); skips foods of [shown]. */
    fun search(query: String, shown: List<Item>, reset: Boolean) {
        if (reset) {
            page = 0
            isEnd = false
        }
        if (isEnd || query.isBlank()) return
        load(query, shown.map { it.id }.toSet())
    }

    /**
     * Looks up the next page of the current query, skipping the foods of [shown] (id and flags, as
     * `app/jalribex/RunnableTask` kind 0 hands them); an empty page when there is no more.
     */
    fun refreshFoods(shown: List<Pair<String, Int>>) {
        if (isEnd || query.isBlank()) {
            resultListener?.invoke(emptyList())
            return
        }
        load(query, shown.map { it.first }.toSet())
    }

    private fun load(query: String, shownIds: Set<String>) {
        val pageIndex = page
        CoroutineScope(Dispatchers.IO).launch {
            val found = SearchEngine.search(query, pageIndex * PAGE_SIZE, PAGE_SIZE)
            withContext(Dispatchers.Main) {
                if (query != this@FoodSearchHelper.query) return@withContext
                page = pageIndex + 1
                isEnd = found.size < PAGE_SIZE
                resultListener?.invoke(found.filter { it.id !in shownIds })
            }
        }
    }

    /**
     * Logs [food] with the serving of [nutrition] on the day [dateMillis] (for [mealType] when given)
     * and returns the stored log.
     */
    suspend fun addFood(
        context: Context,
        food: Item,
        nutrition: DiaryEntry,
        dateMillis: Long,
        tracked: Boolean,
        mealType: Int?,
        keyword: String
    ): DiaryEntry {
        val log = nutrition
        log.timestamp = System.currentTimeMillis()
        log.startTime = dateMillis
        log.createdTime = log.timestamp
        log.linkedId = Item.hashId(food.id)
        if (log.name.isEmpty()) log.name = food.title
        if (mealType != null) log.statusCode = mealType
        FoodLogManager.getInstance(context).saveFoodLog(context, log)
        return log
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
