/*
 * Turns a backup JSON string into a mutable model that holds typed maps of preference values plus
 * a set of scalar fields. The companion's fromJson reads named sub-objects from the outer JSON.
 * Six typed maps are filled only for keys listed in the Constants key lists, and three untyped
 * maps take every key. A single restricted key is kept only when one of two stored preference
 * flags is true. The Prefs getters hand out the very same map instances under other names, so a
 * change made through either name is seen through both. Equality and hashing cover the maps,
 * extraJson and the scalar fields.
 */
package app.model

import android.content.Context
import app.analytics.AnalyticsLogger2
import app.constants.Constants
import app.text.Strings
import app.ui2.PreferenceStore2
import org.json.JSONObject

/**
 * Every field has a default, so a backup that fromJson only partly filled after an error is still
 * a complete object.
 */
class FastingBackup {

    /**
     * fromJson sets this from a sub-object of the outer JSON, or to a new empty object when that
     * sub-object is missing.
     */
    var extraJson: JSONObject = JSONObject()

    var modelId: String = ""

    /**
     * fromJson reads both timestamps with optLong, so a missing or non-numeric key leaves 0.
     */
    @JvmField
    var createdAt: Long = 0L

    @JvmField
    var updatedAt: Long = 0L

    /**
     * Starts at 1 on construction, but fromJson overwrites it with optInt. An input with no
     * version key therefore ends with version 0, not 1.
     */
    @JvmField
    var version: Int = 1

    var protocol: String = ""

    @JvmField
    var startTime: String = ""

    @JvmField
    var endTime: String = ""

    var note: String = ""

    var goal: String = ""

    var status: String = ""

    var mood: String = ""

    @JvmField
    var source: String = ""

    // ── Value maps ──

    @JvmField
    val stringValues: HashMap<String, String> = HashMap()

    /**
     * Filled from optDouble and narrowed to Float, so a stored 0.1 comes back as the nearest
     * float, not the exact double.
     */
    @JvmField
    val floatValues: HashMap<String, Float> = HashMap()

    /**
     * Filled from a second JSON object that sits as a string inside the strings sub-object and is
     * parsed on its own.
     */
    @JvmField
    val secondaryStrings: HashMap<String, String> = HashMap()

    @JvmField
    val intValues: HashMap<String, Int> = HashMap()

    @JvmField
    val longValues: HashMap<String, Long> = HashMap()

    @JvmField
    val booleanValues: HashMap<String, Boolean> = HashMap()

    /**
     * objectValues, extraValues and restrictedValues keep the raw JSON values, which can be a
     * nested JSONObject, a JSONArray, a number or a string, with no key filtering.
     */
    @JvmField
    val objectValues: HashMap<String, Any> = HashMap()

    @JvmField
    val extraValues: HashMap<String, Any> = HashMap()

    /**
     * One key in this map is copied only when at least one of two boolean preferences is set.
     * Every other key is copied as is.
     */
    @JvmField
    val restrictedValues: HashMap<String, Any> = HashMap()

    // ── The names the backup sync (SyncManager) gives the maps above ──
    val stringPrefs: HashMap<String, String> get() = stringValues
    /**
     * Each getter returns the backing map itself, not a copy. For example, putting a value into
     * floatPrefs also changes floatValues and this object's equals and hashCode.
     */
    val floatPrefs: HashMap<String, Float> get() = floatValues
    val syncedStringPrefs: HashMap<String, String> get() = secondaryStrings
    val intPrefs: HashMap<String, Int> get() = intValues
    val longPrefs: HashMap<String, Long> get() = longValues
    val booleanPrefs: HashMap<String, Boolean> get() = booleanValues
    val cloudBackupPrefs: HashMap<String, Any> get() = objectValues
    val extraPrefs: HashMap<String, Any> get() = extraValues
    val userSettingsPrefs: HashMap<String, Any> get() = restrictedValues

