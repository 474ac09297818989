package app.data.dao

import android.database.Cursor
import priritix.zero.fastingtracker.weightloss.data.db.FoodAIDatabase_Impl
import cursors.CursorColumns
import app.model.DiaryEntry
import app.db.StatementWrapper
import storage.SqlQuery
import text.Strings

@Suppress("UNCHECKED_CAST", "LocalVariableName")
class FoodEntryDaoImpl(
  @JvmField val __db: FoodAIDatabase_Impl,
  @JvmField val __deleteAllStatement: ClearHistoryQuery,
  @JvmField val statementPool: ClearStatement,
) : ChallengeProgressDao {
  override fun getPendingRecords(): ArrayList<DiaryEntry> {
    val _statement: SqlQuery = QueryFactory.create(0, "", "", "", "")
    this.__db.assertNotSuspendingTransaction()
    val _cursor: Cursor = __db.query(_statement)
    try {
      val _cursorIndexOfId: Int = CursorColumns.indexOf(_cursor, Strings.decode("", ""))
      val _cursorIndexOfStartTime: Int = CursorColumns.indexOf(_cursor, Strings.decode("", ""))
      val _cursorIndexOfCreatedTime: Int = CursorColumns.indexOf(_cursor, Strings.decode("", ""))
      val _cursorIndexOfEndTime: Int = CursorColumns.indexOf(_cursor, Strings.decode("", ""))
      val _cursorIndexOfUpdatedTime: Int = CursorColumns.indexOf(_cursor, Strings.decode("", ""))
      val _cursorIndexOfName: Int = CursorColumns.indexOf(_cursor, Strings.decode("", ""))
      val _cursorIndexOfKind: Int = CursorColumns.indexOf(_cursor, Strings.decode("", ""))
      val _cursorIndexOfBrand: Int = CursorColumns.indexOf(_cursor, Strings.decode("", ""))
      val _cursorIndexOfText: Int = CursorColumns.indexOf(_cursor, Strings.decode("", ""))
      val _cursorIndexOfScale: Int = CursorColumns.indexOf(_cursor, Strings.decode("", ""))
      val _cursorIndexOfAmount: Int = CursorColumns.indexOf(_cursor, Strings.decode("", ""))
      val _cursorIndexOfCal: Int = CursorColumns.indexOf(_cursor, Strings.decode("", ""))
      val _cursorIndexOfProtein: Int = CursorColumns.indexOf(_cursor, Strings.decode("", ""))
      val _cursorIndexOfFiber: Int = CursorColumns.indexOf(_cursor, Strings.decode("", ""))
      val _cursorIndexOfWeight: Int = CursorColumns.indexOf(_cursor, Strings.decode("", ""))
      val _cursorIndexOfRatio: Int = CursorColumns.indexOf(_cursor, Strings.decode("", ""))
      val _cursorIndexOfVolume: Int = CursorColumns.indexOf(_cursor, Strings.decode("", ""))
      val _cursorIndexOfLabel: Int = CursorColumns.indexOf(_cursor, Strings.decode("", ""))
      val _cursorIndexOfSummaryIntent: Int = CursorColumns.indexOf(_cursor, Strings.decode("", ""))
      val _cursorIndexOfStepsJson: Int = CursorColumns.indexOf(_cursor, Strings.decode("", ""))
      val _cursorIndexOfSortOrder: Int = CursorColumns.indexOf(_cursor, Strings.decode("", ""))
      val _cursorIndexOfVersion: Int = CursorColumns.indexOf(_cursor, Strings.decode("", ""))
      val _cursorIndexOfFactor: Int = CursorColumns.indexOf(_cursor, Strings.decode("", ""))
      val _cursorIndexOfMode: Int = CursorColumns.indexOf(_cursor, Strings.decode("", ""))
      val _cursorIndexOfFlags: Int = CursorColumns.indexOf(_cursor, Strings.decode("", ""))
      val _cursorIndexOfScore: Int = CursorColumns.indexOf(_cursor, Strings.decode("", ""))
      val _cursorIndexOfRank: Int = CursorColumns.indexOf(_cursor, Strings.decode("", ""))
      val _cursorIndexOfSodium: Int = CursorColumns.indexOf(_cursor, Strings.decode("", ""))
      val _cursorIndexOfPotassium: Int = CursorColumns.indexOf(_cursor, Strings.decode("", ""))
      val _cursorIndexOfIron: Int = CursorColumns.indexOf(_cursor, Strings.decode("", ""))
      val _cursorIndexOfConfidence: Int = CursorColumns.indexOf(_cursor, Strings.decode("", ""))
      val _cursorIndexOfDensity: Int = CursorColumns.indexOf(_cursor, Strings.decode("", ""))
      val _cursorIndexOfCategory: Int = CursorColumns.indexOf(_cursor, Strings.decode("", ""))
      val _cursorIndexOfAlpha: Int = CursorColumns.indexOf(_cursor, Strings.decode("", ""))
      val _cursorIndexOfBeta: Int = CursorColumns.indexOf(_cursor, Strings.decode("", ""))
      val _cursorIndexOfPriority: Int = CursorColumns.indexOf(_cursor, Strings.decode("", ""))
      val _cursorIndexOfCode: Int = CursorColumns.indexOf(_cursor, Strings.decode("", ""))
      val _cursorIndexOfUnitId: Int = CursorColumns.indexOf(_cursor, Strings.decode("", ""))
      val _cursorIndexOfNote: Int = CursorColumns.indexOf(_cursor, Strings.decode("", ""))
      val _cursorIndexOfItemsJson: Int = CursorColumns.indexOf(_cursor, Strings.decode("", ""))
      val _cursorIndexOfStepCount: Int = CursorColumns.indexOf(_cursor, Strings.decode("", ""))
      val _cursorIndexOfExtra: Int = CursorColumns.indexOf(_cursor, Strings.decode("", ""))
      val _cursorIndexOfQty: Int = CursorColumns.indexOf(_cursor, Strings.decode("", ""))
      val _cursorIndexOfDayId: Int = CursorColumns.indexOf(_cursor, Strings.decode("", ""))
      val _cursorIndexOfGroupId: Int = CursorColumns.indexOf(_cursor, Strings.decode("", ""))
      val _cursorIndexOfGramWeight: Int = CursorColumns.indexOf(_cursor, Strings.decode("", ""))
      val _cursorIndexOfGramsPerUnit: Int = CursorColumns.indexOf(_cursor, Strings.decode("", ""))
      val _cursorIndexOfTags: Int = CursorColumns.indexOf(_cursor, Strings.decode("", ""))
      val _cursorIndexOfSource: Int = CursorColumns.indexOf(_cursor, Strings.decode("", ""))
      val _cursorIndexOfSyncState: Int = CursorColumns.indexOf(_cursor, Strings.decode("", ""))
      val _result: ArrayList<DiaryEntry> =
          ArrayList<DiaryEntry>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: DiaryEntry
        _item = DiaryEntry()
        _item.timestamp = _cursor.getLong(_cursorIndexOfId)
        _item.startTime = _cursor.getLong(_cursorIndexOfStartTime)
        _item.createdTime = _cursor.getLong(_cursorIndexOfCreatedTime)
        _item.endTime = _cursor.getLong(_cursorIndexOfEndTime)
        _item.updatedTime = _cursor.getLong(_cursorIndexOfUpdatedTime)
        val _tmpName: String?
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName)
        }
        _item.name = _tmpName
        _item.kind = _cursor.getInt(_cursorIndexOfKind)
        val _tmpBrand: String?
        if (_cursor.isNull(_cursorIndexOfBrand)) {
          _tmpBrand = null
        } else {
          _tmpBrand = _cursor.getString(_cursorIndexOfBrand)
        }
        _item.brand = _tmpBrand
        val _tmpText: String?
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText)
        }
        _item.text = _tmpText
        _item.scale = _cursor.getFloat(_cursorIndexOfScale)
        _item.amount = _cursor.getInt(_cursorIndexOfAmount)
        _item.cal = _cursor.getInt(_cursorIndexOfCal)
        _item.protein = _cursor.getInt(_cursorIndexOfProtein)
        _item.fiber = _cursor.getInt(_cursorIndexOfFiber)
        _item.weight = _cursor.getDouble(_cursorIndexOfWeight)
        _item.ratio = _cursor.getDouble(_cursorIndexOfRatio)
        _item.volume = _cursor.getDouble(_cursorIndexOfVolume)
        val _tmpLabel: String?
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _tmpLabel = null
        } else {
          _tmpLabel = _cursor.getString(_cursorIndexOfLabel)
        }
        _item.label = _tmpLabel
        val _tmpSummaryIntent: String?
        if (_cursor.isNull(_cursorIndexOfSummaryIntent)) {
          _tmpSummaryIntent = null
        } else {
          _tmpSummaryIntent = _cursor.getString(_cursorIndexOfSummaryIntent)
        }
        _item.summaryIntent = _tmpSummaryIntent
        val _tmpStepsJson: String?
        if (_cursor.isNull(_cursorIndexOfStepsJson)) {
          _tmpStepsJson = null
        } else {
          _tmpStepsJson = _cursor.getString(_cursorIndexOfStepsJson)
        }
        _item.stepsJson = _tmpStepsJson
        _item.sortOrder = _cursor.getInt(_cursorIndexOfSortOrder)
        _item.version = _cursor.getInt(_cursorIndexOfVersion)
        _item.factor = _cursor.getFloat(_cursorIndexOfFactor)
        _item.mode = _cursor.getInt(_cursorIndexOfMode)
        val _tmpFlags: String?
        if (_cursor.isNull(_cursorIndexOfFlags)) {
          _tmpFlags = null
        } else {
          _tmpFlags = _cursor.getString(_cursorIndexOfFlags)
        }
        val _converted:
            ArrayList<Int> =
            Converters.parseIntList(_tmpFlags)
        _item.flags = _converted
        _item.score = _cursor.getFloat(_cursorIndexOfScore)
        _item.rank = _cursor.getInt(_cursorIndexOfRank)
        _item.sodium = _cursor.getDouble(_cursorIndexOfSodium)
        _item.potassium = _cursor.getDouble(_cursorIndexOfPotassium)
        _item.iron = _cursor.getDouble(_cursorIndexOfIron)
        _item.confidence = _cursor.getFloat(_cursorIndexOfConfidence)
        _item.density = _cursor.getFloat(_cursorIndexOfDensity)
        _item.category = _cursor.getInt(_cursorIndexOfCategory)
        _item.alpha = _cursor.getFloat(_cursorIndexOfAlpha)
        _item.beta = _cursor.getFloat(_cursorIndexOfBeta)
        _item.priority = _cursor.getInt(_cursorIndexOfPriority)
        _item.code = _cursor.getLong(_cursorIndexOfCode)
        val _tmpUnitId: String?
        if (_cursor.isNull(_cursorIndexOfUnitId)) {
          _tmpUnitId = null
        } else {
          _tmpUnitId = _cursor.getString(_cursorIndexOfUnitId)
        }
        _item.unitId = _tmpUnitId
        val _tmpNote: String?
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _tmpNote = null
        } else {
          _tmpNote = _cursor.getString(_cursorIndexOfNote)
        }
        _item.note = _tmpNote
        val _tmpItemsJson: String?
        if (_cursor.isNull(_cursorIndexOfItemsJson)) {
          _tmpItemsJson = null
        } else {
          _tmpItemsJson = _cursor.getString(_cursorIndexOfItemsJson)
        }
        _item.itemsJson = _tmpItemsJson
        _item.stepCount = _cursor.getInt(_cursorIndexOfStepCount)
        val _tmpExtra: String?
        if (_cursor.isNull(_cursorIndexOfExtra)) {
          _tmpExtra = null
        } else {
          _tmpExtra = _cursor.getString(_cursorIndexOfExtra)
        }
        _item.extra = _tmpExtra
        _item.qty = _cursor.getInt(_cursorIndexOfQty)
        _item.dayId = _cursor.getLong(_cursorIndexOfDayId)
        _item.groupId = _cursor.getLong(_cursorIndexOfGroupId)
        _item.gramWeight = _cursor.getDouble(_cursorIndexOfGramWeight)
        _item.gramsPerUnit = _cursor.getDouble(_cursorIndexOfGramsPerUnit)
        val _tmpTags: String?
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmpTags = null
        } else {
          _tmpTags = _cursor.getString(_cursorIndexOfTags)
        }
        _item.tags = _tmpTags
        val _tmpSource: String?
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource)
        }
        _item.source = _tmpSource
        _item.syncState = _cursor.getInt(_cursorIndexOfSyncState)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  override fun findRecordById(id: Long): DiaryEntry? {
    val _statement: SqlQuery = QueryFactory.create(1, "", "", "", "")
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, id)
    this.__db.assertNotSuspendingTransaction()
    val _cursor: Cursor = __db.query(_statement)
    try {
      val _cursorIndexOfId: Int = CursorColumns.indexOf(_cursor, Strings.decode("", ""))
      val _cursorIndexOfStartTime: Int = CursorColumns.indexOf(_cursor, Strings.decode("", ""))
      val _cursorIndexOfCreatedTime: Int = CursorColumns.indexOf(_cursor, Strings.decode("", ""))
      val _cursorIndexOfEndTime: Int = CursorColumns.indexOf(_cursor, Strings.decode("", ""))
      val _cursorIndexOfUpdatedTime: Int = CursorColumns.indexOf(_cursor, Strings.decode("", ""))
      val _cursorIndexOfName: Int = CursorColumns.indexOf(_cursor, Strings.decode("", ""))
      val _cursorIndexOfKind: Int = CursorColumns.indexOf(_cursor, Strings.decode("", ""))
      val _cursorIndexOfBrand: Int = CursorColumns.indexOf(_cursor, Strings.decode("", ""))
      val _cursorIndexOfText: Int = CursorColumns.indexOf(_cursor, Strings.decode("", ""))
      val _cursorIndexOfScale: Int = CursorColumns.indexOf(_cursor, Strings.decode("", ""))
      val _cursorIndexOfAmount: Int = CursorColumns.indexOf(_cursor, Strings.decode("", ""))
      val _cursorIndexOfCal: Int = CursorColumns.indexOf(_cursor, Strings.decode("", ""))
      val _cursorIndexOfProtein: Int = CursorColumns.indexOf(_cursor, Strings.decode("", ""))
      val _cursorIndexOfFiber: Int = CursorColumns.indexOf(_cursor, Strings.decode("", ""))
      val _cursorIndexOfWeight: Int = CursorColumns.indexOf(_cursor, Strings.decode("", ""))
      val _cursorIndexOfRatio: Int = CursorColumns.indexOf(_cursor, Strings.decode("", ""))
      val _cursorIndexOfVolume: Int = CursorColumns.indexOf(_cursor, Strings.decode("", ""))
      val _cursorIndexOfLabel: Int = CursorColumns.indexOf(_cursor, Strings.decode("", ""))
      val _cursorIndexOfSummaryIntent: Int = CursorColumns.indexOf(_cursor, Strings.decode("", ""))
      val _cursorIndexOfStepsJson: Int = CursorColumns.indexOf(_cursor, Strings.decode("", ""))
      val _cursorIndexOfSortOrder: Int = CursorColumns.indexOf(_cursor, Strings.decode("", ""))
      val _cursorIndexOfVersion: Int = CursorColumns.indexOf(_cursor, Strings.decode("", ""))
      val _cursorIndexOfFactor: Int = CursorColumns.indexOf(_cursor, Strings.decode("", ""))
      val _cursorIndexOfMode: Int = CursorColumns.indexOf(_cursor, Strings.decode("", ""))
      val _cursorIndexOfFlags: Int = CursorColumns.indexOf(_cursor, Strings.decode("", ""))
      val _cursorIndexOfScore: Int = CursorColumns.indexOf(_cursor, Strings.decode("", ""))
      val _cursorIndexOfRank: Int = CursorColumns.indexOf(_cursor, Strings.decode("", ""))
      val _cursorIndexOfSodium: Int = CursorColumns.indexOf(_cursor, Strings.decode("", ""))
      val _cursorIndexOfPotassium: Int = CursorColumns.indexOf(_cursor, Strings.decode("", ""))
      val _cursorIndexOfIron: Int = CursorColumns.indexOf(_cursor, Strings.decode("", ""))
      val _cursorIndexOfConfidence: Int = CursorColumns.indexOf(_cursor, Strings.decode("", ""))
      val _cursorIndexOfDensity: Int = CursorColumns.indexOf(_cursor, Strings.decode("", ""))
      val _cursorIndexOfCategory: Int = CursorColumns.indexOf(_cursor, Strings.decode("", ""))
      val _cursorIndexOfAlpha: Int = CursorColumns.indexOf(_cursor, Strings.decode("", ""))
      val _cursorIndexOfBeta: Int = CursorColumns.indexOf(_cursor, Strings.decode("", ""))
      val _cursorIndexOfPriority: Int = CursorColumns.indexOf(_cursor, Strings.decode("", ""))
      val _cursorIndexOfCode: Int = CursorColumns.indexOf(_cursor, Strings.decode("", ""))
      val _cursorIndexOfUnitId: Int = CursorColumns.indexOf(_cursor, Strings.decode("", ""))
      val _cursorIndexOfNote: Int = CursorColumns.indexOf(_cursor, Strings.decode("", ""))
      val _cursorIndexOfItemsJson: Int = CursorColumns.indexOf(_cursor, Strings.decode("", ""))
      val _cursorIndexOfStepCount: Int = CursorColumns.indexOf(_cursor, Strings.decode("", ""))
      val _cursorIndexOfExtra: Int = CursorColumns.indexOf(_cursor, Strings.decode("", ""))
      val _cursorIndexOfQty: Int = CursorColumns.indexOf(_cursor, Strings.decode("", ""))
      val _cursorIndexOfDayId: Int = CursorColumns.indexOf(_cursor, Strings.decode("", ""))
      val _cursorIndexOfGroupId: Int = CursorColumns.indexOf(_cursor, Strings.decode("", ""))
      val _cursorIndexOfGramWeight: Int = CursorColumns.indexOf(_cursor, Strings.decode("", ""))
      val _cursorIndexOfGramsPerUnit: Int = CursorColumns.indexOf(_cursor, Strings.decode("", ""))
      val _cursorIndexOfTags: Int = CursorColumns.indexOf(_cursor, Strings.decode("", ""))
      val _cursorIndexOfSource: Int = CursorColumns.indexOf(_cursor, Strings.decode("", ""))
      val _cursorIndexOfSyncState: Int = CursorColumns.indexOf(_cursor, Strings.decode("", ""))
      val _result: DiaryEntry?
      if (_cursor.moveToFirst()) {
        _result = DiaryEntry()
        _result.timestamp = _cursor.getLong(_cursorIndexOfId)
        _result.startTime = _cursor.getLong(_cursorIndexOfStartTime)
        _result.createdTime = _cursor.getLong(_cursorIndexOfCreatedTime)
        _result.endTime = _cursor.getLong(_cursorIndexOfEndTime)
        _result.updatedTime = _cursor.getLong(_cursorIndexOfUpdatedTime)
        val _tmpName: String?
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName)
        }
        _result.name = _tmpName
        _result.kind = _cursor.getInt(_cursorIndexOfKind)
        val _tmpBrand: String?
        if (_cursor.isNull(_cursorIndexOfBrand)) {
          _tmpBrand = null
        } else {
          _tmpBrand = _cursor.getString(_cursorIndexOfBrand)
        }
        _result.brand = _tmpBrand
        val _tmpText: String?
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText)
        }
        _result.text = _tmpText
        _result.scale = _cursor.getFloat(_cursorIndexOfScale)
        _result.amount = _cursor.getInt(_cursorIndexOfAmount)
        _result.cal = _cursor.getInt(_cursorIndexOfCal)
        _result.protein = _cursor.getInt(_cursorIndexOfProtein)
        _result.fiber = _cursor.getInt(_cursorIndexOfFiber)
        _result.weight = _cursor.getDouble(_cursorIndexOfWeight)
        _result.ratio = _cursor.getDouble(_cursorIndexOfRatio)
        _result.volume = _cursor.getDouble(_cursorIndexOfVolume)
        val _tmpLabel: String?
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _tmpLabel = null
        } else {
          _tmpLabel = _cursor.getString(_cursorIndexOfLabel)
        }
        _result.label = _tmpLabel
        val _tmpSummaryIntent: String?
        if (_cursor.isNull(_cursorIndexOfSummaryIntent)) {
          _tmpSummaryIntent = null
        } else {
          _tmpSummaryIntent = _cursor.getString(_cursorIndexOfSummaryIntent)
        }
        _result.summaryIntent = _tmpSummaryIntent
        val _tmpStepsJson: String?
        if (_cursor.isNull(_cursorIndexOfStepsJson)) {
          _tmpStepsJson = null
        } else {
          _tmpStepsJson = _cursor.getString(_cursorIndexOfStepsJson)
        }
        _result.stepsJson = _tmpStepsJson
        _result.sortOrder = _cursor.getInt(_cursorIndexOfSortOrder)
        _result.version = _cursor.getInt(_cursorIndexOfVersion)
        _result.factor = _cursor.getFloat(_cursorIndexOfFactor)
        _result.mode = _cursor.getInt(_cursorIndexOfMode)
        val _tmpFlags: String?
        if (_cursor.isNull(_cursorIndexOfFlags)) {
          _tmpFlags = null
        } else {
          _tmpFlags = _cursor.getString(_cursorIndexOfFlags)
        }
        val _converted:
            ArrayList<Int> =
            Converters.parseIntList(_tmpFlags)
        _result.flags = _converted
        _result.score = _cursor.getFloat(_cursorIndexOfScore)
        _result.rank = _cursor.getInt(_cursorIndexOfRank)
        _result.sodium = _cursor.getDouble(_cursorIndexOfSodium)
        _result.potassium = _cursor.getDouble(_cursorIndexOfPotassium)
        _result.iron = _cursor.getDouble(_cursorIndexOfIron)
        _result.confidence = _cursor.getFloat(_cursorIndexOfConfidence)
        _result.density = _cursor.getFloat(_cursorIndexOfDensity)
        _result.category = _cursor.getInt(_cursorIndexOfCategory)
        _result.alpha = _cursor.getFloat(_cursorIndexOfAlpha)
        _result.beta = _cursor.getFloat(_cursorIndexOfBeta)
        _result.priority = _cursor.getInt(_cursorIndexOfPriority)
        _result.code = _cursor.getLong(_cursorIndexOfCode)
        val _tmpUnitId: String?
        if (_cursor.isNull(_cursorIndexOfUnitId)) {
          _tmpUnitId = null
        } else {
          _tmpUnitId = _cursor.getString(_cursorIndexOfUnitId)
        }
        _result.unitId = _tmpUnitId
        val _tmpNote: String?
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _tmpNote = null
        } else {
          _tmpNote = _cursor.getString(_cursorIndexOfNote)
        }
        _result.note = _tmpNote
        val _tmpItemsJson: String?
        if (_cursor.isNull(_cursorIndexOfItemsJson)) {
          _tmpItemsJson = null
        } else {
          _tmpItemsJson = _cursor.getString(_cursorIndexOfItemsJson)
        }
        _result.itemsJson = _tmpItemsJson
        _result.stepCount = _cursor.getInt(_cursorIndexOfStepCount)
        val _tmpExtra: String?
        if (_cursor.isNull(_cursorIndexOfExtra)) {
          _tmpExtra = null
        } else {
          _tmpExtra = _cursor.getString(_cursorIndexOfExtra)
        }
        _result.extra = _tmpExtra
        _result.qty = _cursor.getInt(_cursorIndexOfQty)
        _result.dayId = _cursor.getLong(_cursorIndexOfDayId)
        _result.groupId = _cursor.getLong(_cursorIndexOfGroupId)
        _result.gramWeight = _cursor.getDouble(_cursorIndexOfGramWeight)
        _result.gramsPerUnit = _cursor.getDouble(_cursorIndexOfGramsPerUnit)
        val _tmpTags: String?
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmpTags = null
        } else {
          _tmpTags = _cursor.getString(_cursorIndexOfTags)
        }
        _result.tags = _tmpTags
        val _tmpSource: String?
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource)
        }
        _result.source = _tmpSource
        _result.syncState = _cursor.getInt(_cursorIndexOfSyncState)
      } else {
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  override fun clearHistory() {
    this.__db.assertNotSuspendingTransaction()
    val _stmt: StatementWrapper = statementPool.acquire()
    this.__db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      this.__db.setTransactionSuccessful()
    } finally {
      this.__db.endTransaction()
      statementPool.release(_stmt)
    }
  }
}
