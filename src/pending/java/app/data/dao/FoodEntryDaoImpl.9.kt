package app.data.dao

import android.database.Cursor
import app.model.FoodAiModel
import app.model.Money
import app.util.Strings
import priritix.zero.fastingtracker.weightloss.data.db.FoodAIDatabase_Impl
import n2.m_2
import p2.b_2

public class FoodEntryDaoImpl(
  @JvmField public val __db: FoodAIDatabase_Impl,
  @JvmField public val __insertAdapterOfFoodItem: FoodItemInsertAdapter,
  @JvmField public val __clearAllQuery: ClearAllQuery,
) : ChallengeProgressDao {
  public override fun getFinishedRecords(): ArrayList<FoodAiModel> {
    val _statement: m_2 = SqlQueries.acquire(0, "",
        "", "",
        "")
    __db.b()
    val _cursor: Cursor = __db.k(_statement)
    return try {
      val _columnIndexOfTimestamp: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _columnIndexOfCreatedAt: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _columnIndexOfUpdatedAt: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _columnIndexOfStartTime: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _columnIndexOfEndTime: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _columnIndexOfFoodId: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _columnIndexOfSYMBOL: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _columnIndexOfFoodName: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _columnIndexOfSYMBOL_1: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _columnIndexOfUnit: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _columnIndexOfAllergens: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _columnIndexOfCook: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _columnIndexOfSYMBOL_2: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _columnIndexOfSYMBOL_3: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _columnIndexOfFortionsPerServing: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _columnIndexOfEffectiveWeightGrams: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _columnIndexOfNITROGEN: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _columnIndexOfTcfLevel: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _columnIndexOfTcfScore: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _columnIndexOfTcfGlycemic: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _columnIndexOfTcfUpf: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _columnIndexOfImageUrl: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _columnIndexOfMatchedDbIds: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _columnIndexOfConfidenceScore: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _columnIndexOfOxygen: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _columnIndexOfCandidateMatchIds: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _columnIndexOfMicroAdjustedConfidence: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _columnIndexOfFLUORINE: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _columnIndexOfZINC: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _columnIndexOfZINC_1: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _columnIndexOfIRON: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _columnIndexOfGRAM: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _columnIndexOfHOUR: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _columnIndexOfHOUR_1: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _columnIndexOfGRAM_1: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _columnIndexOfHOUR_2: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _columnIndexOfLUMINE: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _columnIndexOfLUMINE_1: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _columnIndexOfLUMINE_2: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _columnIndexOfStreakInfoJson: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _columnIndexOfNovaExplanation: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _columnIndexOfLifespan: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _columnIndexOfLifespan_1: Int = b_2.a(_cursor, Strings.decode("", ""))
      val _result: ArrayList<FoodAiModel> = ArrayList<FoodAiModel>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: FoodAiModel
        val _tmpTimestamp: Money
        val _tmp: Long
        _tmp = _cursor.getLong(_columnIndexOfTimestamp)
        _tmpTimestamp = FoodAiConverters.toTimePoint(_tmp)
        val _tmpCreatedAt: Long
        _tmpCreatedAt = _cursor.getLong(_columnIndexOfCreatedAt)
        val _tmpUpdatedAt: Long
        _tmpUpdatedAt = _cursor.getLong(_columnIndexOfUpdatedAt)
        val _tmpStartTime: Money
        val _tmp_1: Long
        _tmp_1 = _cursor.getLong(_columnIndexOfStartTime)
        _tmpStartTime = FoodAiConverters.toTimePoint(_tmp_1)
        val _tmpEndTime: Money
        val _tmp_2: Long
        _tmp_2 = _cursor.getLong(_columnIndexOfEndTime)
        _tmpEndTime = FoodAiConverters.toTimePoint(_tmp_2)
        val _tmpFoodId: String?
        if (_cursor.isNull(_columnIndexOfFoodId)) {
          _tmpFoodId = null
        } else {
          _tmpFoodId = _cursor.getString(_columnIndexOfFoodId)
        }
        val _tmpDaysInterval: Int
        _tmpDaysInterval = _cursor.getInt(_columnIndexOfSYMBOL)
        val _tmpFoodName: String?
        if (_cursor.isNull(_columnIndexOfFoodName)) {
          _tmpFoodName = null
        } else {
          _tmpFoodName = _cursor.getString(_columnIndexOfFoodName)
        }
        val _tmpUnit: String?
        if (_cursor.isNull(_columnIndexOfSYMBOL_1)) {
          _tmpUnit = null
        } else {
          _tmpUnit = _cursor.getString(_columnIndexOfSYMBOL_1)
        }
        val _tmpAllergens: List<String>
        val _tmp_3: String?
        if (_cursor.isNull(_columnIndexOfUnit)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _cursor.getString(_columnIndexOfUnit)
        }
        _tmpAllergens = FoodAiConverters.parseStringList(_tmp_3)
        val _tmpCook: Float
        _tmpCook = _cursor.getFloat(_columnIndexOfAllergens)
        val _tmpBromine: String?
        if (_cursor.isNull(_columnIndexOfCook)) {
          _tmpBromine = null
        } else {
          _tmpBromine = _cursor.getString(_columnIndexOfCook)
        }
        val _tmpMilk: Int
        _tmpMilk = _cursor.getInt(_columnIndexOfSYMBOL_2)
        val _tmpServingCount: Int
        _tmpServingCount = _cursor.getInt(_columnIndexOfSYMBOL_3)
        val _tmpFlourWeightGrams: Float
        _tmpFlourWeightGrams = _cursor.getFloat(_columnIndexOfFortionsPerServing)
        val _tmpAmount: Int
        _tmpAmount = _cursor.getInt(_columnIndexOfEffectiveWeightGrams)
        val _tmpCadence: Int
        _tmpCadence = _cursor.getInt(_columnIndexOfNITROGEN)
        val _tmpPhosphorus: Int
        _tmpPhosphorus = _cursor.getInt(_columnIndexOfTcfLevel)
        val _tmpChromium: Int
        _tmpChromium = _cursor.getInt(_columnIndexOfTcfScore)
        val _tmpSupplement: String?
        if (_cursor.isNull(_columnIndexOfTcfGlycemic)) {
          _tmpSupplement = null
        } else {
          _tmpSupplement = _cursor.getString(_columnIndexOfTcfGlycemic)
        }
        val _tmpChlorine: List<String>
        val _tmp_4: String?
        if (_cursor.isNull(_columnIndexOfTcfUpf)) {
          _tmp_4 = null
        } else {
          _tmp_4 = _cursor.getString(_columnIndexOfTcfUpf)
        }
        _tmpChlorine = FoodAiConverters.parseIdList(_tmp_4)
        val _tmpClassProgress: Float
        _tmpClassProgress = _cursor.getFloat(_columnIndexOfImageUrl)
        val _tmpHoursGap: Double
        _tmpHoursGap = _cursor.getDouble(_columnIndexOfMatchedDbIds)
        val _tmpLifespan: List<Int>
        val _tmp_5: String?
        if (_cursor.isNull(_columnIndexOfConfidenceScore)) {
          _tmp_5 = null
        } else {
          _tmp_5 = _cursor.getString(_columnIndexOfConfidenceScore)
        }
        _tmpLifespan = FoodAiConverters.parseIntList(_tmp_5)
        val _tmpFTombs: Int
        _tmpFTombs = _cursor.getInt(_columnIndexOfOxygen)
        val _tmpYangBanTime: Double
        _tmpYangBanTime = _cursor.getDouble(_columnIndexOfCandidateMatchIds)
        val _tmpHourGap: Double
        _tmpHourGap = _cursor.getDouble(_columnIndexOfMicroAdjustedConfidence)
        val _tmpStartTimeRad: Double
        _tmpStartTimeRad = _cursor.getDouble(_columnIndexOfFLUORINE)
        val _tmpHourRange: Float
        _tmpHourRange = _cursor.getFloat(_columnIndexOfZINC)
        val _tmpMinThreshold: Float
        _tmpMinThreshold = _cursor.getFloat(_columnIndexOfZINC_1)
        val _tmpOsbThreshold: Int
        _tmpOsbThreshold = _cursor.getInt(_columnIndexOfIRON)
        val _tmpSampleThreshold: Int
        _tmpSampleThreshold = _cursor.getInt(_columnIndexOfGRAM)
        val _tmpLinearTarget: Float
        _tmpLinearTarget = _cursor.getFloat(_columnIndexOfHOUR)
        val _tmpLinearValue: Float
        _tmpLinearValue = _cursor.getFloat(_columnIndexOfHOUR_1)
        val _tmpYinExtra: Int
        _tmpYinExtra = _cursor.getInt(_columnIndexOfGRAM_1)
        val _tmpTransientId: Long
        _tmpTransientId = _cursor.getLong(_columnIndexOfHOUR_2)
        val _tmpChallengeTs: Long
        _tmpChallengeTs = _cursor.getLong(_columnIndexOfLUMINE)
        val _tmpChallengeEndTs: Long
        _tmpChallengeEndTs = _cursor.getLong(_columnIndexOfLUMINE_1)
        val _tmpYangBanSeverity: Double
        _tmpYangBanSeverity = _cursor.getDouble(_columnIndexOfLUMINE_2)
        val _tmpBanId: Double
        _tmpBanId = _cursor.getDouble(_columnIndexOfStreakInfoJson)
        val _tmpYangBanType: String?
        if (_cursor.isNull(_columnIndexOfNovaExplanation)) {
          _tmpYangBanType = null
        } else {
          _tmpYangBanType = _cursor.getString(_columnIndexOfNovaExplanation)
        }
        val _tmpYinBanDescription: String?
        if (_cursor.isNull(_columnIndexOfLifespan)) {
          _tmpYinBanDescription = null
        } else {
          _tmpYinBanDescription = _cursor.getString(_columnIndexOfLifespan)
        }
        val _tmpYinBanEndDate: String?
        if (_cursor.isNull(_columnIndexOfLifespan_1)) {
          _tmpYinBanEndDate = null
        } else {
          _tmpYinBanEndDate = _cursor.getString(_columnIndexOfLifespan_1)
        }
        _item =
            FoodAiModel(_tmpTimestamp,_tmpCreatedAt,_tmpUpdatedAt,_tmpStartTime,_tmpEndTime,_tmpFoodId,_tmpDaysInterval,_tmpFoodName,_tmpUnit,_tmpAllergens,_tmpCook,_tmpBromine,_tmpMilk,_tmpServingCount,_tmpFlourWeightGrams,_tmpAmount,_tmpCadence,_tmpPhosphorus,_tmpChromium,_tmpSupplement,_tmpChlorine,_tmpClassProgress,_tmpHoursGap,_tmpLifespan,_tmpFTombs,_tmpYangBanTime,_tmpHourGap,_tmpStartTimeRad,_tmpHourRange,_tmpMinThreshold,_tmpOsbThreshold,_tmpSampleThreshold,_tmpLinearTarget,_tmpLinearValue,_tmpYinExtra,_tmpTransientId,_tmpChallengeTs,_tmpChallengeEndTs,_tmpYangBanSeverity,_tmpBanId,_tmpYangBanType,_tmpYinBanDescription,_tmpYinBanEndDate)
        _result.add(_item)
      }
      _result
    } finally {
      _cursor.close()
      _statement.c()
    }
  }

  public override fun hasMatchingRecord(
    startTime: Long,
    endTime: Long,
    foodName: String,
  ): Boolean {
    val _statement: m_2 = SqlQueries.acquire(3,
        "",
        "",
        "",
        "")
    _statement.G(1, startTime)
    _statement.G(2, endTime)
    _statement.n(3, foodName)
    __db.b()
    val _cursor: Cursor = __db.k(_statement)
    try {
      return if (_cursor.moveToFirst()) {
        val _result: Boolean
        val _tmp: Int
        _tmp = _cursor.getInt(0)
        _result = _tmp != 0
        _result
      } else  {
        false
      }
    } finally {
      _cursor.close()
      _statement.c()
    }
  }
}
