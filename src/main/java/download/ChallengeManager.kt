/*
 * Tracks cloud challenges as ChallengeEntry pairs of challenge id and attempt count, and
 * coordinates checking, reconciling and downloading their content. The entries are parsed lazily
 * from a JSON object in CloudChallengeRepository.PrefsStore, whose keys are ids and whose values
 * are counts. refresh merges them with the repository's groupList and keeps those whose three
 * required files exist. It then compares them with a remote-config target list, loads the reusable
 * ones into the repository, rewrites the stored JSON and, when asked, launches one download
 * coroutine per outstanding target. requestChallenge and requestChallengeDetail wrap
 * RemoteFileChecker calls with start and outcome analytics events.
 */
package download

import app.analytics.EventLogger
import android.content.Context
import codec.ContentDecoder
import app.ui2.FileUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.model.ChallengeConfig as ChallengeLevelConfig
import app.repository.ChangeLocalIdConfigContinuation
import org.json.JSONObject
import remoteconfig.RemoteConfigHelper
import app.repository.CloudChallengeRepository
import codec.StringDecoder
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

class ChallengeManager(context: Context) {

    companion object ChallengeUtils {

        /**
         * Volatile for the same double-checked locking as in getInstance below, so a published
         * instance is visible without taking the lock.
         */
        @Volatile
        private var INSTANCE: ChallengeManager? = null

        fun getInstance(context: Context): ChallengeManager =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: ChallengeManager(context.applicationContext).also {
                    INSTANCE = it
                }
            }

        /**
         * Paths are built by plain string concatenation under context.filesDir, and all cached
         * challenge paths derive from this root.
         */
        fun getFilesRoot(context: Context): String {
            return "" + context.filesDir + File.separator + "" + File.separator
        }

        fun getBaseDir(context: Context): String {
            val root = getFilesRoot(context)
            return buildString {
                append(root)
                append("")
                append(File.separator)
            }
        }

