package app.data.dao

import priritix.zero.fastingtracker.weightloss.data.db.FoodAIDatabase_Impl
import app.db.StatementWrapper
import app.model.DiaryEntry
import app.model.FoodAiModel
import persistence.InsertionAdapter
import text.Strings

class FoodItemInsertAdapter(
    val database: FoodEntryDaoImpl,
    built: FoodAIDatabase_Impl,
) : InsertionAdapter<FoodAiModel>(built) {

    override fun createQuery(): String {
        return Strings.decode(
            "D04LRQRUEk8RIDhFJkxyQw4gPE5iT3lgX28KZG5hAmBmKDhqOF9bZCMsCmoXbmxmJ2kVLFZqOG5mYQNpUSwLaihfPGEiZVIsI2oEXxplR2BnYB9uaWwpblksBWpfXw9lKmB0YDxubWYhcBpgWmBZbhRmG2VWLDlqV18DbkVgR2AsbgdmJ3RSLCNqBF8QdUdgZ2AfbmlkIGVZLAVqX18feTZlOCw2alxfJXceYFpgWW4UcwFgGmAzbmZkE2AdYAFuGXQ5czYsUmotXwNsH2AfYCFuKmlZcwZvVWQ6Zl5vD18vbj5vNixSai1fH24fdGxsInMBYBpgM25mZABuQmBHYCxuB2E7b0duN2BGYBxubGEnbBByUXk5LFlqC19fXwhhKmB0YDxubW4cYxhiFixTaiVfG19GdDdgFWAPbm5uNGYyYHRgPG5tZCVgRmAcbmxnImBZYFxuBmlfdAUsUWoFXyplOWQ_blVgb2AAbilzXGQrLBVqWF8qZ1ksBWpfXx1lIWE2YHpgXXQrZRhMGW5UYGdgGnReZStMVm4CVEZvCywmbyxoM3J-by1nPmgEZVZgZ2AadF5lK0RWdQdsVGBHYCl0MGUkRF11IWwPVAFvUywrbwFoU3IQbl9vBSxRbx9oI3IRbjBvZncsYEZgGXRbZTlJG2ZZVDFyXGUFKRFWKkwTRQsgfj8eP28_Rj9aPx8_Zz9ZPxo_dT8VP0k_HT9HP2o_dD96Px4_bz9GP1o_Hz9nP1k_Gj91PxU_ST8dP0c_aj90P3o_Hj9vP0Y_Wj8fP2c_WT8aP3U_FT8p",
            "9e1k5zg1",
        )
    }

    public override fun bind(statement: StatementWrapper, entity: FoodAiModel) {
        statement.bindLong(1, entity.foodUnitId.toLong())
        statement.bindLong(2, entity.foodId)
        statement.bindLong(3, entity.updateTime)
        statement.bindLong(4, entity.recordTime.toLong())
        statement.bindLong(5, entity.editTime.toLong())
        val localImgValue = entity.localImg
        if (localImgValue == null) {
            statement.bindNull(6)
        } else {
            statement.bindString(6, localImgValue)
        }
        statement.bindLong(7, entity.syncStatus)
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
        val nutritionJsonValue = FoodAiModel.nutrientsToJson(entity.nutritionJson)
        if (nutritionJsonValue == null) {
            statement.bindNull(10)
        } else {
            statement.bindString(10, nutritionJsonValue)
        }
        statement.bindDouble(11, entity.calories)
        val nutritionDataValue = entity.nutritionData
        if (nutritionDataValue == null) {
            statement.bindNull(12)
        } else {
            statement.bindString(12, nutritionDataValue)
        }
        statement.bindLong(13, entity.carbs)
        statement.bindLong(14, entity.fat)
        statement.bindDouble(15, entity.protein)
        statement.bindLong(16, entity.ext0)
        statement.bindLong(17, entity.sortOrder)
        statement.bindLong(18, entity.timestamp)
        statement.bindLong(19, entity.isSynced)
        val typeValue = entity.type
        if (typeValue == null) {
            statement.bindNull(20)
        } else {
            statement.bindString(20, typeValue)
        }
        val itemIdsValue = this.database.listConverter.toJsonString(entity.itemIds)
        if (itemIdsValue == null) {
            statement.bindNull(21)
        } else {
            statement.bindString(21, itemIdsValue)
        }
        statement.bindDouble(22, entity.unitId)
        statement.bindDouble(23, entity.ext7)
        val intValuesValue = DiaryEntry.intListToJson(entity.intValues).toString()
        if (intValuesValue == null) {
            statement.bindNull(24)
        } else {
            statement.bindString(24, intValuesValue)
        }
        statement.bindLong(25, entity.mealId)
        statement.bindDouble(26, entity.ext10)
        statement.bindDouble(27, entity.ext11)
        statement.bindDouble(28, entity.ext12)
        statement.bindDouble(29, entity.ext13)
        statement.bindDouble(30, entity.ext14)
        statement.bindLong(31, entity.ext15)
        statement.bindLong(32, entity.serving_size)
        statement.bindDouble(33, entity.portion_size)
        statement.bindDouble(34, entity.source)
        statement.bindLong(35, entity.version)
        statement.bindLong(36, entity.ext20)
        statement.bindLong(37, entity.ext21)
        statement.bindLong(38, entity.ext22)
        statement.bindDouble(39, entity.ext23)
        statement.bindDouble(40, entity.ext24)
        val foodShortNameValue = entity.foodShortName
        if (foodShortNameValue == null) {
            statement.bindNull(41)
        } else {
            statement.bindString(41, foodShortNameValue)
        }
        val stringExt26Value = entity.stringExt26
        if (stringExt26Value == null) {
            statement.bindNull(42)
        } else {
            statement.bindString(42, stringExt26Value)
        }
        val stringExt27Value = entity.stringExt27
        if (stringExt27Value == null) {
            statement.bindNull(43)
        } else {
            statement.bindString(43, stringExt27Value)
        }
    }
}
