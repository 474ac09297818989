/*
 * Holds one logged food item with its amounts, per-unit nutrition facts and sync fields, and
 * converts it to and from org.json forms. Items whose dataVersion is 2 or more take their amount
 * and nutrients from the selected entry of foodUnitList, scaled by totalAmount. Older items scale
 * per-100 scores in nutrientList by baseAmount. The companion builds items from stored records
 * through parseFoods, from server arrays and from a compact array form. toJson, toSyncJson and
 * toJsonArray write items back out. A server id lives as a key inside the otherInfo JSON text, and
 * getServerId and setServerId share one lazily parsed cache to reach it.
 */
package app.model

import android.text.TextUtils
import app.ads2.TextBuilder
import app.analytics.Logger
import app.format.CalendarUtils
import app.repository.AppDatabase2
import app.format.Combine
import app.format.ErrorFormatter
import app.format.IntAppender
import app.format.LogEvent
import app.hash.LongArith
import rate.EdgeToEdgeInsetsHandler
import numbers.DoubleRounder
import app.text.Strings.decode
import app.ui2.parseJsonObject
import app.ui2.roundTo
import app.ui2.roundToDecimals
import com.google.android.gms.internal.fitness.a_2
import java.io.Serializable
import org.json.JSONArray
import org.json.JSONObject
import app.model.DiaryEntry.EntryFactory

/**
 * Every constructor parameter is a stored property, and only these take part in copy, equals,
 * hashCode, toString and withSyncStatus. The three list parameters are held by reference, so any
 * item built from another item's values shares the same ArrayList objects.
 */
