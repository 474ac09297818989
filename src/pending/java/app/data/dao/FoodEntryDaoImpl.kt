package app.data.dao

import android.database.Cursor
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import app.model.DiaryEntry
import priritix.zero.fastingtracker.weightloss.data.db.FoodAIDatabase_Impl
import util.Strings
import java.util.concurrent.atomic.AtomicBoolean

class FoodEntryDaoImpl(val __db: FoodAIDatabase_Impl) : ChallengeProgressDao {
  val __listStringConverter = Converters()

  val __insertAdapterOfMealEntry: EntityInsertionAdapter<DiaryEntry>

  val __insertAdapterOfFoodItem: EntityInsertionAdapter<DiaryEntry>

  val __deleteAdapterOfFoodItem: EntityDeletionOrUpdateAdapter<DiaryEntry>

  val __preparedStmtOfClearHistory: SharedSQLiteStatement

  val __preparedStmtOfClearAll: SharedSQLiteStatement

  val __preparedStmtOfResetProgress: SharedSQLiteStatement

  init {
    __insertAdapterOfMealEntry = MealEntryInsertAdapter(this, __db)
    __insertAdapterOfFoodItem = FoodItemInsertAdapter(this, __db)
    __deleteAdapterOfFoodItem = FoodItemUpdateAdapter(this, __db)
    // Created and discarded; no reference to it is kept.
    AtomicBoolean(false)
    __preparedStmtOfClearHistory = ClearHistoryStatement(__db)
    __preparedStmtOfClearAll = ClearAllStatement(__db)
    __preparedStmtOfResetProgress = ResetProgressStatement(__db)
  }