    /** The other parts of the backup the sync merges: insights, profile, reminders, custom plans, habits, the running challenge. */
    var insightData: JSONObject = JSONObject()
    /**
     * fromJson does not fill these parts or challengeState, and equals, hashCode and toString
     * ignore them.
     */
    var profileData: JSONObject = JSONObject()
    var reminderData: JSONObject = JSONObject()
    var customPlans: JSONObject = JSONObject()
    var habitData: JSONObject = JSONObject()
    var challengeState: ChallengeModel? = null

    /**
     * When waterSettings is null, each call builds a new empty JSONObject, so edits to that result
     * are not stored on the backup.
     */
    fun waterSettingsJson(): JSONObject = waterSettings ?: JSONObject()
    fun fastingProfileJson(): String = fastingProfile
    fun insightJson(): JSONObject = insightData
    fun profileJson(): JSONObject = profileData
    fun reminderJson(): JSONObject = reminderData
    fun customPlansJson(): JSONObject = customPlans
    fun habitJson(): JSONObject = habitData

    /** The water goal plan (JSON), the fasting profile, the plan settings and the liked insights, as the sync keeps them. */
    var waterSettings: JSONObject? = null
    var fastingProfile: String = ""
    var planSettings: String = ""
    var likedInsights: String = ""

    companion object Parser {

        /**
         * Each key is decoded once, when the companion object is first initialised.
         */
        @JvmField
        val settingKey01 = Strings.decode("", "")
        @JvmField
        val settingKey02 = Strings.decode("", "")
        @JvmField
        val settingKey03 = Strings.decode("", "")
        @JvmField
        val settingKey04 = Strings.decode("", "")
        @JvmField
        val settingKey05 = Strings.decode("", "")
        @JvmField
        val settingKey06 = Strings.decode("", "")
        @JvmField
        val settingKey07 = Strings.decode("", "")
        @JvmField
        val settingKey08 = Strings.decode("", "")
        @JvmField
        val settingKey09 = Strings.decode("", "")
        @JvmField
        val settingKey10 = Strings.decode("", "")
        @JvmField
        val settingKey11 = Strings.decode("", "")
        @JvmField
        val settingKey12 = Strings.decode("", "")
        @JvmField
        val settingKey13 = Strings.decode("", "")
        @JvmField
        val settingKey14 = Strings.decode("", "")
        @JvmField
        val settingKey15 = Strings.decode("", "")
        @JvmField
        val settingKey16 = Strings.decode("", "")
        @JvmField
        val settingKey17 = Strings.decode("", "")
        @JvmField
        val settingKey18 = Strings.decode("", "")
        @JvmField
        val settingKey19 = Strings.decode("", "")
        @JvmField
        val settingKey20 = Strings.decode("", "")
        @JvmField
        val settingKey21 = Strings.decode("", "")
        @JvmField
        val settingKey22 = Strings.decode("", "")

        /**
         * Builds a new backup and fills it in a fixed order: all map sections first, then the
         * scalar fields. Any exception stops the work at that point and is logged, and the partly
         * filled backup is still returned.
         */
        fun fromJson(context: Context, fastingBackupModelJsonString: String): FastingBackup {
            val backup = FastingBackup()
            try {
                // A string that is not valid JSON throws here, so the caller gets a backup with
                // every field at its default.
                val outerJson = JSONObject(fastingBackupModelJsonString)
                val stringsObj = outerJson.optJSONObject(Strings.decode("", ""))
                val floatsObj = outerJson.optJSONObject(Strings.decode("", ""))
                // The secondary section must be a non-empty string containing JSON; an empty or
                // missing string gives null and the section is skipped. If that string is
                // malformed, the JSONObject constructor throws and none of the maps or scalars
                // below are filled.
                val secondaryObj = if (stringsObj != null) {
                    stringsObj.optString(Strings.decode("", "")).takeIf { it.isNotEmpty() }?.let { JSONObject(it) }
                } else null
                val intsObj = outerJson.optJSONObject(Strings.decode("", ""))
                val longsObj = outerJson.optJSONObject(Strings.decode("", ""))
                val boolsObj = outerJson.optJSONObject(Strings.decode("", ""))
                val objJson = outerJson.optJSONObject(Strings.decode("", ""))
                val extraObj = outerJson.optJSONObject(Strings.decode("", ""))
                val restrictedObj = outerJson.optJSONObject(Strings.decode("", ""))

                if (stringsObj != null) {
                    // Only listed keys are copied, and only when present, so unknown keys are
                    // dropped and absent keys get no default entry in the map.
                    for (key in Constants.STRING_KEYS) {
                        if (stringsObj.has(key)) {
                            backup.stringValues[key] = stringsObj.optString(key)
                        }
                    }
                }
                if (floatsObj != null) {
                    for (key in Constants.FLOAT_KEYS) {
                        if (floatsObj.has(key)) {
                            // optDouble gives NaN for a value that is not numeric, and that NaN is
                            // stored as a Float NaN.
                            backup.floatValues[key] = floatsObj.optDouble(key).toFloat()
                        }
                    }
                }
                if (secondaryObj != null) {
                    for (key in Constants.SECONDARY_STRING_KEYS) {
                        if (secondaryObj.has(key)) {
                            backup.secondaryStrings[key] = secondaryObj.optString(key)
                        }
                    }
                }
                if (intsObj != null) {
                    for (key in Constants.INT_KEYS) {
                        if (intsObj.has(key)) {
                            // optInt coerces values: a numeric string like "12" becomes 12, a
                            // double 3.9 becomes 3, and any other value becomes 0.
                            backup.intValues[key] = intsObj.optInt(key)
                        }
                    }
                }
                if (longsObj != null) {
                    for (key in Constants.LONG_KEYS) {
                        if (longsObj.has(key)) {
                            // optLong follows the same coercion rules, with 0 as the fallback for
                            // values it cannot convert.
                            backup.longValues[key] = longsObj.optLong(key)
                        }
                    }
                }
                if (boolsObj != null) {
                    for (key in Constants.BOOLEAN_KEYS) {
                        if (boolsObj.has(key)) {
                            backup.booleanValues[key] = boolsObj.optBoolean(key)
                        }
                    }
                }
                // Every key is copied with its raw value. Key order is not kept, because the
                // target is a HashMap.
                if (objJson != null) {
                    val iterator = objJson.keys()
                    while (iterator.hasNext()) {
                        val key = iterator.next()
                        backup.objectValues[key] = objJson.get(key)
                    }
                }
                if (extraObj != null) {
                    val iterator = extraObj.keys()
                    while (iterator.hasNext()) {
                        val key = iterator.next()
                        backup.extraValues[key] = extraObj.get(key)
                    }
                }
                if (restrictedObj != null) {
                    val iterator = restrictedObj.keys()
                    while (iterator.hasNext()) {
                        val key = iterator.next()
                        val value = restrictedObj.get(key)
                        // This key is only restored when one of the two preference flags is set
                        if (Strings.decode("", "") == key) {
                            val prefValue = PreferenceStore2.PreferencesFactory.getInstance(context)
                                .getBoolean("")
                            if (prefValue || PreferenceStore2.PreferencesFactory.getInstance(context)
                                    .getBoolean("")
                            ) {
                                backup.restrictedValues[key] = value
                            } else {
                                // Skips the restricted key, leaving it absent from
                                // restrictedValues.
                                continue
                            }
                        } else {
                            backup.restrictedValues[key] = value
                        }
                    }
                }

                // Scalars are read only after every map section has succeeded. Missing keys give
                // optString's empty string or optLong's 0.
                backup.extraJson = outerJson.optJSONObject(Strings.decode("", "")) ?: JSONObject()
                backup.modelId = outerJson.optString(Strings.decode("", ""))
                backup.createdAt = outerJson.optLong(Strings.decode("", ""))
                backup.updatedAt = outerJson.optLong(Strings.decode("", ""))
                backup.version = outerJson.optInt(Strings.decode("", ""))
                backup.protocol = outerJson.optString(Strings.decode("", ""))
                backup.startTime = outerJson.optString(Strings.decode("", ""))
                backup.source = outerJson.optString(Strings.decode("", ""))
                backup.endTime = outerJson.optString(Strings.decode("", ""))
                backup.note = outerJson.optString(Strings.decode("", ""))
                backup.goal = outerJson.optString(Strings.decode("", ""))
                backup.status = outerJson.optString(Strings.decode("", ""))
                backup.mood = outerJson.optString(Strings.decode("", ""))
            } catch (e: Exception) {
                e.printStackTrace()
                AnalyticsLogger2.EventLogger.logToFile(
                    context,
                    Strings.decode("", "") + e
                )
            }
            // A caller cannot tell a failed parse from sparse input except by checking which
            // fields were filled.
            return backup
        }
    }

