package app.data.dao

import priritix.zero.fastingtracker.weightloss.data.db.FoodAIDatabase_Impl
import androidx.sqlite.db.SupportSQLiteStatement
import app.model.DiaryEntry
import androidx.room.EntityInsertionAdapter
import app.text.Strings

class MealEntryInsertAdapter(
    val database: FoodEntryDaoImpl,
    built: FoodAIDatabase_Impl,
) : EntityInsertionAdapter<DiaryEntry>(built) {

    /**
     * The decoded statement's column order has to match the positions bind uses, so a new column
     * needs a matching change in both places.
     */
    override fun createQuery(): String {
        return Strings.decode(
            "PE4ZRRNUbE8-IDRFFUwAQyggJE4hT3BgHm8rZDxhHV8Zby1gYSgsagJfD2QlLCFqA18JYQFlMCwYaipfD2UAYFlgIG4ebz5pM2kCYGlgK24ydB1sKmk0YFRgLm48bARuFSwqai9fKGUAYEpgL24eZg9wHWBZYDpuJ2YqZQMsFGobXyxhNWBgYAZuOXIgYyEsDWoDXxZ0N2BUYC5uPGYCYFlgIG4eYy1sDCwGaitfInIPYEFgH24PcAxuJCwDahpfE3QqLCFqIl8fZg9gaWArbjJmH2BZYDpuJ2EtYE9gHm4qcz5gbWAmbjNpEmBpYCtuMnAeYFlgOm4nZDJgT2AebiphJmBtYCZuM20HYGlgK24ybjJjFGwwLBhqKl8NXxdyF2BmYCtuE24zcBJuJSwhagNfA18TdDAsGGoqXwdmFCwVaiRfJmksLAxqCF8sZjVgQWAHbipzP2QYLCRqDV8HZxUsKmovXzp0DCwGbzFoJHIhbwNnFSwwbwxoIXIqbhJvFSwqbzVoKXIlbgBvEXcuYEFgAnQdZSJJFmYrVAtyEWUVLCpvNWgpciVuEmBpYC50BWUfSRtmP0YXdTZgT2AbdB1lOEkvdBh3A2BKYCp0KWUfTAJuElQnbxgsJG8XaBFyOW8kZxVoPmUJYEpgKnQpZR9EAnUXbDVgVGArdAtlBkQadShsJFQ7bwwsBm8xaCRyJG4LbzNpJmUYLCRvF2gRcjxuLG8SaTRgQGAMbhpmLmwJYEQgI0EcVT1TZChcLEssSix1LH4scyxTLFkseix-LFIsUixKLG8sRyx7LFwsSyxKLHUsfixzLFMsWSx6LH4sUixSLEosbyxHLHssXCxLLEosdSx-LHMsUyxZLHosfixSLFIsSixvLEcseyxcLEsp",
            "dldXxDct",
        )
    }

    public override fun bind(statement: SupportSQLiteStatement, entity: DiaryEntry) {
        // Positions 1 to 5 are long time values bound without conversion.
        statement.bindLong(1, entity.timestamp)
        statement.bindLong(2, entity.startTime)
        statement.bindLong(3, entity.createdTime)
        statement.bindLong(4, entity.recordStart)
        statement.bindLong(5, entity.recordEnd)
        // name, brand and note are nullable and bound as SQL NULL when missing, so a missing value
        // stays distinct from an empty string.
        val nameValue = entity.name
        if (nameValue == null) {
            statement.bindNull(6)
        } else {
            statement.bindString(6, nameValue)
        }
        // Small integer fields such as type are widened with toLong because the statement binds
        // integers only as longs.
        statement.bindLong(7, entity.type.toLong())
        val sourceValue = entity.brand
        if (sourceValue == null) {
            statement.bindNull(8)
        } else {
            statement.bindString(8, sourceValue)
        }
        val createdAtValue = entity.note
        if (createdAtValue == null) {
            statement.bindNull(9)
        } else {
            statement.bindString(9, createdAtValue)
        }
        statement.bindDouble(10, entity.scale.toDouble())
        statement.bindLong(11, entity.displayMode.toLong())
        statement.bindLong(12, entity.statusCode.toLong())
        statement.bindLong(13, entity.level.toLong())
        statement.bindLong(14, entity.pendingCalories.toLong())
        statement.bindDouble(15, entity.calories)
        statement.bindDouble(16, entity.carbs)
        statement.bindDouble(17, entity.fat)
        val sortOrderValue = entity.extraText
        if (sortOrderValue == null) {
            statement.bindNull(18)
        } else {
            statement.bindString(18, sortOrderValue)
        }
        // extraJson and stepsJson are already text and are stored as given, without being parsed
        // or rebuilt here.
        val extraJsonValue = entity.extraJson
        if (extraJsonValue == null) {
            statement.bindNull(19)
        } else {
            statement.bindString(19, extraJsonValue)
        }
        val syncStatusValue = entity.stepsJson
        if (syncStatusValue == null) {
            statement.bindNull(20)
        } else {
            statement.bindString(20, syncStatusValue)
        }
        statement.bindLong(21, entity.origin.toLong())
        statement.bindLong(22, entity.extraCount.toLong())
        statement.bindDouble(23, entity.amount.toDouble())
        statement.bindLong(24, entity.mode.toLong())
        // flagNutrients is serialized with DiaryEntry.toJsonArray; Converters.parseIntList reads
        // integer lists back through DiaryEntry.parseIntList, with malformed JSON treated as an
        // empty array.
        val itemIdsValue = DiaryEntry.toJsonArray(entity.flagNutrients).toString()
        if (itemIdsValue == null) {
            statement.bindNull(25)
        } else {
            statement.bindString(25, itemIdsValue)
        }
        statement.bindDouble(26, entity.extraAmount.toDouble())
        statement.bindLong(27, entity.extraMode.toLong())
        statement.bindDouble(28, entity.unitValue)
        statement.bindDouble(29, entity.portionValue)
        statement.bindDouble(30, entity.densityValue)
        statement.bindDouble(31, entity.extraFloat.toDouble())
        statement.bindDouble(32, entity.confidence.toDouble())
        statement.bindLong(33, entity.category.toLong())
        statement.bindDouble(34, entity.rating.toDouble())
        statement.bindDouble(35, entity.score.toDouble())
        statement.bindLong(36, entity.flagCount.toLong())
        // linkedId is a long and goes in unchanged.
        statement.bindLong(37, entity.linkedId)
        val stringExt22Value = entity.analysisKey
        if (stringExt22Value == null) {
            statement.bindNull(38)
        } else {
            statement.bindString(38, stringExt22Value)
        }
        val stringExt23Value = entity.unitName
        if (stringExt23Value == null) {
            statement.bindNull(39)
        } else {
            statement.bindString(39, stringExt23Value)
        }
        val stringExt24Value = entity.itemsJson
        if (stringExt24Value == null) {
            statement.bindNull(40)
        } else {
            statement.bindString(40, stringExt24Value)
        }
        // source in position 41 is an integer field separate from brand, which is text in position
        // 8.
        statement.bindLong(41, entity.source.toLong())
        val stringExt26Value = entity.propertiesJson
        if (stringExt26Value == null) {
            statement.bindNull(42)
        } else {
            statement.bindString(42, stringExt26Value)
        }
        // syncState is widened to a long, while syncedAt and updatedAt in positions 44 and 45 are
        // already longs.
        statement.bindLong(43, entity.syncState.toLong())
        statement.bindLong(44, entity.syncedAt)
        statement.bindLong(45, entity.updatedAt)
        statement.bindDouble(46, entity.weightValue)
        statement.bindDouble(47, entity.goalValue)
        val stringExt32Value = entity.labelText
        if (stringExt32Value == null) {
            statement.bindNull(48)
        } else {
            statement.bindString(48, stringExt32Value)
        }
        val stringExt33Value = entity.detailText
        if (stringExt33Value == null) {
            statement.bindNull(49)
        } else {
            statement.bindString(49, stringExt33Value)
        }
        // extraFlag fills position 50, the last one, so a new column goes after it in both the
        // statement and this method.
        statement.bindLong(50, entity.extraFlag.toLong())
    }
}
