/*
 * DiaryEntry is a serializable food-log record: flat fields hold its times, nutrient totals and
 * analysis values, and three JSON strings hold keyed extras (propertiesJson, read through a parsed
 * and cached object; extraJson for summary values; stepsJson). The companion builds entries fresh,
 * from a FoodAiModel, from JSON, as copies, or by merging a server analysis, while buildJson
 * writes the fields back to JSON. The foods in items load lazily in saveEntryChildren: it returns
 * the loaded list, else parses itemsJson for entries with an analysis key or custom value, else
 * queries the database by the timestamp used as log id. Value getters branch on hasNutrients:
 * those entries derive figures from the first food and its current unit, and other entries use the
 * stored totals times scale. Several reads also move a positive pendingCalories into a
 * non-positive weightValue and set pendingCalories to -1, so they change state as they read.
 */
package app.model

import android.content.Context
import app.analytics.Logger
import app.repository.AppDatabase2
import app.repository.UserPrefs
import app.settings.PlanType
import app.settings.UserTag
import app.tags.TagItem
import app.tags.TagPreset
import app.text.Strings
import app.ui2.parseJsonArray
import app.ui2.parseJsonObject
import app.ui2.roundTo
import priritix.zero.fastingtracker.weightloss.utils.debug.FastingFlagCache
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import org.json.JSONArray
import org.json.JSONObject
import java.io.Serializable
import java.util.ArrayList
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Java serialization carries every field but the transient cachedJson, so a deserialized entry
 * rebuilds that object from propertiesJson on its first property read.
 */
class DiaryEntry: Serializable {

    /**
     * Also serves as the log id: saveEntryChildren looks foods up by it, copyEntry stamps it into
     * each copied food's id, and getLongValue falls back to it.
     */
    var timestamp: Long       = 0
    var startTime: Long       = 0
    var createdTime: Long     = 0
    /**
     * A value of 0 or less marks the record as unstarted (isUnstarted); a positive recordEnd marks
     * it as ended (isEnded, endTime).
     */
    var recordStart: Long     = 0
    var recordEnd: Long       = 0
    var name: String          = ""

    var type: Int             = 0
    var source: Int           = 0
    var brand: String         = ""
    var note: String          = ""
    /**
     * Multiplies the stored totals for display; getTotalText may replace it with amount and divide
     * the totals by it, which keeps the shown product unchanged.
     */
    var scale: Float          = 1.0f
    var displayMode: Int      = 0
    /**
     * updateStatus maps into 0, 1 or 2; a value of 2 forces getEffectiveLevel to 1 and picks a
     * fixed resource title in getTitle.
     */
    var statusCode: Int       = 0

    /** The record's time and meal type (kept in [statusCode]), under the names the details page's rescan reads. */
    val time: Long get() = timestamp
    fun getMealType(): Int = statusCode
    var level: Int            = 0
    /**
     * A value waiting to move into weightValue; -1 means nothing is pending, and fromJson,
     * applyItems and every migration leave it at -1.
     */
    var pendingCalories: Int  = 0
    var calories: Double      = 0.0
    var carbs: Double         = 0.0
    var fat: Double           = 0.0
    var extraText: String     = ""
    var extraJson: String     = ""
    var stepsJson: String     = ""
    var origin: Int           = 0
    var extraCount: Int       = 0
    /**
     * Set from the food only when its sourceType is 1; getTotalText adopts it as scale for
     * origin-2 entries.
     */
    var amount: Float         = 0.0f

    /**
     * 2 for created, loaded and analysed entries; fromFoodAiModel sets 0 for a manual food and 1
     * otherwise, and getTitle names the foods only when mode is 1.
     */
    var mode: Int = 2

    /**
     * Written out through toJsonArray and read back through parseIntList.
     */
    var flagNutrients: ArrayList<Int> = arrayListOf()
    var extraAmount: Float    = 0.0f
    var extraMode: Int        = 0
    var unitValue: Double     = 0.0
    var portionValue: Double  = 0.0
    var densityValue: Double  = 0.0
    var extraFloat: Float     = 0.0f
    var confidence: Float     = 0.0f
    /**
     * fromJson and applyAnalysis also fall back to -1 when the value is absent.
     */
    var category: Int         = -1
    var rating: Float         = 0.0f
    var score: Float          = 0.0f
    var flagCount: Int        = 0
    /**
     * NO_LINKED_ID stands for "absent" and makes buildJson leave the field out, so a round trip
     * keeps it absent.
     */
    var linkedId: Long        = 0
    /**
     * A non-empty key marks an analysed entry: hasNutrients turns true and getEntryKind returns
     * 11.
     */
    var analysisKey: String   = ""
    var unitName: String      = ""
    /**
     * Serialized foods for entries where hasNutrients is true; updateItemsJson writes it and
     * saveEntryChildren or loadItemsFromJson parse it.
     */
    var itemsJson: String     = ""
    /**
     * A JSON object string; setProperty re-serializes it after each change, and reads go through
     * cachedJson.
     */
    var propertiesJson: String = ""
    var syncState: Int        = 0
    var syncedAt: Long        = 0
    var updatedAt: Long       = 0
    var weightValue: Double   = 0.0
    var goalValue: Double     = 0.0
    var labelText: String     = ""
    var detailText: String    = ""
    /**
     * markAsViewed sets it to 1; fromJson and buildJson carry it through.
     */
    var extraFlag: Int        = 0

    /**
     * Null means the foods were not loaded yet; saveEntryChildren fills it and keeps it, an empty
     * list included.
     */
    var items: ArrayList<FoodAiModel>? = null
    /**
     * Once built, property reads come from this object, so assigning propertiesJson directly is
     * not seen by readString while this object is still set.
     */
    @Transient var cachedJson: JSONObject? = null
    // The ongoing-log state that app.food.coroutines.SyncHelper keeps: 1 while the log goes on
    // (its template is extendedEntryId), the log it was split from (parentId), its status
    // (0 active, 1 closed), cloud id, type keys (JSON) and protein.
    var ongoingState: Int     = 0
    var extendedEntryId: Long = 0
    var parentId: Long        = 0
    var status: Int           = 0
    var cid: Int              = 0
    var typesJson: String     = ""
    var protein: Double       = 0.0
    /** The log's end, the recordEnd that [isEnded] reads. */
    var endTime: Long
        get() = recordEnd
        set(value) { recordEnd = value }

    /** Readies a copy (EntryFactory.copyEntry) as a new log: created now, active. */
    fun prepareAsCopy() {
        // The fresh createdTime replaces the one copyEntry carried over from the source.
        createdTime = System.currentTimeMillis()
        status = 0
    }