class FoodAiModel(
    var foodId: Money,
    var id: Long, var updateTime: Long, var recordTime: Money, var editTime: Money,
    var localImg: String, var syncStatus: Int, var cloudImg: String, var foodName: String,
    val nutrientList: ArrayList<NamedValue>, var amount: Float, var foodUnit: String,
    var mealType: Int, val flags: Int, var baseAmount: Float, var recordType: Int,
    var dataVersion: Int, var sourceType: Int, var sourceFlag: Int, val iosOldFoodInfo: String,
    var foodUnitList: ArrayList<Nutrient>, var gramWeight: Float, var totalAmount: Double,
    var allergenList: ArrayList<Int>, var unitIndex: Int, var weightGrams: Double,
    var weightUnitGrams: Double, var volumeGrams: Double, var stepAmount: Float,
    var defaultAmount: Float, var unitTypeId: Int, var unitCount: Int, var gramFactor: Float,
    var gramFactorTwo: Float, var displayOrder: Int, var lastUsedTime: Long, var lastAccessTime: Long,
    val syncTime: Long, var confidence: Double, val ratio: Double,
    var otherInfo: String, val otherInfoTwo: String, val otherInfoThree: String) : Serializable {

    @Transient
    var jsonCache: JSONObject? = null

    // The add-ingredient step (app/click/handlers/FoodActionHandler kind 6) names some members otherwise
    // and keeps a recognised ingredient's facts that no other member holds.
    var name: String
        get() = foodName
        set(value) { foodName = value }
    /**
     * Reads and writes recordTime itself, so setting it changes the value that copy, equals and
     * the JSON writers see.
     */
    var timeInfo: Money
        get() = recordTime
        set(value) { recordTime = value }
    /** The food log that the food belongs to. */
    var parentId: Long
        get() = id
        set(value) { id = value }
    /**
     * Assigning replaces the very list that findUnit, getAmount and getNutrient search.
     */
    var unitList: ArrayList<Nutrient>
        get() = foodUnitList
        set(value) { foodUnitList = value }
    /**
     * This and the members below are not constructor parameters. copy, withSyncStatus, equals,
     * hashCode, toString and every JSON writer here ignore them, and a copy starts them at these
     * defaults.
     */
    var description = ""
    var servingCount = 0f
    var tags = ArrayList<DiaryEntry>()
    var categoryId = -1
    var subCategoryId = -1
    var fiber = 0f
    var sugar = 0f
    var saturatedFat = 0f
    var sodium = 0f
    /**
     * calories is an Int while carbs, protein and fat are Doubles. None of these is read by
     * getNutrient, which works from nutrientList or foodUnitList instead.
     */
    var calories = 0
    var carbs = 0.0
    var protein = 0.0
    var fat = 0.0

    /**
     * Only sets the unit name and does not rescale totalAmount. getAmount and getNutrient then
     * divide the same totalAmount by the new unit's quantity.
     */
    fun updateUnit(unit: String) {
        foodUnit = unit
    }

    fun updateDescription(text: String) {
        description = text
    }

    /**
     * Behaves like setNutrientAmount: an unknown key is ignored rather than added.
     */
    fun putNutrient(nutrientKey: String, value: Double) = setNutrientAmount(nutrientKey, value)

    /**
     * Returns baseAmount for items below dataVersion 2. Otherwise it turns totalAmount into
     * servings of the selected unit and expresses them in the quantity of the unit found by the
     * decoded name. For example, a selected quantity of 1 and a totalAmount of 3 give 3 servings,
     * and a matching unit with quantity 50 then gives 150.
     */
    fun getAmount(): Double {
        if (!isAiRecognized()) return baseAmount.toDouble()
        val selectedUnit = findUnit(this.foodUnit)
        if (selectedUnit != null) {
            // When the selected unit already is the decoded unit, totalAmount is returned as it
            // is, with no conversion.
            if (TextUtils.equals(selectedUnit.unitName, decode("", ""))) return this.totalAmount
            // A zero quantity yields zero servings instead of dividing by zero, which makes the
            // result 0 whenever a matching unit exists.
            val servings = if (selectedUnit.quantity == 0.0) 0.0 else this.totalAmount / selectedUnit.quantity
            val standard = foodUnitList.find { it.unitName == decode("", "") }
            if (standard != null) return servings * standard.quantity
            val firstStandard = foodUnitList.firstOrNull { it.unitName == decode("", "") }
            if (firstStandard != null) return servings * firstStandard.quantity
        }
        // Reached when no unit matches the decoded name, or when foodUnitList is empty and
        // findUnit gave null.
        return this.totalAmount
    }

    /**
     * There are two ways to a value. Items at dataVersion 2 or more scale the selected unit's
     * facts by servings. Older items scale a per-100 score from nutrientList by baseAmount.
     */
    fun getNutrient(nutrientKey: String): Double {
        if (isAiRecognized()) {
            // Returns 0.0 only when foodUnitList is empty, since findUnit otherwise falls back to
            // the first unit.
            val selectedUnit = findUnit(this.foodUnit) ?: return 0.0
            // Example: totalAmount 150 and unit quantity 100 give 1.5 servings, so a unit energy
            // of 120 yields 180.0 before rounding. A zero quantity makes every nutrient 0.
            val servings = if (selectedUnit.quantity == 0.0) 0.0 else this.totalAmount / selectedUnit.quantity
            val rawValue = when (nutrientKey) {
                decode("", "") -> selectedUnit.energy * servings
                decode("", "") -> selectedUnit.carbohydrate * servings
                decode("", "") -> selectedUnit.fiber.toDouble() * servings
                decode("", "") -> selectedUnit.sugar.toDouble() * servings
                decode("", "") -> selectedUnit.sodium.toDouble() * servings
                decode("", "") -> selectedUnit.cholesterol.toDouble() * servings
                decode("", "") -> selectedUnit.protein * servings
                decode("", "") -> selectedUnit.fat * servings
                else -> selectedUnit.energy * servings
            }
            // Only the key tested here goes through DoubleRounder.round and is turned back into a
            // Double; every other key goes through roundTo(1).
            return if (nutrientKey == decode("", "")) {
                DoubleRounder.round(rawValue).toDouble()
            } else rawValue.roundTo(1)
        }
        // Older path: a key missing from nutrientList, or a baseAmount of zero or below, returns
        // 0.0. When several entries share the key, the first one is used.
        val nutrient = nutrientList.find { nutrientKey == it.name } ?: return 0.0
        if (this.baseAmount <= 0.0f) return 0.0
        // score is taken as an amount per 100 of baseAmount: a score of 250 with a baseAmount of
        // 40 gives 100.0.
        val rawValue = (nutrient.score / 100.0) * this.baseAmount
        return if (nutrientKey == decode("", "")) {
            // Here the value passes through roundTo(1) before DoubleRounder.round, while the
            // recognised path above hands DoubleRounder the unrounded product.
            DoubleRounder.round(rawValue.roundTo(1)).toDouble()
        } else rawValue.roundTo(1)
    }

    /**
     * Tries an exact name match first, and otherwise takes the first unit in the list. It returns
     * null only when the list is empty, so an unknown unit name quietly uses the first unit.
     */
    fun findUnit(unit: String): Nutrient? {
        return foodUnitList.find { it.unitName == unit } ?: foodUnitList.firstOrNull()
    }

    /**
     * Rebuilds nutrientList from unit facts, but only for items at dataVersion 2 or more. Older
     * items, and items without any unit, keep their entries. The list is cleared in place, so
     * every item sharing it through copy or withSyncStatus sees the new entries too.
     */
    fun fillNutrientsFromUnit() {
        if (this.dataVersion < 2) {
            return
        }
        // findUnit falls back to the first unit when none has the decoded name, so any item with
        // at least one unit gets rebuilt.
        val selectedUnit = findUnit(decode("", ""))
        if (selectedUnit != null) {
            this.nutrientList.clear()
            // The four values are per 100 of the unit's quantity. A quantity of 50 gives a factor
            // of 2, so a unit energy of 60 becomes 120. A zero quantity stores zeros.
            val servings = if (selectedUnit.quantity == 0.0) 0.0 else 100.0 / selectedUnit.quantity
            this.nutrientList.add(NamedValue(decode("", ""), decode("", ""), servings * selectedUnit.energy))
            this.nutrientList.add(NamedValue(decode("", ""), decode("", ""), servings * selectedUnit.protein))
            this.nutrientList.add(NamedValue(decode("", ""), decode("", ""), servings * selectedUnit.carbohydrate))
            this.nutrientList.add(NamedValue(decode("", ""), decode("", ""), servings * selectedUnit.fat))
        }
    }

    /**
     * Shallow copy: nutrientList, foodUnitList and allergenList are the same objects as in this
     * item, so editing a list through the copy changes the original. jsonCache and the body
     * members are not carried over.
     */
    fun copy(): FoodAiModel = FoodAiModel(foodId, id, updateTime, recordTime, editTime, localImg, syncStatus, cloudImg, foodName, nutrientList, amount, foodUnit, mealType, flags, baseAmount, recordType, dataVersion, sourceType, sourceFlag, iosOldFoodInfo, foodUnitList, gramWeight, totalAmount, allergenList, unitIndex, weightGrams, weightUnitGrams, volumeGrams, stepAmount, defaultAmount, unitTypeId, unitCount, gramFactor, gramFactorTwo, displayOrder, lastUsedTime, lastAccessTime, syncTime, confidence, ratio, otherInfo, otherInfoTwo, otherInfoThree)

    /**
     * Compares every constructor property. Float and Double values use compareTo, so NaN equals
     * NaN and 0.0 differs from -0.0, unlike with ==. Lists compare element by element through
     * their own equals.
     */
    override fun equals(that: Any?): Boolean = this === that || that is FoodAiModel && foodId == that.foodId && this.id == that.id && updateTime == that.updateTime && recordTime == that.recordTime && editTime == that.editTime && localImg == that.localImg && syncStatus == that.syncStatus && cloudImg == that.cloudImg && foodName == that.foodName && nutrientList == that.nutrientList && amount.compareTo(that.amount) == 0 && foodUnit == that.foodUnit && mealType == that.mealType && flags == that.flags && baseAmount.compareTo(that.baseAmount) == 0 && recordType == that.recordType && dataVersion == that.dataVersion && sourceType == that.sourceType && sourceFlag == that.sourceFlag && iosOldFoodInfo == that.iosOldFoodInfo && foodUnitList == that.foodUnitList && gramWeight.compareTo(that.gramWeight) == 0 && totalAmount.compareTo(that.totalAmount) == 0 && allergenList == that.allergenList && unitIndex == that.unitIndex && weightGrams.compareTo(that.weightGrams) == 0 && weightUnitGrams.compareTo(that.weightUnitGrams) == 0 && volumeGrams.compareTo(that.volumeGrams) == 0 && stepAmount.compareTo(that.stepAmount) == 0 && defaultAmount.compareTo(that.defaultAmount) == 0 && unitTypeId == that.unitTypeId && unitCount == that.unitCount && gramFactor.compareTo(that.gramFactor) == 0 && gramFactorTwo.compareTo(that.gramFactorTwo) == 0 && displayOrder == that.displayOrder && lastUsedTime == that.lastUsedTime && lastAccessTime == that.lastAccessTime && syncTime == that.syncTime && confidence.compareTo(that.confidence) == 0 && ratio.compareTo(that.ratio) == 0 && otherInfo == that.otherInfo && otherInfoTwo == that.otherInfoTwo && otherInfoThree == that.otherInfoThree

    /**
     * Reads the server id stored under serverIdKey in the otherInfo JSON, parsing otherInfo only
     * on first use. It returns an empty string when parsing yields null or throws, and optString
     * also gives an empty string for a missing key.
     */
    fun getServerId(): String {
        val key = serverIdKey
        try {
            if (this.jsonCache == null) {
                this.jsonCache = this.otherInfo.parseJsonObject()
            }
            val json = this.jsonCache
            return json?.optString(key) ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
    }

    /**
     * The single test that chooses between unit-based and per-100 calculation in getAmount,
     * getNutrient and fillNutrientsFromUnit. fromServerArray sets dataVersion to 2, while
     * createEmpty and fromJsonSimple set it to 0.
     */
    fun isAiRecognized(): Boolean = this.dataVersion >= 2

    /**
     * True when the name differs, when the unit differs and strict is set, or when totalAmount or
     * baseAmount differ after each goes through its rounding helper with 1. No other field is
     * compared. With strict false, a change of unit alone with equal amounts counts as unchanged.
     */
    fun isChangedFrom(foodAIModel: FoodAiModel, strict: Boolean): Boolean {
        if (this.foodName != foodAIModel.foodName) return true
        if (strict && this.foodUnit != foodAIModel.foodUnit) return true

        val thisAmt = this.totalAmount.roundTo(1)
        val otherAmt = foodAIModel.totalAmount.roundTo(1)
        if (thisAmt != otherAmt) return true

        val baseAmt1 = this.baseAmount.roundToDecimals(1)
        val baseAmt2 = foodAIModel.baseAmount.roundToDecimals(1)
        return baseAmt1 != baseAmt2
    }

    /**
     * fromJsonSimple always builds items with recordType 2, so those items answer true here.
     */
    fun isManualEntry(): Boolean = this.recordType == 2

    /**
     * Only updates an existing entry with that name; if there is none, nothing is added and the
     * call has no effect. When several entries share the name, only the first is changed.
     */
    fun setNutrientAmount(nutrientKey: String, value: Double) {
        val nutrient = nutrientList.find { nutrientKey == it.name }
        if (nutrient != null) {
            nutrient.score = value
        }
    }

    /**
     * Writes serverId under serverIdKey into the cached JSON and serializes it back into
     * otherInfo, so otherInfo and jsonCache keep the same content. If parsing gives null or
     * throws, otherInfo is left unchanged.
     */
    fun setServerId(serverId: String) {
        val key = serverIdKey
        try {
            if (this.jsonCache == null) {
                this.jsonCache = this.otherInfo.parseJsonObject()
            }
            val json = this.jsonCache
            if (json != null) {
                json.put(key, serverId)
                this.otherInfo = json.toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Folds the same constructor properties that equals compares, in declaration order and with
     * factor 31; body members and jsonCache are left out. Longs, Doubles and Strings go through
     * helper calls that take 31 as an argument. Float.hashCode is based on the bit pattern, which
     * agrees with the compareTo tests in equals.
     */
    override fun hashCode(): Int {
        val h0 = LongArith.appendLong(LongArith.appendLong(foodId.hashCode() * 31, id, 31), updateTime, 31)
        val h1 = (recordTime.hashCode() + h0) * 31
        val h2 = Combine.addString((editTime.hashCode() + h1) * 31, 31, localImg)
        val h3 = Combine.addString(Combine.addString(Combine.addInt(syncStatus, h2, 31), 31, cloudImg), 31, foodName)
        val h4 = (nutrientList.hashCode() + h3) * 31
        val h5 = Combine.addString((amount.hashCode() + h4) * 31, 31, foodUnit)
        val h6 = Combine.addInt(flags, Combine.addInt(mealType, h5, 31), 31)
        val h7 = (baseAmount.hashCode() + h6) * 31
        val h8 = Combine.addInt(sourceType, Combine.addInt(dataVersion, Combine.addInt(recordType, h7, 31), 31), 31)
        val h9 = Combine.addString(Combine.addInt(sourceFlag, h8, 31), 31, iosOldFoodInfo)
        val h10 = (foodUnitList.hashCode() + h9) * 31
        val h11 = a_2.a((gramWeight.hashCode() + h10) * 31, 31, totalAmount)
        val h12 = (allergenList.hashCode() + h11) * 31
        val h13 = a_2.a(a_2.a(a_2.a(Combine.addInt(unitIndex, h12, 31), 31, weightGrams), 31, weightUnitGrams), 31, volumeGrams)
        val h14 = (stepAmount.hashCode() + h13) * 31
        val h15 = (defaultAmount.hashCode() + h14) * 31
        val h16 = Combine.addInt(unitCount, Combine.addInt(unitTypeId, h15, 31), 31)
        val h17 = (gramFactor.hashCode() + h16) * 31
        val h18 = (gramFactorTwo.hashCode() + h17) * 31
        val h19 = Combine.addString(Combine.addString(a_2.a(a_2.a(LongArith.appendLong(LongArith.appendLong(LongArith.appendLong(Combine.addInt(displayOrder, h18, 31), lastUsedTime, 31), lastAccessTime, 31), syncTime, 31), 31, confidence), 31, this.ratio), 31, this.otherInfo), 31, this.otherInfoTwo)
        return this.otherInfoThree.hashCode() + h19
    }

    /**
     * Writes every constructor property except syncTime, confidence, ratio and the three otherInfo
     * strings, and adds the server id taken from otherInfo. nutrientList is stored as a JSON
     * string from nutrientsToJson, while foodUnitList is stored as a JSONArray. fromJsonOld reads
     * both with optString, which returns an array's text, so either form parses there.
     */
    fun toJson(): JSONObject {
        val json = JSONObject()
        json.put(decode("", ""), foodId)
        json.put(decode("", ""), this.id)
        json.put(decode("", ""), updateTime)
        json.put(decode("", ""), recordTime)
        json.put(decode("", ""), editTime)
        json.put(decode("", ""), localImg)
        json.put(decode("", ""), syncStatus)
        json.put(decode("", ""), mealType)
        json.put(decode("", ""), flags)
        json.put(decode("", ""), cloudImg)
        json.put(decode("", ""), foodName)
        json.put(decode("", ""), nutrientsToJson(nutrientList))
        json.put(decode("", ""), this.amount)
        json.put(decode("", ""), foodUnit)
        json.put(decode("", ""), baseAmount)
        json.put(decode("", ""), recordType)
        json.put(decode("", ""), sourceType)
        json.put(decode("", ""), sourceFlag)
        json.put(decode("", ""), iosOldFoodInfo)
        json.put(decode("", ""), unitsToJson(this.foodUnitList))
        json.put(decode("", ""), gramWeight)
        json.put(decode("", ""), totalAmount)
        json.put(decode("", ""), dataVersion)
        json.put(decode("", ""), EntryFactory.toJsonArray(this.allergenList))
        json.put(decode("", ""), unitIndex)
        json.put(decode("", ""), weightGrams)
        json.put(decode("", ""), weightUnitGrams)
        json.put(decode("", ""), volumeGrams)
        json.put(decode("", ""), stepAmount)
        json.put(decode("", ""), defaultAmount)
        json.put(decode("", ""), unitTypeId)
        json.put(decode("", ""), unitCount)
        json.put(decode("", ""), gramFactor)
        json.put(decode("", ""), gramFactorTwo)
        json.put(decode("", ""), displayOrder)
        json.put(decode("", ""), lastUsedTime)
        json.put(decode("", ""), lastAccessTime)
        // Parses otherInfo into jsonCache here if that has not happened yet.
        json.put(decode("", ""), getServerId())
        return json
    }

    /**
     * Lists every constructor property in declaration order, with labels from decoded strings and
     * helper appenders. Body members and jsonCache are not included.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(decode("", ""))
        sb.append(foodId)
        LogEvent.appendLong(this.id, "", "", sb)
        LogEvent.appendLong(updateTime, "", "", sb)
        sb.append(decode("", ""))
        sb.append(recordTime)
        sb.append(decode("", ""))
        sb.append(editTime)
        TextBuilder.appendTo("", "", localImg, sb)
        ErrorFormatter.appendInt(syncStatus, "", "", sb)
        TextBuilder.appendTo("", "", cloudImg, sb)
        TextBuilder.appendTo("", "", foodName, sb)
        sb.append(decode("", ""))
        sb.append(nutrientList)
        sb.append(decode("", ""))
        sb.append(this.amount)
        TextBuilder.appendTo("", "", foodUnit, sb)
        ErrorFormatter.appendInt(mealType, "", "", sb)
        sb.append(decode("", ""))
        sb.append(flags)
        sb.append(decode("", ""))
        sb.append(baseAmount)
        ErrorFormatter.appendInt(recordType, "", "", sb)
        ErrorFormatter.appendInt(dataVersion, "", "", sb)
        sb.append(decode("", ""))
        IntAppender.append(sourceType, "", "", sb)
        IntAppender.append(sourceFlag, "", "", sb)
        sb.append(iosOldFoodInfo)
        sb.append(decode("", ""))
        sb.append(foodUnitList)
        sb.append(decode("", ""))
        sb.append(gramWeight)
        sb.append(decode("", ""))
        sb.append(totalAmount)
        sb.append(decode("", ""))
        sb.append(allergenList)
        ErrorFormatter.appendInt(unitIndex, "", "", sb)
        sb.append(decode("", ""))
        sb.append(weightGrams)
        sb.append(decode("", ""))
        sb.append(weightUnitGrams)
        sb.append(decode("", ""))
        sb.append(volumeGrams)
        sb.append(decode("", ""))
        sb.append(stepAmount)
        sb.append(decode("", ""))
        sb.append(defaultAmount)
        ErrorFormatter.appendInt(unitTypeId, "", "", sb)
        ErrorFormatter.appendInt(unitCount, "", "", sb)
        sb.append(decode("", ""))
        sb.append(gramFactor)
        sb.append(decode("", ""))
        sb.append(gramFactorTwo)
        ErrorFormatter.appendInt(displayOrder, "", "", sb)
        LogEvent.appendLong(lastUsedTime, "", "", sb)
        LogEvent.appendLong(lastAccessTime, "", "", sb)
        sb.append(decode("", ""))
        EdgeToEdgeInsetsHandler.appendLong(syncTime, "", "", sb)
        CalendarUtils.appendDouble(sb, confidence, "", "")
        CalendarUtils.appendDouble(sb, this.ratio, "", "")
        a_2.c(this.otherInfo, "", "", sb)
        a_2.c(this.otherInfoTwo, "", "", sb)
        return sb.append(this.otherInfoThree).append(decode("", "")).toString()
    }

    /**
     * Writes only a small subset for syncing. The three Money values go in as their units part
     * only, together with the status, image, meal, source, flags and usage-time fields. Amounts,
     * name, units and nutrition are left out.
     */
    fun toSyncJson(): JSONObject {
        val json = JSONObject()
        json.put(decode("", ""), foodId.units)
        json.put(decode("", ""), recordTime.units)
        json.put(decode("", ""), editTime.units)
        json.put(decode("", ""), syncStatus)
        json.put(decode("", ""), cloudImg)
        json.put(decode("", ""), mealType)
        json.put(decode("", ""), sourceType)
        json.put(decode("", ""), this.iosOldFoodInfo)
        json.put(decode("", ""), flags)
        json.put(decode("", ""), lastUsedTime)
        json.put(decode("", ""), lastAccessTime)
        return json
    }

    companion object FoodModelSerializer {
        /**
         * Decoded once, when the companion is first used. getServerId and setServerId use this key
         * to keep the server id inside otherInfo.
         */
        val serverIdKey = decode("", "")

        /**
         * Same as copy() except for syncStatus, so the three lists are shared with source here as
         * well.
         */
        fun withSyncStatus(source: FoodAiModel, syncStatus: Int): FoodAiModel = FoodAiModel(source.foodId, source.id, source.updateTime, source.recordTime, source.editTime, source.localImg, syncStatus, source.cloudImg, source.foodName, source.nutrientList, source.amount, source.foodUnit, source.mealType, source.flags, source.baseAmount, source.recordType, source.dataVersion, source.sourceType, source.sourceFlag, source.iosOldFoodInfo, source.foodUnitList, source.gramWeight, source.totalAmount, source.allergenList, source.unitIndex, source.weightGrams, source.weightUnitGrams, source.volumeGrams, source.stepAmount, source.defaultAmount, source.unitTypeId, source.unitCount, source.gramFactor, source.gramFactorTwo, source.displayOrder, source.lastUsedTime, source.lastAccessTime, source.syncTime, source.confidence, source.ratio, source.otherInfo, source.otherInfoTwo, source.otherInfoThree)

        /**
         * Compact form holding only the id, unit and amount fields, the name and the units of each
         * item, which is the same set of fields that parseFromArray reads. An exception stops the
         * loop, and the array built so far is returned.
         */
        fun toJsonArray(list: ArrayList<FoodAiModel>): JSONArray {
            val array = JSONArray()
            try {
                val size = list.size
                for (i in 0..size - 1) {
                    val item = list[i]
                    val json = JSONObject()
                    json.put(decode("", ""), item.id)
                    json.put(decode("", ""), item.unitTypeId)
                    json.put(decode("", ""), item.foodUnit)
                    json.put(decode("", ""), item.amount)
                    json.put(decode("", ""), item.totalAmount)
                    json.put(decode("", ""), item.unitCount)
                    json.put(decode("", ""), item.weightGrams)
                    json.put(decode("", ""), item.weightUnitGrams)
                    json.put(decode("", ""), item.gramWeight)
                    json.put(decode("", ""), item.foodName)
                    json.put(decode("", ""), item.volumeGrams)
                    json.put(decode("", ""), unitsToJson(item.foodUnitList))
                    array.put(json)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return array
        }

        /**
         * Each item starts from createEmpty with the current time. It therefore gets a fresh
         * foodId, plus createEmpty's defaults for every field this form lacks, including
         * dataVersion 0. A failure on any element ends the loop and returns the items parsed so
         * far.
         */
        fun parseFromArray(jsonArray: JSONArray): ArrayList<FoodAiModel> {
            val list = ArrayList<FoodAiModel>()
            try {
                val length = jsonArray.length()
                for (i in 0..length - 1) {
                    val obj = jsonArray.optJSONObject(i)
                    val item = createEmpty(System.currentTimeMillis())
                    item.id = obj.optLong(decode("", ""), 0L)
                    item.unitTypeId = obj.optInt(decode("", ""), -1)
                    item.foodUnit = obj.optString(decode("", ""))
                    item.amount = obj.optDouble(decode("", ""), 0.0).toFloat()
                    item.totalAmount = obj.optDouble(decode("", ""), 0.0)
                    item.unitCount = obj.optInt(decode("", ""), -1)
                    item.weightGrams = obj.optDouble(decode("", ""), 0.0)
                    item.weightUnitGrams = obj.optDouble(decode("", ""), 0.0)
                    item.gramWeight = obj.optDouble(decode("", ""), 0.0).toFloat()
                    item.foodName = obj.optString(decode("", ""))
                    item.volumeGrams = obj.optDouble(decode("", ""), 0.0)
                    val unitArray = obj.optJSONArray(decode("", ""))
                    item.foodUnitList = parseUnits(unitArray?.toString() ?: "")
                    list.add(item)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return list
        }

        /**
         * Builds recognised items (dataVersion 2) from a server array for one log entry. Every
         * item shares id, cloudImg and recordTime, and gets foodId 1 + id + index, so id 1000
         * gives 1001, 1002 and so on. updateTime and editTime are derived from that foodId. This
         * method has no try/catch, so an element that is not an object makes getJSONObject throw
         * to the caller.
         */
        fun fromServerArray(id: Long, cloudImg: String, array: JSONArray, recordTime: Long): ArrayList<FoodAiModel> {
            val list = ArrayList<FoodAiModel>()
            System.currentTimeMillis()
            val length = array.length()
            for (i in 0..length - 1) {
                val obj = array.getJSONObject(i)
                val item = createEmpty(System.currentTimeMillis())
                item.foodId = Money.MoneyFactory.create(1 + id + i, 0L)
                // setServerId writes into otherInfo and jsonCache of the fresh item before the
                // remaining fields are set.
                item.setServerId(obj.optString(decode("", "")))
                item.id = id
                item.updateTime = item.foodId.units
                item.recordTime = Money.MoneyFactory.create(recordTime, 0L)
                item.editTime = item.foodId
                // Keeps the part of cloudImg after the last decoded separator. With no separator
                // present, substringAfterLast returns the whole of cloudImg.
                item.localImg = cloudImg.substringAfterLast(decode("", ""))
                item.syncStatus = 0
                item.lastUsedTime = 0L
                item.lastAccessTime = 0L
                item.dataVersion = 2
                item.cloudImg = cloudImg
                item.foodName = obj.optString(decode("", ""))
                item.foodUnit = obj.optString(decode("", ""))
                val unitArray = obj.optJSONArray(decode("", ""))
                item.foodUnitList = parseUnits(unitArray?.toString() ?: "")
                item.amount = obj.optDouble(decode("", ""), 0.0).toFloat()
                item.gramWeight = obj.optDouble(decode("", ""), 0.0).toFloat()
                item.totalAmount = obj.optDouble(decode("", ""), 0.0)
                // A missing allergen array is replaced by an empty one before parsing, so
                // parseIntList never receives null.
                val allergenArray = obj.optJSONArray(decode("", "")) ?: JSONArray()
                item.allergenList = EntryFactory.parseIntList(allergenArray)
                item.unitIndex = obj.optInt(decode("", ""), 0)
                item.weightGrams = obj.optDouble(decode("", ""), 0.0)
                item.weightUnitGrams = obj.optDouble(decode("", ""), 0.0)
                item.volumeGrams = obj.optDouble(decode("", ""), 0.0)
                item.stepAmount = obj.optDouble(decode("", ""), 0.0).toFloat()
                item.defaultAmount = obj.optDouble(decode("", ""), 0.0).toFloat()
                // -1 marks an absent unitTypeId or unitCount, the same default that createEmpty
                // uses.
                item.unitTypeId = obj.optInt(decode("", ""), -1)
                item.unitCount = obj.optInt(decode("", ""), -1)
                item.gramFactor = obj.optDouble(decode("", ""), 0.0).toFloat()
                item.gramFactorTwo = obj.optDouble(decode("", ""), 0.0).toFloat()
                item.displayOrder = obj.optInt(decode("", ""), 0)
                list.add(item)
            }
            return list
        }

        /**
         * Returns an empty ParseResult for a null array and skips elements that are not objects.
         * simple selects fromJsonSimple; otherwise fromJsonOld runs and also records qualifying
         * ids into result.ids. Items whose parser returns null are left out, and an exception ends
         * the loop while keeping the items already gathered.
         */
        fun parseFoods(simple: Boolean, array: JSONArray?): AppDatabase2.ParseResult {
            val result = AppDatabase2.ParseResult()
            if (array == null) {
                return result
            }
            try {
                val length = array.length()
                for (i in 0..length - 1) {
                    val obj = array.optJSONObject(i) ?: continue
                    val foods = result.foods
                    if (simple) {
                        val food = fromJsonSimple(obj)
                        if (food != null) {
                            foods.add(food)
                        }
                    } else {
                        val food = fromJsonOld(obj, result.ids)
                        if (food != null) {
                            foods.add(food)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return result
        }

        /**
         * Reads the full record form and returns null if anything outside the inner id check
         * throws. Absent numbers default to 0, except dataVersion, which defaults to 1 and so
         * keeps old records on the per-100 path, and unitTypeId and unitCount, which default to
         * -1. The last five constructor values start at zero or empty, and the server id is then
         * stored in otherInfo through setServerId.
         */
        fun fromJsonOld(json: JSONObject, set: HashSet<Long>): FoodAiModel? {
            try {
                val foodIdStr = json.optString(decode("", ""))
                val foodId = Money.MoneyFactory.parse(foodIdStr)
                try {
                    // The first decoded separator is tried, then the second one; if neither
                    // occurs, nothing is added to the set.
                    var index = foodIdStr.indexOf(decode("", ""))
                    if (index < 0) {
                        index = foodIdStr.indexOf(decode("", ""))
                    }
                    // Remember ids whose part after the separator is longer than two characters
                    if (index >= 0) {
                        // Example: "123" after the separator has length 3 and adds
                        // foodId.toMinorUnits() to the set, while "45" has length 2 and adds
                        // nothing. A failure in this block is printed, and parsing goes on.
                        val ms = foodIdStr.substring(index + 1)
                        if (ms.length > 2) {
                            set.add(foodId.toMinorUnits())
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val id = json.optLong(decode("", ""))
                val updateTime = json.optLong(decode("", ""))
                val recordTime = Money.MoneyFactory.parse(json.optString(decode("", "")))
                val editTime = Money.MoneyFactory.parse(json.optString(decode("", "")))
                val localImg = json.optString(decode("", ""))
                val syncStatus = json.optInt(decode("", ""))
                val cloudImg = json.optString(decode("", ""))
                val foodName = json.optString(decode("", ""))
                // parseNutrients falls back to the four default entries when the text is not a
                // JSON array or yields no entries.
                val nutrients = parseNutrients(json.optString(decode("", "")))
                val amount = json.optDouble(decode("", ""), 0.0).toFloat()
                val foodUnit = json.optString(decode("", ""))
                val mealType = json.optInt(decode("", ""))
                val flags = json.optInt(decode("", ""))
                val baseAmount = json.optDouble(decode("", ""), 0.0).toFloat()
                val recordType = json.optInt(decode("", ""))
                val dataVersion = json.optInt(decode("", ""), 1)
                val sourceType = json.optInt(decode("", ""))
                val sourceFlag = json.optInt(decode("", ""))
                val iosOldFoodInfo = json.optString(decode("", ""))
                // optString returns the text of a stored JSONArray, so units stored as an array
                // still parse here.
                val units = parseUnits(json.optString(decode("", "")))
                val gramWeight = json.optDouble(decode("", ""), 0.0).toFloat()
                val totalAmount = json.optDouble(decode("", ""), 0.0)
                val allergenArray = json.optJSONArray(decode("", "")) ?: JSONArray()
                val allergenList = EntryFactory.parseIntList(allergenArray)
                val unitIndex = json.optInt(decode("", ""), 0)
                val weightGrams = json.optDouble(decode("", ""), 0.0)
                val weightUnitGrams = json.optDouble(decode("", ""), 0.0)
                val volumeGrams = json.optDouble(decode("", ""), 0.0)
                val stepAmount = json.optDouble(decode("", ""), 0.0).toFloat()
                val defaultAmount = json.optDouble(decode("", ""), 0.0).toFloat()
                val unitTypeId = json.optInt(decode("", ""), -1)
                val unitCount = json.optInt(decode("", ""), -1)
                val gramFactor = json.optDouble(decode("", ""), 0.0).toFloat()
                val gramFactorTwo = json.optDouble(decode("", ""), 0.0).toFloat()
                val displayOrder = json.optInt(decode("", ""), 0)
                val food = FoodAiModel(foodId, id, updateTime, recordTime, editTime, localImg, syncStatus, cloudImg, foodName, nutrients, amount, foodUnit, mealType, flags, baseAmount, recordType, dataVersion, sourceType, sourceFlag, iosOldFoodInfo, units, gramWeight, totalAmount, allergenList, unitIndex, weightGrams, weightUnitGrams, volumeGrams, stepAmount, defaultAmount, unitTypeId, unitCount, gramFactor, gramFactorTwo, displayOrder, 0L, 0L, 0L, 0.0, 0.0, "", "", "")
                val optServerId = json.optString(decode("", ""))
                food.setServerId(optServerId)
                return food
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
        }

        /**
         * Builds a placeholder item from a short record. foodId is the id with 0, updateTime
         * equals the id, recordType is 2 and dataVersion is 0, name and unit are empty, and all
         * lists are empty. As a result, getNutrient returns 0.0 for every key and getAmount
         * returns baseAmount 0 for such an item.
         */
        fun fromJsonSimple(json: JSONObject): FoodAiModel? {
            try {
                val id = json.optLong(decode("", ""))
                val foodId = Money(id, 0)
                val recordTime = Money(json.optLong(decode("", "")), 0)
                val editTime = Money(json.optLong(decode("", "")), 0)
                val localImg = json.optString(decode("", ""))
                val syncStatus = json.optInt(decode("", ""))
                val cloudImg = json.optString(decode("", ""))
                val nutrients = ArrayList<NamedValue>()
                val mealType = json.optInt(decode("", ""))
                val flags = json.optInt(decode("", ""))
                val sourceType = json.optInt(decode("", ""))
                val iosOldFoodInfo = json.optString(decode("", ""))
                val units = ArrayList<Nutrient>()
                val allergenList = ArrayList<Int>()
                return FoodAiModel(foodId, id, id, recordTime, editTime, localImg, syncStatus, cloudImg, "", nutrients, 0.0f, "", mealType, flags, 0.0f, 2, 0, sourceType, 0, iosOldFoodInfo, units, 0.0f, 0.0, allergenList, 0, 0.0, 0.0, 0.0, 0.0f, 0.0f, -1, -1, 0.0f, 0.0f, 0, 0L, 0L, 0L, 0.0, 0.0, "", "", "")
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
        }

        /** A new food logged at [time] (the add-ingredient step's name for [createEmpty]). */
        fun create(time: Long): FoodAiModel = createEmpty(time)

        /**
         * Makes a blank item at time. id and updateTime are time, and foodId is Money(time,
         * suffix), which is reused for recordTime and editTime. The item starts with dataVersion
         * 0, four zero nutrients and a single unit built from fixed numbers. The generated id is
         * logged as time, a decoded separator and the suffix.
         */
        fun createEmpty(time: Long): FoodAiModel {
            // Suffix in 0..99 taken from the nano clock
            val suffix = System.nanoTime() % 100
            val builder = StringBuilder()
            LogEvent.appendLong(time, "", "", builder)
            Logger.log(builder.append(decode("", "")).append(suffix).toString())
            val foodId = Money(time, suffix.toInt())
            return FoodAiModel(foodId, time, time, foodId, foodId, "", 0, "", "", defaultNutrients(), 0.0f, "", 0, 0, 0.0f, 0, 0, 0, 0, "", arrayListOf(Nutrient(decode("", ""), 100.0, 120.0, 12.5, 6.0, 6.0)), 0.0f, 0.0, ArrayList(), 0, 0.0, 0.0, 0.0, 0.0f, 0.0f, -1, -1, 0.0f, 0.0f, 0, 0L, 0L, 0L, 0.0, 0.0, "", "", "")
        }

        /**
         * Four entries, each with score 0. parseNutrients adds them when nothing else parses, so
         * the list it returns is never empty.
         */
        fun defaultNutrients(): ArrayList<NamedValue> {
            val list = ArrayList<NamedValue>()
            list.add(NamedValue(decode("", ""), decode("", ""), 0.0))
            list.add(NamedValue(decode("", ""), decode("", ""), 0.0))
            list.add(NamedValue(decode("", ""), decode("", ""), 0.0))
            list.add(NamedValue(decode("", ""), decode("", ""), 0.0))
            return list
        }

        /**
         * Returns text rather than a JSONArray, so toJson stores nutrients as a JSON string.
         */
        fun nutrientsToJson(list: ArrayList<NamedValue>): String {
            val array = JSONArray()
            val iterator = list.iterator()
            while (iterator.hasNext()) {
                val nutrient = iterator.next()
                val json = JSONObject()
                json.put(decode("", ""), nutrient.name)
                json.put(decode("", ""), nutrient.label)
                json.put(decode("", ""), nutrient.score)
                array.put(json)
            }
            return array.toString()
        }

        /**
         * Text that is not a JSON array is treated as an empty array. Elements that are not
         * objects, or that NamedValue.Parser.parse turns into null, are skipped, and an exception
         * part-way through keeps what was already read. If nothing remains, the four defaults are
         * added.
         */
        fun parseNutrients(string: String): ArrayList<NamedValue> {
            val arr = try {
                JSONArray(string)
            } catch (e: Exception) {
                JSONArray()
            }
            val list = ArrayList<NamedValue>()
            try {
                val length = arr.length()
                var i = 0
                while (i < length) {
                    val obj = arr.optJSONObject(i)
                    if (obj != null) {
                        val nutrient = NamedValue.Parser.parse(obj)
                        if (nutrient != null) {
                            list.add(nutrient)
                        }
                    }
                    i++
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (list.isEmpty()) {
                list.addAll(defaultNutrients())
            }
            return list
        }

        /**
         * Same shape as parseNutrients but with no default fill. Bad text, no objects, or only
         * rejected units give an empty list, for which findUnit then returns null.
         */
        fun parseUnits(string: String): ArrayList<Nutrient> {
            val arr = try {
                JSONArray(string)
            } catch (e: Exception) {
                JSONArray()
            }
            val list = ArrayList<Nutrient>()
            try {
                val length = arr.length()
                var i = 0
                while (i < length) {
                    val obj = arr.optJSONObject(i)
                    if (obj != null) {
                        val unit = Nutrient.NutrientFactory.fromJson(obj)
                        if (unit != null) {
                            list.add(unit)
                        }
                    }
                    i++
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return list
        }

        /**
         * Writes each unit's facts plus a nested array made from toJson of every entry in
         * nutrientTypeist. toJson and the compact toJsonArray form both use this output.
         */
        fun unitsToJson(list: ArrayList<Nutrient>): JSONArray {
            val array = JSONArray()
            val iterator = list.iterator()
            while (iterator.hasNext()) {
                val unit = iterator.next()
                val json = JSONObject()
                json.put(decode("", ""), unit.unitName)
                json.put(decode("", ""), unit.quantity)
                json.put(decode("", ""), unit.energy)
                json.put(decode("", ""), unit.protein)
                json.put(decode("", ""), unit.carbohydrate)
                json.put(decode("", ""), unit.fat)
                json.put(decode("", ""), unit.fiber)
                json.put(decode("", ""), unit.sugar)
                json.put(decode("", ""), unit.sodium)
                json.put(decode("", ""), unit.cholesterol)
                json.put(decode("", ""), unit.servingSize)
                json.put(decode("", ""), unit.servingGrams)
                val nuArray = JSONArray()
                for (nu in unit.nutrientTypeist) {
                    nuArray.put(nu.toJson())
                }
                json.put(decode("", ""), nuArray)
                array.put(json)
            }
            return array
        }
    }
}
