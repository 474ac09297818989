/*
 * Keeps recipe recommendation, hidden-entry, like and cloud-fetch state, partly in fields of this
 * object and partly as JSON strings in one private SharedPreferences file reached through
 * PrefsHelper.provider. Recommendations come from filtering the full template list by hidden ids
 * from loadCloudEntries, by the user's allergens and by a diet-type tag table, and the result is
 * cached in recommendedRecipes. Like state is read by merging FeedbackPrefs entries with the
 * persisted LikeRecord map, where the newer timestamp wins. Changes go back through getRecordMap
 * and saveRecords. Cloud fetching is gated by a stored last-fetch time, a four-hour minimum gap
 * and a daily 4:00 boundary.
 */
package app.repository

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import androidx.fragment.app.FragmentActivity as n_2
import app.model.Template
import priritix.zero.fastingtracker.weightloss.data.enumerate.YDietType as DietType
import priritix.zero.fastingtracker.weightloss.page.cloudrecipe.CloudRecipeActivity
import download.RecipeCache
import insight.FeedbackPrefs
import org.json.JSONArray
import org.json.JSONObject
import java.util.ArrayList
import java.util.HashMap

object RecipeStore {

    /**
     * Collects the tags of cloud entries with status 0 as ints. A tag that doesn't parse is logged
     * and dropped, and so is a result of zero or less: a tag "12" gives 12, while "abc" or "0"
     * give nothing.
     */
    fun getHiddenIds(context: Context): ArrayList<Int> {
        return loadCloudEntries(context).values
            .filter { it.status == 0 }
            .mapNotNull {
                try {
                    it.tag.toInt()
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
            .filter { it > 0 }
            .toCollection(ArrayList())
    }

    /**
     * Memoized result of getRecommendedRecipes. Once set, later calls return it unchanged whatever
     * allRecipes they pass, and sortRecommendedByIds edits it in place.
     */
    var recommendedRecipes: java.util.ArrayList<Template>? = null

    fun getRecommendedRecipes(
        context: Context,
        allRecipes: ArrayList<Template>
    ): ArrayList<Template> {
        // Copying the field to a local lets the null check and the return see the same value.
        val local = recommendedRecipes
        if (local != null) return local

        val allergens = UserProfileStore.getInstance(context).getAllergySet()
        val dietType = UserProfileStore.getInstance(context).getDietType()

        val hiddenIds = getHiddenIds(context)

        val filteredTemplates = arrayListOf<Template>()
        // True when any tag's code equals the decimal form of tagId, so id 26 matches a tag whose
        // code is "26".
        val eventTracker = { tags: Array<Template.Tag>, tagId: Int -> tags.any { it.code == tagId.toString() } }

        for (template in allRecipes) {
            // Templates whose name is not a number, or whose number is a hidden id, are skipped
            // before the allergen check.
            val templateId = template.name.toIntOrNull()
                ?.takeIf { it !in hiddenIds }
                ?: continue

            if (allergens.isEmpty()) {
                filteredTemplates.add(template.copy())
            } else {
                // A template is dropped when any allergen's tagId appears in its ids.
                val hasAllergen = allergens.any { it.tagId in template.ids }
                if (!hasAllergen) {
                    filteredTemplates.add(template.copy())
                }
            }
        }

        // With no diet type, the allergen-filtered list is cached and returned without any tag
        // matching.
        if (dietType === DietType.NONE) {
            return filteredTemplates.also { recommendedRecipes = it }
        }

        // Each diet ordinal maps to the tag ids tried first. Ordinal 6 gets none, so it never has
        // primary matches and always goes to the fallback pass.
        val primaryTags = when (dietType.ordinal) {
            0 -> listOf(1)
            1 -> listOf(26)
            2 -> listOf(27)
            3 -> listOf(28)
            4 -> listOf(13)
            5 -> listOf(8)
            6 -> emptyList()
            7 -> listOf(24)
            else -> throw NoWhenBranchMatchedException()
        }

        val primaryRecipes = filteredTemplates.filterTo(java.util.ArrayList<Template>()) { template ->
            primaryTags.any { tag -> eventTracker(template.tags, tag) }
        }

        // Five or more primary matches are enough. Otherwise the fallback pass replaces them
        // rather than adding to them: ordinal 1 with three recipes tagged 26 is recomputed using
        // tags 26 or 27.
        if (primaryRecipes.size >= 5) {
            return primaryRecipes.also { recommendedRecipes = it }
        }

        // 主标签匹配不足 5 个时放宽标签；没有可用标签时按标签 3 兜底
        val fallbackTags = when (dietType.ordinal) {
            // Ordinal 0 had primary tag 1 but falls back to the hint test below, not to a wider
            // tag set.
            0, 6 -> emptyList()
            1 -> listOf(26, 27)
            2 -> listOf(27)
            3 -> listOf(28)
            4 -> listOf(13)
            5 -> listOf(8, 24)
            7 -> listOf(24)
            else -> throw NoWhenBranchMatchedException()
        }

        val result = java.util.ArrayList<Template>()
        for (template in filteredTemplates) {
            val isMatch = if (fallbackTags.isEmpty()) {
                template.tags.any {
                    try {
                        // A hint that doesn't parse as an int counts as no match instead of
                        // aborting the pass.
                        it.hint.toInt() == 3
                    } catch (e: Exception) {
                        false
                    }
                }
            } else {
                fallbackTags.any { tag -> eventTracker(template.tags, tag) }
            }
            // The name check keeps result free of duplicate names; the first template with a name
            // wins.
            if (isMatch && result.none { it.name == template.name }) {
                result.add(template)
            }
        }

        // The fallback result is cached even when empty, so later calls keep returning it until
        // the field is reset.
        return result.also { recommendedRecipes = it }
    }

    /**
     * Filled lazily by getRecordMap and shared by all like methods. It is a concurrent map so that
     * access from several threads doesn't break its structure.
     */
    var recordCache: java.util.concurrent.ConcurrentHashMap<Int, LikeRecord>? = null
    /**
     * Read from preferences once by shouldShowPrompt and reused after that.
     */
    var flagCache: Boolean? = null
    /**
     * -1 means nothing is pending; openPendingRecipe consumes the value and resets it.
     */
    var pendingRecipeId: Int = -1

    /** Whether a recipe is waiting to be shown. */
    fun hasPendingRecipes(context: Context): Boolean = pendingRecipeId != -1


    /**
     * Wraps one SharedPreferences. prefs must be assigned before getString or putString, which
     * Provider.getInstance does.
     */
    class PrefsHelper internal constructor() {
        lateinit var prefs: SharedPreferences

        fun getString(key: String): String {
            // A missing key yields an empty string, which every loader here treats as no stored
            // data.
            return prefs.getString(key, "") ?: ""
        }

        fun putString(key: String, value: String) {
            // apply() writes asynchronously, so a crash right after this call may lose the value.
            prefs.edit().putString(key, value).apply()
        }

        class Provider {
            @Volatile
            private var instance: PrefsHelper? = null

            fun getInstance(context: Context): PrefsHelper {
                // Double-checked locking: @Volatile makes the published instance visible to other
                // threads, and the application context keeps an Activity from being retained.
                return instance ?: synchronized(this) {
                    instance ?: PrefsHelper().also {
                        it.prefs = context.applicationContext.getSharedPreferences(
                            b3.b_2.b("", ""), Context.MODE_PRIVATE
                        )
                        instance = it
                    }
                }
            }
        }

        companion object {
            init {
                b3.b_2.b("", "")
                b3.b_2.b("", "")
                b3.b_2.b("", "")
                b3.b_2.b("", "")
                b3.b_2.b("", "")
                b3.b_2.b("", "")
                b3.b_2.b("", "")
                b3.b_2.b("", "")
                b3.b_2.b("", "")
            }

            /**
             * The single Provider every RecipeStore method goes through, so all of them share one
             * PrefsHelper.
             */
            val provider = Provider()
        }
    }

    /**
     * timestamp and state are mutable so that mergeCloudRecords can update a cached record in
     * place. A state of 1 means liked, as isLiked reads it.
     */
    data class LikeRecord(
        val recipeId: Int,
        var timestamp: Long,
        var state: Int
    ) {
        fun toJson(): JSONObject {
            return JSONObject().apply {
                put(b3.b_2.b("", ""), recipeId)
                put(b3.b_2.b("", ""), state)
                put(b3.b_2.b("", ""), timestamp)
            }
        }
    }

    /**
     * loadCloudEntries keys these by tag, so two entries with the same tag collapse into one.
     * getHiddenIds reads status 0 as hidden.
     */
    data class CloudEntry(
        val status: Int,
        val timestamp: Long,
        val tag: String
    ) {
        fun toJson(): JSONObject {
            return JSONObject().apply {
                put(b3.b_2.b("", ""), status)
                put(b3.b_2.b("", ""), tag)
                put(b3.b_2.b("", ""), timestamp)
            }
        }
    }

    /** Keeps how the recipe list is shown ([mode]: the list mode's code). */
    fun saveListMode(mode: Int, context: Context) {
        app.ui2.PreferenceStore2.getInstance(context).putInt(mode, "pi_rlm")
    }

    /**
     * Returns false once the stored flag is true or when isUpdateNeeded is false. Otherwise it
     * needs more than one recipe: a count of -1 with three cached recipes gives true, and it
     * counts 0 when cloud recipes are unsupported.
     */
    fun shouldShowPrompt(count: Int, context: Context): Boolean {
        if (flagCache == null) {
            flagCache =
                PrefsHelper.provider.getInstance(context).prefs.getBoolean(b3.b_2.b("", ""), false)
        }
        if (flagCache == true) return false
        if (!isUpdateNeeded(context)) return false
        val actualCount = if (count >= 0) count else {
            if (!AppConstants.ThemeChecker.isCloudRecipeSupported(context)) 0
            else RecipeCache.getInstance(context).getRecipes().size
        }
        return actualCount > 1
    }

    fun saveVersion(version: Int, context: Context) {
        val store = PrefsHelper.provider.getInstance(context)
        store.prefs.edit().putInt(b3.b_2.b("", ""), version).apply()
    }

    fun saveFlag(context: n_2, flag: Boolean) {
        val store = PrefsHelper.provider.getInstance(context)
        store.prefs.edit().putBoolean(b3.b_2.b("", ""), flag).apply()
    }

    /**
     * Never fetched gives true, and a fetch less than four hours ago gives false even when forced.
     * Otherwise forceRefresh decides, or else the 4:00 rule: last 23:00, now 05:00 gives true;
     * last 05:00, now 10:00 gives false.
     */
    fun shouldFetchCloud(context: n_2, forceRefresh: Boolean): Boolean {
        val lastFetch = getLastFetchTime(context)
        val now = System.currentTimeMillis()
        if (lastFetch <= 0L) return true
        val interval4h = 4L * 60L * 60L * 1000L
        if (now - lastFetch < interval4h) return false
        if (forceRefresh) return true
        // 上次拉取早于今天 4 点且当前已过 4 点时才重新拉取
        val todayStart = System.currentTimeMillis()
        val cal = java.util.Calendar.getInstance()
        cal.set(java.util.Calendar.HOUR_OF_DAY, 4)
        cal.set(java.util.Calendar.MINUTE, 0)
        cal.set(java.util.Calendar.SECOND, 0)
        cal.set(java.util.Calendar.MILLISECOND, 0)
        val todayMorning4 = cal.timeInMillis
        // lastFetch + 1 <= todayMorning4 is the same as lastFetch < todayMorning4 for whole
        // milliseconds.
        return lastFetch + 1L <= todayMorning4 && todayMorning4 <= todayStart
    }

    fun isEnabled(context: n_2): Boolean {
        val store = PrefsHelper.provider.getInstance(context)
        return store.prefs.getBoolean(b3.b_2.b("", ""), false)
    }

    fun saveLastFetchTime(context: Context, time: Long) {
        val store = PrefsHelper.provider.getInstance(context)
        store.prefs.edit().putLong(b3.b_2.b("", ""), time).apply()
    }

    fun getLastFetchTime(context: n_2): Long {
        val store = PrefsHelper.provider.getInstance(context)
        return store.prefs.getLong(b3.b_2.b("", ""), 0L)
    }

    /**
     * The JSON is parsed before any key is read, so malformed text yields an empty map, and values
     * that aren't numbers become 0 through optLong.
     */
    fun loadTimestamps(context: Context): HashMap<String, Long> {
        val json = PrefsHelper.provider.getInstance(context).getString(b3.b_2.b("", ""))
        val result = HashMap<String, Long>()
        if (json.length == 0) return result
        try {
            val jsonObject = JSONObject(json)
            val keys = jsonObject.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                result[key] = jsonObject.optLong(key, 0L)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * Replaces the whole stored object with this map; keys absent from it are lost.
     */
    fun saveTimestamps(context: Context, timestamps: HashMap<String, Long>) {
        try {
            val json = JSONObject()
            for ((key, value) in timestamps) {
                json.put(key, value)
            }
            PrefsHelper.provider.getInstance(context).putString(b3.b_2.b("", ""), json.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Entries that aren't objects are skipped and missing fields take defaults. When tags repeat,
     * the later array element wins; malformed text gives an empty map.
     */
    fun loadCloudEntries(context: Context): HashMap<String, CloudEntry> {
        val json = PrefsHelper.provider.getInstance(context).getString(b3.b_2.b("", ""))
        val result = HashMap<String, CloudEntry>()
        if (json.length == 0) return result
        try {
            val jsonArray = JSONArray(json)
            for (i in 0 until jsonArray.length()) {
                val obj = jsonArray.optJSONObject(i)
                if (obj == null) continue
                val status = obj.optInt(b3.b_2.b("", ""), 0)
                val tag = obj.optString(b3.b_2.b("", ""), "")
                val timestamp = obj.optLong(b3.b_2.b("", ""), 0L)
                val entry = CloudEntry(status, timestamp, tag)
                result[entry.tag] = entry
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    fun saveCloudEntries(context: Context, entries: HashMap<String, CloudEntry>) {
        try {
            val jsonArray = JSONArray()
            // Array order follows HashMap iteration, so it is unspecified.
            for ((_, value) in entries) {
                jsonArray.put(value.toJson())
            }
            PrefsHelper.provider.getInstance(context).putString(b3.b_2.b("", ""), jsonArray.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only each recipe's name is stored, not the full template.
     */
    fun saveRecipes(context: Context, recipes: ArrayList<Template>) {
        try {
            val jsonArray = JSONArray()
            for (it in recipes) {
                jsonArray.put(it.name)
            }
            PrefsHelper.provider.getInstance(context).putString(b3.b_2.b("", ""), jsonArray.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * After the first call the cache is returned and storage isn't read again, so writes to the
     * same preference by other code aren't seen.
     */
    fun getRecordMap(context: Context): java.util.concurrent.ConcurrentHashMap<Int, LikeRecord> {
        recordCache?.let { return it }
        
        // 首次访问时从持久化存储向内存缓存加载数据。
        val json = PrefsHelper.provider.getInstance(context).getString(b3.b_2.b("", ""))
        val result = java.util.concurrent.ConcurrentHashMap(parseRecords(json))
        recordCache = result
        return result
    }

    fun parseRecords(json: String): HashMap<Int, LikeRecord> {
        val map = HashMap<Int, LikeRecord>()
        // Empty or malformed JSON becomes an empty array. Records without an id fall under id 0,
        // and a repeated id keeps the last record.
        val jsonArray = try { JSONArray(json) } catch (e: Exception) { JSONArray() }
        for (i in 0 until jsonArray.length()) {
            val obj = jsonArray.optJSONObject(i) ?: continue
            val recipeId = obj.optInt(b3.b_2.b("", ""), 0)
            val state = obj.optInt(b3.b_2.b("", ""), 0)
            val ts = obj.optLong(b3.b_2.b("", ""), 0L)
            map[recipeId] = LikeRecord(recipeId, ts, state)
        }
        return map
    }

    /**
     * Writes the whole cached map, so callers mutate the cache first and then call this.
     */
    fun saveRecords(context: Context) {
        val map = getRecordMap(context)
        val jsonArray = JSONArray()
        for ((_, value) in map) jsonArray.put(value.toJson())
        PrefsHelper.provider.getInstance(context).putString(b3.b_2.b("", ""), jsonArray.toString())
    }

    /**
     * Returns a new map and leaves the cache alone. Feedback at time 100 with state 1 and a stored
     * record at time 200 with state 0 give state 0; on equal timestamps the feedback entry stays,
     * because the test is strictly less-than.
     */
    fun mergeLikeInsights(context: Context): HashMap<Int, LikeRecord> {
        val candidates = HashMap<Int, LikeRecord>()
        // 1. 先导入点赞记录
        val feedbacks = FeedbackPrefs.getInstance().getLikeInsight(context)
        for (entry in feedbacks) {
            val recipeId = DailyDataCallback.toRecipeId(entry.recipeKey)
            val existing = candidates[recipeId]
            if (existing != null) {
                if (existing.timestamp < entry.time) {
                    candidates[recipeId] = LikeRecord(recipeId, entry.time, entry.state)
                }
            } else {
                candidates[recipeId] = LikeRecord(recipeId, entry.time, entry.state)
            }
        }
        // 2. 将旧记录导入（按时间戳防回退）
        val oldRecords = getRecordMap(context)
        oldRecords.forEach { recipeId, record ->
            val existing = candidates[recipeId]
            if (existing == null || existing.timestamp < record.timestamp) {
                candidates[recipeId] = record
            }
        }
        return candidates
    }

    /**
     * Cloud records overwrite cached ones only when strictly newer, and new ids are added. The
     * merged cache is persisted, and its JSON is returned.
     */
    fun mergeCloudRecords(context: Context, cloudJson: String): String {
        val newFromCloud = parseRecords(cloudJson)
        val local = getRecordMap(context)
        for ((key, record) in newFromCloud) {
            val existing = local[key]
            if (existing != null) {
                if (existing.timestamp < record.timestamp) {
                    existing.state = record.state
                    existing.timestamp = record.timestamp
                }
            } else {
                local[key] = record
            }
        }
        saveRecords(context)
        val jsonArray = JSONArray()
        for ((_, value) in local) jsonArray.put(value.toJson())
        return jsonArray.toString()
    }

    fun isLiked(recipeId: Int, context: Context): Boolean {
        val merged = mergeLikeInsights(context)
        // A record with any state other than 1, or no record at all, counts as not liked.
        return merged[recipeId]?.state == 1
    }

    /** Likes article [recipeId], or takes the like back; saves the record and says whether it is now liked. */
    fun toggleLike(recipeId: Int, context: Context): Boolean {
        val liked = !isLiked(recipeId, context)
        // The new record is stamped with the current time, so it beats older feedback entries in
        // later merges.
        getRecordMap(context)[recipeId] = LikeRecord(recipeId, System.currentTimeMillis(), if (liked) 1 else 0)
        saveRecords(context)
        return liked
    }

    /**
     * True when any of the three install checks holds; shouldShowPrompt returns false unless this
     * is true.
     */
    fun isUpdateNeeded(context: Context): Boolean {
        return AppPrefs.getInstance(context).getInstallVersionCode() < 145L ||
            AppPrefs.getInstance(context).isOldUser() ||
            AppPrefs.getInstance(context).hasOldUserData(context)
    }

    /**
     * Returns a new list holding copy() of each cached cloud recipe.
     */
    fun toJsonList(context: Context): ArrayList<Template> {
        val source = RecipeCache.getInstance(context).getRecipes()
        val list = ArrayList<Template>()
        for (recipe in source) {
            list.add(recipe.copy())
        }
        return list
    }

    /**
     * Removes every template whose name equals a hidden id from the cached recommendation list. It
     * does nothing when nothing is cached or no id is hidden.
     */
    fun sortRecommendedByIds(context: n_2) {
        val list = recommendedRecipes ?: return
        val hiddenIds = getHiddenIds(context)
        val tokens = hiddenIds.map { it.toString() }
        val userIdentifiers = tokens.toHashSet()
        if (userIdentifiers.isEmpty()) return
        list.removeAll {
            it.name in userIdentifiers
        }
    }

    fun openPendingRecipe(activity: Activity): Boolean {
        val id = pendingRecipeId.takeIf { it >= 0 } ?: return false
        // The id is cleared before the checks below, so a pending recipe is consumed once even
        // when nothing ends up opening.
        pendingRecipeId = -1
        if (!AppConstants.ThemeChecker.isCloudRecipeSupported(activity)) return false
        val recipes = RecipeCache.getInstance(activity).getRecipes()
        if (recipes.isEmpty()) return false
        // Opens only when a cached recipe's name parses to the pending id.
        recipes.find { it.name.toInt() == id } ?: return false
        CloudRecipeActivity.openRecipe(activity, id, CloudRecipeActivity.Source.PENDING)
        return true
    }
}
