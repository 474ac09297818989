/*
 * Keeps recipe id/version entries and the recipes loaded for them from the app's files directory,
 * and reconciles both with a remote-config list. A refresh merges the two preference-backed entry
 * lists, keeping the higher version per recipe id, and drops entries whose two cache directories
 * are absent. It then splits the remote list into entries already cached at a high enough version
 * and entries still missing. Cached entries are read from disk into Template objects plus a JSON
 * array and handed to CheckDataCoroutine on the main dispatcher, while missing entries are queued
 * in pending and each launched as a DownloadCoroutine2 on the default dispatcher. Preferences and
 * the cache itself are each reached through one lazily created instance guarded by double-checked
 * locking.
 */
package download

import android.content.Context
import android.content.SharedPreferences
import app.analytics.AnalyticsLogger2
import app.analytics.Logger
import app.texture.KeyBuilder as CalculateHelper
import remoteconfig.RemoteConfigHelper
import app.ads2.TextBuilder as MessageAppender
import codec.ContentDecoder as FileReader2
import app.model.Template
import app.repository.AppConstants
import app.text.Strings
import app.format.TextFormatter
import app.ui2.FileUtils
import java.io.File
import java.io.Serializable
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * Local cache of recipe id configs and of the recipes loaded from disk.
 *
 * Singleton via [getInstance]. [refresh] skips when a refresh is already marked as running
 * through [syncing].
 */
class RecipeCache(context: Context) {

    /**
     * Parsed from the stored JSON string on first access, not at construction, so building the
     * cache does no preference reads. A missing or malformed string yields an empty list, because
     * parseIdConfigs falls back to an empty JSONObject.
     */
    @JvmField
    val idConfigs: Lazy<CopyOnWriteArrayList<ConfigEntry>> = lazy {
        CacheUtils.parseIdConfigs(
            PrefsStore.store.getInstance(context).getString(Strings.resolve("", ""))
        ).toCollection(CopyOnWriteArrayList())
    }

    /**
     * Built the same way as idConfigs. refresh only reads it, copying each entry before merging,
     * so its versions are never raised there.
     */
    @JvmField
    val storedConfigs: Lazy<CopyOnWriteArrayList<ConfigEntry>> = lazy {
        CacheUtils.parseIdConfigs(
            PrefsStore.store.getInstance(context).getString(Strings.resolve("", ""))
        ).toCollection(CopyOnWriteArrayList())
    }

    @JvmField
    val recipes: Lazy<CopyOnWriteArrayList<Template>> = lazy {
        CopyOnWriteArrayList<Template>()
    }

    /**
     * refresh adds missing entries here only while this list is empty, so a later refresh that
     * finds entries still listed starts no new downloads.
     */
    val pending: CopyOnWriteArrayList<ConfigEntry> = CopyOnWriteArrayList()
    /**
     * Set at the start of refresh and cleared in its finally block, so it is reset even when the
     * refresh throws or is cancelled.
     */
    var syncing: Boolean = false

