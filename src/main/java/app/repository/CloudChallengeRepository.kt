/*
 * Holds challenge data as a process-wide singleton: a map of challenge configs and a list of group
 * entries. Each is loaded lazily from one SharedPreferences file on first access and then kept in
 * memory. getConfigValue reads per-challenge JSON files from app storage, chosen by the current
 * language, and caches the parsed objects by challenge key. The cache is emptied whenever the
 * language seen on a call differs from the previous call's. PrefsStore and the repository each use
 * double-checked locking so that only one instance is created.
 */
package app.repository

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import locale.LocaleHelper
import app.encoding.Base64Helper
import app.model.ChallengeConfig
import app.text.Strings
import app.texture.KeyBuilder
import app.ui2.FileUtils
import app.utils.CalendarUtils
import download.ChallengeManager
import org.json.JSONObject
import java.io.File
import java.util.concurrent.ConcurrentHashMap

/**
 * 云端挑战数据仓库
 *
 * 使用 SharedPreferences 持久化存储：
 * 1. challengeMap: challengeDefinitionId -> ChallengeConfig (挑战配置)
 * 2. groupList: ChallengeEntry 列表 (各组信息)
 */
internal class CloudChallengeRepository(context: Context) {

    /**
     * PrefsStore - 简单的 SharedPreferences 包装
     */
    class PrefsStore {
        /**
         * Assigned in getInstance before the instance is published; using a PrefsStore built any
         * other way would throw UninitializedPropertyAccessException.
         */
        private lateinit var prefs: SharedPreferences
        
        /**
         * A missing key and a stored null both give an empty string, which the loaders treat as no
         * data.
         */
        fun getString(key: String): String = prefs.getString(key, "") ?: ""
        
        fun putString(key: String, value: String) {
            CalendarUtils.putString(prefs, key, value)
        }
        
        companion object {
            @Volatile
            private var instance: PrefsStore? = null

            fun getInstance(context: Context): PrefsStore {
                return instance ?: synchronized(this) {
                    instance ?: run {
                        // The application context is used so the singleton does not hold on to the
                        // caller's Activity or Service.
                        val appContext = context.applicationContext
                        PrefsStore().apply {
                            prefs = appContext.getSharedPreferences(Strings.decode("", ""), Context.MODE_PRIVATE)
                            // The volatile field is assigned only after prefs is set, so other
                            // threads never see a store without its preferences.
                            instance = this
                        }
                    }
                }
            }
        }
    }

    // challengeMap: key -> ChallengeConfig
    val challengeMap: HashMap<String, ChallengeConfig> by lazy {
        // The loaded map is copied into a mutable HashMap because loadChallengeMap may return an
        // immutable empty map.
        HashMap(loadChallengeMap(context))
    }

    // groupList: 各挑战组的信息（包括 challengeId 和 attempts）
    val groupList: ArrayList<ChallengeManager.ChallengeEntry> by lazy {
        loadGroupList(context)
    }

    // 缓存: challengeKey -> JSONObject
    private val cache = ConcurrentHashMap<String, JSONObject>()
    /**
     * Holds the language from the previous getConfigValue call; it is compared on each call to
     * decide whether the cached files are stale.
     */
    private var currentLanguage = ""

    /**
     * 加载 challengeMap
     */
    private fun loadChallengeMap(context: Context): Map<String, ChallengeConfig> {
        // Any failure, including a key whose value is not an object, discards the whole map and
        // returns an empty one rather than a partial result.
        return try {
            val json = PrefsStore.getInstance(context).getString(Strings.decode("", ""))
            if (json.isNullOrEmpty()) {
                emptyMap()
            } else {
                JSONObject(json).let { jsonObj ->
                    jsonObj.keys().asSequence().associate { key ->
                        key to ChallengeConfig.fromJson(jsonObj.getJSONObject(key))
                    }
                }
            }
        } catch (e: Exception) {
            emptyMap()
        }
    }

    /**
     * 加载 groupList
     */
    private fun loadGroupList(context: Context): ArrayList<ChallengeManager.ChallengeEntry> {
        return try {
            val json = PrefsStore.getInstance(context).getString(Strings.decode("", ""))
            if (json.isNullOrEmpty()) {
                ArrayList()
            } else {
                // Each key must parse as an integer challengeId and its value as attempts: key "7"
                // with value 2 gives ChallengeEntry(7, 2). A non-numeric key makes toInt throw,
                // and the whole list comes back empty. List order follows JSONObject key
                // iteration.
                ArrayList(JSONObject(json).let { jsonObj ->
                    jsonObj.keys().asSequence().map { key ->
                        ChallengeManager.ChallengeEntry(key.toInt(), jsonObj.getInt(key))
                    }.toList()
                })
            }
        } catch (e: Exception) {
            ArrayList()
        }
    }

    /**
     * 获取挑战配置值 (从缓存或配置文件)
     */
    fun getConfigValue(context: Context, challengeKey: String, key: String): String {
        var lang = LocaleHelper.LocalisationUtils.getLanguage(context)
        if (lang == "") {
            lang = ""
        }
        if (lang == "" || lang == "") {
            lang = ""
        }
        
        // 语言变化时清空缓存
        if (!TextUtils.equals(lang, currentLanguage)) {
            cache.clear()
        }
        currentLanguage = lang

        // 检查缓存
        cache[challengeKey]?.let { jsonObj ->
            return jsonObj.optString(key)
        }

        // 从文件加载 JSON
        val content = FileUtils.readFileText(buildConfigPath(context, challengeKey, lang))
        // Unreadable or invalid content is cached as an empty object, so later lookups for this
        // challenge return empty strings until a language change clears the cache.
        val jsonObj = try {
            JSONObject(content)
        } catch (e: Exception) {
            JSONObject()
        }
        cache[challengeKey] = jsonObj

        // 返回配置值
        return cache[challengeKey]?.optString(key) ?: ""
    }

    /**
     * 构建挑战配置文件路径
     */
    private fun buildConfigPath(context: Context, challengePath: String, language: String): String {
        // Starts from what Base64Helper.encode returns for a prefix built from filesDir plus a
        // separator. It then appends a decoded segment, the challenge path, another decoded
        // segment and finally the language, joined by File.separator.
        val filesDir = context.filesDir
        val separator = File.separator
        return Base64Helper.encode(KeyBuilder.build("", "", separator, StringBuilder().append(filesDir).append(separator)))
            .append(Strings.decode("", "")).append(separator).append(challengePath)
            .append(separator).append(Strings.decode("", "")).append(separator)
            .append(language).toString()
    }

    companion object {
        @Volatile
        private var instance: CloudChallengeRepository? = null

        /**
         * 获取 CloudChallengeRepository 实例（单例）
         */
        fun getInstance(context: Context): CloudChallengeRepository {
            // The volatile read skips the lock once the instance is set, and the second check
            // inside the lock stops two threads from both constructing it. The first caller's
            // context is the one the instance keeps for its lazy loads.
            return instance ?: synchronized(this) {
                instance ?: CloudChallengeRepository(context).also { repository ->
                    instance = repository
                }
            }
        }
    }
}
