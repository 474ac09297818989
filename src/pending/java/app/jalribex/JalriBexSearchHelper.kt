/*
 * Searches foods for a query in two stages, local results first and then an online fetch, and
 * hands each batch to publishResult, which switches to the main thread and passes an ItemGroup to
 * SendSearchResultCoroutine. launchSearch is the entry point: it cancels any earlier job, starts a
 * coroutine in the activity's lifecycle scope, and sends a first page to searchFoodPages and later
 * pages to loadMoreFoods. The endReached flag set by searchFoodPages decides whether loadMoreFoods
 * fetches online again or pages through local results. refreshFoods guards paging with the
 * searching flag, which launchSearch clears when a later-page job completes. prepareFoodEntry
 * separately saves a diary entry and stores the food, or its existing preset, with flags and rank
 * set to 1.
 */
package app.jalribex

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.lifecycleScope
import app.analytics.Logger
import app.model.ConvertToFoodLogContinuation
import app.model.DiaryEntry
import app.model.Item
import app.model.ItemGroup
import app.repository.AppDatabase2
import app.repository.FoodRepository
import app.strings.Strings
import priritix.zero.fastingtracker.weightloss.page.jalribex.JalriBexSearchActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs the food searches of [JalriBexSearchActivity] and publishes the results as [ItemGroup]s.
 */
class JalriBexSearchHelper(val activity: JalriBexSearchActivity) {

    companion object {
        /**
         * The first-page local search asks for this many foods; an offline first search reports
         * more results only when the local page came back full.
         */
        private val LOCAL_PAGE_SIZE = 60
        /**
         * Threshold for a full online batch, and the page size of the local fallback in
         * loadMoreFoods.
         */
        private val PAGE_SIZE = 20
        private val NETWORK_DELAY_MS = 1000L
    }

    // foodId -> timestamp; foods listed here are left out of search results
    val recentFoodTimes = HashMap<String, Long>()

    val foodTimestamps = HashMap<String, Long>()

    /**
     * Set by refreshFoods and cleared by the completion handler in launchSearch; while true,
     * further refreshFoods calls are dropped.
     */
    var searching = false
    var firstSearch = true
    var endReached = false
    var requestCount = 0
    var searchJob: Job? = null
    var callback: TimeMode? = null
    var query: String = ""
    val queuedIds = ArrayList<String>()

    /**
     * Publishes the local page at once with hasMore true. If there is no connected network, it
     * then publishes an empty group and stops. Otherwise it waits, fetches online and publishes
     * the filtered online batch.
     */
    suspend fun searchFoodPages(searchQuery: String) {
        endReached = false

        val localFoods = withContext(Dispatchers.IO) {
            SearchFromLocalCoroutine(searchQuery, 0, LOCAL_PAGE_SIZE, activity, recentFoodTimes)
        }.also { foods ->
            Logger.log(Strings.decode("", "") + foods.size)
            publishResult(
                ItemGroup(
                    isFirst = true,
                    query = searchQuery,
                    hasMore = true,
                    requestPending = false,
                    foods = foods
                )
            )
        }

        // A missing active network counts as offline.
        val hasNetwork = activity?.let { act ->
            val cm = act.getSystemService(Strings.decode("", "")) as ConnectivityManager
            cm.activeNetworkInfo?.let { it.isConnected } ?: false
        } ?: false

        if (!hasNetwork) {
            publishResult(
                ItemGroup(
                    isFirst = false,
                    query = searchQuery,
                    hasMore = localFoods.size >= LOCAL_PAGE_SIZE,
                    requestPending = true,
                    foods = ArrayList()
                )
            )
            return
        }

        // Short pause before fetching the online results
        delay(NETWORK_DELAY_MS)

        // ── Fetch online ──────────────────────────────────────────────────────
        val context = activity.applicationContext
        // Each local food's id and flags go to FetchFoodsJob together with this helper.
        val queuedPairs = ArrayList(localFoods.map { food ->
            Pair(food.id, food.flags)
        })

        val rawOnlineFoods = withContext(Dispatchers.IO) {
            FetchFoodsJob(searchQuery, context, this@JalriBexSearchHelper, queuedPairs)
        }.also { foods ->
            endReached = localFoods.isNotEmpty() && foods.isEmpty()
            Logger.log("" + foods.size + "" + Strings.decode("", "") + endReached)
        }

        // ── Filter online results ─────────────────────────────────────────────
        val onlineFoods = rawOnlineFoods
            .filter { !this@JalriBexSearchHelper.recentFoodTimes.containsKey(it.id) }
            .toMutableList()

        // ── Publish ───────────────────────────────────────────────────────────
        val isLast = endReached || rawOnlineFoods.size >= PAGE_SIZE
        publishResult(
            ItemGroup(
                isFirst = false,
                query = searchQuery,
                hasMore = isLast,
                requestPending = true,
                foods = onlineFoods
            )
        )
    }


