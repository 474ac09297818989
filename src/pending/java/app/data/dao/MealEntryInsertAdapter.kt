package app.data.dao

import priritix.zero.fastingtracker.weightloss.data.db.FoodAIDatabase_Impl
import app.db.StatementWrapper
import app.model.DiaryEntry
import persistence.InsertionAdapter
import text.Strings

class MealEntryInsertAdapter(
    val database: FoodEntryDaoImpl,
    built: FoodAIDatabase_Impl,
) : InsertionAdapter<DiaryEntry>(built) {

    override fun createQuery(): String {
        return Strings.decode(
            "PE4ZRRNUbE8-IDRFFUwAQyggJE4hT3BgHm8rZDxhHV8Zby1gYSgsagJfD2QlLCFqA18JYQFlMCwYaipfD2UAYFlgIG4ebz5pM2kCYGlgK24ydB1sKmk0YFRgLm48bARuFSwqai9fKGUAYEpgL24eZg9wHWBZYDpuJ2YqZQMsFGobXyxhNWBgYAZuOXIgYyEsDWoDXxZ0N2BUYC5uPGYCYFlgIG4eYy1sDCwGaitfInIPYEFgH24PcAxuJCwDahpfE3QqLCFqIl8fZg9gaWArbjJmH2BZYDpuJ2EtYE9gHm4qcz5gbWAmbjNpEmBpYCtuMnAeYFlgOm4nZDJgT2AebiphJmBtYCZuM20HYGlgK24ybjJjFGwwLBhqKl8NXxdyF2BmYCtuE24zcBJuJSwhagNfA18TdDAsGGoqXwdmFCwVaiRfJmksLAxqCF8sZjVgQWAHbipzP2QYLCRqDV8HZxUsKmovXzp0DCwGbzFoJHIhbwNnFSwwbwxoIXIqbhJvFSwqbzVoKXIlbgBvEXcuYEFgAnQdZSJJFmYrVAtyEWUVLCpvNWgpciVuEmBpYC50BWUfSRtmP0YXdTZgT2AbdB1lOEkvdBh3A2BKYCp0KWUfTAJuElQnbxgsJG8XaBFyOW8kZxVoPmUJYEpgKnQpZR9EAnUXbDVgVGArdAtlBkQadShsJFQ7bwwsBm8xaCRyJG4LbzNpJmUYLCRvF2gRcjxuLG8SaTRgQGAMbhpmLmwJYEQgI0EcVT1TZChcLEssSix1LH4scyxTLFkseix-LFIsUixKLG8sRyx7LFwsSyxKLHUsfixzLFMsWSx6LH4sUixSLEosbyxHLHssXCxLLEosdSx-LHMsUyxZLHosfixSLFIsSixvLEcseyxcLEsp",
            "dldXxDct",
        )
    }

    public override fun bind(statement: StatementWrapper, entity: DiaryEntry) {
        statement.bindLong(1, entity.entryId)
        statement.bindLong(2, entity.calories)
        statement.bindLong(3, entity.nutrientData)
        statement.bindLong(4, entity.entryType)
        statement.bindLong(5, entity.quantity)
        val nameValue = entity.name
        if (nameValue == null) {
            statement.bindNull(6)
        } else {
            statement.bindString(6, nameValue)
        }
        statement.bindLong(7, entity.totalCalories)
        val sourceValue = entity.source
        if (sourceValue == null) {
            statement.bindNull(8)
        } else {
            statement.bindString(8, sourceValue)
        }
        val createdAtValue = entity.createdAt
        if (createdAtValue == null) {
            statement.bindNull(9)
        } else {
            statement.bindString(9, createdAtValue)
        }
        statement.bindDouble(10, entity.version)
        statement.bindLong(11, entity.uniqueKey)
        statement.bindLong(12, entity.unit)
        statement.bindLong(13, entity.timestamp)
        statement.bindLong(14, entity.carbs)
        statement.bindDouble(15, entity.fat)
        statement.bindDouble(16, entity.protein)
        statement.bindDouble(17, entity.ext1)
        val sortOrderValue = entity.sortOrder
        if (sortOrderValue == null) {
            statement.bindNull(18)
        } else {
            statement.bindString(18, sortOrderValue)
        }
        val extraJsonValue = entity.extraJson
        if (extraJsonValue == null) {
            statement.bindNull(19)
        } else {
            statement.bindString(19, extraJsonValue)
        }
        val syncStatusValue = entity.syncStatus
        if (syncStatusValue == null) {
            statement.bindNull(20)
        } else {
            statement.bindString(20, syncStatusValue)
        }
        statement.bindLong(21, entity.ext5)
        statement.bindLong(22, entity.ext6)
        statement.bindDouble(23, entity.ext7)
        statement.bindLong(24, entity.ext8)
        val itemIdsValue = DiaryEntry.intListToJson(entity.itemIds).toString()
        if (itemIdsValue == null) {
            statement.bindNull(25)
        } else {
            statement.bindString(25, itemIdsValue)
        }
        statement.bindDouble(26, entity.ext10)
        statement.bindLong(27, entity.ext11)
        statement.bindDouble(28, entity.ext12)
        statement.bindDouble(29, entity.ext13)
        statement.bindDouble(30, entity.ext14)
        statement.bindDouble(31, entity.ext15)
        statement.bindDouble(32, entity.ext16)
        statement.bindLong(33, entity.ext17)
        statement.bindDouble(34, entity.ext18)
        statement.bindDouble(35, entity.encRatio)
        statement.bindLong(36, entity.sourceRefId)
        statement.bindLong(37, entity.ext21)
        val stringExt22Value = entity.stringExt22
        if (stringExt22Value == null) {
            statement.bindNull(38)
        } else {
            statement.bindString(38, stringExt22Value)
        }
        val stringExt23Value = entity.stringExt23
        if (stringExt23Value == null) {
            statement.bindNull(39)
        } else {
            statement.bindString(39, stringExt23Value)
        }
        val stringExt24Value = entity.stringExt24
        if (stringExt24Value == null) {
            statement.bindNull(40)
        } else {
            statement.bindString(40, stringExt24Value)
        }
        statement.bindLong(41, entity.ext25)
        val stringExt26Value = entity.stringExt26
        if (stringExt26Value == null) {
            statement.bindNull(42)
        } else {
            statement.bindString(42, stringExt26Value)
        }
        statement.bindLong(43, entity.ext27)
        statement.bindLong(44, entity.ext28)
        statement.bindLong(45, entity.ext29)
        statement.bindDouble(46, entity.ext30)
        statement.bindDouble(47, entity.ext31)
        val stringExt32Value = entity.stringExt32
        if (stringExt32Value == null) {
            statement.bindNull(48)
        } else {
            statement.bindString(48, stringExt32Value)
        }
        val stringExt33Value = entity.stringExt33
        if (stringExt33Value == null) {
            statement.bindNull(49)
        } else {
            statement.bindString(49, stringExt33Value)
        }
        statement.bindLong(50, entity.ext34)
    }
}
