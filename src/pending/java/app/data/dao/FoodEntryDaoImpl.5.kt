package app.`data`.dao

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.db.SupportSQLiteStatement
import app.model.DiaryEntry
import app.model.FoodAiModel
import priritix.zero.fastingtracker.weightloss.data.db.FoodAIDatabase_Impl
import codec.StringDecoder

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
public class FoodEntryDaoImpl(
  public val `__db`: FoodAIDatabase_Impl,
) : ChallengeProgressDao {
  public val `__insertionAdapterOfFoodAiModel`: FoodAiModelInsertionAdapter =
      FoodAiModelInsertionAdapter(`__db`)

  public val `__preparedStmtOfMarkRange`: MarkRangeStatement = MarkRangeStatement(`__db`)

  public override fun getCompletedRecords(): ArrayList<DiaryEntry> {
    val _statement: RoomSQLiteQuery = DaoQueries.acquire(0, "", "",
        "", "")
    `__db`.assertNotSuspendingTransaction()
    val _cursor: Cursor = `__db`.query(_statement)
    try {
      val _cursorIndexOfTimestamp: Int = getColumnIndexOrThrow(c = _cursor, name =
          StringDecoder.decode("", ""))
      val _cursorIndexOfStartTime: Int = getColumnIndexOrThrow(c = _cursor, name =
          StringDecoder.decode("", ""))
      val _cursorIndexOfCreatedTime: Int = getColumnIndexOrThrow(c = _cursor, name =
          StringDecoder.decode("", ""))
      val _cursorIndexOfEndTime: Int = getColumnIndexOrThrow(c = _cursor, name =
          StringDecoder.decode("", ""))
      val _cursorIndexOfUpdateTime: Int = getColumnIndexOrThrow(c = _cursor, name =
          StringDecoder.decode("", ""))
      val _cursorIndexOfName: Int = getColumnIndexOrThrow(c = _cursor, name =
          StringDecoder.decode("", ""))
      val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(c = _cursor, name =
          StringDecoder.decode("", ""))
      val _cursorIndexOfBrand: Int = getColumnIndexOrThrow(c = _cursor, name =
          StringDecoder.decode("", ""))
      val _cursorIndexOfText: Int = getColumnIndexOrThrow(c = _cursor, name =
          StringDecoder.decode("", ""))
      val _cursorIndexOfScale: Int = getColumnIndexOrThrow(c = _cursor, name =
          StringDecoder.decode("", ""))
      val _cursorIndexOfRating: Int = getColumnIndexOrThrow(c = _cursor, name =
          StringDecoder.decode("", ""))
      val _cursorIndexOfRank: Int = getColumnIndexOrThrow(c = _cursor, name =
          StringDecoder.decode("", ""))
      val _cursorIndexOfCount: Int = getColumnIndexOrThrow(c = _cursor, name =
          StringDecoder.decode("", ""))
      val _cursorIndexOfPriority: Int = getColumnIndexOrThrow(c = _cursor, name =
          StringDecoder.decode("", ""))
      val _cursorIndexOfWeight: Int = getColumnIndexOrThrow(c = _cursor, name =
          StringDecoder.decode("", ""))
      val _cursorIndexOfCalories: Int = getColumnIndexOrThrow(c = _cursor, name =
          StringDecoder.decode("", ""))
      val _cursorIndexOfFat: Int = getColumnIndexOrThrow(c = _cursor, name =
          StringDecoder.decode("", ""))
      val _cursorIndexOfCategory: Int = getColumnIndexOrThrow(c = _cursor, name =
          StringDecoder.decode("", ""))
      val _cursorIndexOfSummaryIntent: Int = getColumnIndexOrThrow(c = _cursor, name =
          StringDecoder.decode("", ""))
      val _cursorIndexOfStepsJson: Int = getColumnIndexOrThrow(c = _cursor, name =
          StringDecoder.decode("", ""))
      val _cursorIndexOfMinutes: Int = getColumnIndexOrThrow(c = _cursor, name =
          StringDecoder.decode("", ""))
      val _cursorIndexOfSeconds: Int = getColumnIndexOrThrow(c = _cursor, name =
          StringDecoder.decode("", ""))
      val _cursorIndexOfProgress: Int = getColumnIndexOrThrow(c = _cursor, name =
          StringDecoder.decode("", ""))
      val _cursorIndexOfMode: Int = getColumnIndexOrThrow(c = _cursor, name =
          StringDecoder.decode("", ""))
      val _cursorIndexOfTags: Int = getColumnIndexOrThrow(c = _cursor, name =
          StringDecoder.decode("", ""))
      val _cursorIndexOfVolume: Int = getColumnIndexOrThrow(c = _cursor, name =
          StringDecoder.decode("", ""))
      val _cursorIndexOfStepCount: Int = getColumnIndexOrThrow(c = _cursor, name =
          StringDecoder.decode("", ""))
      val _cursorIndexOfWater: Int = getColumnIndexOrThrow(c = _cursor, name =
          StringDecoder.decode("", ""))
      val _cursorIndexOfSodium: Int = getColumnIndexOrThrow(c = _cursor, name =
          StringDecoder.decode("", ""))
      val _cursorIndexOfSugar: Int = getColumnIndexOrThrow(c = _cursor, name =
          StringDecoder.decode("", ""))
      val _cursorIndexOfHeight: Int = getColumnIndexOrThrow(c = _cursor, name =
          StringDecoder.decode("", ""))
      val _cursorIndexOfWaist: Int = getColumnIndexOrThrow(c = _cursor, name =
          StringDecoder.decode("", ""))
      val _cursorIndexOfHours: Int = getColumnIndexOrThrow(c = _cursor, name =
          StringDecoder.decode("", ""))
      val _cursorIndexOfBmi: Int = getColumnIndexOrThrow(c = _cursor, name =
          StringDecoder.decode("", ""))
      val _cursorIndexOfScore: Int = getColumnIndexOrThrow(c = _cursor, name =
          StringDecoder.decode("", ""))
      val _cursorIndexOfPhase: Int = getColumnIndexOrThrow(c = _cursor, name =
          StringDecoder.decode("", ""))
      val _cursorIndexOfLastSync: Int = getColumnIndexOrThrow(c = _cursor, name =
          StringDecoder.decode("", ""))
      val _cursorIndexOfUnit: Int = getColumnIndexOrThrow(c = _cursor, name =
          StringDecoder.decode("", ""))
      val _cursorIndexOfNote: Int = getColumnIndexOrThrow(c = _cursor, name =
          StringDecoder.decode("", ""))
      val _cursorIndexOfItemsJson: Int = getColumnIndexOrThrow(c = _cursor, name =
          StringDecoder.decode("", ""))
      val _cursorIndexOfVersion: Int = getColumnIndexOrThrow(c = _cursor, name =
          StringDecoder.decode("", ""))
      val _cursorIndexOfSubtitle: Int = getColumnIndexOrThrow(c = _cursor, name =
          StringDecoder.decode("", ""))
      val _cursorIndexOfIndex: Int = getColumnIndexOrThrow(c = _cursor, name =
          StringDecoder.decode("", ""))
      val _cursorIndexOfRangeStart: Int = getColumnIndexOrThrow(c = _cursor, name =
          StringDecoder.decode("", ""))
      val _cursorIndexOfRangeEnd: Int = getColumnIndexOrThrow(c = _cursor, name =
          StringDecoder.decode("", ""))
      val _cursorIndexOfRatioA: Int = getColumnIndexOrThrow(c = _cursor, name =
          StringDecoder.decode("", ""))
      val _cursorIndexOfRatioB: Int = getColumnIndexOrThrow(c = _cursor, name =
          StringDecoder.decode("", ""))
      val _cursorIndexOfColor: Int = getColumnIndexOrThrow(c = _cursor, name =
          StringDecoder.decode("", ""))
      val _cursorIndexOfImageUrl: Int = getColumnIndexOrThrow(c = _cursor, name =
          StringDecoder.decode("", ""))
      val _cursorIndexOfFinished: Int = getColumnIndexOrThrow(c = _cursor, name =
          StringDecoder.decode("", ""))
      val _result: ArrayList<DiaryEntry> = ArrayList<DiaryEntry>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: DiaryEntry
        _item = DiaryEntry()
        _item.timestamp = _cursor.getLong(_cursorIndexOfTimestamp)
        _item.startTime = _cursor.getLong(_cursorIndexOfStartTime)
        _item.createdTime = _cursor.getLong(_cursorIndexOfCreatedTime)
        _item.endTime = _cursor.getLong(_cursorIndexOfEndTime)
        _item.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime)
        val _tmpName: String?
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName)
        }
        _item.setName(_tmpName)
        _item.status = _cursor.getInt(_cursorIndexOfStatus)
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
        _item.scale = _cursor.getFloat(_cursorIndexOfScale)
        _item.rating = _cursor.getInt(_cursorIndexOfRating)
        _item.rank = _cursor.getInt(_cursorIndexOfRank)
        _item.count = _cursor.getInt(_cursorIndexOfCount)
        _item.priority = _cursor.getInt(_cursorIndexOfPriority)
        _item.weight = _cursor.getDouble(_cursorIndexOfWeight)
        _item.calories = _cursor.getDouble(_cursorIndexOfCalories)
        _item.fat = _cursor.getDouble(_cursorIndexOfFat)
        val _tmpCategory: String?
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory)
        }
        _item.setCategory(_tmpCategory)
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
        _item.minutes = _cursor.getInt(_cursorIndexOfMinutes)
        _item.seconds = _cursor.getInt(_cursorIndexOfSeconds)
        _item.progress = _cursor.getFloat(_cursorIndexOfProgress)
        _item.mode = _cursor.getInt(_cursorIndexOfMode)
        val _tmpTags: String?
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmpTags = null
        } else {
          _tmpTags = _cursor.getString(_cursorIndexOfTags)
        }
        val _tmpTags_1: ArrayList<Int> = Converters.parseIntList(_tmpTags)
        _item.tags = _tmpTags_1
        _item.volume = _cursor.getFloat(_cursorIndexOfVolume)
        _item.stepCount = _cursor.getInt(_cursorIndexOfStepCount)
        _item.water = _cursor.getDouble(_cursorIndexOfWater)
        _item.sodium = _cursor.getDouble(_cursorIndexOfSodium)
        _item.sugar = _cursor.getDouble(_cursorIndexOfSugar)
        _item.height = _cursor.getFloat(_cursorIndexOfHeight)
        _item.waist = _cursor.getFloat(_cursorIndexOfWaist)
        _item.hours = _cursor.getInt(_cursorIndexOfHours)
        _item.bmi = _cursor.getFloat(_cursorIndexOfBmi)
        _item.score = _cursor.getFloat(_cursorIndexOfScore)
        _item.phase = _cursor.getInt(_cursorIndexOfPhase)
        _item.lastSync = _cursor.getLong(_cursorIndexOfLastSync)
        val _tmpUnit: String?
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmpUnit = null
        } else {
          _tmpUnit = _cursor.getString(_cursorIndexOfUnit)
        }
        _item.setUnitValue(_tmpUnit)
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
        _item.version = _cursor.getInt(_cursorIndexOfVersion)
        val _tmpSubtitle: String?
        if (_cursor.isNull(_cursorIndexOfSubtitle)) {
          _tmpSubtitle = null
        } else {
          _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle)
        }
        _item.setSubtitle(_tmpSubtitle)
        _item.index = _cursor.getInt(_cursorIndexOfIndex)
        _item.rangeStart = _cursor.getLong(_cursorIndexOfRangeStart)
        _item.rangeEnd = _cursor.getLong(_cursorIndexOfRangeEnd)
        _item.ratioA = _cursor.getDouble(_cursorIndexOfRatioA)
        _item.ratioB = _cursor.getDouble(_cursorIndexOfRatioB)
        val _tmpColor: String?
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null
        } else {
          _tmpColor = _cursor.getString(_cursorIndexOfColor)
        }
        _item.setColor(_tmpColor)
        val _tmpImageUrl: String?
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl)
        }
        _item.setImageUrl(_tmpImageUrl)
        _item.finished = _cursor.getInt(_cursorIndexOfFinished)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  public override fun markRange(start: Long, end: Long) {
    `__db`.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = `__preparedStmtOfMarkRange`.acquire()
    var _argIndex: Int = 1
    _stmt.bindLong(_argIndex, end)
    _argIndex = 2
    _stmt.bindLong(_argIndex, start)
    `__db`.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      `__db`.setTransactionSuccessful()
    } finally {
      `__db`.endTransaction()
      `__preparedStmtOfMarkRange`.release(_stmt)
    }
  }

  public override fun updateList(items: MutableList<FoodAiModel>) {
    `__db`.assertNotSuspendingTransaction()
    `__db`.beginTransaction()
    try {
      `__insertionAdapterOfFoodAiModel`.insert(items)
      `__db`.setTransactionSuccessful()
    } finally {
      `__db`.endTransaction()
    }
  }

  public override fun deleteRecord(item: FoodAiModel) {
    `__db`.assertNotSuspendingTransaction()
    `__db`.beginTransaction()
    try {
      `__insertionAdapterOfFoodAiModel`.insert(item)
      `__db`.setTransactionSuccessful()
    } finally {
      `__db`.endTransaction()
    }
  }

  public override fun getSortedRecords(): ArrayList<DiaryEntry> {
    val _statement: RoomSQLiteQuery = DaoQueries.acquire(0, "",
        "", "",
        "")
    `__db`.assertNotSuspendingTransaction()
    val _cursor: Cursor = `__db`.query(_statement)
    try {
      val _cursorIndexOfTimestamp: Int = getColumnIndexOrThrow(c = _cursor, name =
          StringDecoder.decode("", ""))
      val _cursorIndexOfStartTime: Int = getColumnIndexOrThrow(c = _cursor, name =
          StringDecoder.decode("", ""))
      val _cursorIndexOfCreatedTime: Int = getColumnIndexOrThrow(c = _cursor, name =
          StringDecoder.decode("", ""))
      val _cursorIndexOfEndTime: Int = getColumnIndexOrThrow(c = _cursor, name =
          StringDecoder.decode("", ""))
      val _cursorIndexOfUpdateTime: Int = getColumnIndexOrThrow(c = _cursor, name =
          StringDecoder.decode("", ""))
      val _cursorIndexOfName: Int = getColumnIndexOrThrow(c = _cursor, name =
          StringDecoder.decode("", ""))
      val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(c = _cursor, name =
          StringDecoder.decode("", ""))
      val _cursorIndexOfBrand: Int = getColumnIndexOrThrow(c = _cursor, name =
          StringDecoder.decode("", ""))
      val _cursorIndexOfText: Int = getColumnIndexOrThrow(c = _cursor, name =
          StringDecoder.decode("", ""))
      val _cursorIndexOfScale: Int = getColumnIndexOrThrow(c = _cursor, name =
          StringDecoder.decode("", ""))
      val _cursorIndexOfRating: Int = getColumnIndexOrThrow(c = _cursor, name =
          StringDecoder.decode("", ""))
      val _cursorIndexOfRank: Int = getColumnIndexOrThrow(c = _cursor, name =
          StringDecoder.decode("", ""))
      val _cursorIndexOfCount: Int = getColumnIndexOrThrow(c = _cursor, name =
          StringDecoder.decode("", ""))
      val _cursorIndexOfPriority: Int = getColumnIndexOrThrow(c = _cursor, name =
          StringDecoder.decode("", ""))
      val _cursorIndexOfWeight: Int = getColumnIndexOrThrow(c = _cursor, name =
          StringDecoder.decode("", ""))
      val _cursorIndexOfCalories: Int = getColumnIndexOrThrow(c = _cursor, name =
          StringDecoder.decode("", ""))
      val _cursorIndexOfFat: Int = getColumnIndexOrThrow(c = _cursor, name =
          StringDecoder.decode("", ""))
      val _cursorIndexOfCategory: Int = getColumnIndexOrThrow(c = _cursor, name =
          StringDecoder.decode("", ""))
      val _cursorIndexOfSummaryIntent: Int = getColumnIndexOrThrow(c = _cursor, name =
          StringDecoder.decode("", ""))
      val _cursorIndexOfStepsJson: Int = getColumnIndexOrThrow(c = _cursor, name =
          StringDecoder.decode("", ""))
      val _cursorIndexOfMinutes: Int = getColumnIndexOrThrow(c = _cursor, name =
          StringDecoder.decode("", ""))
      val _cursorIndexOfSeconds: Int = getColumnIndexOrThrow(c = _cursor, name =
          StringDecoder.decode("", ""))
      val _cursorIndexOfProgress: Int = getColumnIndexOrThrow(c = _cursor, name =
          StringDecoder.decode("", ""))
      val _cursorIndexOfMode: Int = getColumnIndexOrThrow(c = _cursor, name =
          StringDecoder.decode("", ""))
      val _cursorIndexOfTags: Int = getColumnIndexOrThrow(c = _cursor, name =
          StringDecoder.decode("", ""))
      val _cursorIndexOfVolume: Int = getColumnIndexOrThrow(c = _cursor, name =
          StringDecoder.decode("", ""))
      val _cursorIndexOfStepCount: Int = getColumnIndexOrThrow(c = _cursor, name =
          StringDecoder.decode("", ""))
      val _cursorIndexOfWater: Int = getColumnIndexOrThrow(c = _cursor, name =
          StringDecoder.decode("", ""))
      val _cursorIndexOfSodium: Int = getColumnIndexOrThrow(c = _cursor, name =
          StringDecoder.decode("", ""))
      val _cursorIndexOfSugar: Int = getColumnIndexOrThrow(c = _cursor, name =
          StringDecoder.decode("", ""))
      val _cursorIndexOfHeight: Int = getColumnIndexOrThrow(c = _cursor, name =
          StringDecoder.decode("", ""))
      val _cursorIndexOfWaist: Int = getColumnIndexOrThrow(c = _cursor, name =
          StringDecoder.decode("", ""))
      val _cursorIndexOfHours: Int = getColumnIndexOrThrow(c = _cursor, name =
          StringDecoder.decode("", ""))
      val _cursorIndexOfBmi: Int = getColumnIndexOrThrow(c = _cursor, name =
          StringDecoder.decode("", ""))
      val _cursorIndexOfScore: Int = getColumnIndexOrThrow(c = _cursor, name =
          StringDecoder.decode("", ""))
      val _cursorIndexOfPhase: Int = getColumnIndexOrThrow(c = _cursor, name =
          StringDecoder.decode("", ""))
      val _cursorIndexOfLastSync: Int = getColumnIndexOrThrow(c = _cursor, name =
          StringDecoder.decode("", ""))
      val _cursorIndexOfUnit: Int = getColumnIndexOrThrow(c = _cursor, name =
          StringDecoder.decode("", ""))
      val _cursorIndexOfNote: Int = getColumnIndexOrThrow(c = _cursor, name =
          StringDecoder.decode("", ""))
      val _cursorIndexOfItemsJson: Int = getColumnIndexOrThrow(c = _cursor, name =
          StringDecoder.decode("", ""))
      val _cursorIndexOfVersion: Int = getColumnIndexOrThrow(c = _cursor, name =
          StringDecoder.decode("", ""))
      val _cursorIndexOfSubtitle: Int = getColumnIndexOrThrow(c = _cursor, name =
          StringDecoder.decode("", ""))
      val _cursorIndexOfIndex: Int = getColumnIndexOrThrow(c = _cursor, name =
          StringDecoder.decode("", ""))
      val _cursorIndexOfRangeStart: Int = getColumnIndexOrThrow(c = _cursor, name =
          StringDecoder.decode("", ""))
      val _cursorIndexOfRangeEnd: Int = getColumnIndexOrThrow(c = _cursor, name =
          StringDecoder.decode("", ""))
      val _cursorIndexOfRatioA: Int = getColumnIndexOrThrow(c = _cursor, name =
          StringDecoder.decode("", ""))
      val _cursorIndexOfRatioB: Int = getColumnIndexOrThrow(c = _cursor, name =
          StringDecoder.decode("", ""))
      val _cursorIndexOfColor: Int = getColumnIndexOrThrow(c = _cursor, name =
          StringDecoder.decode("", ""))
      val _cursorIndexOfImageUrl: Int = getColumnIndexOrThrow(c = _cursor, name =
          StringDecoder.decode("", ""))
      val _cursorIndexOfFinished: Int = getColumnIndexOrThrow(c = _cursor, name =
          StringDecoder.decode("", ""))
      val _result: ArrayList<DiaryEntry> = ArrayList<DiaryEntry>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: DiaryEntry
        _item = DiaryEntry()
        _item.timestamp = _cursor.getLong(_cursorIndexOfTimestamp)
        _item.startTime = _cursor.getLong(_cursorIndexOfStartTime)
        _item.createdTime = _cursor.getLong(_cursorIndexOfCreatedTime)
        _item.endTime = _cursor.getLong(_cursorIndexOfEndTime)
        _item.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime)
        val _tmpName: String?
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName)
        }
        _item.setName(_tmpName)
        _item.status = _cursor.getInt(_cursorIndexOfStatus)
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
        _item.scale = _cursor.getFloat(_cursorIndexOfScale)
        _item.rating = _cursor.getInt(_cursorIndexOfRating)
        _item.rank = _cursor.getInt(_cursorIndexOfRank)
        _item.count = _cursor.getInt(_cursorIndexOfCount)
        _item.priority = _cursor.getInt(_cursorIndexOfPriority)
        _item.weight = _cursor.getDouble(_cursorIndexOfWeight)
        _item.calories = _cursor.getDouble(_cursorIndexOfCalories)
        _item.fat = _cursor.getDouble(_cursorIndexOfFat)
        val _tmpCategory: String?
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory)
        }
        _item.setCategory(_tmpCategory)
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
        _item.minutes = _cursor.getInt(_cursorIndexOfMinutes)
        _item.seconds = _cursor.getInt(_cursorIndexOfSeconds)
        _item.progress = _cursor.getFloat(_cursorIndexOfProgress)
        _item.mode = _cursor.getInt(_cursorIndexOfMode)
        val _tmpTags: String?
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmpTags = null
        } else {
          _tmpTags = _cursor.getString(_cursorIndexOfTags)
        }
        val _tmpTags_1: ArrayList<Int> = Converters.parseIntList(_tmpTags)
        _item.tags = _tmpTags_1
        _item.volume = _cursor.getFloat(_cursorIndexOfVolume)
        _item.stepCount = _cursor.getInt(_cursorIndexOfStepCount)
        _item.water = _cursor.getDouble(_cursorIndexOfWater)
        _item.sodium = _cursor.getDouble(_cursorIndexOfSodium)
        _item.sugar = _cursor.getDouble(_cursorIndexOfSugar)
        _item.height = _cursor.getFloat(_cursorIndexOfHeight)
        _item.waist = _cursor.getFloat(_cursorIndexOfWaist)
        _item.hours = _cursor.getInt(_cursorIndexOfHours)
        _item.bmi = _cursor.getFloat(_cursorIndexOfBmi)
        _item.score = _cursor.getFloat(_cursorIndexOfScore)
        _item.phase = _cursor.getInt(_cursorIndexOfPhase)
        _item.lastSync = _cursor.getLong(_cursorIndexOfLastSync)
        val _tmpUnit: String?
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmpUnit = null
        } else {
          _tmpUnit = _cursor.getString(_cursorIndexOfUnit)
        }
        _item.setUnitValue(_tmpUnit)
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
        _item.version = _cursor.getInt(_cursorIndexOfVersion)
        val _tmpSubtitle: String?
        if (_cursor.isNull(_cursorIndexOfSubtitle)) {
          _tmpSubtitle = null
        } else {
          _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle)
        }
        _item.setSubtitle(_tmpSubtitle)
        _item.index = _cursor.getInt(_cursorIndexOfIndex)
        _item.rangeStart = _cursor.getLong(_cursorIndexOfRangeStart)
        _item.rangeEnd = _cursor.getLong(_cursorIndexOfRangeEnd)
        _item.ratioA = _cursor.getDouble(_cursorIndexOfRatioA)
        _item.ratioB = _cursor.getDouble(_cursorIndexOfRatioB)
        val _tmpColor: String?
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null
        } else {
          _tmpColor = _cursor.getString(_cursorIndexOfColor)
        }
        _item.setColor(_tmpColor)
        val _tmpImageUrl: String?
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl)
        }
        _item.setImageUrl(_tmpImageUrl)
        _item.finished = _cursor.getInt(_cursorIndexOfFinished)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

}