        /**
         * Invalid JSON becomes an empty object, so the result is an empty list rather than an
         * exception. Each key must parse as an Int and its value as an int. A failing pair is
         * printed and skipped, and the other pairs are kept. For example, {"7":2,"x":1} yields
         * only the entry (7,2).
         */
        fun parseChallengeIds(idConfig: String): ArrayList<ChallengeEntry> {
            val json = try {
                JSONObject(idConfig)
            } catch (e: Exception) {
                JSONObject()
            }
            val entries = ArrayList<ChallengeEntry>()
            for (key in json.keys()) {
                try {
                    val challengeId = key.toInt()
                    val attempts = json.getInt(key)
                    entries.add(ChallengeEntry(challengeId, attempts))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return entries
        }
    }

    /**
     * Read from the prefs store on the first getChallenges call, not at construction.
     */
    val challenges: Lazy<ArrayList<ChallengeEntry>>

    /**
     * Holds the targets that refresh has handed to download coroutines. New downloads start only
     * while this list is empty, and the concurrent list tolerates access from those background
     * coroutines.
     */
    val listeners = CopyOnWriteArrayList<ChallengeEntry>()

    init {
        challenges = lazy {
            parseChallengeIds(
                CloudChallengeRepository.PrefsStore.getInstance(context)
                    .getString(StringDecoder.decode("", ""))
            )
        }
    }

    /**
     * Logs a start event, calls checkRemote with difficulty and languageId, logs success or
     * failure (with result.error on failure), and returns the result unchanged. challengeId and
     * langCode only shape the event names.
     */
    suspend fun requestChallenge(
        context: Context,
        challengeId: String,
        difficulty: String,
        languageId: String,
        langCode: String
    ): DownloadResult {
        EventLogger.logEvent(
            context, buildString {
                append(challengeId)
                append("")
                append(langCode)
                append(StringDecoder.decode("", ""))
            })
        val result = RemoteFileChecker.checkRemote(difficulty, languageId)
        if (result.success) {
            EventLogger.logEvent(
                context, buildString {
                    append(challengeId)
                    append("")
                    append(langCode)
                    append(StringDecoder.decode("", ""))
                })
        } else {
            EventLogger.logEvent(
                context, buildString {
                    append(challengeId)
                    append("")
                    append(langCode)
                    append(StringDecoder.decode("", ""))
                    append(result.error)
                })
        }
        return result
    }

    /**
     * Follows the same pattern as requestChallenge, but passes attempts to checkRemoteDetail.
     */
    suspend fun requestChallengeDetail(
        context: Context,
        challengeId: String,
        attempts: String,
        languageId: String,
        langCode: String
    ): DownloadResult {
        EventLogger.logEvent(
            context, buildString {
                append(challengeId)
                append("")
                append(langCode)
                append(StringDecoder.decode("", ""))
            })
        val result = RemoteFileChecker.checkRemoteDetail(attempts, languageId)
        if (result.success) {
            EventLogger.logEvent(
                context, buildString {
                    append(challengeId)
                    append("")
                    append(langCode)
                    append(StringDecoder.decode("", ""))
                })
        } else {
            EventLogger.logEvent(
                context, buildString {
                    append(challengeId)
                    append("")
                    append(langCode)
                    append(StringDecoder.decode("", ""))
                    append(result.error)
                })
        }
        return result
    }

    /**
     * Checks three required files in the entry's directory and returns false at the first missing
     * one. Because the directory name includes the attempt count, each count is cached separately.
     * Any exception while checking counts as not cached.
     */
    fun isChallengeCached(context: Context, entry: ChallengeEntry): Boolean {
        return try {
            val baseDir = getBaseDir(context) + entry.getKey()
            val firstRequiredPath = "" + baseDir + File.separator + StringDecoder.decode("", "")
            if (!File(firstRequiredPath).exists()) return false
            val secondRequiredPath = "" + baseDir + File.separator + StringDecoder.decode("", "")
            if (!File(secondRequiredPath).exists()) return false
            val thirdRequiredPath = "" + baseDir + File.separator + StringDecoder.decode("", "")
            File(thirdRequiredPath).exists()
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    suspend fun refresh(context: Context, shouldNotify: Boolean) {
        val repo = CloudChallengeRepository.getInstance(context)

        // Merge the in-memory entries into the repository's list, keeping the higher attempt count.
        val updatedList = ArrayList(repo.groupList)
        // Both lists are copied before iterating. updatedList still holds the repository's own
        // entry objects, so raising attempts here changes them in place. For example, in-memory
        // (5,3) against cached (5,2) sets the cached count to 3, while (9,1) has no match and is
        // appended.
        for (updated in ArrayList(getChallenges())) {
            var found = false
            for (cached in updatedList) {
                if (updated.challengeId == cached.challengeId) {
                    found = true
                    if (updated.attempts > cached.attempts) {
                        cached.attempts = updated.attempts
                    }
                    break
                }
            }
            if (!found) {
                updatedList.add(updated)
            }
        }

        // Only entries whose files are all on disk are kept for reuse.
        val validEntries = ArrayList<ChallengeEntry>()
        for (config in updatedList) {
            if (isChallengeCached(context, config)) {
                validEntries.add(config)
            }
        }

        // The targets come from an A/B remote-config value, and the empty default yields no
        // targets.
        val idConfig = RemoteConfigHelper.getRemoteConfigABTest(
            "remote_config_cloud_challenge_id_config", ""
        )
        val targetEntries = parseChallengeIds(idConfig)

        // Entries not cached at the requested attempt count still have to be downloaded.
        val toDownload = ArrayList<ChallengeEntry>()
        val toReuse = ArrayList<ChallengeEntry>()
        for (target in targetEntries) {
            var satisfied = false
            for (valid in validEntries) {
                if (target.challengeId == valid.challengeId) {
                    satisfied = target.attempts <= valid.attempts
                    toReuse.add(valid)
                    break
                }
            }
            if (!satisfied) {
                toDownload.add(target)
            }
        }

        val levelConfigs = HashMap<String, ChallengeLevelConfig>()
        var overallJson = JSONObject()
        // Each reused entry's stored file is decoded by ContentDecoder, kept as text in
        // overallJson, and parsed into a level config keyed by the entry key.
        for (config in toReuse) {
            val key = config.getKey()
            val dirPath = getFilesRoot(context) + StringDecoder.decode("", "") + File.separator +
                    key + File.separator + StringDecoder.decode("", "")
            val jsonText = ContentDecoder.decode(
                FileUtils.readFileText(dirPath)
            )
            overallJson.put(config.getKey(), jsonText)
            val levelConfig = ChallengeLevelConfig.fromJson(JSONObject(jsonText!!))
            levelConfigs[config.getKey()] = levelConfig
        }

        // Passes the loaded configs, the raw JSON and the reused entries to the repository.
        ChangeLocalIdConfigContinuation(repo, levelConfigs, context, overallJson, toReuse).invokeSuspend()

        getChallenges().clear()

        val store = CloudChallengeRepository.PrefsStore.getInstance(context)
        val key = StringDecoder.decode("", "")
        val jsonObj = JSONObject()
        for (config in getChallenges()) {
            jsonObj.put(config.challengeId.toString(), config.attempts)
        }
        store.putString(key, jsonObj.toString())

        // Downloads start only when requested and when none are already tracked. Each target runs
        // in its own new scope on Dispatchers.Default, so refresh returns without waiting for
        // them.
        if (shouldNotify && listeners.isEmpty()) {
            listeners.addAll(toDownload)
            for (config in toDownload) {
                CoroutineScope(Dispatchers.Default).launch(
                    block = { downloadCoroutine(context, config, this@ChallengeManager) }
                )
            }
        }
    }

    fun getChallenges(): ArrayList<ChallengeEntry> {
        return challenges.value
    }

    /**
     * Equality covers both challengeId and attempts, and attempts is mutable. Changing attempts on
     * an entry held in a hash-based collection therefore breaks lookups.
     */
    class ChallengeEntry(val challengeId: Int, var attempts: Int) {
        /**
         * The key joins the id and attempts with a separator and names the entry's cache
         * directory. Changing its format would leave existing caches unmatched.
         */
        fun getKey(): String {
            val builder = StringBuilder()
            builder.append(challengeId)
            builder.append(StringDecoder.decode("", ""))
            builder.append(attempts)
            return builder.toString()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ChallengeEntry) return false
            if (this.challengeId != other.challengeId) return false
            return this.attempts == other.attempts
        }

        override fun hashCode(): Int {
            // Computes 31*challengeId + attempts. For example, (5,3) hashes to 155 + 3 = 158.
            val result = challengeId.hashCode()
            return result * 31 + attempts.hashCode()
        }

        override fun toString(): String {
            val builder = StringBuilder()
            builder.append(StringDecoder.decode("", ""))
            builder.append(challengeId)
            builder.append(StringDecoder.decode("", ""))
            builder.append(attempts)
            builder.append("")
            return builder.toString()
        }
    }

}
