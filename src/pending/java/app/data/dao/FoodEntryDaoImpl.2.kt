package app.data.dao

import android.database.Cursor
import priritix.zero.fastingtracker.weightloss.data.db.FoodAIDatabase_Impl
import app.model.FoodAiModel
import model.FoodItemEntity
import app.model.Money
import strings.StringCodec

@Suppress("LocalVariableName")
class FoodEntryDaoImpl(
  @JvmField val __db: FoodAIDatabase_Impl,
) : FoodEntryDao {
  @JvmField
  val __deletionAdapterOfFoodEntry: FoodEntryDeleteAdapter = FoodEntryDeleteAdapter(__db)

  @JvmField
  val __updateAdapterOfFoodEntry: FoodEntryUpdateAdapter = FoodEntryUpdateAdapter(__db)

  @JvmField
  val __preparedStmtOfDeleteAll: FoodEntryDeleteAllStatement = FoodEntryDeleteAllStatement(__db)

  public override fun getRecordsByIds(ids: ArrayList<Long?>): ArrayList<FoodItemEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append(StringCodec.decode("", ""))
    val _inputSize: Int = ids.size
    // one placeholder per id
    Cd.b_2.b(_stringBuilder, _inputSize)
    val _statement: n2.m_2 = n2.m_2.a(_inputSize, _stringBuilder.append(StringCodec.decode("", "")).toString())
    var _argIndex: Int = 1
    for (_item: Long? in ids) {
      if (_item == null) {
        _statement.k0(_argIndex)
      } else {
        _statement.G(_argIndex, _item)
      }
      _argIndex++
    }
    __db.b()
    val _cursor: Cursor = __db.k(_statement)
    try {
      val _cursorIndexOfId: Int = p2.b_2.a(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfRecordTime: Int = p2.b_2.a(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfFoodBatchNo: Int = p2.b_2.a(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfCreatedAt: Int = p2.b_2.a(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfUpdatedAt: Int = p2.b_2.a(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfFoodName: Int = p2.b_2.a(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfSyncState: Int = p2.b_2.a(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfFoodDesc: Int = p2.b_2.a(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfRawAi: Int = p2.b_2.a(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfQuantity: Int = p2.b_2.a(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfWeight: Int = p2.b_2.a(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfCalories: Int = p2.b_2.a(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfHotRate: Int = p2.b_2.a(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfSkuType: Int = p2.b_2.a(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfProtein: Int = p2.b_2.a(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfCarb: Int = p2.b_2.a(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfFat: Int = p2.b_2.a(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfUnit: Int = p2.b_2.a(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfIconUrl: Int = p2.b_2.a(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfIconPath: Int = p2.b_2.a(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfServingCount: Int = p2.b_2.a(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfServingType: Int = p2.b_2.a(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfUnitRatio: Int = p2.b_2.a(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfSourceType: Int = p2.b_2.a(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfTags: Int = p2.b_2.a(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfScore: Int = p2.b_2.a(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfCategory: Int = p2.b_2.a(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfFiber: Int = p2.b_2.a(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfSugar: Int = p2.b_2.a(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfSodium: Int = p2.b_2.a(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfServingWeight: Int = p2.b_2.a(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfTotalWeight: Int = p2.b_2.a(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfStatus: Int = p2.b_2.a(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfRating: Int = p2.b_2.a(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfProgress: Int = p2.b_2.a(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfVersion: Int = p2.b_2.a(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfRemoteId: Int = p2.b_2.a(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfRemark: Int = p2.b_2.a(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfDescription: Int = p2.b_2.a(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfImageUrl: Int = p2.b_2.a(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfDeleteFlag: Int = p2.b_2.a(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfBatchNo: Int = p2.b_2.a(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfSortOrder: Int = p2.b_2.a(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfSyncTime: Int = p2.b_2.a(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfDeletedAt: Int = p2.b_2.a(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfBaseAmount: Int = p2.b_2.a(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfTargetAmount: Int = p2.b_2.a(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfDeviceId: Int = p2.b_2.a(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfLocationName: Int = p2.b_2.a(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfFavoriteFlag: Int = p2.b_2.a(_cursor, StringCodec.decode("", ""))
      val _result: ArrayList<FoodItemEntity> = ArrayList<FoodItemEntity>(_cursor.count)
      while (_cursor.moveToNext()) {
        val _item_1: FoodItemEntity
        _item_1 = FoodItemEntity()
        _item_1.id = _cursor.getLong(_cursorIndexOfId)
        _item_1.recordTime = _cursor.getLong(_cursorIndexOfRecordTime)
        _item_1.foodBatchNo = _cursor.getLong(_cursorIndexOfFoodBatchNo)
        _item_1.createdAt = _cursor.getLong(_cursorIndexOfCreatedAt)
        _item_1.updatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt)
        _item_1.foodName = if (_cursor.isNull(_cursorIndexOfFoodName)) null else
            _cursor.getString(_cursorIndexOfFoodName)
        _item_1.syncState = _cursor.getInt(_cursorIndexOfSyncState)
        _item_1.foodDesc = if (_cursor.isNull(_cursorIndexOfFoodDesc)) null else
            _cursor.getString(_cursorIndexOfFoodDesc)
        _item_1.rawAi = if (_cursor.isNull(_cursorIndexOfRawAi)) null else
            _cursor.getString(_cursorIndexOfRawAi)
        _item_1.quantity = _cursor.getFloat(_cursorIndexOfQuantity)
        _item_1.weight = _cursor.getInt(_cursorIndexOfWeight)
        _item_1.calories = _cursor.getInt(_cursorIndexOfCalories)
        _item_1.hotRate = _cursor.getInt(_cursorIndexOfHotRate)
        _item_1.skuType = _cursor.getInt(_cursorIndexOfSkuType)
        _item_1.protein = _cursor.getDouble(_cursorIndexOfProtein)
        _item_1.carb = _cursor.getDouble(_cursorIndexOfCarb)
        _item_1.fat = _cursor.getDouble(_cursorIndexOfFat)
        _item_1.unit = if (_cursor.isNull(_cursorIndexOfUnit)) null else
            _cursor.getString(_cursorIndexOfUnit)
        _item_1.iconUrl = if (_cursor.isNull(_cursorIndexOfIconUrl)) null else
            _cursor.getString(_cursorIndexOfIconUrl)
        _item_1.iconPath = if (_cursor.isNull(_cursorIndexOfIconPath)) null else
            _cursor.getString(_cursorIndexOfIconPath)
        _item_1.servingCount = _cursor.getInt(_cursorIndexOfServingCount)
        _item_1.servingType = _cursor.getInt(_cursorIndexOfServingType)
        _item_1.unitRatio = _cursor.getFloat(_cursorIndexOfUnitRatio)
        _item_1.sourceType = _cursor.getInt(_cursorIndexOfSourceType)
        val _tmpTags: String? = if (_cursor.isNull(_cursorIndexOfTags)) null else
            _cursor.getString(_cursorIndexOfTags)
        _item_1.tags = FoodTypeConverters.parseStringList(_tmpTags)
        _item_1.score = _cursor.getFloat(_cursorIndexOfScore)
        _item_1.category = _cursor.getInt(_cursorIndexOfCategory)
        _item_1.fiber = _cursor.getDouble(_cursorIndexOfFiber)
        _item_1.sugar = _cursor.getDouble(_cursorIndexOfSugar)
        _item_1.sodium = _cursor.getDouble(_cursorIndexOfSodium)
        _item_1.servingWeight = _cursor.getFloat(_cursorIndexOfServingWeight)
        _item_1.totalWeight = _cursor.getFloat(_cursorIndexOfTotalWeight)
        _item_1.status = _cursor.getInt(_cursorIndexOfStatus)
        _item_1.rating = _cursor.getFloat(_cursorIndexOfRating)
        _item_1.progress = _cursor.getFloat(_cursorIndexOfProgress)
        _item_1.version = _cursor.getInt(_cursorIndexOfVersion)
        _item_1.remoteId = _cursor.getLong(_cursorIndexOfRemoteId)
        _item_1.remark = if (_cursor.isNull(_cursorIndexOfRemark)) null else
            _cursor.getString(_cursorIndexOfRemark)
        _item_1.description = if (_cursor.isNull(_cursorIndexOfDescription)) null else
            _cursor.getString(_cursorIndexOfDescription)
        _item_1.imageUrl = if (_cursor.isNull(_cursorIndexOfImageUrl)) null else
            _cursor.getString(_cursorIndexOfImageUrl)
        _item_1.deleteFlag = _cursor.getInt(_cursorIndexOfDeleteFlag)
        _item_1.batchNo = if (_cursor.isNull(_cursorIndexOfBatchNo)) null else
            _cursor.getString(_cursorIndexOfBatchNo)
        _item_1.sortOrder = _cursor.getInt(_cursorIndexOfSortOrder)
        _item_1.syncTime = _cursor.getLong(_cursorIndexOfSyncTime)
        _item_1.deletedAt = _cursor.getLong(_cursorIndexOfDeletedAt)
        _item_1.baseAmount = _cursor.getDouble(_cursorIndexOfBaseAmount)
        _item_1.targetAmount = _cursor.getDouble(_cursorIndexOfTargetAmount)
        _item_1.deviceId = if (_cursor.isNull(_cursorIndexOfDeviceId)) null else
            _cursor.getString(_cursorIndexOfDeviceId)
        _item_1.locationName = if (_cursor.isNull(_cursorIndexOfLocationName)) null else
            _cursor.getString(_cursorIndexOfLocationName)
        _item_1.favoriteFlag = _cursor.getInt(_cursorIndexOfFavoriteFlag)
        _result.add(_item_1)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.c()
    }
  }

  public override fun insertRecord(weight: Money): FoodAiModel? {
    val _statement: n2.m_2 = QueryFactory.acquire(1, "", "",
        "", "")
    _statement.G(1, weight.toMinorUnits())
    __db.b()
    val _cursor: Cursor = __db.k(_statement)
    try {
      val _cursorIndexOfStartTime: Int = p2.b_2.a(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfEndTime: Int = p2.b_2.a(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfCreationTime: Int = p2.b_2.a(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfModificationTime: Int = p2.b_2.a(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfLastAccessTime: Int = p2.b_2.a(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfPhotoUri: Int = p2.b_2.a(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfWorkState: Int = p2.b_2.a(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfFoodType: Int = p2.b_2.a(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfDescription: Int = p2.b_2.a(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfComponents: Int = p2.b_2.a(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfServingQuantity: Int = p2.b_2.a(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfServingUnit: Int = p2.b_2.a(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfServingCount: Int = p2.b_2.a(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfSyncedVersion: Int = p2.b_2.a(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfUnitRatio: Int = p2.b_2.a(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfMealType: Int = p2.b_2.a(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfHealthScore: Int = p2.b_2.a(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfLogicFlags: Int = p2.b_2.a(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfIngredientFlags: Int = p2.b_2.a(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfEngineTag: Int = p2.b_2.a(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfActionTags: Int = p2.b_2.a(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfWeightGrams: Int = p2.b_2.a(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfCarbsGrams: Int = p2.b_2.a(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfSkuImageIds: Int = p2.b_2.a(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfUnitCode: Int = p2.b_2.a(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfFatGrams: Int = p2.b_2.a(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfProteinGrams: Int = p2.b_2.a(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfCaffeine: Int = p2.b_2.a(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfOffWeight: Int = p2.b_2.a(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfViewScale: Int = p2.b_2.a(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfViewMode: Int = p2.b_2.a(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfOffset: Int = p2.b_2.a(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfScoreValue: Int = p2.b_2.a(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfProgressValue: Int = p2.b_2.a(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfVersion: Int = p2.b_2.a(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfServerId: Int = p2.b_2.a(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfCreatedAt: Int = p2.b_2.a(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfUpdatedAt: Int = p2.b_2.a(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfCarb: Int = p2.b_2.a(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfFat: Int = p2.b_2.a(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfMsg: Int = p2.b_2.a(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfDataTimezone: Int = p2.b_2.a(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfBrandName: Int = p2.b_2.a(_cursor, StringCodec.decode("", ""))
      val _result: FoodAiModel?
      if (_cursor.moveToFirst()) {
        val _tmpStartTime: Money = FoodTypeConverters.timePointFrom(_cursor.getLong(_cursorIndexOfStartTime))
        val _tmpEndTime: Long = _cursor.getLong(_cursorIndexOfEndTime)
        val _tmpCreationTime: Long = _cursor.getLong(_cursorIndexOfCreationTime)
        val _tmpModificationTime: Money =
            FoodTypeConverters.timePointFrom(_cursor.getLong(_cursorIndexOfModificationTime))
        val _tmpLastAccessTime: Money =
            FoodTypeConverters.timePointFrom(_cursor.getLong(_cursorIndexOfLastAccessTime))
        val _tmpPhotoUri: String? = if (_cursor.isNull(_cursorIndexOfPhotoUri)) null else
            _cursor.getString(_cursorIndexOfPhotoUri)
        val _tmpWorkState: Int = _cursor.getInt(_cursorIndexOfWorkState)
        val _tmpFoodType: String? = if (_cursor.isNull(_cursorIndexOfFoodType)) null else
            _cursor.getString(_cursorIndexOfFoodType)
        val _tmpDescription: String? = if (_cursor.isNull(_cursorIndexOfDescription)) null else
            _cursor.getString(_cursorIndexOfDescription)
        val _tmpComponents = FoodTypeConverters.parseEntryList(
            if (_cursor.isNull(_cursorIndexOfComponents)) null else _cursor.getString(_cursorIndexOfComponents))
        val _tmpServingQuantity: Float = _cursor.getFloat(_cursorIndexOfServingQuantity)
        val _tmpServingUnit: String? = if (_cursor.isNull(_cursorIndexOfServingUnit)) null else
            _cursor.getString(_cursorIndexOfServingUnit)
        val _tmpServingCount: Int = _cursor.getInt(_cursorIndexOfServingCount)
        val _tmpSyncedVersion: Int = _cursor.getInt(_cursorIndexOfSyncedVersion)
        val _tmpUnitRatio: Float = _cursor.getFloat(_cursorIndexOfUnitRatio)
        val _tmpMealType: Int = _cursor.getInt(_cursorIndexOfMealType)
        val _tmpHealthScore: Int = _cursor.getInt(_cursorIndexOfHealthScore)
        val _tmpLogicFlags: Int = _cursor.getInt(_cursorIndexOfLogicFlags)
        val _tmpIngredientFlags: Int = _cursor.getInt(_cursorIndexOfIngredientFlags)
        val _tmpEngineTag: String?
        if (_cursor.isNull(_cursorIndexOfEngineTag)) {
          _tmpEngineTag = null
        } else {
          _tmpEngineTag = _cursor.getString(_cursorIndexOfEngineTag)
        }
        val _tmpActionTags = FoodTypeConverters.parseIntList(
            if (_cursor.isNull(_cursorIndexOfActionTags)) null else _cursor.getString(_cursorIndexOfActionTags))
        val _tmpWeightGrams: Float = _cursor.getFloat(_cursorIndexOfWeightGrams)
        val _tmpCarbsGrams: Double = _cursor.getDouble(_cursorIndexOfCarbsGrams)
        val _tmpSkuImageIds = FoodTypeConverters.parseStringList(
            if (_cursor.isNull(_cursorIndexOfSkuImageIds)) null else _cursor.getString(_cursorIndexOfSkuImageIds))
        val _tmpUnitCode: Int = _cursor.getInt(_cursorIndexOfUnitCode)
        val _tmpFatGrams: Double = _cursor.getDouble(_cursorIndexOfFatGrams)
        val _tmpProteinGrams: Double = _cursor.getDouble(_cursorIndexOfProteinGrams)
        val _tmpCaffeine: Double = _cursor.getDouble(_cursorIndexOfCaffeine)
        val _tmpOffWeight: Float = _cursor.getFloat(_cursorIndexOfOffWeight)
        val _tmpViewScale: Float = _cursor.getFloat(_cursorIndexOfViewScale)
        val _tmpViewMode: Int = _cursor.getInt(_cursorIndexOfViewMode)
        val _tmpOffset: Int = _cursor.getInt(_cursorIndexOfOffset)
        val _tmpScoreValue: Float = _cursor.getFloat(_cursorIndexOfScoreValue)
        val _tmpProgressValue: Float = _cursor.getFloat(_cursorIndexOfProgressValue)
        val _tmpVersion: Int = _cursor.getInt(_cursorIndexOfVersion)
        val _tmpServerId: Long = _cursor.getLong(_cursorIndexOfServerId)
        val _tmpCreatedAt: Long = _cursor.getLong(_cursorIndexOfCreatedAt)
        val _tmpUpdatedAt: Long = _cursor.getLong(_cursorIndexOfUpdatedAt)
        val _tmpCarb: Double = _cursor.getDouble(_cursorIndexOfCarb)
        val _tmpFat: Double = _cursor.getDouble(_cursorIndexOfFat)
        val _tmpMsg: String?
        if (_cursor.isNull(_cursorIndexOfMsg)) {
          _tmpMsg = null
        } else {
          _tmpMsg = _cursor.getString(_cursorIndexOfMsg)
        }
        val _tmpDataTimezone: String? = if (_cursor.isNull(_cursorIndexOfDataTimezone)) null else
            _cursor.getString(_cursorIndexOfDataTimezone)
        val _tmpBrandName: String? = if (_cursor.isNull(_cursorIndexOfBrandName)) null else
            _cursor.getString(_cursorIndexOfBrandName)
        _result = FoodAiModel(_tmpStartTime, _tmpEndTime, _tmpCreationTime, _tmpModificationTime,
            _tmpLastAccessTime, _tmpPhotoUri, _tmpWorkState, _tmpFoodType, _tmpDescription, _tmpComponents,
            _tmpServingQuantity, _tmpServingUnit, _tmpServingCount, _tmpSyncedVersion, _tmpUnitRatio,
            _tmpMealType, _tmpHealthScore, _tmpLogicFlags, _tmpIngredientFlags, _tmpEngineTag, _tmpActionTags,
            _tmpWeightGrams, _tmpCarbsGrams, _tmpSkuImageIds, _tmpUnitCode, _tmpFatGrams, _tmpProteinGrams,
            _tmpCaffeine, _tmpOffWeight, _tmpViewScale, _tmpViewMode, _tmpOffset, _tmpScoreValue,
            _tmpProgressValue, _tmpVersion, _tmpServerId, _tmpCreatedAt, _tmpUpdatedAt, _tmpCarb, _tmpFat,
            _tmpMsg, _tmpDataTimezone, _tmpBrandName)
      } else {
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
      _statement.c()
    }
  }

}