    // ── equals, hashCode, toString ──

    override fun equals(other: Any?): Boolean {
        // Two backups are equal when all nine maps, extraJson and every scalar field match. Map
        // comparison is by entries, so insertion order does not matter.
        if (this === other) return true
        if (other !is FastingBackup) return false
        return this.stringValues == other.stringValues &&
                this.floatValues == other.floatValues &&
                this.secondaryStrings == other.secondaryStrings &&
                this.intValues == other.intValues &&
                this.longValues == other.longValues &&
                this.booleanValues == other.booleanValues &&
                this.objectValues == other.objectValues &&
                this.extraValues == other.extraValues &&
                this.restrictedValues == other.restrictedValues &&
                this.extraJson == other.extraJson &&
                this.modelId == other.modelId &&
                this.createdAt == other.createdAt &&
                this.updatedAt == other.updatedAt &&
                this.version == other.version &&
                this.protocol == other.protocol &&
                this.startTime == other.startTime &&
                this.endTime == other.endTime &&
                this.note == other.note &&
                this.goal == other.goal &&
                this.status == other.status &&
                this.mood == other.mood &&
                this.source == other.source
    }

    /**
     * Combines the same fields that equals compares, so equal backups hash alike. Each step is
     * result = 31 * result + next hash, and version adds its Int value directly.
     */
    override fun hashCode(): Int {
        var result = stringValues.hashCode()
        result = 31 * result + floatValues.hashCode()
        result = 31 * result + secondaryStrings.hashCode()
        result = 31 * result + intValues.hashCode()
        result = 31 * result + longValues.hashCode()
        result = 31 * result + booleanValues.hashCode()
        result = 31 * result + objectValues.hashCode()
        result = 31 * result + extraValues.hashCode()
        result = 31 * result + restrictedValues.hashCode()
        result = 31 * result + extraJson.hashCode()
        result = 31 * result + modelId.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + updatedAt.hashCode()
        result = 31 * result + version
        result = 31 * result + protocol.hashCode()
        result = 31 * result + startTime.hashCode()
        result = 31 * result + endTime.hashCode()
        result = 31 * result + note.hashCode()
        result = 31 * result + goal.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + mood.hashCode()
        result = 31 * result + source.hashCode()
        return result
    }

    /**
     * Prints each map and extraJson after a decoded label. The scalar fields are then appended one
     * after another with no label or separator between them.
     */
    override fun toString(): String {
        return "${Strings.decode("", "")}$stringValues" +
                "${Strings.decode("", "")}$floatValues" +
                "${Strings.decode("", "")}$secondaryStrings" +
                "${Strings.decode("", "")}$intValues" +
                "${Strings.decode("", "")}$longValues" +
                "${Strings.decode("", "")}$booleanValues" +
                "${Strings.decode("", "")}$objectValues" +
                "${Strings.decode("", "")}$extraValues" +
                "${Strings.decode("", "")}$restrictedValues" +
                "${Strings.decode("", "")}$extraJson" +
                "$modelId" +
                "$createdAt" +
                "$updatedAt" +
                "$version" +
                "$protocol" +
                "$startTime" +
                "$endTime" +
                "$note" +
                "$goal" +
                "$status" +
                "$mood" +
                "$source"
    }
}
