package app.data.dao

import android.database.Cursor
import app.model.DiaryEntry
import app.model.FoodAiModel
import app.model.TimePoint
import b3.Strings
import priritix.zero.fastingtracker.weightloss.data.db.FoodAIDatabase_Impl
import n2.DatabaseHandle
import n2.SqlQuery
import p2.CursorUtil

class FoodEntryDaoImpl(
    val __db: FoodAIDatabase_Impl,
    val __insertionAdapterOfFoodEntryEntity: FoodEntryInsertionAdapter,
    val __preparedStmtOfDeleteByDate: DeleteByDateStatement,
) : FoodEntryDao {

    /** Reads the rows of the four-argument range query into diary entries. */
    override fun getEntriesInRange(startTime: Long, endTime: Long): ArrayList<DiaryEntry> {
        val query: SqlQuery = QueryFactory.acquire(4,
            "",
            "",
            "",
            "")
        query.bindLong(1, startTime)
        query.bindLong(2, endTime)
        val zero: Long = 0
        query.bindLong(3, zero)
        query.bindLong(4, zero)
        val db: DatabaseHandle = __db
        db.assertNotSuspendingTransaction()
        val cursor: Cursor = db.query(query)
        val list: ArrayList<DiaryEntry> = try {
            val createdAtIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val updatedAtIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val syncedAtIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val recordTimeIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val localRecordTimeIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val serverIdIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val statusIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val labelIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val imagePathIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val allergensIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val gramsIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val unitCodeIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val energyKcalIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val measurementUnitIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val unitFactorIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val gramWeightIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val volumeMlIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val mealCodeIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val flagsIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val unitLookupIdIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val nutrientRatiosIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val baseAmountIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val gramFactorIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val unitIdsIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val sortOrderIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val proteinIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val fatIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val carbsIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val defaultAmountIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val baseQuantityIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val unitTypeCodeIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val unitCountIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val gramsPerUnitIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val unitsPerGramIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val sourceIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val lastUsedDayIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val lastAccessTimeIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val serverTimeIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val servingSizeIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val servingWeightIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val tagIdIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val stateIdIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val tagNameIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val entries = ArrayList<DiaryEntry>(cursor.count)
            while (cursor.moveToNext()) {
                val createdAt: TimePoint = FoodConverters.toTimePoint(cursor.getLong(createdAtIndex))
                val updatedAt: Long = cursor.getLong(updatedAtIndex)
                val syncedAt: Long = cursor.getLong(syncedAtIndex)
                val recordTime: TimePoint = FoodConverters.toTimePoint(cursor.getLong(recordTimeIndex))
                val localRecordTime: TimePoint = FoodConverters.toTimePoint(cursor.getLong(localRecordTimeIndex))
                val serverId: String? = if (cursor.isNull(serverIdIndex)) null else cursor.getString(serverIdIndex)
                val status: Int = cursor.getInt(statusIndex)
                val label: String? = if (cursor.isNull(labelIndex)) null else cursor.getString(labelIndex)
                val imagePath: String? = if (cursor.isNull(imagePathIndex)) null else cursor.getString(imagePathIndex)
                val allergens = FoodConverters.toAllergenList(
                    if (cursor.isNull(allergensIndex)) null else cursor.getString(allergensIndex))
                val grams: Float = cursor.getFloat(gramsIndex)
                val unitCode: String? = if (cursor.isNull(unitCodeIndex)) null else cursor.getString(unitCodeIndex)
                val energyKcal: Int = cursor.getInt(energyKcalIndex)
                val measurementUnit: Int = cursor.getInt(measurementUnitIndex)
                val unitFactor: Float = cursor.getFloat(unitFactorIndex)
                val gramWeight: Int = cursor.getInt(gramWeightIndex)
                val volumeMl: Int = cursor.getInt(volumeMlIndex)
                val mealCode: Int = cursor.getInt(mealCodeIndex)
                val flags: Int = cursor.getInt(flagsIndex)
                val unitLookupId: String?
                if (cursor.isNull(unitLookupIdIndex)) {
                    unitLookupId = null
                } else {
                    unitLookupId = cursor.getString(unitLookupIdIndex)
                }
                val nutrientRatios = FoodConverters.toNutrientList(
                    if (cursor.isNull(nutrientRatiosIndex)) null else cursor.getString(nutrientRatiosIndex))
                val baseAmount: Float = cursor.getFloat(baseAmountIndex)
                val gramFactor: Double = cursor.getDouble(gramFactorIndex)
                val unitIds = FoodConverters.toUnitIdList(
                    if (cursor.isNull(unitIdsIndex)) null else cursor.getString(unitIdsIndex))
                val sortOrder: Int = cursor.getInt(sortOrderIndex)
                val protein: Double = cursor.getDouble(proteinIndex)
                val fat: Double = cursor.getDouble(fatIndex)
                val carbs: Double = cursor.getDouble(carbsIndex)
                val defaultAmount: Float = cursor.getFloat(defaultAmountIndex)
                val baseQuantity: Float = cursor.getFloat(baseQuantityIndex)
                val unitTypeCode: Int = cursor.getInt(unitTypeCodeIndex)
                val unitCount: Int = cursor.getInt(unitCountIndex)
                val gramsPerUnit: Float = cursor.getFloat(gramsPerUnitIndex)
                val unitsPerGram: Float = cursor.getFloat(unitsPerGramIndex)
                val source: Int = cursor.getInt(sourceIndex)
                val lastUsedDay: Long = cursor.getLong(lastUsedDayIndex)
                val lastAccessTime: Long = cursor.getLong(lastAccessTimeIndex)
                val serverTime: Long = cursor.getLong(serverTimeIndex)
                val servingSize: Double = cursor.getDouble(servingSizeIndex)
                val servingWeight: Double = cursor.getDouble(servingWeightIndex)
                val tagId: String?
                if (cursor.isNull(tagIdIndex)) {
                    tagId = null
                } else {
                    tagId = cursor.getString(tagIdIndex)
                }
                val stateId: String?
                if (cursor.isNull(stateIdIndex)) {
                    stateId = null
                } else {
                    stateId = cursor.getString(stateIdIndex)
                }
                val tagName: String?
                if (cursor.isNull(tagNameIndex)) {
                    tagName = null
                } else {
                    tagName = cursor.getString(tagNameIndex)
                }
                entries.add(DiaryEntry(createdAt, updatedAt, syncedAt, recordTime, localRecordTime, serverId, status,
                    label, imagePath, allergens, grams, unitCode, energyKcal, measurementUnit, unitFactor, gramWeight,
                    volumeMl, mealCode, flags, unitLookupId, nutrientRatios, baseAmount, gramFactor, unitIds,
                    sortOrder, protein, fat, carbs, defaultAmount, baseQuantity, unitTypeCode, unitCount,
                    gramsPerUnit, unitsPerGram, source, lastUsedDay, lastAccessTime, serverTime, servingSize,
                    servingWeight, tagId, stateId, tagName))
            }
            entries
        } finally {
            cursor.close()
            query.release()
        }
        return list
    }

    /** Reads every row of the argument-free query into models. */
    override fun getAllModels(): ArrayList<FoodAiModel> {
        val query: SqlQuery = QueryFactory.acquire(0, "",
            "", "",
            "")
        val db: DatabaseHandle = __db
        db.assertNotSuspendingTransaction()
        val cursor: Cursor = db.query(query)
        val list: ArrayList<FoodAiModel> = try {
            val createdAtIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val updatedAtIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val syncedAtIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val recordTimeIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val localRecordTimeIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val serverIdIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val statusIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val labelIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val imagePathIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val gramsIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val energyKcalIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val measurementUnitIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val gramWeightIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val volumeMlIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val gramFactorIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val volumeFactorIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val weightFactorIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val unitCodeIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val unitLookupIdIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val allergensIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val mealCodeIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val flagsIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val baseAmountIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val typeIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val unitIdsIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val originAmountIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val sortOrderIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val proteinIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val fatIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val carbsIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val defaultAmountIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val baseQuantityIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val unitTypeCodeIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val gramsPerUnitIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val unitsPerGramIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val sourceIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val lastUsedDayIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val tagIdIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val stateIdIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val tagNameIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val trackingStatusIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val portionLabelIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val measurementTypeIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val lastAccessTimeIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val serverTimeIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val servingSizeIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val servingWeightIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val sourceIdIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val brandNameIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val originLocalIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val models = ArrayList<FoodAiModel>(cursor.count)
            while (cursor.moveToNext()) {
                val model = FoodAiModel()
                model.createdAt = cursor.getLong(createdAtIndex)
                model.updatedAt = cursor.getLong(updatedAtIndex)
                model.syncedAt = cursor.getLong(syncedAtIndex)
                model.recordTime = cursor.getLong(recordTimeIndex)
                model.localRecordTime = cursor.getLong(localRecordTimeIndex)
                model.serverId = if (cursor.isNull(serverIdIndex)) null else cursor.getString(serverIdIndex)
                model.status = cursor.getInt(statusIndex)
                model.label = if (cursor.isNull(labelIndex)) null else cursor.getString(labelIndex)
                model.imagePath = if (cursor.isNull(imagePathIndex)) null else cursor.getString(imagePathIndex)
                model.grams = cursor.getFloat(gramsIndex)
                model.energyKcal = cursor.getInt(energyKcalIndex)
                model.measurementUnit = cursor.getInt(measurementUnitIndex)
                model.gramWeight = cursor.getInt(gramWeightIndex)
                model.volumeMl = cursor.getInt(volumeMlIndex)
                model.gramFactor = cursor.getDouble(gramFactorIndex)
                model.volumeFactor = cursor.getDouble(volumeFactorIndex)
                model.weightFactor = cursor.getDouble(weightFactorIndex)
                model.unitCode = if (cursor.isNull(unitCodeIndex)) null else cursor.getString(unitCodeIndex)
                val unitLookupId: String?
                if (cursor.isNull(unitLookupIdIndex)) {
                    unitLookupId = null
                } else {
                    unitLookupId = cursor.getString(unitLookupIdIndex)
                }
                model.unitLookupId = unitLookupId
                val allergens: String?
                if (cursor.isNull(allergensIndex)) {
                    allergens = null
                } else {
                    allergens = cursor.getString(allergensIndex)
                }
                model.allergens = allergens
                model.mealCode = cursor.getInt(mealCodeIndex)
                model.flags = cursor.getInt(flagsIndex)
                model.baseAmount = cursor.getFloat(baseAmountIndex)
                model.type = cursor.getInt(typeIndex)
                val unitIdsText: String?
                if (cursor.isNull(unitIdsIndex)) {
                    unitIdsText = null
                } else {
                    unitIdsText = cursor.getString(unitIdsIndex)
                }
                val unitIds = FoodConverters.toUnitIdList(unitIdsText)
                model.unitIds = unitIds
                model.originAmount = cursor.getFloat(originAmountIndex)
                model.sortOrder = cursor.getInt(sortOrderIndex)
                model.protein = cursor.getDouble(proteinIndex)
                model.fat = cursor.getDouble(fatIndex)
                model.carbs = cursor.getDouble(carbsIndex)
                model.defaultAmount = cursor.getFloat(defaultAmountIndex)
                model.baseQuantity = cursor.getFloat(baseQuantityIndex)
                model.unitTypeCode = cursor.getInt(unitTypeCodeIndex)
                model.gramsPerUnit = cursor.getFloat(gramsPerUnitIndex)
                model.unitsPerGram = cursor.getFloat(unitsPerGramIndex)
                model.source = cursor.getInt(sourceIndex)
                model.lastUsedDay = cursor.getLong(lastUsedDayIndex)
                model.tagId = if (cursor.isNull(tagIdIndex)) null else cursor.getString(tagIdIndex)
                val stateId: String?
                if (cursor.isNull(stateIdIndex)) {
                    stateId = null
                } else {
                    stateId = cursor.getString(stateIdIndex)
                }
                model.stateId = stateId
                val tagName: String?
                if (cursor.isNull(tagNameIndex)) {
                    tagName = null
                } else {
                    tagName = cursor.getString(tagNameIndex)
                }
                model.tagName = tagName
                model.trackingStatus = cursor.getInt(trackingStatusIndex)
                val portionLabel: String?
                if (cursor.isNull(portionLabelIndex)) {
                    portionLabel = null
                } else {
                    portionLabel = cursor.getString(portionLabelIndex)
                }
                model.portionLabel = portionLabel
                model.measurementType = cursor.getInt(measurementTypeIndex)
                model.lastAccessTime = cursor.getLong(lastAccessTimeIndex)
                model.serverTime = cursor.getLong(serverTimeIndex)
                model.servingSize = cursor.getDouble(servingSizeIndex)
                model.servingWeight = cursor.getDouble(servingWeightIndex)
                model.sourceId = if (cursor.isNull(sourceIdIndex)) null else cursor.getString(sourceIdIndex)
                val brandName: String?
                if (cursor.isNull(brandNameIndex)) {
                    brandName = null
                } else {
                    brandName = cursor.getString(brandNameIndex)
                }
                model.brandName = brandName
                model.originLocal = cursor.getInt(originLocalIndex)
                models.add(model)
            }
            models
        } finally {
            cursor.close()
            query.release()
        }
        return list
    }
}
