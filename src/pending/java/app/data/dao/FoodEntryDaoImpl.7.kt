package app.data.dao

import android.database.Cursor
import app.model.DiaryEntry
import app.model.FoodAiModel
import priritix.zero.fastingtracker.weightloss.data.db.FoodAIDatabase_Impl
import store.DatabaseHandle
import store.SqlQuery
import storeutil.CursorColumns
import text.Strings

class FoodEntryDaoImpl(
  val __db: FoodAIDatabase_Impl,
  val __insertionAdapterOfDiaryEntry: DiaryEntryInsertionAdapter,
  val __recordWriteAdapter: RecordWriteAdapter,
  val __recordStatement: RecordStatement,
) : FoodEntryDao {
  override fun getOngoingRecords(): ArrayList<FoodAiModel> {
    val _statement: SqlQuery = QueryBuilder.acquire(0, "", "", "", "")
    val _db: DatabaseHandle = __db
    _db.assertNotSuspendingTransaction()
    val _cursor: Cursor = _db.query(_statement)
    val _tmpSourcees: ArrayList<FoodAiModel>
    try {
      val _cursorIndexOfTimestamp: Int = CursorColumns.indexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfStartTime: Int = CursorColumns.indexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfCreatedTime: Int = CursorColumns.indexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfUpdateTime: Int = CursorColumns.indexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfDeleteTime: Int = CursorColumns.indexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfName: Int = CursorColumns.indexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfStatus: Int = CursorColumns.indexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfBrand: Int = CursorColumns.indexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfText: Int = CursorColumns.indexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfLabels: Int = CursorColumns.indexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfScale: Int = CursorColumns.indexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfUnit: Int = CursorColumns.indexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfSource: Int = CursorColumns.indexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfType: Int = CursorColumns.indexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfRatio: Int = CursorColumns.indexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfFiber: Int = CursorColumns.indexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfSugar: Int = CursorColumns.indexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfSodium: Int = CursorColumns.indexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfCholesterol: Int = CursorColumns.indexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfTitle: Int = CursorColumns.indexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfItems: Int = CursorColumns.indexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfRating: Int = CursorColumns.indexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfCalories: Int = CursorColumns.indexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfIntList: Int = CursorColumns.indexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfUnitId: Int = CursorColumns.indexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfAmount: Int = CursorColumns.indexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfEnergy: Int = CursorColumns.indexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfWater: Int = CursorColumns.indexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfDuration: Int = CursorColumns.indexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfRatioTwo: Int = CursorColumns.indexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfSequence: Int = CursorColumns.indexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfPriority: Int = CursorColumns.indexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfRatioThree: Int = CursorColumns.indexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfLastModifiedRatio: Int = CursorColumns.indexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfFlag: Int = CursorColumns.indexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfLastModified: Int = CursorColumns.indexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfBeginTime: Int = CursorColumns.indexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfFinishTime: Int = CursorColumns.indexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfMass: Int = CursorColumns.indexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfVolume: Int = CursorColumns.indexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfNote: Int = CursorColumns.indexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfDetail: Int = CursorColumns.indexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfLabel: Int = CursorColumns.indexOrThrow(_cursor, Strings.decode("", ""))
      _tmpSourcees = ArrayList(_cursor.count)
      while (_cursor.moveToNext()) {
        val _tmpTimestamp = Converters.toTimePoint(_cursor.getLong(_cursorIndexOfTimestamp))
        val _tmpStartTime: Long
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime)
        val _tmpCreatedTime: Long
        _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime)
        val _tmpUpdateTime = Converters.toTimePoint(_cursor.getLong(_cursorIndexOfUpdateTime))
        val _tmpDeleteTime = Converters.toTimePoint(_cursor.getLong(_cursorIndexOfDeleteTime))
        val _tmpName: String?
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName)
        }
        val _tmpStatus: Int
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus)
        val _tmpBrand: String?
        if (_cursor.isNull(_cursorIndexOfBrand)) {
          _tmpBrand = null
        } else {
          _tmpBrand = _cursor.getString(_cursorIndexOfBrand)
        }
        val _tmpText: String?
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText)
        }
        val _tmp: String?
        if (_cursor.isNull(_cursorIndexOfLabels)) {
          _tmp = null
        } else {
          _tmp = _cursor.getString(_cursorIndexOfLabels)
        }
        val _tmpLabels = Converters.parseStringList(_tmp)
        val _tmpScale: Float
        _tmpScale = _cursor.getFloat(_cursorIndexOfScale)
        val _tmpUnit: String?
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmpUnit = null
        } else {
          _tmpUnit = _cursor.getString(_cursorIndexOfUnit)
        }
        val _tmpSource: Int
        _tmpSource = _cursor.getInt(_cursorIndexOfSource)
        val _tmpType: Int
        _tmpType = _cursor.getInt(_cursorIndexOfType)
        val _tmpRatio: Float
        _tmpRatio = _cursor.getFloat(_cursorIndexOfRatio)
        val _tmpFiber: Int
        _tmpFiber = _cursor.getInt(_cursorIndexOfFiber)
        val _tmpSugar: Int
        _tmpSugar = _cursor.getInt(_cursorIndexOfSugar)
        val _tmpSodium: Int
        _tmpSodium = _cursor.getInt(_cursorIndexOfSodium)
        val _tmpCholesterol: Int
        _tmpCholesterol = _cursor.getInt(_cursorIndexOfCholesterol)
        val _tmpTitle: String?
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
        }
        val _tmp_1: String?
        if (_cursor.isNull(_cursorIndexOfItems)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfItems)
        }
        val _tmpItems = Converters.parseItemList(_tmp_1)
        val _tmpRating: Float
        _tmpRating = _cursor.getFloat(_cursorIndexOfRating)
        val _tmpCalories: Double
        _tmpCalories = _cursor.getDouble(_cursorIndexOfCalories)
        val _tmp_2: String?
        if (_cursor.isNull(_cursorIndexOfIntList)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfIntList)
        }
        val _tmpIntList = Converters.parseIntList(_tmp_2)
        val _tmpUnitId: Int
        _tmpUnitId = _cursor.getInt(_cursorIndexOfUnitId)
        val _tmpAmount: Double
        _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount)
        val _tmpEnergy: Double
        _tmpEnergy = _cursor.getDouble(_cursorIndexOfEnergy)
        val _tmpWater: Double
        _tmpWater = _cursor.getDouble(_cursorIndexOfWater)
        val _tmpDuration: Float
        _tmpDuration = _cursor.getFloat(_cursorIndexOfDuration)
        val _tmpRatioTwo: Float
        _tmpRatioTwo = _cursor.getFloat(_cursorIndexOfRatioTwo)
        val _tmpSequence: Int
        _tmpSequence = _cursor.getInt(_cursorIndexOfSequence)
        val _tmpPriority: Int
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority)
        val _tmpRatioThree: Float
        _tmpRatioThree = _cursor.getFloat(_cursorIndexOfRatioThree)
        val _tmpLastModifiedRatio: Float
        _tmpLastModifiedRatio = _cursor.getFloat(_cursorIndexOfLastModifiedRatio)
        val _tmpFlag: Int
        _tmpFlag = _cursor.getInt(_cursorIndexOfFlag)
        val _tmpLastModified: Long
        _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified)
        val _tmpBeginTime: Long
        _tmpBeginTime = _cursor.getLong(_cursorIndexOfBeginTime)
        val _tmpFinishTime: Long
        _tmpFinishTime = _cursor.getLong(_cursorIndexOfFinishTime)
        val _tmpMass: Double
        _tmpMass = _cursor.getDouble(_cursorIndexOfMass)
        val _tmpVolume: Double
        _tmpVolume = _cursor.getDouble(_cursorIndexOfVolume)
        val _tmpNote: String?
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _tmpNote = null
        } else {
          _tmpNote = _cursor.getString(_cursorIndexOfNote)
        }
        val _tmpDetail: String?
        if (_cursor.isNull(_cursorIndexOfDetail)) {
          _tmpDetail = null
        } else {
          _tmpDetail = _cursor.getString(_cursorIndexOfDetail)
        }
        val _tmpLabel: String?
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _tmpLabel = null
        } else {
          _tmpLabel = _cursor.getString(_cursorIndexOfLabel)
        }
        _tmpSourcees.add(FoodAiModel(_tmpTimestamp,_tmpStartTime,_tmpCreatedTime,_tmpUpdateTime,_tmpDeleteTime,_tmpName,_tmpStatus,_tmpBrand,_tmpText,_tmpLabels,_tmpScale,_tmpUnit,_tmpSource,_tmpType,_tmpRatio,_tmpFiber,_tmpSugar,_tmpSodium,_tmpCholesterol,_tmpTitle,
            _tmpItems,_tmpRating,_tmpCalories,_tmpIntList,_tmpUnitId,_tmpAmount,_tmpEnergy,_tmpWater,_tmpDuration,_tmpRatioTwo,_tmpSequence,_tmpPriority,_tmpRatioThree,_tmpLastModifiedRatio,_tmpFlag,_tmpLastModified,_tmpBeginTime,_tmpFinishTime,_tmpMass,_tmpVolume,_tmpNote,_tmpDetail,
            _tmpLabel))
      }
    } finally {
      _cursor.close()
      _statement.release()
    }
    return _tmpSourcees
  }

  public override fun saveState(items: DiaryEntry): Unit {
    val _db: DatabaseHandle = __db
    _db.assertNotSuspendingTransaction()
    _db.beginTransaction()
    try {
      __insertionAdapterOfDiaryEntry.insert(items)
      _db.setTransactionSuccessful()
    } finally {
      _db.endTransaction()
    }
  }

  public override fun getRecordsByStart(rateType: Long): ArrayList<DiaryEntry> {
    val _statement: SqlQuery = QueryBuilder.acquire(1, "", "", "", "")
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, rateType)
    val _db: DatabaseHandle = __db
    _db.assertNotSuspendingTransaction()
    val _cursor: Cursor = _db.query(_statement)
    val _tmpResulteses: ArrayList<DiaryEntry>
    try {
      val _cursorIndexOfTimestamp: Int = CursorColumns.indexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfStartTime: Int = CursorColumns.indexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfCreatedTime: Int = CursorColumns.indexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfUpdateTime: Int = CursorColumns.indexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfDeleteTime: Int = CursorColumns.indexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfName: Int = CursorColumns.indexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfStatus: Int = CursorColumns.indexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfBrand: Int = CursorColumns.indexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfText: Int = CursorColumns.indexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfScale: Int = CursorColumns.indexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfFiber: Int = CursorColumns.indexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfSugar: Int = CursorColumns.indexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfSodium: Int = CursorColumns.indexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfCholesterol: Int = CursorColumns.indexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfCalories: Int = CursorColumns.indexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfProtein: Int = CursorColumns.indexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfCarbs: Int = CursorColumns.indexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfTitle: Int = CursorColumns.indexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfSummaryIntent: Int = CursorColumns.indexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfStepsJson: Int = CursorColumns.indexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfSortOrder: Int = CursorColumns.indexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfPriority: Int = CursorColumns.indexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfRatio: Int = CursorColumns.indexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfMode: Int = CursorColumns.indexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfIntList: Int = CursorColumns.indexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfRating: Int = CursorColumns.indexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfUnitId: Int = CursorColumns.indexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfAmount: Int = CursorColumns.indexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfEnergy: Int = CursorColumns.indexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfWater: Int = CursorColumns.indexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfDuration: Int = CursorColumns.indexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfRatioTwo: Int = CursorColumns.indexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfSequence: Int = CursorColumns.indexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfRatioThree: Int = CursorColumns.indexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfLastModifiedRatio: Int = CursorColumns.indexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfFlag: Int = CursorColumns.indexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfLastModified: Int = CursorColumns.indexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfUnitValue: Int = CursorColumns.indexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfNote: Int = CursorColumns.indexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfItemsJson: Int = CursorColumns.indexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfVersion: Int = CursorColumns.indexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfKind: Int = CursorColumns.indexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfTypeCode: Int = CursorColumns.indexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfBeginTime: Int = CursorColumns.indexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfFinishTime: Int = CursorColumns.indexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfMass: Int = CursorColumns.indexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfVolume: Int = CursorColumns.indexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfDetail: Int = CursorColumns.indexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfLabel: Int = CursorColumns.indexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfSeverity: Int = CursorColumns.indexOrThrow(_cursor, Strings.decode("", ""))
      _tmpResulteses = ArrayList(_cursor.count)
      while (_cursor.moveToNext()) {
        val _item: DiaryEntry
        _item = DiaryEntry()
        val _tmpTimestamp: Long
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp)
        _item.setTimestamp(_tmpTimestamp)
        val _tmpStartTime: Long
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime)
        _item.setStartTime(_tmpStartTime)
        val _tmpCreatedTime: Long
        _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime)
        _item.setCreatedTime(_tmpCreatedTime)
        val _tmpUpdateTime: Long
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime)
        _item.setUpdateTime(_tmpUpdateTime)
        val _tmpDeleteTime: Long
        _tmpDeleteTime = _cursor.getLong(_cursorIndexOfDeleteTime)
        _item.setDeleteTime(_tmpDeleteTime)
        val _tmpName: String?
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName)
        }
        _item.setName(_tmpName)
        val _tmpStatus: Int
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus)
        _item.setStatus(_tmpStatus)
        val _tmpBrand: String?
        if (_cursor.isNull(_cursorIndexOfBrand)) {
          _tmpBrand = null
        } else {
          _tmpBrand = _cursor.getString(_cursorIndexOfBrand)
        }
        _item.setBrand(_tmpBrand)
        val _tmpText: String?
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText)
        }
        _item.setText(_tmpText)
        val _tmpScale: Float
        _tmpScale = _cursor.getFloat(_cursorIndexOfScale)
        _item.setScale(_tmpScale)
        val _tmpFiber: Int
        _tmpFiber = _cursor.getInt(_cursorIndexOfFiber)
        _item.setFiber(_tmpFiber)
        val _tmpSugar: Int
        _tmpSugar = _cursor.getInt(_cursorIndexOfSugar)
        _item.setSugar(_tmpSugar)
        val _tmpSodium: Int
        _tmpSodium = _cursor.getInt(_cursorIndexOfSodium)
        _item.setSodium(_tmpSodium)
        val _tmpCholesterol: Int
        _tmpCholesterol = _cursor.getInt(_cursorIndexOfCholesterol)
        _item.setCholesterol(_tmpCholesterol)
        val _tmpCalories: Double
        _tmpCalories = _cursor.getDouble(_cursorIndexOfCalories)
        _item.setCalories(_tmpCalories)
        val _tmpProtein: Double
        _tmpProtein = _cursor.getDouble(_cursorIndexOfProtein)
        _item.setProtein(_tmpProtein)
        val _tmpCarbs: Double
        _tmpCarbs = _cursor.getDouble(_cursorIndexOfCarbs)
        _item.setCarbs(_tmpCarbs)
        val _tmpTitle: String?
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
        }
        _item.setTitle(_tmpTitle)
        val _tmpSummaryIntent: String?
        if (_cursor.isNull(_cursorIndexOfSummaryIntent)) {
          _tmpSummaryIntent = null
        } else {
          _tmpSummaryIntent = _cursor.getString(_cursorIndexOfSummaryIntent)
        }
        _item.setSummaryIntent(_tmpSummaryIntent)
        val _tmpStepsJson: String?
        if (_cursor.isNull(_cursorIndexOfStepsJson)) {
          _tmpStepsJson = null
        } else {
          _tmpStepsJson = _cursor.getString(_cursorIndexOfStepsJson)
        }
        _item.setStepsJson(_tmpStepsJson)
        val _tmpSortOrder: Int
        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder)
        _item.setSortOrder(_tmpSortOrder)
        val _tmpPriority: Int
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority)
        _item.setPriority(_tmpPriority)
        val _tmpRatio: Float
        _tmpRatio = _cursor.getFloat(_cursorIndexOfRatio)
        _item.setRatio(_tmpRatio)
        val _tmpMode: Int
        _tmpMode = _cursor.getInt(_cursorIndexOfMode)
        _item.setMode(_tmpMode)
        val _tmp: String?
        if (_cursor.isNull(_cursorIndexOfIntList)) {
          _tmp = null
        } else {
          _tmp = _cursor.getString(_cursorIndexOfIntList)
        }
        val _tmpIntList = Converters.parseIntList(_tmp)
        _item.setIntList(_tmpIntList)
        val _tmpRating: Float
        _tmpRating = _cursor.getFloat(_cursorIndexOfRating)
        _item.setRating(_tmpRating)
        val _tmpUnitId: Int
        _tmpUnitId = _cursor.getInt(_cursorIndexOfUnitId)
        _item.setUnitId(_tmpUnitId)
        val _tmpAmount: Double
        _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount)
        _item.setAmount(_tmpAmount)
        val _tmpEnergy: Double
        _tmpEnergy = _cursor.getDouble(_cursorIndexOfEnergy)
        _item.setEnergy(_tmpEnergy)
        val _tmpWater: Double
        _tmpWater = _cursor.getDouble(_cursorIndexOfWater)
        _item.setWater(_tmpWater)
        val _tmpDuration: Float
        _tmpDuration = _cursor.getFloat(_cursorIndexOfDuration)
        _item.setDuration(_tmpDuration)
        val _tmpRatioTwo: Float
        _tmpRatioTwo = _cursor.getFloat(_cursorIndexOfRatioTwo)
        _item.setRatioTwo(_tmpRatioTwo)
        val _tmpSequence: Int
        _tmpSequence = _cursor.getInt(_cursorIndexOfSequence)
        _item.setSequence(_tmpSequence)
        val _tmpRatioThree: Float
        _tmpRatioThree = _cursor.getFloat(_cursorIndexOfRatioThree)
        _item.setRatioThree(_tmpRatioThree)
        val _tmpLastModifiedRatio: Float
        _tmpLastModifiedRatio = _cursor.getFloat(_cursorIndexOfLastModifiedRatio)
        _item.setLastModifiedRatio(_tmpLastModifiedRatio)
        val _tmpFlag: Int
        _tmpFlag = _cursor.getInt(_cursorIndexOfFlag)
        _item.setFlag(_tmpFlag)
        val _tmpLastModified: Long
        _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified)
        _item.setLastModified(_tmpLastModified)
        val _tmpUnitValue: String?
        if (_cursor.isNull(_cursorIndexOfUnitValue)) {
          _tmpUnitValue = null
        } else {
          _tmpUnitValue = _cursor.getString(_cursorIndexOfUnitValue)
        }
        _item.setUnitValue(_tmpUnitValue)
        val _tmpNote: String?
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _tmpNote = null
        } else {
          _tmpNote = _cursor.getString(_cursorIndexOfNote)
        }
        _item.setNote(_tmpNote)
        val _tmpItemsJson: String?
        if (_cursor.isNull(_cursorIndexOfItemsJson)) {
          _tmpItemsJson = null
        } else {
          _tmpItemsJson = _cursor.getString(_cursorIndexOfItemsJson)
        }
        _item.setItemsJson(_tmpItemsJson)
        val _tmpVersion: Int
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion)
        _item.setVersion(_tmpVersion)
        val _tmpKind: String?
        if (_cursor.isNull(_cursorIndexOfKind)) {
          _tmpKind = null
        } else {
          _tmpKind = _cursor.getString(_cursorIndexOfKind)
        }
        _item.setKind(_tmpKind)
        val _tmpTypeCode: Int
        _tmpTypeCode = _cursor.getInt(_cursorIndexOfTypeCode)
        _item.setTypeCode(_tmpTypeCode)
        val _tmpBeginTime: Long
        _tmpBeginTime = _cursor.getLong(_cursorIndexOfBeginTime)
        _item.setBeginTime(_tmpBeginTime)
        val _tmpFinishTime: Long
        _tmpFinishTime = _cursor.getLong(_cursorIndexOfFinishTime)
        _item.setFinishTime(_tmpFinishTime)
        val _tmpMass: Double
        _tmpMass = _cursor.getDouble(_cursorIndexOfMass)
        _item.setMass(_tmpMass)
        val _tmpVolume: Double
        _tmpVolume = _cursor.getDouble(_cursorIndexOfVolume)
        _item.setVolume(_tmpVolume)
        val _tmpDetail: String?
        if (_cursor.isNull(_cursorIndexOfDetail)) {
          _tmpDetail = null
        } else {
          _tmpDetail = _cursor.getString(_cursorIndexOfDetail)
        }
        _item.setDetail(_tmpDetail)
        val _tmpLabel: String?
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _tmpLabel = null
        } else {
          _tmpLabel = _cursor.getString(_cursorIndexOfLabel)
        }
        _item.setLabel(_tmpLabel)
        val _tmpSeverity: Int
        _tmpSeverity = _cursor.getInt(_cursorIndexOfSeverity)
        _item.setSeverity(_tmpSeverity)
        _tmpResulteses.add(_item)
      }
    } finally {
      _cursor.close()
      _statement.release()
    }
    return _tmpResulteses
  }

}