    //  LOAD MORE FOODS
    suspend fun loadMoreFoods(searchQuery: String, queuedFoods: MutableList<Pair<String, Int>>) {
        // Fetches online while endReached is false. After that, it reads further pages from the
        // local database instead.
        val rawFoods = if (!endReached) {
            withContext(Dispatchers.IO) {
                FetchFoodsJob(searchQuery, activity.applicationContext, this@JalriBexSearchHelper, queuedFoods)
            }
        } else {
            // server has no more results → fall back to local search,
            // skipping the foods whose flags are not 1
            val offset = queuedFoods.unzip().second.count { it != 1 }
            val context = activity.applicationContext
            withContext(Dispatchers.IO) {
                SearchFromLocalCoroutine(
                    searchQuery,
                    offset,
                    PAGE_SIZE,
                    context,
                    recentFoodTimes
                )
            }
        }

        // Uses the unfiltered size: 20 raw foods give true, 19 give false, and an empty batch
        // gives false.
        val hasMore = rawFoods.isNotEmpty() && rawFoods.size >= PAGE_SIZE
        publishResult(
            ItemGroup(
                isFirst = false,
                query = searchQuery,
                hasMore = hasMore,
                requestPending = true,
                foods = rawFoods.filter { !recentFoodTimes.containsKey(it.id) }.toMutableList()
            )
        )

        val source = if (endReached) Strings.decode("", "") else Strings.decode("", "")
        Logger.log("" + "" + source + "" + rawFoods.size + "" + Strings.decode("", "") + hasMore)
    }

    //  REFRESH — loads the next page for the current query in background
    fun refreshFoods(ids: ArrayList<Pair<String, Int>>) {
        // Drops the call while a page load is in flight, so only one later-page job runs at a
        // time.
        if (searching) {
            return
        }
        searching = true
        requestCount++
        Logger.log("" + requestCount + "" + Strings.decode("", "") + ids.size)
        // Always a later-page load, so launchSearch installs the handler that resets searching.
        launchSearch(query, ids, false)
    }

    //  INTERNAL HELPERS
    fun launchSearch(
        searchQuery: String,
        queuedFoods: MutableList<Pair<String, Int>>,
        isFirstPage: Boolean
    ) {
        // Cancelling the previous job makes a superseded search stop at its next suspension point
        // instead of publishing over the newer one.
        searchJob?.cancel()
        searchJob = activity.lifecycleScope.launch(Dispatchers.IO) {
            // A blank query publishes one empty group with hasMore false and skips both searches.
            if (searchQuery.isEmpty() || searchQuery.isBlank()) {
                publishResult(
                    ItemGroup(
                        isFirst = isFirstPage,
                        query = searchQuery,
                        hasMore = false,
                        requestPending = true,
                        foods = ArrayList()
                    )
                )
                return@launch
            }

            if (isFirstPage) searchFoodPages(searchQuery)
            else loadMoreFoods(searchQuery, queuedFoods)
        }
        // invokeOnCompletion also fires on cancellation, so a cancelled page job still releases
        // searching.
        if (!isFirstPage) searchJob?.invokeOnCompletion { searching = false }
    }

    /**
     * Runs SendSearchResultCoroutine on the main thread and suspends the caller until it returns.
     */
    suspend fun publishResult(group: ItemGroup) = withContext(Dispatchers.Main) {
        SendSearchResultCoroutine(this@JalriBexSearchHelper, group)
    }
    /**
     * Saves a food entry to DB and registers the food as a preset.
     */
    suspend fun prepareFoodEntry(
        context: Context,
        food: Item,
        existingEntry: DiaryEntry?,
        timestamp: Long,
        isUpdate: Boolean,
        modeOverride: Int?,
        text: String
    ): DiaryEntry {

        // Reuses the given entry, or builds one from timestamp and food on the IO dispatcher.
        val entry = existingEntry
            ?: withContext(Dispatchers.IO) { ConvertToFoodLogContinuation(timestamp, food, context) }

        // Sync updatedTime and modeOverride
        if (isUpdate) entry.updatedTime = entry.timestamp
        if (modeOverride != null && entry.statusCode != modeOverride) entry.statusCode = modeOverride

        // Set text field
        if (text.isNotEmpty()) entry.setField(DiaryEntry.TEXT_FIELD, text)

        // Persist entry
        AppDatabase2.getInstance(context).saveEntry(context, entry, true, false)

        // ── Preset management ─────────────────────────────────────────────────
        // Update the stored preset if there is one, otherwise store the food itself
        val existingPreset = FoodRepository.getPresetFoodDao(context)?.let{ dao ->
            dao.findByName(food.id)
        }
        if (existingPreset != null) {
            // Both branches set flags and rank to 1, stamp the current time and reset cachedValue
            // to -1.0 before inserting.
            existingPreset.flags = 1
            existingPreset.rank = 1
            existingPreset.timestamp = System.currentTimeMillis()
            existingPreset.cachedValue = -1.0
            FoodRepository.getPresetFoodDao(context)?.insert(existingPreset)
            }
        else {
            // Mutates the caller's Item in place, so the changed fields are visible to whoever
            // passed it in.
            food.flags = 1
            food.rank = 1
            food.url = Strings.decode("", "")
            food.timestamp = System.currentTimeMillis()
            food.cachedValue = -1.0
            FoodRepository.getPresetFoodDao(context)?.insert(food)
        }


        // Returns the same entry object that was saved, whether it was passed in or newly built.
        return entry
    }

}