    /**
     * Builders, JSON keys and list helpers shared by all entries.
     */
    companion object EntryFactory {

        // Keys of the values kept in propertiesJson.
        @JvmField val KEY_EXTRA: String        = Strings.decode("", "")
        @JvmField val KEY_BARCODE: String      = Strings.decode("", "")
        @JvmField val KEY_SERVING: String      = Strings.decode("", "")
        @JvmField val KEY_STATUS_LEVEL: String = Strings.decode("", "")
        @JvmField val KEY_TYPE: String         = Strings.decode("", "")
        @JvmField val KEY_CUSTOM: String       = Strings.decode("", "")
        @JvmField val KEY_TEXT: String         = Strings.decode("", "")
        @JvmField val KEY_TITLE: String        = Strings.decode("", "")
        @JvmField val KEY_NAME: String         = Strings.decode("", "")
        @JvmField val KEY_NUMBER: String       = Strings.decode("", "")
        @JvmField val KEY_FLAG: String         = Strings.decode("", "")
        // The preset food's id, index, language and picture flag, as a found food's log keeps them
        // (app/model/ConvertToFoodLogContinuation.kt); hidden like the keys above.
        @JvmField val KEY_PRESET_ID: String    = Strings.decode("", "")
        @JvmField val KEY_INDEX: String        = Strings.decode("", "")
        @JvmField val KEY_LANGUAGE: String     = Strings.decode("", "")
        @JvmField val KEY_URL_FLAG: String     = Strings.decode("", "")
        /**
         * storeLevel and getStoredLevel use this key; readLevel reads a separate one,
         * KEY_STATUS_LEVEL.
         */
        @JvmField val KEY_STORED_LEVEL: String = Strings.decode("", "")
        /** Key of the food's id (the favourite check looks the food up by id and type). */
        @JvmField val KEY_ID: String           = "id"

        // Stored in linkedId when the source JSON carries no link id.
        @JvmField val NO_LINKED_ID: Long = -2L

        /**
         * Whether the learn tab shows its badge on the [day]-th day of use: on the first week's days,
         * until the learn tab was opened that day ("pi_lbsd": the last day it was opened on).
         */
        @JvmStatic
        fun shouldShowLearnBadge(day: Int, context: android.content.Context): Boolean =
            day in 0..6 && app.ui2.PreferenceStore.getInstance(context).getInt("pi_lbsd", -1) < day

        /**
         * Clamps a negative value to 0 before scaling, then rounds to one decimal: value 12.34
         * with scale 2 gives 24.68 and shows "24.7"; value -5 gives "0.0".
         */
        @JvmStatic
        fun formatScaled(entry: DiaryEntry, value: Double): String =
            (max(0.0, value) * entry.scale).roundTo(1).toString()

        /**
         * Builds the entry for one food but attaches no items, so a later saveEntryChildren loads
         * foods from the database by this entry's timestamp unless the entry has an analysis key
         * or custom value.
         */
        fun fromFoodAiModel(foodAIModel: FoodAiModel, timestamp: Long): DiaryEntry {
            val entry = DiaryEntry()
            entry.timestamp    = timestamp
            entry.startTime    = foodAIModel.recordTime.units
            entry.createdTime  = foodAIModel.editTime.units
            entry.name         = foodAIModel.foodName
            entry.brand        = foodAIModel.cloudImg
            entry.note         = ""
            entry.scale        = 1.0f
            entry.displayMode  = 3
            // Only sourceType 0 gives origin 0; every other type gives 2, which getTotalText
            // treats as a candidate for rescaling.
            entry.origin       = if (foodAIModel.sourceType == 0) 0 else 2
            if (foodAIModel.sourceType == 1) {
                entry.amount = foodAIModel.amount
            }
            if (foodAIModel.isManualEntry()) {
                entry.mode       = 0
                // A manual food gets statusCode 2 when its flags equal 2 and 1 for any other
                // flags.
                entry.statusCode = if (foodAIModel.flags != 2) 1 else 2
            } else {
                entry.mode = 1
            }
            return entry
        }

        /**
         * The timestamp and createdTime come from two clock reads, so they can differ by a few
         * milliseconds.
         */
        fun create(startTime: Long): DiaryEntry {
            val createdTime = System.currentTimeMillis()
            val entry = DiaryEntry()
            entry.timestamp     = System.currentTimeMillis()
            entry.startTime     = startTime
            entry.createdTime   = createdTime
            entry.note          = ""
            entry.scale         = 1.0f
            entry.mode          = 2
            entry.displayMode   = 0
            // Writes into propertiesJson, so a new entry starts with one stored property;
            // isComplete reads that stored level 2 as not complete.
            entry.storeLevel(2)
            return entry
        }

        /**
         * The first three reads use getLong, so a missing or non-numeric value throws and the
         * outer catch returns null; every later field is optional with a default.
         */
        fun fromJson(jsonObject: JSONObject): DiaryEntry? {
            return try {
                val e = DiaryEntry()
                e.timestamp      = jsonObject.getLong(Strings.decode("", ""))
                e.startTime      = jsonObject.getLong(Strings.decode("", ""))
                e.createdTime    = jsonObject.getLong(Strings.decode("", ""))
                e.recordStart    = jsonObject.optLong(Strings.decode("", ""))
                e.recordEnd      = jsonObject.optLong(Strings.decode("", ""))
                e.name           = jsonObject.optString(Strings.decode("", ""))
                e.type           = jsonObject.optInt(Strings.decode("", ""))
                e.source         = jsonObject.optInt(Strings.decode("", ""))
                e.brand          = jsonObject.optString(Strings.decode("", ""))
                e.note           = jsonObject.optString(Strings.decode("", ""))
                // A missing scale becomes 0.0 here, unlike create and applyAnalysis, which use
                // 1.0.
                e.scale          = jsonObject.optDouble(Strings.decode("", ""), 0.0).toFloat()
                e.displayMode    = jsonObject.optInt(Strings.decode("", ""))
                e.statusCode     = jsonObject.optInt(Strings.decode("", ""))
                e.level          = jsonObject.optInt(Strings.decode("", ""))
                e.calories = jsonObject.optDouble(Strings.decode("", ""), 0.0)
                e.carbs    = jsonObject.optDouble(Strings.decode("", ""), 0.0)
                e.fat      = jsonObject.optDouble(Strings.decode("", ""), 0.0)
                e.extraText      = jsonObject.optString(Strings.decode("", ""), "")
                e.extraJson      = jsonObject.optString(Strings.decode("", ""))
                e.mode     = jsonObject.optInt(Strings.decode("", ""), 2)
                e.origin   = jsonObject.optInt(Strings.decode("", ""), 0)
                e.extraCount = jsonObject.optInt(Strings.decode("", ""), 0)
                e.amount   = jsonObject.optDouble(Strings.decode("", ""), 0.0).toFloat()
                // A missing array gives an empty list rather than an error.
                val nutrArr = jsonObject.optJSONArray(Strings.decode("", "")) ?: JSONArray()
                e.flagNutrients = parseIntList(nutrArr)
                e.extraAmount   = jsonObject.optDouble(Strings.decode("", ""), 0.0).toFloat()
                e.extraMode     = jsonObject.optInt(Strings.decode("", ""), 0)
                e.unitValue     = jsonObject.optDouble(Strings.decode("", ""), 0.0)
                e.portionValue  = jsonObject.optDouble(Strings.decode("", ""), 0.0)
                e.densityValue  = jsonObject.optDouble(Strings.decode("", ""), 0.0)
                e.extraFloat    = jsonObject.optDouble(Strings.decode("", ""), 0.0).toFloat()
                e.confidence    = jsonObject.optDouble(Strings.decode("", ""), 0.0).toFloat()
                e.category      = jsonObject.optInt(Strings.decode("", ""), -1)
                e.rating        = jsonObject.optDouble(Strings.decode("", ""), 0.0).toFloat()
                e.score         = jsonObject.optDouble(Strings.decode("", ""), 0.0).toFloat()
                e.flagCount     = jsonObject.optInt(Strings.decode("", ""), 0)
                e.extraFlag     = jsonObject.optInt(Strings.decode("", ""), 0)
                // has() separates an absent link id, stored as NO_LINKED_ID, from one present but
                // unreadable, which optLong turns into 0.
                e.linkedId = if (jsonObject.has(Strings.decode("", "")))
                    jsonObject.optLong(Strings.decode("", ""), 0L)
                else
                    NO_LINKED_ID
                e.analysisKey = jsonObject.optString(Strings.decode("", ""))
                e.unitName    = jsonObject.optString(Strings.decode("", ""))
                // Each setProperty call parses nothing new but re-serializes the whole properties
                // object, so the values land in propertiesJson in this order.
                e.setProperty(Strings.decode("", ""), jsonObject.optString(Strings.decode("", "")))
                e.setProperty(Strings.decode("", ""), jsonObject.optString(Strings.decode("", "")))
                e.setProperty(Strings.decode("", ""), jsonObject.optString(Strings.decode("", "")))
                e.setProperty(
                    Strings.decode("", ""),
                    jsonObject.optInt(Strings.decode("", ""), 0).toString()
                )
                e.storeLevel(jsonObject.optInt(Strings.decode("", "")))
                e.setProperty(KEY_CUSTOM, jsonObject.optString(Strings.decode("", "")))
                e.setProperty(KEY_TEXT, jsonObject.optString(Strings.decode("", "")))
                e.setProperty(KEY_NUMBER, jsonObject.optInt(Strings.decode("", "")).toString())
                // Reduces the source string to "1" on a match and "0" otherwise; buildJson turns
                // KEY_FLAG back into a boolean by a string comparison.
                val flag = if (jsonObject.optString(Strings.decode("", "")) == Strings.decode("", "")) 1 else 0
                e.setProperty(KEY_FLAG, flag.toString())
                e.setProperty(KEY_TYPE, jsonObject.optString(Strings.decode("", "")))
                // Foods are parsed only for entries with an analysis key or custom value; a
                // missing array makes the `!!` throw, which the inner catch logs while the entry
                // keeps null items.
                if (e.analysisKey.isNotEmpty() || e.readString(KEY_CUSTOM).isNotEmpty()) {
                    try {
                        val itemsArray = jsonObject.optJSONArray(Strings.decode("", ""))
                        val parsed = ArrayList<FoodAiModel>()
                        parsed.addAll(FoodAiModel.FoodModelSerializer.parseFromArray(itemsArray!!))
                        e.items = parsed
                    } catch (ex: Exception) {
                        Logger.log(Strings.decode("", ""))
                    }
                }
                // Kept as the raw string, so saveEntryChildren can parse it again when items is
                // null.
                e.itemsJson = jsonObject.optString(Strings.decode("", ""))
                e.weightValue = jsonObject.optDouble(Strings.decode("", ""), 0.0)
                // After loading nothing is pending, so the migrations into weightValue do nothing
                // for this entry.
                e.pendingCalories = -1
                e
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        /**
         * optInt gives 0 for an element that is not a number, so ["3","x",5] yields [3, 0, 5].
         */
        fun parseIntList(jsonArray: JSONArray): ArrayList<Int> {
            val list = ArrayList<Int>()
            try {
                for (idx in 0 until jsonArray.length()) {
                    list.add(jsonArray.optInt(idx))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return list
        }

        /**
         * A null array gives an empty list; elements that are not objects or that fromJson rejects
         * are skipped, so the result can be shorter than the input.
         */
        fun fromJsonArray(arr: JSONArray?): ArrayList<DiaryEntry> {
            val list = ArrayList<DiaryEntry>()
            if (arr == null) return list
            try {
                for (idx in 0 until arr.length()) {
                    val e = arr.optJSONObject(idx)?.let { fromJson(it) }
                    e?.let { list.add(it) }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return list
        }

        /**
         * The inverse of parseIntList: each list value becomes one array element, in order.
         */
        fun toJsonArray(list: ArrayList<Int>): JSONArray {
            val array = JSONArray()
            for (number in list) {
                array.put(number.toInt())
            }
            return array
        }

        /**
         * Returns a new case-insensitively sorted list of the node's children and, going down,
         * replaces each child's own children with their sorted list; node.children itself stays as
         * it was, so the caller must swap it in.
         */
        fun sortChildren(node: FoodItem): List<FoodItem> {
            if (node.children.isEmpty()) {
                return node.children
            }
            val sorted: ArrayList<FoodItem> = ArrayList(
                node.children.sortedWith(
                    Comparator<FoodItem> { a, b -> String.CASE_INSENSITIVE_ORDER.compare(a.name, b.name) }
                )
            )
            for (child in sorted) {
                val childSorted = sortChildren(child)
                child.children.clear()
                child.children.addAll(childSorted)
            }
            return sorted
        }

        /**
         * With asParent the items keep their order, the caller's list is returned, and rank-1
         * items lose their unit text; otherwise a new list sorted by FoodNameComparator is
         * returned. Either way each item's children are sorted recursively.
         */
        fun sortItems(src: ArrayList<FoodItem>, asParent: Boolean): List<FoodItem> {
            if (src.isEmpty()) return arrayListOf()
            val sorted: ArrayList<FoodItem> = if (asParent) src
                         else ArrayList(
                             src.sortedWith(FoodNameComparator<FoodItem>())
                         )
            for (item in sorted) {
                if (asParent && item.rank == 1) {
                    item.unit = ""
                }
                val children = sortChildren(item)
                item.children.clear()
                item.children.addAll(children)
            }
            return sorted
        }

        /**
         * Returns a new entry; the foods are copied, not shared, and take the copy's timestamp as
         * their log id. The ongoing-log fields (ongoingState through protein) are not carried
         * over.
         */
        suspend fun copyEntry(
            context: Context,
            source: DiaryEntry,
            timestamp: Long = System.currentTimeMillis(),
            newIds: Boolean
        ): DiaryEntry {
            // Runs the pendingCalories migration on the source itself, so the caller's entry
            // changes too.
            if (source.weightValue <= 0.0 && source.pendingCalories > 0) {
                source.weightValue = source.pendingCalories.toDouble()
                source.pendingCalories = -1
            }
            val copy = DiaryEntry()
            copy.timestamp      = timestamp
            copy.startTime      = source.startTime
            copy.createdTime    = source.createdTime
            copy.recordStart    = source.recordStart
            copy.recordEnd      = source.recordEnd
            copy.name           = source.name
            copy.type           = source.type
            copy.source         = source.source
            copy.brand          = source.brand
            copy.note           = source.note
            copy.scale          = source.scale
            copy.displayMode    = source.displayMode
            copy.statusCode     = source.statusCode
            copy.level          = source.level
            copy.calories       = source.calories
            copy.carbs          = source.carbs
            copy.fat            = source.fat
            copy.extraText      = source.extraText
            copy.extraJson      = source.extraJson
            copy.stepsJson      = source.stepsJson
            copy.mode           = source.mode
            copy.origin         = source.origin
            copy.amount         = source.amount
            copy.flagNutrients.clear()
            copy.flagNutrients.addAll(source.flagNutrients)
            copy.extraAmount    = source.extraAmount
            copy.extraMode      = source.extraMode
            copy.unitValue      = source.unitValue
            copy.portionValue   = source.portionValue
            copy.densityValue   = source.densityValue
            copy.extraFloat     = source.extraFloat
            copy.confidence     = source.confidence
            copy.category       = source.category
            copy.rating         = source.rating
            copy.score          = source.score
            copy.flagCount      = source.flagCount
            copy.syncState      = source.syncState
            copy.linkedId       = source.linkedId
            copy.syncedAt       = source.syncedAt
            copy.updatedAt      = source.updatedAt
            copy.weightValue    = source.weightValue
            copy.goalValue      = source.goalValue
            copy.analysisKey    = source.analysisKey
            copy.unitName       = source.unitName
            copy.itemsJson      = source.itemsJson
            // Copied as a string; the copy's cachedJson stays null and is parsed from this on its
            // first read.
            copy.propertiesJson = source.propertiesJson
            copy.labelText      = source.labelText
            copy.detailText     = source.detailText
            copy.extraCount     = source.extraCount
            copy.extraFlag      = source.extraFlag

            // May query the database for the source's foods and leaves them cached in the source's
            // items.
            val sourceItems: List<FoodAiModel> = source.saveEntryChildren(context)
            val logId = copy.timestamp
            val copiedItems = ArrayList<FoodAiModel>()
            var currentTimeMillis = System.currentTimeMillis()
            // Shared by every food id made in this call; the milliseconds part grows by one per
            // food to keep the ids apart.
            val suffix = System.nanoTime() % 100
            for (item in sourceItems) {
                val itemCopy = item.copy()
                // Example: a clock value of 1000 and three foods give ids (1000, s), (1001, s) and
                // (1002, s) with the same suffix s.
                if (newIds) {
                    Logger.log("$currentTimeMillis${Strings.decode("", "")}$suffix")
                    itemCopy.foodId = Money(currentTimeMillis, suffix.toInt())
                } else {
                    itemCopy.foodId = item.foodId
                }
                // Each food's edit time matches its id, whether that id is new or the source's.
                itemCopy.editTime = itemCopy.foodId
                itemCopy.id = logId
                copiedItems.add(itemCopy)
                currentTimeMillis += 1L
            }
            copy.items = copiedItems
            return copy
        }

        /**
         * Updates the given entry in place and returns it. A partial result only sets the title,
         * weight, mode, origin, result type and level, while a full one replaces the foods and
         * totals too. Null comes back only when the full path throws, after some fields may
         * already have changed.
         */
        suspend fun applyAnalysis(
            context: Context,
            resultType: String,
            entry: DiaryEntry,
            result: JSONObject,
            fullResult: Boolean
        ): DiaryEntry? {
            val title = result.optString(Strings.decode("", ""))
            if (!fullResult) {
                entry.note = title
                entry.weightValue = result.optDouble(Strings.decode("", ""), 0.0)
                entry.pendingCalories = -1
                // A partial result marks the entry as origin 1, and the full path marks it as
                // origin 0.
                entry.mode = 2
                entry.origin = 1
                entry.setProperty(Strings.decode("", ""), resultType)
                entry.storeLevel(2)
                return entry
            }
            try {
                val intent = result.optString(Strings.decode("", ""))
                // Moves any earlier intent aside before storing the new one (see
                // setSummaryIntentValue).
                entry.setSummaryIntentValue(intent)
                entry.note = title
                // Unlike fromJson, a missing scale defaults to 1.0 here.
                entry.scale = result.optDouble(Strings.decode("", ""), 1.0).toFloat()
                entry.mode = 2
                entry.origin = 0
                val nutrArr = result.optJSONArray(Strings.decode("", "")) ?: JSONArray()
                entry.flagNutrients = parseIntList(nutrArr)
                entry.extraAmount  = result.optDouble(Strings.decode("", ""), 0.0).toFloat()
                entry.extraMode    = result.optInt(Strings.decode("", ""), 0)
                entry.unitValue    = result.optDouble(Strings.decode("", ""), 0.0)
                entry.portionValue = result.optDouble(Strings.decode("", ""), 0.0)
                entry.densityValue = result.optDouble(Strings.decode("", ""), 0.0)
                entry.extraFloat   = result.optDouble(Strings.decode("", ""), 0.0).toFloat()
                entry.confidence   = result.optDouble(Strings.decode("", ""), 0.0).toFloat()
                entry.category     = result.optInt(Strings.decode("", ""), -1)
                entry.rating       = result.optDouble(Strings.decode("", ""), 0.0).toFloat()
                entry.score        = result.optDouble(Strings.decode("", ""), 0.0).toFloat()
                entry.flagCount    = result.optInt(Strings.decode("", ""), 0)
                entry.unitName     = result.optString(Strings.decode("", ""))
                entry.setProperty(Strings.decode("", ""), result.optString(Strings.decode("", "")))
                entry.setProperty(Strings.decode("", ""), result.optString(Strings.decode("", "")))
                entry.setProperty(Strings.decode("", ""), resultType)
                entry.storeLevel(2)
                val itemsArray = result.optJSONArray(Strings.decode("", "")) ?: JSONArray()
                // Parses the server's foods against this entry's timestamp, brand and start time;
                // a missing array gives an empty list.
                val parsed: ArrayList<FoodAiModel> = FoodAiModel.FoodModelSerializer.fromServerArray(
                    entry.timestamp, entry.brand, itemsArray, entry.startTime
                )
                // Recomputes weight, calories, carbs and fat from the new foods.
                entry.applyItems(context, parsed)
                // Only analysed entries (kind 11) get their foods written to itemsJson here;
                // others keep the foods in memory only.
                if (entry.getEntryKind() == 11) {
                    entry.updateItemsJson()
                }
                return entry
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
        }
    }

    /**
     * Exactly four values count as error codes: -1, -2, -3 and -301.
     */
    object ErrorCodes {
        fun isErrorCode(code: Int): Boolean =
            code == -1 || code == -2 ||
            code == -3 || code == -301
    }

    /**
     * Changes the cached object first and then re-serializes it, so readString and propertiesJson
     * agree after the call. An exception is printed and leaves propertiesJson unchanged.
     */
    fun setProperty(key: String, value: String) {
        try {
            val jo = getJsonObject()
            jo.put(key, value)
            propertiesJson = jo.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * optString returns an empty string for a missing key, and a failure also gives the empty
     * string.
     */
    fun readString(key: String): String =
        try { getJsonObject().optString(key) } catch (e: Exception) { e.printStackTrace(); "" }

    /**
     * Parses propertiesJson once; later calls return the same object that setProperty changes.
     */
    fun getJsonObject(): JSONObject {
        if (cachedJson == null) cachedJson = propertiesJson.parseJsonObject()
        return cachedJson!!
    }

    /**
     * Always asks buildJson for the debug form, which adds the foods' text when the debug flag is
     * on.
     */
    fun toJsonString(context: Context): String =
        buildJson(context, true).toString()

    /**
     * statusCode 2 writes one fixed property value and any other code writes a second one;
     * readLevel later parses that value as a number.
     */
    fun setStatus(newStatus: Int, context: Context) {
        statusCode = newStatus
        val key = KEY_STATUS_LEVEL
        when (newStatus) {
            2    -> setProperty(key, Strings.decode("", ""))
            else -> setProperty(key, Strings.decode("", ""))
        }
    }

    /**
     * Maps 1 to status 2, 0 to 0 and any other value to 1, but stores the raw value:
     * updateStatus(5) gives statusCode 1 and the property "5", which readLevel reads as 5.
     */
    fun updateStatus(value: Int) {
        var newStatus = 1
        if (value == 1) {
            newStatus = 2
        } else if (value == 0) {
            newStatus = 0
        }
        statusCode = newStatus
        setProperty(KEY_STATUS_LEVEL, value.toString())
    }

    /** The entry's analysis was seen in a list (extraFlag 1). */
    fun markAsViewed() {
        extraFlag = 1
    }

    /** Whether one of the entry's foods holds an allergen. */
    fun checkAllergy(context: Context): Boolean = items?.any { it.allergenList.isNotEmpty() } == true

    /**
     * Stored as text; getStoredLevel parses it back.
     */
    fun storeLevel(newLevel: Int) {
        setProperty(KEY_STORED_LEVEL, newLevel.toString())
    }

    /**
     * A missing or non-numeric value reads as 0.
     */
    fun getStoredLevel(): Int = readString(KEY_STORED_LEVEL).toIntOrNull() ?: 0

    /**
     * statusCode 2 wins over the stored property.
     */
    fun getEffectiveLevel(): Int = if (statusCode == 2) 1 else readLevel()

    /**
     * Each summary getter parses extraJson again on every call, as nothing caches it, and returns
     * an empty string if that fails.
     */
    fun getSummaryIntent(): String =
        try { extraJson.parseJsonObject().optString(Strings.decode("", "")) }
        catch (e: Exception) { e.printStackTrace(); "" }

    fun getSummaryText(): String =
        try { extraJson.parseJsonObject().optString(Strings.decode("", "")) }
        catch (e: Exception) { e.printStackTrace(); "" }

    fun getSummaryDetail(): String =
        try { extraJson.parseJsonObject().optString(Strings.decode("", "")) }
        catch (e: Exception) { e.printStackTrace(); "" }

    /**
     * Returns false when the key is missing or parsing fails.
     */
    fun getBooleanFlag(): Boolean =
        try { extraJson.parseJsonObject().optBoolean(Strings.decode("", ""), false) }
        catch (e: Exception) { e.printStackTrace(); false }

    /**
     * Null tells a missing key apart from a stored 0.
     */
    fun getExtraCode(): Int? {
        var code: Int? = null
        try {
            val jo = extraJson.parseJsonObject()
            if (jo.has(Strings.decode("", ""))) {
                code = jo.optInt(Strings.decode("", ""))
            }
        } catch (e: Exception) { e.printStackTrace() }
        return code
    }

    /**
     * Re-serializes extraJson with the value put under one fixed key, replacing an earlier value
     * there.
     */
    fun setExtraCode(value: Int) {
        try {
            val jo = extraJson.parseJsonObject()
            jo.put(Strings.decode("", ""), value)
            extraJson = jo.toString()
        } catch (e: Exception) { e.printStackTrace() }
    }

    /**
     * Stores an explicit false rather than removing the key.
     */
    fun clearExtraFlag() {
        try {
            val jo = extraJson.parseJsonObject()
            jo.put(Strings.decode("", ""), false)
            extraJson = jo.toString()
        } catch (e: Exception) { e.printStackTrace() }
    }

    /**
     * Every call writes to the same key, so a second step replaces the first instead of adding to
     * it.
     */
    fun addStep(step: String) {
        try {
            val jo = stepsJson.parseJsonObject()
            jo.put(Strings.decode("", ""), step)
            stepsJson = jo.toString()
        } catch (e: Exception) { e.printStackTrace() }
    }

    fun isUnstarted(): Boolean = recordStart <= 0

    fun isEnded(): Boolean     = recordEnd   > 0

    /**
     * Counts only foods with syncStatus 0 and does not load foods: with items null the sum is 0.0.
     */
    fun sumNutrient(context: Context, nutrientKey: String): Double {
        val goodItems = (items ?: arrayListOf()).filter { it.syncStatus == 0 }
        var total = 0.0
        for (model in goodItems) {
            total += model.getNutrient(nutrientKey)
        }
        return total
    }

    /**
     * Loads the foods if needed and returns the largest food id; with no foods, or only ids of 0
     * or less, it returns the entry's timestamp.
     */
    suspend fun getLongValue(context: Context): Long {
        var best = 0L
        val allItems = saveEntryChildren(context)
        for (model in allItems) {
            if (best < model.foodId.units) {
                best = model.foodId.units
            }
        }
        if (best == 0L) best = timestamp
        return best
    }

    /**
     * Stored level 0 is complete only for type 1, level 1 always is, and every other level
     * (including the 2 that create stores) is not.
     */
    fun isComplete(): Boolean {
        return when (getStoredLevel()) {
            0    -> type == 1
            1    -> true
            else -> false
        }
    }

    fun hasNutrients(): Boolean = analysisKey.isNotEmpty() || readString(KEY_CUSTOM).isNotEmpty()

    /**
     * An analysis key wins over a custom value; both branches after that return 13, so only the
     * first two checks change the result.
     */
    fun getEntryKind(): Int {
        return when {
            analysisKey.isNotEmpty() -> 11
            readString(KEY_CUSTOM).isNotEmpty() -> 14
            brand.isNotEmpty() -> 13
            else -> 13
        }
    }

    /**
     * Leaves non-analysed, non-custom entries alone; a bad itemsJson gives an empty list, not
     * null.
     */
    fun loadItemsFromJson() {
        if (hasNutrients()) {
            items = try {
                FoodAiModel.FoodModelSerializer.parseFromArray(JSONArray(itemsJson))
            } catch (e: Exception) { ArrayList() }
        }
    }

    /**
     * The first food's unit, or an empty string when no foods are loaded.
     */
    fun getUnit(): String = items?.let { it.firstOrNull()?.foodUnit } ?: ""

    /**
     * Searches only the first food's unit list, by exact unit name.
     */
    fun findUnitInfo(unit: String): Nutrient? {
        return items?.let { list -> list.firstOrNull()?.foodUnitList?.find { unit == it.unitName } }
    }

    /**
     * Scales the unit's energy by how many unit quantities the first food holds: 150 with unit
     * quantity 100 and energy 52 gives 1.5 × 52 = 78.0. A missing food or unit, or a zero
     * quantity, gives 0.0.
     */
    fun getUnitCalories(): Double {
        val model = items?.let { it.firstOrNull() } ?: return 0.0
        val unitInfo = findUnitInfo(getUnit()) ?: return 0.0
        if (unitInfo.quantity == 0.0) return 0.0
        return (model.totalAmount / unitInfo.quantity * unitInfo.energy).roundTo(1)
    }

    fun getUnitCarbs(): Double {
        val model = items?.let { it.firstOrNull() } ?: return 0.0
        val unitInfo = findUnitInfo(getUnit()) ?: return 0.0
        if (unitInfo.quantity == 0.0) return 0.0
        return (model.totalAmount / unitInfo.quantity * unitInfo.carbohydrate).roundTo(1)
    }

    fun getUnitFat(): Double {
        val model = items?.let { it.firstOrNull() } ?: return 0.0
        val unitInfo = findUnitInfo(getUnit()) ?: return 0.0
        if (unitInfo.quantity == 0.0) return 0.0
        return (model.totalAmount / unitInfo.quantity * unitInfo.fat).roundTo(1)
    }

    /**
     * Returns 1.0 when there is no food or unit, but 0.0 when the unit's quantity is zero.
     */
    fun getUnitRatio(): Double {
        val model = items?.let { it.firstOrNull() } ?: return 1.0
        val unitInfo = findUnitInfo(getUnit()) ?: return 1.0
        if (unitInfo.quantity == 0.0) return 0.0
        return model.totalAmount / unitInfo.quantity
    }

    /**
     * Analysed or custom entries format the per-unit value; others show the stored total clamped
     * at 0 times scale with one decimal, so 120.0 with scale 1.5 shows "180.0".
     */
    fun getDisplayCalories(): String {
        if (hasNutrients()) {
            val cal = getUnitCalories()
            return String.format(Strings.decode("", ""), cal.roundTo(3))
        }
        val raw = calories
        val scaledValue = max(0.0, raw) * scale
        return scaledValue.roundTo(1).toString()
    }

    fun getDisplayFat(): String {
        if (hasNutrients()) {
            val f = getUnitFat()
            return String.format(Strings.decode("", ""), f.roundTo(3))
        }
        val raw = fat
        val scaledValue = max(0.0, raw) * scale
        return scaledValue.roundTo(1).toString()
    }

    fun getDisplayCarbs(): String {
        if (hasNutrients()) {
            val cr = getUnitCarbs()
            return String.format(Strings.decode("", ""), cr.roundTo(3))
        }
        val raw = carbs
        val scaledValue = max(0.0, raw) * scale
        return scaledValue.roundTo(1).toString()
    }

    /**
     * Changes fields as it reads. Example for the rescale: mode 2, origin 2, scale 1.0, amount
     * 2.0, weight 300 and calories 400 become scale 2.0, weight 150 and calories 200, and the text
     * is 150 × 2 = "300".
     */
    fun getTotalText(): String {
        if (hasNutrients()) {
            val amt = getAmountInt()
            return amt.toString()
        } else {
            if (weightValue <= 0.0 && pendingCalories > 0) {
                weightValue = pendingCalories.toDouble()
                pendingCalories = -1
            }
            // The isNaN checks stop a NaN amount from becoming the scale; scale != amount skips
            // entries whose amount is already 1.0.
            if (mode >= 2 && origin == 2 && scale == 1.0f && scale != amount
                && !scale.isNaN() && !amount.isNaN()) {
                scale = amount
                weightValue /= scale
                calories    /= scale
                carbs       /= scale
                fat         /= scale
            }
            // A NaN weight falls back to a positive pendingCalories, else to 1.0.
            if (weightValue.isNaN()) {
                weightValue = if (pendingCalories > 0) pendingCalories.toDouble() else 1.0
            }
            if (scale.isNaN()) {
                scale = 1.0f
            }
            // A negative weight shows as "0", and the product is rounded to a whole number.
            val raw = max(0.0, weightValue)
            val scaledValue = raw * scale
            return scaledValue.roundToInt().toString()
        }
    }

    /**
     * Changes only the first food; with no foods only updateItemsJson runs, which leaves itemsJson
     * as it was.
     */
    fun setWeight(newWeight: Double) {
        items?.let { list -> list.firstOrNull()?.totalAmount = newWeight }
        // FoodAiModel works its weight and nutrients out from totalAmount and its unit.
        updateItemsJson()
    }

    /**
     * With items null, itemsJson keeps its old text.
     */
    fun updateItemsJson() {
        items?.let { list ->
            itemsJson = FoodAiModel.FoodModelSerializer.toJsonArray(list).toString()
        }
    }

    fun getWeight(): Double = items?.let { it.firstOrNull()?.totalAmount } ?: 0.0

    /**
     * Converts the first food's amount to grams through its unit: 2 with unit quantity 1 and 30
     * serving grams gives 60. Without a matching unit, or with a zero quantity, the result is 0.
     */
    fun getAmountInt(): Int {
        var result = 0
        val amount = items?.let { it.firstOrNull()?.totalAmount } ?: 0.0
        val unitInfo = findUnitInfo(getUnit())
        if (unitInfo != null) {
            if (unitInfo.quantity == 0.0) {
                result = 0
            } else {
                result = ((amount / unitInfo.quantity) * unitInfo.servingGrams).roundToInt()
            }
        }
        return result
    }

    /** Sets the food's amount to [value] in grams, the inverse of [getAmountInt] (a food with no unit keeps its amount). */
    fun setAmountInt(value: Int) {
        // Example: 90 grams with 30 serving grams per quantity of 1 sets the weight to 3.0.
        val unitInfo = findUnitInfo(getUnit()) ?: return
        if (unitInfo.servingGrams == 0.0) return
        setWeight(value / unitInfo.servingGrams * unitInfo.quantity)
    }

    /**
     * Keeps the same physical amount when both units are known: 200 with quantity 100, switched to
     * a unit of quantity 1, becomes 2.0. If either unit is unknown only the unit name changes, and
     * a zero current quantity sets the amount to 0.
     */
    fun setUnit(value: String) {
        if (getUnit() == value) return
        val currentWeight = items?.let { it.firstOrNull()?.totalAmount } ?: 0.0
        val currentUnitInfo = findUnitInfo(getUnit())
        val newUnitInfo = findUnitInfo(value)
        if (currentUnitInfo != null && newUnitInfo != null) {
            if (currentUnitInfo.quantity == 0.0) {
                items?.let { list -> list.firstOrNull()?.totalAmount = 0.0 }
            } else {
                items?.let { list -> list.firstOrNull()?.totalAmount = (currentWeight / currentUnitInfo.quantity) * newUnitInfo.quantity }
            }
        }
        items?.let { list -> list.firstOrNull()?.foodUnit = value }
        updateItemsJson()
    }

    /**
     * Names in the first food's unit-list order; empty when no foods are loaded.
     */
    fun getUnitNames(): ArrayList<String> {
        val names = ArrayList<String>()
        items?.let { list ->
            list.firstOrNull()?.foodUnitList?.forEach { unit ->
                names.add(unit.unitName)
            }
        }
        return names
    }

    /**
     * The totals count only foods with syncStatus 0. itemsJson is not updated here; callers that
     * store foods there call updateItemsJson.
     */
    fun applyItems(context: Context, newItems: ArrayList<FoodAiModel>) {
        items = newItems
        weightValue = sumNutrient(context, Strings.decode("", ""))
        calories    = sumNutrient(context, Strings.decode("", ""))
        carbs       = sumNutrient(context, Strings.decode("", ""))
        fat         = sumNutrient(context, Strings.decode("", ""))
        pendingCalories = -1
    }

    /**
     * Works on copies of the current unit's nutrient groups and sorts them, keeping their order
     * when the entry has a custom value; without a matching unit the list is empty.
     */
    fun getNutrientGroups(): List<FoodItem> {
        val currentUnit = getUnit()
        val unit = items?.let { list ->
            list.firstOrNull()?.foodUnitList?.find { it.unitName == currentUnit }
        }
        if (unit == null) return arrayListOf()

        val groups = unit.nutrientTypeist.map { it.copy() }
        val sorted: ArrayList<FoodItem> = ArrayList(groups)
        return EntryFactory.sortItems(sorted, readString(KEY_CUSTOM).isNotEmpty())
    }

    /**
     * Analysed or custom entries read the per-unit values of the first food; others read the
     * stored totals. Custom entries skip scale, all others multiply by it, and every result is
     * clamped at 0: carbs 10 with scale 1.5 gives 15.0.
     */
    fun getNutrientValue(nutrientKey: String): Double {
        val raw: Double = if (hasNutrients()) {
            when (nutrientKey) {
                Strings.decode("", "") -> getUnitCarbs()
                Strings.decode("", "") -> getAmountInt().toDouble()
                Strings.decode("", "") -> getUnitFat()
                Strings.decode("", "") -> getUnitCalories()
                else       -> 0.0
            }
        } else {
            when (nutrientKey) {
                Strings.decode("", "") -> carbs
                Strings.decode("", "") -> {
                    val w = weightValue
                    // The weight read moves a positive pendingCalories into weightValue like the
                    // other readers do.
                    if (w <= 0 && pendingCalories > 0) {
                        weightValue = pendingCalories.toDouble()
                        pendingCalories = -1
                        weightValue
                    } else w
                }
                Strings.decode("", "") -> fat
                Strings.decode("", "") -> calories
                else       -> 0.0
            }
        }
        val isCustom = readString(KEY_CUSTOM).isNotEmpty()
        return if (isCustom) max(0.0, raw) else max(0.0, raw * scale)
    }

    /**
     * Kind 2 is added only for user tags that match a food's allergen ids.
     */
    suspend fun hasMatchedTag(context: Context): Boolean {
        for (tag in buildTags(context)) {
            if (tag.kind == 2) {
                return true
            }
        }
        return false
    }

    /**
     * Builds plan, match and no-match tags from the foods with syncStatus 0. Unit indexes of 3 or
     * more mean high, 2 means medium, and with no active foods the level is 1. Example: indexes
     * [1, 2] on a MEDIUM plan give level 2 and a flagged plan tag, since 2 > 1.
     */
    fun buildTags(context: Context): ArrayList<TagItem> {
        val activeItems = (items ?: arrayListOf()).filter { it.syncStatus == 0 }
        val tagIds = ArrayList<Int>()
        var hasHigh = false
        var hasMedium = false
        for (model in activeItems) {
            val itemLevel = model.unitIndex
            if (itemLevel >= 3) {
                hasHigh = true
            }
            if (itemLevel == 2) {
                hasMedium = true
            }
            // Allergen ids are collected once each, in first-seen order, so the match tags follow
            // that order.
            for (id in model.allergenList) {
                if (!tagIds.contains(id)) {
                    tagIds.add(id)
                }
            }
        }
        val maxLevel = if (activeItems.isNotEmpty()) {
            if (hasHigh) 3 else if (hasMedium) 2 else 1
        } else {
            1
        }
        val tags = ArrayList<TagItem>()
        val plan = UserPrefs.getInstance(context).getPlanType()
        // Only HIGH and MEDIUM plans add a plan tag (kind 1), flagged when the food level reaches
        // 3 or 2 respectively.
        if (plan == PlanType.HIGH) {
            val preset = TagPreset.HIGH
            tags.add(TagItem(maxLevel > 2, preset.id, preset.titleRes, 1))
        } else if (plan == PlanType.MEDIUM) {
            val preset = TagPreset.MEDIUM
            tags.add(TagItem(maxLevel > 1, preset.id, preset.titleRes, 1))
        }
        // Keyed by tag id; a later tag with the same id replaces the earlier one.
        val tagsById = LinkedHashMap<Int, UserTag>()
        for (tag in UserPrefs.getInstance(context).getUserTags()) {
            tagsById[tag.id] = tag
        }
        var matched = false
        for (id in tagIds) {
            if (tagsById.containsKey(id)) {
                val tag = tagsById[id]
                if (tag != null) {
                    tags.add(TagItem(true, tag.id, tag.titleRes, 2))
                    matched = true
                }
            }
        }
        // A kind-3 tag with id 0 is added only when the user has tags and none of them matched.
        if (tagsById.size > 0 && !matched) {
            tags.add(TagItem(false, 0, 2131822280, 3))
        }
        return tags
    }

    /**
     * A non-empty note always wins; mode 1 names the single active food or a formatted count (0
     * when no foods are loaded), and statusCode 2 or any other case uses a fixed resource string.
     */
    fun getTitle(context: Context): String {
        val title: String
        if (note.isNotEmpty()) {
            title = note
        } else if (mode == 1) {
            val activeItems = items?.filter { it.syncStatus == 0 } ?: arrayListOf()
            title = if (activeItems.size == 1) {
                activeItems[0].foodName
            } else {
                context.getString(2131823312, activeItems.size.toString())
            }
        } else if (statusCode == 2) {
            title = context.getString(2131822795)
        } else {
            title = context.getString(2131821416)
        }
        return title
    }

    /**
     * Loads the foods and sends those with syncStatus other than 1 and a positive total amount,
     * plus the note, brand and barcode property. Any exception gives an empty string instead of
     * JSON.
     */
    suspend fun buildAnalysisRequest(context: Context): String {
        try {
            val request = JSONObject()
            val itemsArray = JSONArray()
            val allItems = saveEntryChildren(context)
            val selected = allItems.filter { it.syncStatus != 1 && it.totalAmount > 0.0 }
            for (model in selected) {
                val jo = JSONObject()
                jo.put(Strings.decode("", ""), model.getServerId())
                jo.put(Strings.decode("", ""), model.foodId.toString())
                jo.put(Strings.decode("", ""), model.foodName)
                jo.put(Strings.decode("", ""), model.totalAmount)
                jo.put(Strings.decode("", ""), model.foodUnit)
                val portion = model.baseAmount
                // A portion of 0 or less is sent as 1.
                jo.put(Strings.decode("", ""), if (portion <= 0.0f) 1 else portion)
                jo.put(Strings.decode("", ""), model.amount)
                jo.put(Strings.decode("", ""), model.getAmount())
                jo.put(Strings.decode("", ""), model.getNutrient(Strings.decode("", "")))
                jo.put(Strings.decode("", ""), model.getNutrient(Strings.decode("", "")))
                jo.put(Strings.decode("", ""), model.getNutrient(Strings.decode("", "")))
                jo.put(Strings.decode("", ""), model.getNutrient(Strings.decode("", "")))
                jo.put(Strings.decode("", ""), model.getNutrient(Strings.decode("", "")))
                jo.put(Strings.decode("", ""), model.getNutrient(Strings.decode("", "")))
                jo.put(Strings.decode("", ""), model.getNutrient(Strings.decode("", "")))
                jo.put(Strings.decode("", ""), toJsonArray(model.allergenList))
                jo.put(Strings.decode("", ""), model.getNutrient(Strings.decode("", "")))
                jo.put(Strings.decode("", ""), model.unitIndex)
                itemsArray.put(jo)
            }
            request.put(Strings.decode("", ""), itemsArray)
            request.put(Strings.decode("", ""), note)
            request.put(Strings.decode("", ""), brand)
            request.put(Strings.decode("", ""), readString(KEY_BARCODE))
            return request.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
    }

    /**
     * Returns the same list instance on later calls, even when it is empty, so the database is
     * read at most once per entry until items is reset. A bad itemsJson gives an empty list that
     * is kept too.
     */
    suspend fun saveEntryChildren(context: Context): ArrayList<FoodAiModel> {
        items?.let { return it }

        if (hasNutrients()) {
            items = try {
                FoodAiModel.FoodModelSerializer.parseFromArray(JSONArray(itemsJson))
            } catch (e: Exception) { ArrayList() }
            return items!!
        }

        val result = ArrayList<FoodAiModel>()
        val db = AppDatabase2.getInstance(context)
        val logId = timestamp
        // The query runs on the IO dispatcher, keyed by the entry's timestamp.
        val dbItems: List<FoodAiModel> = withContext(Dispatchers.IO) { db.getFoodsByLogId(logId) }

        var hasLeaf = false
        var lastType = -1
        // Flags the list when a row changes recordType from the row before and that row has
        // syncStatus 1 with a sourceType other than 1; the first row never counts.
        for (item in dbItems) {
            if (lastType >= 0 && lastType != item.recordType &&
                item.syncStatus == 1 && item.sourceType != 1) {
                hasLeaf = true
            }
            lastType = item.recordType
        }

        val filtered = ArrayList<FoodAiModel>()
        // When flagged, rows of recordType 1 are dropped; otherwise every row is kept.
        if (hasLeaf) {
            dbItems.forEach { if (it.recordType != 1) filtered.add(it) }
        } else {
            filtered.addAll(dbItems)
        }

        val sorted: Collection<FoodAiModel> = (
            filtered.sortedWith(ItemOrderComparator())
        )
        result.addAll(sorted)
        items = result
        return result
    }

    /**
     * Writes the fields, properties and foods to JSON in the shape fromJson reads. The
     * pendingCalories migration runs first, so serializing also changes weightValue.
     */
    fun buildJson(context: Context, debug: Boolean): JSONObject {
        if (weightValue <= 0.0 && pendingCalories > 0) {
            weightValue = pendingCalories.toDouble()
            pendingCalories = -1
        }

        val jo = JSONObject()
        jo.put(Strings.decode("", ""), timestamp)
        jo.put(Strings.decode("", ""), startTime)
        jo.put(Strings.decode("", ""), createdTime)
        jo.put(Strings.decode("", ""), recordStart)
        jo.put(Strings.decode("", ""), recordEnd)
        jo.put(Strings.decode("", ""), name)
        jo.put(Strings.decode("", ""), type)
        jo.put(Strings.decode("", ""), source)
        jo.put(Strings.decode("", ""), brand)
        jo.put(Strings.decode("", ""), note)
        jo.put(Strings.decode("", ""), scale)
        jo.put(Strings.decode("", ""), displayMode)
        jo.put(Strings.decode("", ""), statusCode)
        jo.put(Strings.decode("", ""), level)
        jo.put(Strings.decode("", ""), weightValue)
        jo.put(Strings.decode("", ""), calories)
        jo.put(Strings.decode("", ""), carbs)
        jo.put(Strings.decode("", ""), fat)
        jo.put(Strings.decode("", ""), extraText)
        jo.put(Strings.decode("", ""), extraJson)
        jo.put(Strings.decode("", ""), mode)
        jo.put(Strings.decode("", ""), origin)
        jo.put(Strings.decode("", ""), extraCount)
        jo.put(Strings.decode("", ""), amount)
        jo.put(Strings.decode("", ""), toJsonArray(flagNutrients))
        jo.put(Strings.decode("", ""), extraAmount)
        jo.put(Strings.decode("", ""), extraMode)
        jo.put(Strings.decode("", ""), unitValue)
        jo.put(Strings.decode("", ""), portionValue)
        jo.put(Strings.decode("", ""), densityValue)
        jo.put(Strings.decode("", ""), extraFloat)
        jo.put(Strings.decode("", ""), confidence)
        jo.put(Strings.decode("", ""), category)
        jo.put(Strings.decode("", ""), rating)
        jo.put(Strings.decode("", ""), score)
        jo.put(Strings.decode("", ""), flagCount)
        jo.put(Strings.decode("", ""), extraFlag)
        // Omitting the field makes fromJson restore NO_LINKED_ID.
        if (linkedId != NO_LINKED_ID)
            jo.put(Strings.decode("", ""), linkedId)
        jo.put(Strings.decode("", ""), analysisKey)
        jo.put(Strings.decode("", ""), unitName)
        val barcode = readString(KEY_BARCODE)
        jo.put(KEY_BARCODE, barcode)
        val extra  = readString(KEY_EXTRA)
        jo.put(KEY_EXTRA, extra)
        val serving = readString(KEY_SERVING)
        jo.put(KEY_SERVING, serving)
        // The status level is written as a number (0 when unset or non-numeric), and the stored
        // level is written the same way.
        jo.put(KEY_STATUS_LEVEL, readLevel())
        jo.put(KEY_STORED_LEVEL, getStoredLevel())
        jo.put(Strings.decode("", ""), readString(KEY_CUSTOM))
        val text = readString(KEY_TEXT)
        if (text.isNotEmpty())
            jo.put(Strings.decode("", ""), text)
        // An empty itemsJson adds no array; a non-empty one is parsed back into an array rather
        // than nested as text.
        if (itemsJson.isNotEmpty())
            jo.put(Strings.decode("", ""), itemsJson.parseJsonArray())
        // For analysed or custom entries with loaded foods, the current in-memory foods are
        // serialized as well.
        if (hasNutrients())
            items?.let { jo.put(Strings.decode("", ""), FoodAiModel.FoodModelSerializer.toJsonArray(it)) }
        // The kind value follows the same precedence as getEntryKind: analysis key first, then
        // custom value, then the rest.
        if (analysisKey.isNotEmpty()) {
            jo.put(Strings.decode("", ""), Strings.decode("", ""))
        } else if (readString(KEY_CUSTOM).isNotEmpty()) {
            jo.put(Strings.decode("", ""), Strings.decode("", ""))
        } else {
            jo.put(Strings.decode("", ""), Strings.decode("", ""))
        }
        val numberValue = readString(KEY_NUMBER).toIntOrNull() ?: 0
        jo.put(Strings.decode("", ""), numberValue)
        // Turns the "1"/"0" text that fromJson stored back into a boolean by comparing it with a
        // fixed string.
        jo.put(Strings.decode("", ""), readString(KEY_FLAG) == Strings.decode("", ""))
        val typeValue = readString(KEY_TYPE)
        if (typeValue.isNotEmpty())
            jo.put(Strings.decode("", ""), typeValue)
        // The foods' toString text is added only for the debug form and only while the debug flag
        // cache reports enabled.
        if (debug && FastingFlagCache.instanceProvider(context).isEnabled())
            jo.put(Strings.decode("", ""), items.toString())
        return jo
    }

    /**
     * When an intent is already stored, a true flag is set first; then the new intent replaces it
     * and two other keys are removed. A parse failure is printed and leaves extraJson unchanged.
     */
    fun setSummaryIntentValue(summaryIntent: String) {
        try {
            val jo = extraJson.parseJsonObject()
            val existing = jo.optString(Strings.decode("", ""))
            if (existing.isNotEmpty()) {
                jo.put(Strings.decode("", ""), true)
            }
            jo.put(Strings.decode("", ""), summaryIntent)
            jo.remove(Strings.decode("", ""))
            jo.remove(Strings.decode("", ""))
            extraJson = jo.toString()
        } catch (e: Exception) { e.printStackTrace() }
    }

    /**
     * A missing key gives an empty string, which toInt rejects, so an unset level reads as 0 after
     * printing the exception.
     */
    fun readLevel(): Int {
        return try { getJsonObject().optString(KEY_STATUS_LEVEL).toInt() }
               catch (e: Exception) { e.printStackTrace(); 0 }
    }
}
