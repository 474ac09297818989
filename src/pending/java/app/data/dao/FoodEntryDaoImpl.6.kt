package app.data.dao

import android.database.Cursor
import priritix.zero.fastingtracker.weightloss.data.db.FoodAIDatabase_Impl
import app.model.DiaryEntry
import app.model.FoodAiModel
import app.model.Money
import n2.k_2
import n2.m_2
import p2.b_2
import util.Strings

class FoodEntryDaoImpl(
    @JvmField val database: FoodAIDatabase_Impl,
    @JvmField val insertionAdapter: EntryInsertAdapter,
    @JvmField val deleteAdapter: EntryDeleteAdapter,
) : FoodEntryDao {

  override fun getLatestRecord(recordId: Long): DiaryEntry? {
    val _statement: m_2 = Queries.acquire(1, "", "",
        "", "")
    _statement.G(1, recordId)
    val _db: k_2 = database
    _db.b()
    val _cursor: Cursor = _db.k(_statement)
    try {
      // Column names are resolved at runtime from encoded strings.
      val _cursorIndexOfTimestamp: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _cursorIndexOfStartTime: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _cursorIndexOfCreatedTime: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _cursorIndexOfUpdatedTime: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _cursorIndexOfEndTime: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _cursorIndexOfName: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _cursorIndexOfSyncStatus: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _cursorIndexOfBrand: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _cursorIndexOfSummary: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _cursorIndexOfPortionSize: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _cursorIndexOfCalories: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _cursorIndexOfMealType: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _cursorIndexOfUnitType: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _cursorIndexOfSource: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _cursorIndexOfProtein: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _cursorIndexOfCarbs: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _cursorIndexOfFat: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _cursorIndexOfImagePath: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _cursorIndexOfSummaryIntent: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _cursorIndexOfStepsJson: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _cursorIndexOfStatus: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _cursorIndexOfVersion: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _cursorIndexOfWeight: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _cursorIndexOfUnit: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _cursorIndexOfTags: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _cursorIndexOfAmount: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _cursorIndexOfLevel: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _cursorIndexOfFiber: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _cursorIndexOfSugar: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _cursorIndexOfSodium: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _cursorIndexOfScore: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _cursorIndexOfRating: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _cursorIndexOfCategory: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _cursorIndexOfServerId: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _cursorIndexOfTitle: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _cursorIndexOfHealthLevel: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _cursorIndexOfRecordTime: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _cursorIndexOfUnitValue: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _cursorIndexOfNote: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _cursorIndexOfItemsJson: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _cursorIndexOfOrderIndex: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _cursorIndexOfThumbnailPath: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _cursorIndexOfFlags: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _cursorIndexOfLastModified: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _cursorIndexOfSyncTime: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _cursorIndexOfTotalCalories: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _cursorIndexOfTotalWeight: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _cursorIndexOfBackgroundImgPath: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _cursorIndexOfSourceText: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _cursorIndexOfSortOrder: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _result: DiaryEntry?
      if (_cursor.moveToFirst()) {
        _result = DiaryEntry().apply {
          timestamp = _cursor.getLong(_cursorIndexOfTimestamp)
          startTime = _cursor.getLong(_cursorIndexOfStartTime)
          createdTime = _cursor.getLong(_cursorIndexOfCreatedTime)
          updatedTime = _cursor.getLong(_cursorIndexOfUpdatedTime)
          endTime = _cursor.getLong(_cursorIndexOfEndTime)
          name = if (_cursor.isNull(_cursorIndexOfName)) null else _cursor.getString(_cursorIndexOfName)
          syncStatus = _cursor.getInt(_cursorIndexOfSyncStatus)
          brand = if (_cursor.isNull(_cursorIndexOfBrand)) null else _cursor.getString(_cursorIndexOfBrand)
          summary = if (_cursor.isNull(_cursorIndexOfSummary)) null else _cursor.getString(_cursorIndexOfSummary)
          portionSize = _cursor.getFloat(_cursorIndexOfPortionSize)
          calories = _cursor.getInt(_cursorIndexOfCalories)
          mealType = _cursor.getInt(_cursorIndexOfMealType)
          unitType = _cursor.getInt(_cursorIndexOfUnitType)
          source = _cursor.getInt(_cursorIndexOfSource)
          protein = _cursor.getDouble(_cursorIndexOfProtein)
          carbs = _cursor.getDouble(_cursorIndexOfCarbs)
          fat = _cursor.getDouble(_cursorIndexOfFat)
          imagePath = if (_cursor.isNull(_cursorIndexOfImagePath)) null else _cursor.getString(_cursorIndexOfImagePath)
          summaryIntent = if (_cursor.isNull(_cursorIndexOfSummaryIntent)) null else _cursor.getString(_cursorIndexOfSummaryIntent)
          stepsJson = if (_cursor.isNull(_cursorIndexOfStepsJson)) null else _cursor.getString(_cursorIndexOfStepsJson)
          status = _cursor.getInt(_cursorIndexOfStatus)
          version = _cursor.getInt(_cursorIndexOfVersion)
          weight = _cursor.getFloat(_cursorIndexOfWeight)
          unit = _cursor.getInt(_cursorIndexOfUnit)
          tags = Converters.toStringList(if (_cursor.isNull(_cursorIndexOfTags)) null else _cursor.getString(_cursorIndexOfTags))
          amount = _cursor.getFloat(_cursorIndexOfAmount)
          level = _cursor.getInt(_cursorIndexOfLevel)
          fiber = _cursor.getDouble(_cursorIndexOfFiber)
          sugar = _cursor.getDouble(_cursorIndexOfSugar)
          sodium = _cursor.getDouble(_cursorIndexOfSodium)
          score = _cursor.getFloat(_cursorIndexOfScore)
          rating = _cursor.getFloat(_cursorIndexOfRating)
          category = _cursor.getInt(_cursorIndexOfCategory)
          serverId = _cursor.getFloat(_cursorIndexOfServerId)
          title = _cursor.getFloat(_cursorIndexOfTitle)
          healthLevel = _cursor.getInt(_cursorIndexOfHealthLevel)
          recordTime = _cursor.getLong(_cursorIndexOfRecordTime)
          unitValue = if (_cursor.isNull(_cursorIndexOfUnitValue)) null else _cursor.getString(_cursorIndexOfUnitValue)
          note = if (_cursor.isNull(_cursorIndexOfNote)) null else _cursor.getString(_cursorIndexOfNote)
          itemsJson = if (_cursor.isNull(_cursorIndexOfItemsJson)) null else _cursor.getString(_cursorIndexOfItemsJson)
          orderIndex = _cursor.getInt(_cursorIndexOfOrderIndex)
          thumbnailPath = if (_cursor.isNull(_cursorIndexOfThumbnailPath)) null else _cursor.getString(_cursorIndexOfThumbnailPath)
          flags = _cursor.getInt(_cursorIndexOfFlags)
          lastModified = _cursor.getLong(_cursorIndexOfLastModified)
          syncTime = _cursor.getLong(_cursorIndexOfSyncTime)
          totalCalories = _cursor.getDouble(_cursorIndexOfTotalCalories)
          totalWeight = _cursor.getDouble(_cursorIndexOfTotalWeight)
          backgroundImgPath = if (_cursor.isNull(_cursorIndexOfBackgroundImgPath)) null else _cursor.getString(_cursorIndexOfBackgroundImgPath)
          sourceText = if (!_cursor.isNull(_cursorIndexOfSourceText)) _cursor.getString(_cursorIndexOfSourceText) else null
          sortOrder = _cursor.getInt(_cursorIndexOfSortOrder)
        }
      } else {
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
      _statement.c()
    }
  }

  override fun getRecordsByParent(parentId: Long): ArrayList<FoodAiModel> {
    val _statement: m_2 = Queries.acquire(1, "",
        "", "",
        "")
    _statement.G(1, parentId)
    val _db: k_2 = database
    _db.b()
    val _cursor: Cursor = _db.k(_statement)
    try {
      val _cursorIndexOfTs: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _cursorIndexOfTableId: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _cursorIndexOfOt: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _cursorIndexOfDt: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _cursorIndexOfCt: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _cursorIndexOfDn: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _cursorIndexOfSyncStatus: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _cursorIndexOfImagePath: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _cursorIndexOfServerId: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _cursorIndexOfNutritionList: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _cursorIndexOfWg: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _cursorIndexOfSts: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _cursorIndexOfLevel: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _cursorIndexOfSource: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _cursorIndexOfWeight: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _cursorIndexOfMealType: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _cursorIndexOfUnitType: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _cursorIndexOfHasWeight: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _cursorIndexOfStatus: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _cursorIndexOfUnitName: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _cursorIndexOfAllergens: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _cursorIndexOfServingSize: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _cursorIndexOfCalorie: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _cursorIndexOfDurationList: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _cursorIndexOfRecordType: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _cursorIndexOfProtein: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _cursorIndexOfFat: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _cursorIndexOfCarbohydrate: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _cursorIndexOfDefaultAmount: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _cursorIndexOfRecentScore: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _cursorIndexOfRecentCount: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _cursorIndexOfServingUnit: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _cursorIndexOfActualUsage: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _cursorIndexOfRecordAmount: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _cursorIndexOfSortIndex: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _cursorIndexOfRecentAccessTime: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _cursorIndexOfRecordTime: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _cursorIndexOfLastTime: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _cursorIndexOfWeightCal: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _cursorIndexOfSugar: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _cursorIndexOfNote: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _cursorIndexOfLabel: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _cursorIndexOfUnitValue: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _result: ArrayList<FoodAiModel> = ArrayList(_cursor.count)
      while (_cursor.moveToNext()) {
        val _tmpTs: Money
        _tmpTs = Converters.toMoney(_cursor.getLong(_cursorIndexOfTs))
        val _tmpTableId: Long
        _tmpTableId = _cursor.getLong(_cursorIndexOfTableId)
        val _tmpOt: Long
        _tmpOt = _cursor.getLong(_cursorIndexOfOt)
        val _tmpDt: Money
        _tmpDt = Converters.toMoney(_cursor.getLong(_cursorIndexOfDt))
        val _tmpCt: Money
        _tmpCt = Converters.toMoney(_cursor.getLong(_cursorIndexOfCt))
        val _tmpDn: String?
        _tmpDn = if (_cursor.isNull(_cursorIndexOfDn)) null else _cursor.getString(_cursorIndexOfDn)
        val _tmpSyncStatus: Int
        _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus)
        val _tmpImagePath: String?
        _tmpImagePath = if (_cursor.isNull(_cursorIndexOfImagePath)) null else _cursor.getString(_cursorIndexOfImagePath)
        val _tmpServerId: String?
        _tmpServerId = if (_cursor.isNull(_cursorIndexOfServerId)) null else _cursor.getString(_cursorIndexOfServerId)
        val _tmpNutritionList = Converters.toNutrientList(if (_cursor.isNull(_cursorIndexOfNutritionList)) null else _cursor.getString(_cursorIndexOfNutritionList))
        val _tmpWg: Float
        _tmpWg = _cursor.getFloat(_cursorIndexOfWg)
        val _tmpSts: String?
        _tmpSts = if (_cursor.isNull(_cursorIndexOfSts)) null else _cursor.getString(_cursorIndexOfSts)
        val _tmpLevel: Int
        _tmpLevel = _cursor.getInt(_cursorIndexOfLevel)
        val _tmpSource: Int
        _tmpSource = _cursor.getInt(_cursorIndexOfSource)
        val _tmpWeight: Float
        _tmpWeight = _cursor.getFloat(_cursorIndexOfWeight)
        val _tmpMealType: Int
        _tmpMealType = _cursor.getInt(_cursorIndexOfMealType)
        val _tmpUnitType: Int
        _tmpUnitType = _cursor.getInt(_cursorIndexOfUnitType)
        val _tmpHasWeight: Int
        _tmpHasWeight = _cursor.getInt(_cursorIndexOfHasWeight)
        val _tmpStatus: Int
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus)
        val _tmpUnitName: String?
        if (_cursor.isNull(_cursorIndexOfUnitName)) {
          _tmpUnitName = null
        } else {
          _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName)
        }
        val _tmpAllergens = Converters.toTextList(if (_cursor.isNull(_cursorIndexOfAllergens)) null else _cursor.getString(_cursorIndexOfAllergens))
        val _tmpServingSize: Float
        _tmpServingSize = _cursor.getFloat(_cursorIndexOfServingSize)
        val _tmpCalorie: Double
        _tmpCalorie = _cursor.getDouble(_cursorIndexOfCalorie)
        val _tmpDurationList = Converters.toStringList(if (_cursor.isNull(_cursorIndexOfDurationList)) null else _cursor.getString(_cursorIndexOfDurationList))
        val _tmpRecordType: Int
        _tmpRecordType = _cursor.getInt(_cursorIndexOfRecordType)
        val _tmpProtein: Double
        _tmpProtein = _cursor.getDouble(_cursorIndexOfProtein)
        val _tmpFat: Double
        _tmpFat = _cursor.getDouble(_cursorIndexOfFat)
        val _tmpCarbohydrate: Double
        _tmpCarbohydrate = _cursor.getDouble(_cursorIndexOfCarbohydrate)
        val _tmpDefaultAmount: Float
        _tmpDefaultAmount = _cursor.getFloat(_cursorIndexOfDefaultAmount)
        val _tmpRecentScore: Float
        _tmpRecentScore = _cursor.getFloat(_cursorIndexOfRecentScore)
        val _tmpRecentCount: Int
        _tmpRecentCount = _cursor.getInt(_cursorIndexOfRecentCount)
        val _tmpServingUnit: Int
        _tmpServingUnit = _cursor.getInt(_cursorIndexOfServingUnit)
        val _tmpActualUsage: Float
        _tmpActualUsage = _cursor.getFloat(_cursorIndexOfActualUsage)
        val _tmpRecordAmount: Float
        _tmpRecordAmount = _cursor.getFloat(_cursorIndexOfRecordAmount)
        val _tmpSortIndex: Int
        _tmpSortIndex = _cursor.getInt(_cursorIndexOfSortIndex)
        val _tmpRecentAccessTime: Long
        _tmpRecentAccessTime = _cursor.getLong(_cursorIndexOfRecentAccessTime)
        val _tmpRecordTime: Long
        _tmpRecordTime = _cursor.getLong(_cursorIndexOfRecordTime)
        val _tmpLastTime: Long
        _tmpLastTime = _cursor.getLong(_cursorIndexOfLastTime)
        val _tmpWeightCal: Double
        _tmpWeightCal = _cursor.getDouble(_cursorIndexOfWeightCal)
        val _tmpSugar: Double
        _tmpSugar = _cursor.getDouble(_cursorIndexOfSugar)
        val _tmpNote: String?
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _tmpNote = null
        } else {
          _tmpNote = _cursor.getString(_cursorIndexOfNote)
        }
        val _tmpLabel: String?
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _tmpLabel = null
        } else {
          _tmpLabel = _cursor.getString(_cursorIndexOfLabel)
        }
        val _tmpUnitValue: String?
        if (_cursor.isNull(_cursorIndexOfUnitValue)) {
          _tmpUnitValue = null
        } else {
          _tmpUnitValue = _cursor.getString(_cursorIndexOfUnitValue)
        }
        _result.add(FoodAiModel(_tmpTs, _tmpTableId, _tmpOt, _tmpDt, _tmpCt, _tmpDn, _tmpSyncStatus, _tmpImagePath,
            _tmpServerId, _tmpNutritionList, _tmpWg, _tmpSts, _tmpLevel, _tmpSource, _tmpWeight, _tmpMealType,
            _tmpUnitType, _tmpHasWeight, _tmpStatus, _tmpUnitName, _tmpAllergens, _tmpServingSize, _tmpCalorie,
            _tmpDurationList, _tmpRecordType, _tmpProtein, _tmpFat, _tmpCarbohydrate, _tmpDefaultAmount,
            _tmpRecentScore, _tmpRecentCount, _tmpServingUnit, _tmpActualUsage, _tmpRecordAmount, _tmpSortIndex,
            _tmpRecentAccessTime, _tmpRecordTime, _tmpLastTime, _tmpWeightCal, _tmpSugar, _tmpNote, _tmpLabel,
            _tmpUnitValue))
      }
      return _result
    } finally {
      _cursor.close()
      _statement.c()
    }
  }
}