    /**
     * version is a var so the merge in refresh can raise it in place. Two entries are equal only
     * when both id and version match, so (5, 2) and (5, 3) are different entries.
     */
    class ConfigEntry(val recipeId: Int, var version: Int) : Serializable {
        /**
         * The id and version joined by a resolved string; this key names the per-entry folder used
         * by getImagePath, isCacheComplete and the content path read in refresh.
         */
        fun cacheKey(): String = recipeId.toString() + Strings.resolve("", "") + version

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ConfigEntry) return false
            if (recipeId != other.recipeId) return false
            if (version != other.version) return false
            return true
        }

        /**
         * Uses the usual 31 multiplier, so id 5 with version 2 hashes to 31 * 5 + 2 = 157.
         */
        override fun hashCode(): Int {
            var result = recipeId
            result = 31 * result + version
            return result
        }

        override fun toString(): String {
            return TextFormatter.finish("", "", StringBuilder()
                .append(Strings.resolve("", ""))
                .append(recipeId)
                .append(Strings.resolve("", ""))
                .append(version))
        }
    }

    /**
     * Wraps one SharedPreferences file opened in private mode. The private constructor means
     * instances come only from Factory.getInstance.
     */
    class PrefsStore private constructor() {
        lateinit var prefs: SharedPreferences

        companion object {
            /**
             * Volatile, so the unlocked first read in Factory.getInstance sees a fully built
             * instance once another thread has published it.
             */
            @Volatile var instance: PrefsStore? = null

            init {
                Strings.resolve("", "")
                Strings.resolve("", "")
                Strings.resolve("", "")
                Strings.resolve("", "")
            }

            val store: Factory = Factory()

            fun getInstance(context: Context): PrefsStore = store.getInstance(context)
        }

        class Factory {
            /**
             * The first read skips locking once the store exists. The second read inside
             * synchronized stops two threads that both saw null from creating two stores. The
             * application context is used, so no Activity is kept alive by the store.
             */
            fun getInstance(context: Context): PrefsStore {
                val existing = instance
                if (existing != null) return existing
                return synchronized(this) {
                    val existing2 = instance
                    if (existing2 != null) return@synchronized existing2
                    val appContext = context.applicationContext
                    val o = PrefsStore()
                    val sharedPreferences = appContext.getSharedPreferences(
                        Strings.resolve("", ""),
                        Context.MODE_PRIVATE
                    )
                    // prefs is lateinit and is set before instance is published, so getString and
                    // putString never see it uninitialized.
                    o.prefs = sharedPreferences
                    instance = o
                    o
                }
            }
        }

        /**
         * A missing key reads as an empty string, never null.
         */
        fun getString(key: String): String = prefs.getString(key, "") ?: ""

        fun putString(key: String, value: String) {
            val editor = prefs.edit()
            editor.putString(key, value)
            // apply makes the value visible in memory at once but writes it to disk
            // asynchronously.
            editor.apply()
        }
    }

    object CacheUtils {
        fun getBaseDir(context: Context): String {
            return CalculateHelper.build("", "", File.separator, StringBuilder().append(context.filesDir).append(File.separator))
        }

        fun getCacheDir(context: Context): String {
            val baseDir = getBaseDir(context)
            return CalculateHelper.build("", "", File.separator, StringBuilder().append(baseDir))
        }

        /**
         * The path is the base dir, a resolved segment, the entry's cache key, another resolved
         * segment, then the image name, each joined by the platform separator.
         */
        fun getImagePath(context: Context, idConfig: ConfigEntry, imageName: String): String {
            val sep = File.separator
            val key = idConfig.cacheKey()
            return StringBuilder().append(getBaseDir(context))
                .append(Strings.resolve("", ""))
                .append(sep)
                .append(key)
                .append(sep)
                .append(Strings.resolve("", ""))
                .append(sep)
                .append(imageName)
                .toString()
        }

        /**
         * Uses the same layout as getImagePath, but takes the key as a plain string and ends in
         * the language segment. refresh passes c.cacheKey(), so both paths share the entry folder.
         */
        fun getRecipePath(context: Context, recipePath: String, language: String): String {
            val sep = File.separator
            return StringBuilder().append(getBaseDir(context))
                .append(Strings.resolve("", ""))
                .append(sep)
                .append(recipePath)
                .append(sep)
                .append(Strings.resolve("", ""))
                .append(sep)
                .append(language)
                .toString()
        }

        /**
         * Expects a JSON object that maps id strings to integer versions; for example
         * {"12":3,"40":1} gives (12,3) and (40,1). Input that does not parse gives an empty list.
         * A key that is not an integer, or a value getInt cannot convert, is skipped with its
         * stack trace printed, so one bad pair does not drop the rest.
         */
        fun parseIdConfigs(idConfig: String): ArrayList<ConfigEntry> {
            val root = try { JSONObject(idConfig) } catch (e: Exception) { JSONObject() }
            val result = arrayListOf<ConfigEntry>()
            val iter = root.keys()
            while (iter.hasNext()) {
                val key = iter.next()
                try {
                    val id = key.toInt()
                    val version = root.getInt(key)
                    result.add(ConfigEntry(id, version))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return result
        }

        /**
         * This is the inverse of parseIdConfigs. Duplicate ids collapse because put overwrites, so
         * (7,1) followed by (7,4) becomes {"7":4}.
         */
        fun toJson(list: CopyOnWriteArrayList<ConfigEntry>): String {
            val obj = JSONObject()
            for (item in list) {
                obj.put(item.recipeId.toString(), item.version)
            }
            return obj.toString()
        }
    }

    fun getIdConfigs(): CopyOnWriteArrayList<ConfigEntry> = idConfigs.value

    fun getRecipes(): CopyOnWriteArrayList<Template> = recipes.value

    /**
     * Returns at once when AppConstants.isEnabled is false or syncing is already set. onReady only
     * decides whether missing entries are queued for download; cached recipes are loaded and
     * handed over either way.
     */
    suspend fun refresh(context: Context, onReady: Boolean) {
        if (!AppConstants.isEnabled(context)) return
        if (syncing) return
        syncing = true

        try {
            // Merge stored and current id configs into one id->entry map; the higher version wins.
            val unique = hashMapOf<Int, ConfigEntry>()
            // Copies are stored, so versions raised below never change the entries held in
            // storedConfigs.
            for (c in storedConfigs.value) {
                unique[c.recipeId] = ConfigEntry(c.recipeId, c.version)
            }
            // A snapshot of idConfigs, so entries added during the refresh do not affect the
            // merge. The same snapshot is passed on to CheckDataCoroutine.
            val idConfigsList = ArrayList(getIdConfigs())
            Logger.log(Strings.resolve("", "") + idConfigsList + " ")
            for (c in idConfigsList) {
                // Example: stored (5,2) with current (5,3) and (8,1) gives {5:(5,3), 8:(8,1)},
                // while a current (5,1) would leave (5,2) in place.
                val existing = unique[c.recipeId]
                if (existing != null) {
                    if (c.version > existing.version) {
                        existing.version = c.version
                    }
                } else {
                    unique.put(c.recipeId, c)
                }
            }
            Logger.log(Strings.resolve("", "") + unique)

            // Keep only entries whose cache directories exist.
            val validMap = hashMapOf<Int, ConfigEntry>()
            for ((_, c) in unique) {
                // A minSize of -1 means only the existence of both directories is checked, not
                // their size.
                if (isCacheComplete(context, c, -1L)) {
                    validMap[c.recipeId] = c
                }
            }

            // Compare the remote-config id list with the cached entries; entries not cached in that version are missing.
            val idConfigStr = RemoteConfigHelper.getRemoteConfigABTest("remote_config_cloud_recipe_id_config", "")
            val freshList = CacheUtils.parseIdConfigs(idConfigStr)
            Logger.log(Strings.resolve("", "") + freshList)
            val missingArray = arrayListOf<ConfigEntry>()
            val existingArray = arrayListOf<ConfigEntry>()
            // Example: remote (5,3) with cached (5,3) is existing only. Remote (5,4) with cached
            // (5,3) puts the cached (5,3) in existingArray and (5,4) in missingArray, so the older
            // copy still loads while the newer one downloads. An id absent from validMap is
            // missing only.
            for (c in freshList) {
                val a = validMap[c.recipeId]
                var isValid = false
                if (a != null) {
                    if (c.version <= a.version) isValid = true
                    existingArray.add(a)
                }
                if (!isValid) missingArray.add(c)
            }
            Logger.log(Strings.resolve("", "") + missingArray.size)
            Logger.log(Strings.resolve("", "") + existingArray.size)

            // Load the cached recipes into Template objects and build their JSON.
            val tempRecipes = arrayListOf<Template>()
            val jsonArray = JSONArray()
            for (c in existingArray) {
                var template: Template? = null
                // A read or parse failure is printed and only that entry is skipped, so the rest
                // still load. Decoded text that is not a JSON object becomes an empty object
                // before fromJson runs.
                try {
                    val contentPath = CacheUtils.getRecipePath(context, c.cacheKey(), Strings.resolve("", ""))
                    val json = FileReader2.decode(FileUtils.readFileText(contentPath))
                    Logger.logDetail(Strings.resolve("", "") + json)
                    val tempJson = try { JSONObject(json) } catch (e: Exception) { JSONObject() }
                    // The cached entry's version is put into the JSON under a resolved key before
                    // the template is built, overwriting any value the file held under that key.
                    tempJson.put(Strings.resolve("", ""), c.version)
                    template = Template.TemplateFactory.fromJson(tempJson)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Each loaded template becomes one object in jsonArray. Allergen ids are written
                // as strings, and each tag becomes an object of its code, text and hint.
                if (template != null) {
                    tempRecipes.add(template)
                    val jsonItem = JSONObject()
                    jsonItem.put("", template.name)
                    jsonItem.put("version", template.level)
                    jsonItem.put("calories", template.category)
                    jsonItem.put("cook_time", template.rank)
                    jsonItem.put("name", template.bucket)
                    jsonItem.put("cover", template.group)
                    val arrayA = JSONArray()
                    for (j in template.ids) {
                        arrayA.put(j.toString())
                    }
                    jsonItem.put("allergensIds", arrayA)
                    val arrayB = JSONArray()
                    for (tag in template.tags) {
                        val tagJson = JSONObject()
                        tagJson.put("tagId", tag.code)
                        tagJson.put("name", tag.text)
                        tagJson.put("categoryid", tag.hint)
                        arrayB.put(tagJson)
                    }
                    jsonItem.put("tags", arrayB)
                    jsonArray.put(jsonItem)
                }
            }

            // Hand the loaded recipes over on the main dispatcher.
            withContext(Dispatchers.Main) { CheckDataCoroutine(this@RecipeCache, tempRecipes, context, jsonArray, existingArray, idConfigsList).run() }

            if (missingArray.isEmpty()) {
                Strings.resolve("", "")
            }
            // Start background downloads for the missing entries.
            if (onReady && pending.isEmpty()) {
                // Every missing entry is queued before any download starts, so a refresh running
                // during these launches sees a non-empty pending list and adds nothing.
                pending.addAll(missingArray)
                // Downloads launch in ValueComparator order. Each launch uses a new CoroutineScope
                // not tied to the caller, so cancelling the caller does not cancel them, and
                // refresh returns without waiting for them.
                val sorted = missingArray.sortedWith(ValueComparator<ConfigEntry>())
                var j = 0
                while (j < sorted.size) {
                    val config = sorted[j]
                    CoroutineScope(Dispatchers.Default).launch { DownloadCoroutine2(context, config, this@RecipeCache).download() }
                    j++
                }
            }
        } finally {
            syncing = false
        }
    }

    companion object {
        /**
         * Volatile for the same reason as PrefsStore.instance: the unlocked first read in
         * getInstance must see a fully built cache.
         */
        @Volatile var instance: RecipeCache? = null
        val utils = CacheUtils

        /** The entries as JSON (recipe id to version), as they are saved. */
        fun toJson(list: CopyOnWriteArrayList<ConfigEntry>): String = CacheUtils.toJson(list)

        fun getCacheDir(context: Context): String = CacheUtils.getCacheDir(context)

        /**
         * Uses the same double-checked locking as PrefsStore.Factory, here locking on the
         * companion object. The cache is built with the application context, so its lazy lists
         * read preferences through that context.
         */
        fun getInstance(context: Context): RecipeCache {
            val existing = instance
            if (existing != null) return existing
            return synchronized(this) {
                val existing2 = instance
                if (existing2 != null) return@synchronized existing2
                val appContext = context.applicationContext
                val o = RecipeCache(appContext)
                instance = o
                o
            }
        }

        /*
         * Checks whether both cache directories of [config] exist; if [minSize] > 0 the sum of
         * their file sizes must also be at least 60% of [minSize].
         */
        fun isCacheComplete(context: Context, config: ConfigEntry, minSize: Long): Boolean {
            // Any exception raised while building paths or checking files makes the result false
            // instead of propagating.
            return try {
                val recipeCacheDir = CacheUtils.getCacheDir(context)
                val contentDirPath = recipeCacheDir + config.cacheKey() + File.separator + Strings.resolve("", "")
                val contentDir = File(contentDirPath)
                if (!contentDir.exists()) return false
                val contentDirPath2 = recipeCacheDir + config.cacheKey() + File.separator + Strings.resolve("", "")
                val contentDir2 = File(contentDirPath2)
                if (!contentDir2.exists()) return false
                if (minSize <= 0) return true
                val size = dirSize(contentDir)
                val size2 = dirSize(contentDir2)
                // Example: a minSize of 1000 sets the threshold at 600, so directories totalling
                // 599 bytes fail and 600 bytes pass. The Long sum is compared against a float
                // product.
                if (size + size2 < minSize * 0.6f) return false
                true
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }

        /**
         * Sums file lengths recursively through subfolders. listFiles gives null for a path that
         * is not a readable directory, which counts as 0.
         */
        fun dirSize(dir: File): Long {
            var result: Long = 0L
            val children = dir.listFiles()
            if (children != null) {
                for (child in children) {
                    result += if (child.isFile) {
                        child.length()
                    } else {
                        dirSize(child)
                    }
                }
            }
            return result
        }

        // Runs the recipe download and logs its start and its outcome.
        suspend fun fetchRecipe(context: Context, cacheDir: String, templateId: String, postfix: String, contentUrl: String): DownloadResult {
            val startBuilder = StringBuilder().append(cacheDir)
            MessageAppender.append("", "", contentUrl, startBuilder)
            AnalyticsLogger2.EventLogger.trackCloudRecipeDownload(
                context,
                startBuilder.append(Strings.resolve("", "")).toString()
            )
            // The result is returned unchanged. Only the logged event text differs between success
            // and failure, and the failure text also carries result.error.
            val result = RemoteFileChecker.checkRemote(templateId, postfix)
            if (result.success) {
                val builder = StringBuilder().append(cacheDir)
                MessageAppender.append("", "", contentUrl, builder)
                AnalyticsLogger2.EventLogger.trackCloudRecipeDownload(
                    context,
                    builder.append(Strings.resolve("", "")).toString()
                )
            } else {
                val builder = StringBuilder().append(cacheDir)
                MessageAppender.append("", "", contentUrl, builder)
                AnalyticsLogger2.EventLogger.trackCloudRecipeDownload(
                    context,
                    builder.append(Strings.resolve("", ""))
                        .append(result.error).toString()
                )
            }
            return result
        }

        // Runs the image download and logs its start and its outcome.
        suspend fun fetchImage(context: Context, cacheDir: String, recipeId: String, recipeVersion: String, recipeUrl: String): DownloadResult {
            val startBuilder = StringBuilder().append(cacheDir)
            MessageAppender.append("", "", recipeUrl, startBuilder)
            AnalyticsLogger2.EventLogger.trackCloudRecipeDownload(
                context,
                startBuilder.append(Strings.resolve("", "")).toString()
            )
            // Uses checkRemoteDetail with the id and version instead of checkRemote. The start,
            // success and failure logging follows the same pattern as fetchRecipe, built from
            // recipeUrl.
            val result = RemoteFileChecker.checkRemoteDetail(recipeId, recipeVersion)
            if (result.success) {
                val builder = StringBuilder().append(cacheDir)
                MessageAppender.append("", "", recipeUrl, builder)
                AnalyticsLogger2.EventLogger.trackCloudRecipeDownload(
                    context,
                    builder.append(Strings.resolve("", "")).toString()
                )
            } else {
                val builder = StringBuilder().append(cacheDir)
                MessageAppender.append("", "", recipeUrl, builder)
                AnalyticsLogger2.EventLogger.trackCloudRecipeDownload(
                    context,
                    builder.append(Strings.resolve("", ""))
                        .append(result.error).toString()
                )
            }
            return result
        }
    }
}