  override fun clearAll() {
    __db.assertNotSuspendingTransaction()
    val _stmt = __preparedStmtOfClearAll.acquire()
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
      __preparedStmtOfClearAll.release(_stmt)
    }
  }

  override fun insertRecords(records: ArrayList<DiaryEntry>) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertAdapterOfMealEntry.insert(records)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  override fun updateRecords(records: ArrayList<DiaryEntry>) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __deleteAdapterOfFoodItem.handleMultiple(records)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  override fun getAllRecords(): ArrayList<DiaryEntry> {
    val _statement: RoomSQLiteQuery = QueryFactory.create(0,
        "",
        "",
        "",
        "")
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = __db.query(_statement)
    try {
      val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_cursor,
          Strings.resolve("", ""))
      val _columnIndexOfStartTime: Int = getColumnIndexOrThrow(_cursor, Strings.resolve("", ""))
      val _columnIndexOfCreatedTime: Int = getColumnIndexOrThrow(_cursor, Strings.resolve("", ""))
      val _columnIndexOfEndTime: Int = getColumnIndexOrThrow(_cursor, Strings.resolve("", ""))
      val _columnIndexOfModifiedTime: Int = getColumnIndexOrThrow(_cursor, Strings.resolve("", ""))
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_cursor, Strings.resolve("", ""))
      val _columnIndexOfKind: Int = getColumnIndexOrThrow(_cursor, Strings.resolve("", ""))
      val _columnIndexOfBrand: Int = getColumnIndexOrThrow(_cursor, Strings.resolve("", ""))
      val _columnIndexOfText: Int = getColumnIndexOrThrow(_cursor, Strings.resolve("", ""))
      val _columnIndexOfScale: Int = getColumnIndexOrThrow(_cursor, Strings.resolve("", ""))
      val _columnIndexOfRating: Int = getColumnIndexOrThrow(_cursor, Strings.resolve("", ""))
      val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_cursor, Strings.resolve("", ""))
      val _columnIndexOfAmount: Int = getColumnIndexOrThrow(_cursor, Strings.resolve("", ""))
      val _columnIndexOfCount: Int = getColumnIndexOrThrow(_cursor, Strings.resolve("", ""))
      val _columnIndexOfProtein: Int = getColumnIndexOrThrow(_cursor, Strings.resolve("", ""))
      val _columnIndexOfFatAmount: Int = getColumnIndexOrThrow(_cursor, Strings.resolve("", ""))
      val _columnIndexOfCarbAmount: Int = getColumnIndexOrThrow(_cursor, Strings.resolve("", ""))
      val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_cursor, Strings.resolve("", ""))
      val _columnIndexOfSummaryIntent: Int = getColumnIndexOrThrow(_cursor, Strings.resolve("", ""))
      val _columnIndexOfStepsJson: Int = getColumnIndexOrThrow(_cursor, Strings.resolve("", ""))
      val _columnIndexOfRank: Int = getColumnIndexOrThrow(_cursor, Strings.resolve("", ""))
      val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_cursor, Strings.resolve("", ""))
      val _columnIndexOfWeightValue: Int = getColumnIndexOrThrow(_cursor, Strings.resolve("", ""))
      val _columnIndexOfMode: Int = getColumnIndexOrThrow(_cursor, Strings.resolve("", ""))
      val _columnIndexOfCategoryIds: Int = getColumnIndexOrThrow(_cursor, Strings.resolve("", ""))
      val _columnIndexOfDensity: Int = getColumnIndexOrThrow(_cursor, Strings.resolve("", ""))
      val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_cursor, Strings.resolve("", ""))
      val _columnIndexOfSodium: Int = getColumnIndexOrThrow(_cursor, Strings.resolve("", ""))
      val _columnIndexOfCholesterol: Int = getColumnIndexOrThrow(_cursor, Strings.resolve("", ""))
      val _columnIndexOfFiber: Int = getColumnIndexOrThrow(_cursor, Strings.resolve("", ""))
      val _columnIndexOfSugar: Int = getColumnIndexOrThrow(_cursor, Strings.resolve("", ""))
      val _columnIndexOfSalt: Int = getColumnIndexOrThrow(_cursor, Strings.resolve("", ""))
      val _columnIndexOfFlagCount: Int = getColumnIndexOrThrow(_cursor, Strings.resolve("", ""))
      val _columnIndexOfVolume: Int = getColumnIndexOrThrow(_cursor, Strings.resolve("", ""))
      val _columnIndexOfMass: Int = getColumnIndexOrThrow(_cursor, Strings.resolve("", ""))
      val _columnIndexOfExtra: Int = getColumnIndexOrThrow(_cursor, Strings.resolve("", ""))
      val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_cursor, Strings.resolve("", ""))
      val _columnIndexOfUnitValue: Int = getColumnIndexOrThrow(_cursor, Strings.resolve("", ""))
      val _columnIndexOfNote: Int = getColumnIndexOrThrow(_cursor, Strings.resolve("", ""))
      val _columnIndexOfItemsJson: Int = getColumnIndexOrThrow(_cursor, Strings.resolve("", ""))
      val _columnIndexOfPinned: Int = getColumnIndexOrThrow(_cursor, Strings.resolve("", ""))
      val _columnIndexOfUnitLabel: Int = getColumnIndexOrThrow(_cursor, Strings.resolve("", ""))
      val _columnIndexOfUnitCode: Int = getColumnIndexOrThrow(_cursor, Strings.resolve("", ""))
      val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_cursor, Strings.resolve("", ""))
      val _columnIndexOfParentId: Int = getColumnIndexOrThrow(_cursor, Strings.resolve("", ""))
      val _columnIndexOfPortion: Int = getColumnIndexOrThrow(_cursor, Strings.resolve("", ""))
      val _columnIndexOfPortionSize: Int = getColumnIndexOrThrow(_cursor, Strings.resolve("", ""))
      val _columnIndexOfSubtitle: Int = getColumnIndexOrThrow(_cursor, Strings.resolve("", ""))
      val _columnIndexOfIconName: Int = getColumnIndexOrThrow(_cursor, Strings.resolve("", ""))
      val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_cursor, Strings.resolve("", ""))
      val _result: ArrayList<DiaryEntry> =
          ArrayList<DiaryEntry>(_cursor.count)
      while (_cursor.moveToNext()) {
        val _item: DiaryEntry
        _item = DiaryEntry()
        _item.timestamp = _cursor.getLong(_columnIndexOfTimestamp)
        _item.startTime = _cursor.getLong(_columnIndexOfStartTime)
        _item.createdTime = _cursor.getLong(_columnIndexOfCreatedTime)
        _item.endTime = _cursor.getLong(_columnIndexOfEndTime)
        _item.modifiedTime = _cursor.getLong(_columnIndexOfModifiedTime)
        val _tmpName: String?
        if (_cursor.isNull(_columnIndexOfName)) {
          _tmpName = null
        } else {
          _tmpName = _cursor.getString(_columnIndexOfName)
        }
        _item.setName(_tmpName)
        _item.kind = _cursor.getInt(_columnIndexOfKind)
        val _tmpBrand: String?
        if (_cursor.isNull(_columnIndexOfBrand)) {
          _tmpBrand = null
        } else {
          _tmpBrand = _cursor.getString(_columnIndexOfBrand)
        }
        _item.setBrand(_tmpBrand)
        val _tmpText: String?
        if (_cursor.isNull(_columnIndexOfText)) {
          _tmpText = null
        } else {
          _tmpText = _cursor.getString(_columnIndexOfText)
        }
        _item.setText(_tmpText)
        _item.scale = _cursor.getFloat(_columnIndexOfScale)
        _item.rating = _cursor.getInt(_columnIndexOfRating)
        _item.sortOrder = _cursor.getInt(_columnIndexOfSortOrder)
        _item.amount = _cursor.getInt(_columnIndexOfAmount)
        _item.count = _cursor.getInt(_columnIndexOfCount)
        _item.protein = _cursor.getDouble(_columnIndexOfProtein)
        _item.fatAmount = _cursor.getDouble(_columnIndexOfFatAmount)
        _item.carbAmount = _cursor.getDouble(_columnIndexOfCarbAmount)
        val _tmpCategory: String?
        if (_cursor.isNull(_columnIndexOfCategory)) {
          _tmpCategory = null
        } else {
          _tmpCategory = _cursor.getString(_columnIndexOfCategory)
        }
        _item.setCategory(_tmpCategory)
        val _tmpSummaryIntent: String?
        if (_cursor.isNull(_columnIndexOfSummaryIntent)) {
          _tmpSummaryIntent = null
        } else {
          _tmpSummaryIntent = _cursor.getString(_columnIndexOfSummaryIntent)
        }
        _item.setSummaryIntent(_tmpSummaryIntent)
        val _tmpStepsJson: String?
        if (_cursor.isNull(_columnIndexOfStepsJson)) {
          _tmpStepsJson = null
        } else {
          _tmpStepsJson = _cursor.getString(_columnIndexOfStepsJson)
        }
        _item.setStepsJson(_tmpStepsJson)
        _item.rank = _cursor.getInt(_columnIndexOfRank)
        _item.version = _cursor.getInt(_columnIndexOfVersion)
        _item.weightValue = _cursor.getFloat(_columnIndexOfWeightValue)
        _item.mode = _cursor.getInt(_columnIndexOfMode)
        val _tmp: String?
        if (_cursor.isNull(_columnIndexOfCategoryIds)) {
          _tmp = null
        } else {
          _tmp = _cursor.getString(_columnIndexOfCategoryIds)
        }
        val _tmpCategoryIds: ArrayList<Int> = Converters.parseIntList(_tmp)
        _item.categoryIds = _tmpCategoryIds
        _item.density = _cursor.getFloat(_columnIndexOfDensity)
        _item.priority = _cursor.getInt(_columnIndexOfPriority)
        _item.sodium = _cursor.getDouble(_columnIndexOfSodium)
        _item.cholesterol = _cursor.getDouble(_columnIndexOfCholesterol)
        _item.fiber = _cursor.getDouble(_columnIndexOfFiber)
        _item.sugar = _cursor.getFloat(_columnIndexOfSugar)
        _item.salt = _cursor.getFloat(_columnIndexOfSalt)
        _item.flagCount = _cursor.getInt(_columnIndexOfFlagCount)
        _item.volume = _cursor.getFloat(_columnIndexOfVolume)
        _item.mass = _cursor.getFloat(_columnIndexOfMass)
        _item.extra = _cursor.getInt(_columnIndexOfExtra)
        _item.updatedAt = _cursor.getLong(_columnIndexOfUpdatedAt)
        val _tmpUnitValue: String?
        if (_cursor.isNull(_columnIndexOfUnitValue)) {
          _tmpUnitValue = null
        } else {
          _tmpUnitValue = _cursor.getString(_columnIndexOfUnitValue)
        }
        _item.setUnitValue(_tmpUnitValue)
        val _tmpNote: String?
        if (_cursor.isNull(_columnIndexOfNote)) {
          _tmpNote = null
        } else {
          _tmpNote = _cursor.getString(_columnIndexOfNote)
        }
        _item.setNote(_tmpNote)
        val _tmpItemsJson: String?
        if (_cursor.isNull(_columnIndexOfItemsJson)) {
          _tmpItemsJson = null
        } else {
          _tmpItemsJson = _cursor.getString(_columnIndexOfItemsJson)
        }
        _item.setItemsJson(_tmpItemsJson)
        _item.pinned = _cursor.getInt(_columnIndexOfPinned)
        val _tmpUnitLabel: String?
        if (_cursor.isNull(_columnIndexOfUnitLabel)) {
          _tmpUnitLabel = null
        } else {
          _tmpUnitLabel = _cursor.getString(_columnIndexOfUnitLabel)
        }
        _item.setUnitLabel(_tmpUnitLabel)
        _item.unitCode = _cursor.getInt(_columnIndexOfUnitCode)
        _item.groupId = _cursor.getLong(_columnIndexOfGroupId)
        _item.parentId = _cursor.getLong(_columnIndexOfParentId)
        _item.portion = _cursor.getDouble(_columnIndexOfPortion)
        _item.portionSize = _cursor.getDouble(_columnIndexOfPortionSize)
        val _tmpSubtitle: String?
        if (_cursor.isNull(_columnIndexOfSubtitle)) {
          _tmpSubtitle = null
        } else {
          _tmpSubtitle = _cursor.getString(_columnIndexOfSubtitle)
        }
        _item.setSubtitle(_tmpSubtitle)
        val _tmpIconName: String?
        if (_cursor.isNull(_columnIndexOfIconName)) {
          _tmpIconName = null
        } else {
          _tmpIconName = _cursor.getString(_columnIndexOfIconName)
        }
        _item.setIconName(_tmpIconName)
        _item.position = _cursor.getInt(_columnIndexOfPosition)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

}
