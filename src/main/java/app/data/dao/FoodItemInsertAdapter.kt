/*
 * Room insertion adapter that writes one FoodAiModel as one row. Room takes the statement text
 * from createQuery and calls bind for each entity, which fills positions 1 to 43 in a fixed order.
 * Fields of the toMinorUnits kind are turned into longs, and nullable text is bound as SQL NULL.
 * List fields are serialized to JSON text first, with the unit list going through the DAO's shared
 * converter.
 */
package app.data.dao

import priritix.zero.fastingtracker.weightloss.data.db.FoodAIDatabase_Impl
import androidx.sqlite.db.SupportSQLiteStatement
import app.model.DiaryEntry
import app.model.FoodAiModel
import androidx.room.EntityInsertionAdapter
import app.text.Strings

class FoodItemInsertAdapter(
    val database: FoodEntryDaoImpl,
    built: FoodAIDatabase_Impl,
) : EntityInsertionAdapter<FoodAiModel>(built) {

    /**
     * The decoded statement must name its columns in the same order that bind fills positions, so
     * adding a field means changing both together.
     */
    override fun createQuery(): String {
        return Strings.decode(
            "D04LRQRUEk8RIDhFJkxyQw4gPE5iT3lgX28KZG5hAmBmKDhqOF9bZCMsCmoXbmxmJ2kVLFZqOG5mYQNpUSwLaihfPGEiZVIsI2oEXxplR2BnYB9uaWwpblksBWpfXw9lKmB0YDxubWYhcBpgWmBZbhRmG2VWLDlqV18DbkVgR2AsbgdmJ3RSLCNqBF8QdUdgZ2AfbmlkIGVZLAVqX18feTZlOCw2alxfJXceYFpgWW4UcwFgGmAzbmZkE2AdYAFuGXQ5czYsUmotXwNsH2AfYCFuKmlZcwZvVWQ6Zl5vD18vbj5vNixSai1fH24fdGxsInMBYBpgM25mZABuQmBHYCxuB2E7b0duN2BGYBxubGEnbBByUXk5LFlqC19fXwhhKmB0YDxubW4cYxhiFixTaiVfG19GdDdgFWAPbm5uNGYyYHRgPG5tZCVgRmAcbmxnImBZYFxuBmlfdAUsUWoFXyplOWQ_blVgb2AAbilzXGQrLBVqWF8qZ1ksBWpfXx1lIWE2YHpgXXQrZRhMGW5UYGdgGnReZStMVm4CVEZvCywmbyxoM3J-by1nPmgEZVZgZ2AadF5lK0RWdQdsVGBHYCl0MGUkRF11IWwPVAFvUywrbwFoU3IQbl9vBSxRbx9oI3IRbjBvZncsYEZgGXRbZTlJG2ZZVDFyXGUFKRFWKkwTRQsgfj8eP28_Rj9aPx8_Zz9ZPxo_dT8VP0k_HT9HP2o_dD96Px4_bz9GP1o_Hz9nP1k_Gj91PxU_ST8dP0c_aj90P3o_Hj9vP0Y_Wj8fP2c_WT8aP3U_FT8p",
            "9e1k5zg1",
        )
    }

    public override fun bind(statement: SupportSQLiteStatement, entity: FoodAiModel) {
        // Position 1 takes foodId as a long from toMinorUnits, the same form FoodItemDeleteAdapter
        // binds for deletion.
        statement.bindLong(1, entity.foodId.toMinorUnits())
        statement.bindLong(2, entity.id)
        // updateTime is already a long and goes in unchanged, whereas recordTime and editTime
        // below go through toMinorUnits.
        statement.bindLong(3, entity.updateTime)
        statement.bindLong(4, entity.recordTime.toMinorUnits())
        statement.bindLong(5, entity.editTime.toMinorUnits())
        // Each nullable text field is read into a local once and bound as SQL NULL when absent, so
        // a missing value stays distinct from an empty string.
        val localImgValue = entity.localImg
        if (localImgValue == null) {
            statement.bindNull(6)
        } else {
            statement.bindString(6, localImgValue)
        }
        statement.bindLong(7, entity.syncStatus.toLong())
        val cloudImgValue = entity.cloudImg
        if (cloudImgValue == null) {
            statement.bindNull(8)
        } else {
            statement.bindString(8, cloudImgValue)
        }
        val foodNameValue = entity.foodName
        if (foodNameValue == null) {
            statement.bindNull(9)
        } else {
            statement.bindString(9, foodNameValue)
        }
        // The nutrient list is stored as JSON text built by FoodAiModel.nutrientsToJson rather
        // than as separate columns.
        val nutritionJsonValue = FoodAiModel.nutrientsToJson(entity.nutrientList)
        if (nutritionJsonValue == null) {
            statement.bindNull(10)
        } else {
            statement.bindString(10, nutritionJsonValue)
        }
        statement.bindDouble(11, entity.amount.toDouble())
        val nutritionDataValue = entity.foodUnit
        if (nutritionDataValue == null) {
            statement.bindNull(12)
        } else {
            statement.bindString(12, nutritionDataValue)
        }
        statement.bindLong(13, entity.mealType.toLong())
        statement.bindLong(14, entity.flags.toLong())
        statement.bindDouble(15, entity.baseAmount.toDouble())
        statement.bindLong(16, entity.recordType.toLong())
        statement.bindLong(17, entity.dataVersion.toLong())
        statement.bindLong(18, entity.sourceType.toLong())
        statement.bindLong(19, entity.sourceFlag.toLong())
        val typeValue = entity.iosOldFoodInfo
        if (typeValue == null) {
            statement.bindNull(20)
        } else {
            statement.bindString(20, typeValue)
        }
        // The unit list is serialized through the DAO's __listStringConverter;
        // Converters.toJsonString does this with FoodAiModel.unitsToJson, beside parseIdList,
        // which reads through FoodAiModel.parseUnits.
        val itemIdsValue = this.database.__listStringConverter.toJsonString(entity.foodUnitList)
        if (itemIdsValue == null) {
            statement.bindNull(21)
        } else {
            statement.bindString(21, itemIdsValue)
        }
        statement.bindDouble(22, entity.gramWeight.toDouble())
        statement.bindDouble(23, entity.totalAmount)
        // The allergen list goes through DiaryEntry.toJsonArray, the same helper
        // MealEntryInsertAdapter uses for flagNutrients, and is stored as the array's text.
        val intValuesValue = DiaryEntry.toJsonArray(entity.allergenList).toString()
        if (intValuesValue == null) {
            statement.bindNull(24)
        } else {
            statement.bindString(24, intValuesValue)
        }
        statement.bindLong(25, entity.unitIndex.toLong())
        statement.bindDouble(26, entity.weightGrams)
        statement.bindDouble(27, entity.weightUnitGrams)
        statement.bindDouble(28, entity.volumeGrams)
        statement.bindDouble(29, entity.stepAmount.toDouble())
        statement.bindDouble(30, entity.defaultAmount.toDouble())
        statement.bindLong(31, entity.unitTypeId.toLong())
        statement.bindLong(32, entity.unitCount.toLong())
        statement.bindDouble(33, entity.gramFactor.toDouble())
        statement.bindDouble(34, entity.gramFactorTwo.toDouble())
        statement.bindLong(35, entity.displayOrder.toLong())
        // These three time fields are bound as plain longs with no toMinorUnits step, unlike
        // recordTime and editTime.
        statement.bindLong(36, entity.lastUsedTime)
        statement.bindLong(37, entity.lastAccessTime)
        statement.bindLong(38, entity.syncTime)
        statement.bindDouble(39, entity.confidence)
        statement.bindDouble(40, entity.ratio)
        // The last three positions hold the nullable otherInfo text fields in order.
        val foodShortNameValue = entity.otherInfo
        if (foodShortNameValue == null) {
            statement.bindNull(41)
        } else {
            statement.bindString(41, foodShortNameValue)
        }
        val stringExt26Value = entity.otherInfoTwo
        if (stringExt26Value == null) {
            statement.bindNull(42)
        } else {
            statement.bindString(42, stringExt26Value)
        }
        val stringExt27Value = entity.otherInfoThree
        if (stringExt27Value == null) {
            statement.bindNull(43)
        } else {
            statement.bindString(43, stringExt27Value)
        }
    }
}
