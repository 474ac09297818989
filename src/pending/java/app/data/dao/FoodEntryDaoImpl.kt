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
// The pieces also imported Strings from text, b3 and app.util, SqlQuery from n2 and store, DatabaseHandle
// from store and CursorColumns from storeutil: the imports above stand for them in this one file.
import app.model.FoodAiModel
import model.FoodItemEntity
import app.model.Money
import strings.StringCodec
import cursors.CursorColumns
import app.db.StatementWrapper
import storage.SqlQuery
import app.model.TimePoint
import n2.DatabaseHandle
import p2.CursorUtil
import androidx.sqlite.db.SupportSQLiteStatement
import codec.StringDecoder
import n2.k_2
import n2.m_2
import p2.b_2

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

  // Moved in from the piece FoodEntryDaoImpl.2.kt (its class was marked @Suppress("LocalVariableName")).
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


  // Moved in from the piece FoodEntryDaoImpl.3.kt (its class was marked @Suppress("UNCHECKED_CAST", "LocalVariableName")).
  @JvmField val __deleteAllStatement: ClearHistoryQuery = ClearHistoryQuery(__db)
  @JvmField val statementPool: ClearStatement = ClearStatement(__db)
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

  // Moved in from the piece FoodEntryDaoImpl.4.kt.
    val __insertionAdapterOfFoodEntryEntity: FoodEntryInsertionAdapter = FoodEntryInsertionAdapter(__db)
    val __preparedStmtOfDeleteByDate: DeleteByDateStatement = DeleteByDateStatement(__db)

    /** Reads the rows of the four-argument range query into diary entries. */
    override fun getEntriesInRange(startTime: Long, endTime: Long): ArrayList<DiaryEntry> {
        val query: SqlQuery = QueryFactory.acquire(4,
            "",
            "",
            "",
            "")
        query.bindLong(1, startTime)
        query.bindLong(2, endTime)
        val zero: Long = 0
        query.bindLong(3, zero)
        query.bindLong(4, zero)
        val db: DatabaseHandle = __db
        db.assertNotSuspendingTransaction()
        val cursor: Cursor = db.query(query)
        val list: ArrayList<DiaryEntry> = try {
            val createdAtIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val updatedAtIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val syncedAtIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val recordTimeIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val localRecordTimeIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val serverIdIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val statusIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val labelIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val imagePathIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val allergensIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val gramsIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val unitCodeIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val energyKcalIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val measurementUnitIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val unitFactorIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val gramWeightIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val volumeMlIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val mealCodeIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val flagsIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val unitLookupIdIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val nutrientRatiosIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val baseAmountIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val gramFactorIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val unitIdsIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val sortOrderIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val proteinIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val fatIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val carbsIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val defaultAmountIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val baseQuantityIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val unitTypeCodeIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val unitCountIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val gramsPerUnitIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val unitsPerGramIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val sourceIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val lastUsedDayIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val lastAccessTimeIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val serverTimeIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val servingSizeIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val servingWeightIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val tagIdIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val stateIdIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val tagNameIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val entries = ArrayList<DiaryEntry>(cursor.count)
            while (cursor.moveToNext()) {
                val createdAt: TimePoint = FoodConverters.toTimePoint(cursor.getLong(createdAtIndex))
                val updatedAt: Long = cursor.getLong(updatedAtIndex)
                val syncedAt: Long = cursor.getLong(syncedAtIndex)
                val recordTime: TimePoint = FoodConverters.toTimePoint(cursor.getLong(recordTimeIndex))
                val localRecordTime: TimePoint = FoodConverters.toTimePoint(cursor.getLong(localRecordTimeIndex))
                val serverId: String? = if (cursor.isNull(serverIdIndex)) null else cursor.getString(serverIdIndex)
                val status: Int = cursor.getInt(statusIndex)
                val label: String? = if (cursor.isNull(labelIndex)) null else cursor.getString(labelIndex)
                val imagePath: String? = if (cursor.isNull(imagePathIndex)) null else cursor.getString(imagePathIndex)
                val allergens = FoodConverters.toAllergenList(
                    if (cursor.isNull(allergensIndex)) null else cursor.getString(allergensIndex))
                val grams: Float = cursor.getFloat(gramsIndex)
                val unitCode: String? = if (cursor.isNull(unitCodeIndex)) null else cursor.getString(unitCodeIndex)
                val energyKcal: Int = cursor.getInt(energyKcalIndex)
                val measurementUnit: Int = cursor.getInt(measurementUnitIndex)
                val unitFactor: Float = cursor.getFloat(unitFactorIndex)
                val gramWeight: Int = cursor.getInt(gramWeightIndex)
                val volumeMl: Int = cursor.getInt(volumeMlIndex)
                val mealCode: Int = cursor.getInt(mealCodeIndex)
                val flags: Int = cursor.getInt(flagsIndex)
                val unitLookupId: String?
                if (cursor.isNull(unitLookupIdIndex)) {
                    unitLookupId = null
                } else {
                    unitLookupId = cursor.getString(unitLookupIdIndex)
                }
                val nutrientRatios = FoodConverters.toNutrientList(
                    if (cursor.isNull(nutrientRatiosIndex)) null else cursor.getString(nutrientRatiosIndex))
                val baseAmount: Float = cursor.getFloat(baseAmountIndex)
                val gramFactor: Double = cursor.getDouble(gramFactorIndex)
                val unitIds = FoodConverters.toUnitIdList(
                    if (cursor.isNull(unitIdsIndex)) null else cursor.getString(unitIdsIndex))
                val sortOrder: Int = cursor.getInt(sortOrderIndex)
                val protein: Double = cursor.getDouble(proteinIndex)
                val fat: Double = cursor.getDouble(fatIndex)
                val carbs: Double = cursor.getDouble(carbsIndex)
                val defaultAmount: Float = cursor.getFloat(defaultAmountIndex)
                val baseQuantity: Float = cursor.getFloat(baseQuantityIndex)
                val unitTypeCode: Int = cursor.getInt(unitTypeCodeIndex)
                val unitCount: Int = cursor.getInt(unitCountIndex)
                val gramsPerUnit: Float = cursor.getFloat(gramsPerUnitIndex)
                val unitsPerGram: Float = cursor.getFloat(unitsPerGramIndex)
                val source: Int = cursor.getInt(sourceIndex)
                val lastUsedDay: Long = cursor.getLong(lastUsedDayIndex)
                val lastAccessTime: Long = cursor.getLong(lastAccessTimeIndex)
                val serverTime: Long = cursor.getLong(serverTimeIndex)
                val servingSize: Double = cursor.getDouble(servingSizeIndex)
                val servingWeight: Double = cursor.getDouble(servingWeightIndex)
                val tagId: String?
                if (cursor.isNull(tagIdIndex)) {
                    tagId = null
                } else {
                    tagId = cursor.getString(tagIdIndex)
                }
                val stateId: String?
                if (cursor.isNull(stateIdIndex)) {
                    stateId = null
                } else {
                    stateId = cursor.getString(stateIdIndex)
                }
                val tagName: String?
                if (cursor.isNull(tagNameIndex)) {
                    tagName = null
                } else {
                    tagName = cursor.getString(tagNameIndex)
                }
                entries.add(DiaryEntry(createdAt, updatedAt, syncedAt, recordTime, localRecordTime, serverId, status,
                    label, imagePath, allergens, grams, unitCode, energyKcal, measurementUnit, unitFactor, gramWeight,
                    volumeMl, mealCode, flags, unitLookupId, nutrientRatios, baseAmount, gramFactor, unitIds,
                    sortOrder, protein, fat, carbs, defaultAmount, baseQuantity, unitTypeCode, unitCount,
                    gramsPerUnit, unitsPerGram, source, lastUsedDay, lastAccessTime, serverTime, servingSize,
                    servingWeight, tagId, stateId, tagName))
            }
            entries
        } finally {
            cursor.close()
            query.release()
        }
        return list
    }

    /** Reads every row of the argument-free query into models. */
    override fun getAllModels(): ArrayList<FoodAiModel> {
        val query: SqlQuery = QueryFactory.acquire(0, "",
            "", "",
            "")
        val db: DatabaseHandle = __db
        db.assertNotSuspendingTransaction()
        val cursor: Cursor = db.query(query)
        val list: ArrayList<FoodAiModel> = try {
            val createdAtIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val updatedAtIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val syncedAtIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val recordTimeIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val localRecordTimeIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val serverIdIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val statusIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val labelIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val imagePathIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val gramsIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val energyKcalIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val measurementUnitIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val gramWeightIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val volumeMlIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val gramFactorIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val volumeFactorIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val weightFactorIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val unitCodeIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val unitLookupIdIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val allergensIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val mealCodeIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val flagsIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val baseAmountIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val typeIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val unitIdsIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val originAmountIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val sortOrderIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val proteinIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val fatIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val carbsIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val defaultAmountIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val baseQuantityIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val unitTypeCodeIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val gramsPerUnitIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val unitsPerGramIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val sourceIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val lastUsedDayIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val tagIdIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val stateIdIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val tagNameIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val trackingStatusIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val portionLabelIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val measurementTypeIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val lastAccessTimeIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val serverTimeIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val servingSizeIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val servingWeightIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val sourceIdIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val brandNameIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val originLocalIndex: Int = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val models = ArrayList<FoodAiModel>(cursor.count)
            while (cursor.moveToNext()) {
                val model = FoodAiModel()
                model.createdAt = cursor.getLong(createdAtIndex)
                model.updatedAt = cursor.getLong(updatedAtIndex)
                model.syncedAt = cursor.getLong(syncedAtIndex)
                model.recordTime = cursor.getLong(recordTimeIndex)
                model.localRecordTime = cursor.getLong(localRecordTimeIndex)
                model.serverId = if (cursor.isNull(serverIdIndex)) null else cursor.getString(serverIdIndex)
                model.status = cursor.getInt(statusIndex)
                model.label = if (cursor.isNull(labelIndex)) null else cursor.getString(labelIndex)
                model.imagePath = if (cursor.isNull(imagePathIndex)) null else cursor.getString(imagePathIndex)
                model.grams = cursor.getFloat(gramsIndex)
                model.energyKcal = cursor.getInt(energyKcalIndex)
                model.measurementUnit = cursor.getInt(measurementUnitIndex)
                model.gramWeight = cursor.getInt(gramWeightIndex)
                model.volumeMl = cursor.getInt(volumeMlIndex)
                model.gramFactor = cursor.getDouble(gramFactorIndex)
                model.volumeFactor = cursor.getDouble(volumeFactorIndex)
                model.weightFactor = cursor.getDouble(weightFactorIndex)
                model.unitCode = if (cursor.isNull(unitCodeIndex)) null else cursor.getString(unitCodeIndex)
                val unitLookupId: String?
                if (cursor.isNull(unitLookupIdIndex)) {
                    unitLookupId = null
                } else {
                    unitLookupId = cursor.getString(unitLookupIdIndex)
                }
                model.unitLookupId = unitLookupId
                val allergens: String?
                if (cursor.isNull(allergensIndex)) {
                    allergens = null
                } else {
                    allergens = cursor.getString(allergensIndex)
                }
                model.allergens = allergens
                model.mealCode = cursor.getInt(mealCodeIndex)
                model.flags = cursor.getInt(flagsIndex)
                model.baseAmount = cursor.getFloat(baseAmountIndex)
                model.type = cursor.getInt(typeIndex)
                val unitIdsText: String?
                if (cursor.isNull(unitIdsIndex)) {
                    unitIdsText = null
                } else {
                    unitIdsText = cursor.getString(unitIdsIndex)
                }
                val unitIds = FoodConverters.toUnitIdList(unitIdsText)
                model.unitIds = unitIds
                model.originAmount = cursor.getFloat(originAmountIndex)
                model.sortOrder = cursor.getInt(sortOrderIndex)
                model.protein = cursor.getDouble(proteinIndex)
                model.fat = cursor.getDouble(fatIndex)
                model.carbs = cursor.getDouble(carbsIndex)
                model.defaultAmount = cursor.getFloat(defaultAmountIndex)
                model.baseQuantity = cursor.getFloat(baseQuantityIndex)
                model.unitTypeCode = cursor.getInt(unitTypeCodeIndex)
                model.gramsPerUnit = cursor.getFloat(gramsPerUnitIndex)
                model.unitsPerGram = cursor.getFloat(unitsPerGramIndex)
                model.source = cursor.getInt(sourceIndex)
                model.lastUsedDay = cursor.getLong(lastUsedDayIndex)
                model.tagId = if (cursor.isNull(tagIdIndex)) null else cursor.getString(tagIdIndex)
                val stateId: String?
                if (cursor.isNull(stateIdIndex)) {
                    stateId = null
                } else {
                    stateId = cursor.getString(stateIdIndex)
                }
                model.stateId = stateId
                val tagName: String?
                if (cursor.isNull(tagNameIndex)) {
                    tagName = null
                } else {
                    tagName = cursor.getString(tagNameIndex)
                }
                model.tagName = tagName
                model.trackingStatus = cursor.getInt(trackingStatusIndex)
                val portionLabel: String?
                if (cursor.isNull(portionLabelIndex)) {
                    portionLabel = null
                } else {
                    portionLabel = cursor.getString(portionLabelIndex)
                }
                model.portionLabel = portionLabel
                model.measurementType = cursor.getInt(measurementTypeIndex)
                model.lastAccessTime = cursor.getLong(lastAccessTimeIndex)
                model.serverTime = cursor.getLong(serverTimeIndex)
                model.servingSize = cursor.getDouble(servingSizeIndex)
                model.servingWeight = cursor.getDouble(servingWeightIndex)
                model.sourceId = if (cursor.isNull(sourceIdIndex)) null else cursor.getString(sourceIdIndex)
                val brandName: String?
                if (cursor.isNull(brandNameIndex)) {
                    brandName = null
                } else {
                    brandName = cursor.getString(brandNameIndex)
                }
                model.brandName = brandName
                model.originLocal = cursor.getInt(originLocalIndex)
                models.add(model)
            }
            models
        } finally {
            cursor.close()
            query.release()
        }
        return list
    }

  // Moved in from the piece FoodEntryDaoImpl.5.kt (its class was marked @Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")).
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


  // Moved in from the piece FoodEntryDaoImpl.6.kt.
  @JvmField val database: FoodAIDatabase_Impl = __db
    @JvmField val insertionAdapter: EntryInsertAdapter = EntryInsertAdapter(__db)
    @JvmField val deleteAdapter: EntryDeleteAdapter = EntryDeleteAdapter(__db)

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

  // Moved in from the piece FoodEntryDaoImpl.7.kt.
  val __insertionAdapterOfDiaryEntry: DiaryEntryInsertionAdapter = DiaryEntryInsertionAdapter(__db)
  val __recordWriteAdapter: RecordWriteAdapter = RecordWriteAdapter(__db)
  val __recordStatement: RecordStatement = RecordStatement(__db)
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


  // Moved in from the piece FoodEntryDaoImpl.8.kt (its class: reads diary entries from the database).
  // Its database (the constructor's __db) is the field that the piece .6 brought in above.

  override fun getRecordsBetween(
    startTs: Long,
    endTs: Long
  ): ArrayList<DiaryEntry> {
    val _stmt: m_2 = SqlQueries.acquire(4,
        "",
        "",
        "",
        "")
    var _argIndex: Int = 1
    _stmt.G(_argIndex, startTs)
    _argIndex = 2
    _stmt.G(_argIndex, endTs)
    // The third and fourth arguments are always bound to 0.
    _argIndex = 3
    _stmt.G(_argIndex, 0L)
    _argIndex = 4
    _stmt.G(_argIndex, 0L)
    database.b()
    val _cursor: Cursor = database.k(_stmt)
    try {
      val _columnIndexOfTimestamp: Int = b_2.a(_cursor, Strings.combine("", ""))
      val _columnIndexOfStartTime: Int = b_2.a(_cursor, Strings.combine("", ""))
      val _columnIndexOfCreatedTime: Int = b_2.a(_cursor, Strings.combine("", ""))
      val _columnIndexOfEndTime: Int = b_2.a(_cursor, Strings.combine("", ""))
      val _columnIndexOfUpdatedTime: Int = b_2.a(_cursor, Strings.combine("", ""))
      val _columnIndexOfName: Int = b_2.a(_cursor, Strings.combine("", ""))
      val _columnIndexOfType: Int = b_2.a(_cursor, Strings.combine("", ""))
      val _columnIndexOfBrand: Int = b_2.a(_cursor, Strings.combine("", ""))
      val _columnIndexOfText: Int = b_2.a(_cursor, Strings.combine("", ""))
      val _columnIndexOfScale: Int = b_2.a(_cursor, Strings.combine("", ""))
      val _columnIndexOfCalories: Int = b_2.a(_cursor, Strings.combine("", ""))
      val _columnIndexOfProteinGrams: Int = b_2.a(_cursor, Strings.combine("", ""))
      val _columnIndexOfCarbsGrams: Int = b_2.a(_cursor, Strings.combine("", ""))
      val _columnIndexOfFatGrams: Int = b_2.a(_cursor, Strings.combine("", ""))
      val _columnIndexOfSodium: Int = b_2.a(_cursor, Strings.combine("", ""))
      val _columnIndexOfSugar: Int = b_2.a(_cursor, Strings.combine("", ""))
      val _columnIndexOfFiber: Int = b_2.a(_cursor, Strings.combine("", ""))
      val _columnIndexOfLabel: Int = b_2.a(_cursor, Strings.combine("", ""))
      val _columnIndexOfSummaryIntent: Int = b_2.a(_cursor, Strings.combine("", ""))
      val _columnIndexOfStepsJson: Int = b_2.a(_cursor, Strings.combine("", ""))
      val _columnIndexOfSortOrder: Int = b_2.a(_cursor, Strings.combine("", ""))
      val _columnIndexOfRank: Int = b_2.a(_cursor, Strings.combine("", ""))
      val _columnIndexOfRatio: Int = b_2.a(_cursor, Strings.combine("", ""))
      val _columnIndexOfMode: Int = b_2.a(_cursor, Strings.combine("", ""))
      val _columnIndexOfItems: Int = b_2.a(_cursor, Strings.combine("", ""))
      val _columnIndexOfWeight: Int = b_2.a(_cursor, Strings.combine("", ""))
      val _columnIndexOfCount: Int = b_2.a(_cursor, Strings.combine("", ""))
      val _columnIndexOfCaloriesPerUnit: Int = b_2.a(_cursor, Strings.combine("", ""))
      val _columnIndexOfProteinPerUnit: Int = b_2.a(_cursor, Strings.combine("", ""))
      val _columnIndexOfFatPerUnit: Int = b_2.a(_cursor, Strings.combine("", ""))
      val _columnIndexOfServingSize: Int = b_2.a(_cursor, Strings.combine("", ""))
      val _columnIndexOfGramsPerServing: Int = b_2.a(_cursor, Strings.combine("", ""))
      val _columnIndexOfUnitType: Int = b_2.a(_cursor, Strings.combine("", ""))
      val _columnIndexOfConfidence: Int = b_2.a(_cursor, Strings.combine("", ""))
      val _columnIndexOfScore: Int = b_2.a(_cursor, Strings.combine("", ""))
      val _columnIndexOfIsFavorite: Int = b_2.a(_cursor, Strings.combine("", ""))
      val _columnIndexOfFoodId: Int = b_2.a(_cursor, Strings.combine("", ""))
      val _columnIndexOfUnitValue: Int = b_2.a(_cursor, Strings.combine("", ""))
      val _columnIndexOfNote: Int = b_2.a(_cursor, Strings.combine("", ""))
      val _columnIndexOfItemsJson: Int = b_2.a(_cursor, Strings.combine("", ""))
      val _columnIndexOfStepCount: Int = b_2.a(_cursor, Strings.combine("", ""))
      val _columnIndexOfUnitName: Int = b_2.a(_cursor, Strings.combine("", ""))
      val _columnIndexOfUnitCount: Int = b_2.a(_cursor, Strings.combine("", ""))
      val _columnIndexOfGroupId: Int = b_2.a(_cursor, Strings.combine("", ""))
      val _columnIndexOfGroupTime: Int = b_2.a(_cursor, Strings.combine("", ""))
      val _columnIndexOfWeightGrams: Int = b_2.a(_cursor, Strings.combine("", ""))
      val _columnIndexOfVolumeMl: Int = b_2.a(_cursor, Strings.combine("", ""))
      val _columnIndexOfNotes: Int = b_2.a(_cursor, Strings.combine("", ""))
      val _columnIndexOfSource: Int = b_2.a(_cursor, Strings.combine("", ""))
      val _columnIndexOfFlags: Int = b_2.a(_cursor, Strings.combine("", ""))
      val _result: ArrayList<DiaryEntry> = ArrayList(_cursor.count)
      while (_cursor.moveToNext()) {
        val _item: DiaryEntry
        _item = DiaryEntry()
        _item.timestamp = _cursor.getLong(_columnIndexOfTimestamp)
        _item.startTime = _cursor.getLong(_columnIndexOfStartTime)
        _item.createdTime = _cursor.getLong(_columnIndexOfCreatedTime)
        _item.endTime = _cursor.getLong(_columnIndexOfEndTime)
        _item.updatedTime = _cursor.getLong(_columnIndexOfUpdatedTime)
        _item.name = if (_cursor.isNull(_columnIndexOfName)) null else _cursor.getString(_columnIndexOfName)
        _item.type = _cursor.getInt(_columnIndexOfType)
        _item.brand = if (_cursor.isNull(_columnIndexOfBrand)) null else _cursor.getString(_columnIndexOfBrand)
        _item.text = if (_cursor.isNull(_columnIndexOfText)) null else _cursor.getString(_columnIndexOfText)
        _item.scale = _cursor.getFloat(_columnIndexOfScale)
        _item.calories = _cursor.getInt(_columnIndexOfCalories)
        _item.proteinGrams = _cursor.getInt(_columnIndexOfProteinGrams)
        _item.carbsGrams = _cursor.getInt(_columnIndexOfCarbsGrams)
        _item.fatGrams = _cursor.getInt(_columnIndexOfFatGrams)
        _item.sodium = _cursor.getDouble(_columnIndexOfSodium)
        _item.sugar = _cursor.getDouble(_columnIndexOfSugar)
        _item.fiber = _cursor.getDouble(_columnIndexOfFiber)
        _item.label = if (_cursor.isNull(_columnIndexOfLabel)) null else _cursor.getString(_columnIndexOfLabel)
        _item.summaryIntent = if (_cursor.isNull(_columnIndexOfSummaryIntent)) null else _cursor.getString(_columnIndexOfSummaryIntent)
        _item.stepsJson = if (_cursor.isNull(_columnIndexOfStepsJson)) null else _cursor.getString(_columnIndexOfStepsJson)
        _item.sortOrder = _cursor.getInt(_columnIndexOfSortOrder)
        _item.rank = _cursor.getInt(_columnIndexOfRank)
        _item.ratio = _cursor.getFloat(_columnIndexOfRatio)
        _item.mode = _cursor.getInt(_columnIndexOfMode)
        val _tmp: String?
        _tmp = if (_cursor.isNull(_columnIndexOfItems)) null else _cursor.getString(_columnIndexOfItems)
        _item.items = Converters.parseIntList(_tmp)
        _item.weight = _cursor.getFloat(_columnIndexOfWeight)
        _item.count = _cursor.getInt(_columnIndexOfCount)
        _item.caloriesPerUnit = _cursor.getDouble(_columnIndexOfCaloriesPerUnit)
        _item.proteinPerUnit = _cursor.getDouble(_columnIndexOfProteinPerUnit)
        _item.fatPerUnit = _cursor.getDouble(_columnIndexOfFatPerUnit)
        _item.servingSize = _cursor.getFloat(_columnIndexOfServingSize)
        _item.gramsPerServing = _cursor.getFloat(_columnIndexOfGramsPerServing)
        _item.unitType = _cursor.getInt(_columnIndexOfUnitType)
        _item.confidence = _cursor.getFloat(_columnIndexOfConfidence)
        _item.score = _cursor.getFloat(_columnIndexOfScore)
        _item.isFavorite = _cursor.getInt(_columnIndexOfIsFavorite)
        _item.foodId = _cursor.getLong(_columnIndexOfFoodId)
        _item.unitValue = if (_cursor.isNull(_columnIndexOfUnitValue)) null else _cursor.getString(_columnIndexOfUnitValue)
        _item.note = if (_cursor.isNull(_columnIndexOfNote)) null else _cursor.getString(_columnIndexOfNote)
        _item.itemsJson = if (_cursor.isNull(_columnIndexOfItemsJson)) null else _cursor.getString(_columnIndexOfItemsJson)
        _item.stepCount = _cursor.getInt(_columnIndexOfStepCount)
        _item.unitName = if (_cursor.isNull(_columnIndexOfUnitName)) null else _cursor.getString(_columnIndexOfUnitName)
        _item.unitCount = _cursor.getInt(_columnIndexOfUnitCount)
        _item.groupId = _cursor.getLong(_columnIndexOfGroupId)
        _item.groupTime = _cursor.getLong(_columnIndexOfGroupTime)
        _item.weightGrams = _cursor.getDouble(_columnIndexOfWeightGrams)
        _item.volumeMl = _cursor.getDouble(_columnIndexOfVolumeMl)
        _item.notes = if (_cursor.isNull(_columnIndexOfNotes)) null else _cursor.getString(_columnIndexOfNotes)
        _item.source = if (_cursor.isNull(_columnIndexOfSource)) null else _cursor.getString(_columnIndexOfSource)
        _item.flags = _cursor.getInt(_columnIndexOfFlags)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      _stmt.c()
    }
  }

  override fun getCurrentRecord(): DiaryEntry? {
    val _stmt: m_2 = SqlQueries.acquire(0, "", "",
        "", "")
    database.b()
    val _cursor: Cursor = database.k(_stmt)
    try {
      val _columnIndexOfTimestamp: Int = b_2.a(_cursor, Strings.combine("", ""))
      val _columnIndexOfStartTime: Int = b_2.a(_cursor, Strings.combine("", ""))
      val _columnIndexOfCreatedTime: Int = b_2.a(_cursor, Strings.combine("", ""))
      val _columnIndexOfEndTime: Int = b_2.a(_cursor, Strings.combine("", ""))
      val _columnIndexOfUpdatedTime: Int = b_2.a(_cursor, Strings.combine("", ""))
      val _columnIndexOfName: Int = b_2.a(_cursor, Strings.combine("", ""))
      val _columnIndexOfType: Int = b_2.a(_cursor, Strings.combine("", ""))
      val _columnIndexOfBrand: Int = b_2.a(_cursor, Strings.combine("", ""))
      val _columnIndexOfText: Int = b_2.a(_cursor, Strings.combine("", ""))
      val _columnIndexOfScale: Int = b_2.a(_cursor, Strings.combine("", ""))
      val _columnIndexOfCalories: Int = b_2.a(_cursor, Strings.combine("", ""))
      val _columnIndexOfProteinGrams: Int = b_2.a(_cursor, Strings.combine("", ""))
      val _columnIndexOfCarbsGrams: Int = b_2.a(_cursor, Strings.combine("", ""))
      val _columnIndexOfFatGrams: Int = b_2.a(_cursor, Strings.combine("", ""))
      val _columnIndexOfSodium: Int = b_2.a(_cursor, Strings.combine("", ""))
      val _columnIndexOfSugar: Int = b_2.a(_cursor, Strings.combine("", ""))
      val _columnIndexOfFiber: Int = b_2.a(_cursor, Strings.combine("", ""))
      val _columnIndexOfLabel: Int = b_2.a(_cursor, Strings.combine("", ""))
      val _columnIndexOfSummaryIntent: Int = b_2.a(_cursor, Strings.combine("", ""))
      val _columnIndexOfStepsJson: Int = b_2.a(_cursor, Strings.combine("", ""))
      val _columnIndexOfSortOrder: Int = b_2.a(_cursor, Strings.combine("", ""))
      val _columnIndexOfRank: Int = b_2.a(_cursor, Strings.combine("", ""))
      val _columnIndexOfRatio: Int = b_2.a(_cursor, Strings.combine("", ""))
      val _columnIndexOfMode: Int = b_2.a(_cursor, Strings.combine("", ""))
      val _columnIndexOfItems: Int = b_2.a(_cursor, Strings.combine("", ""))
      val _columnIndexOfWeight: Int = b_2.a(_cursor, Strings.combine("", ""))
      val _columnIndexOfCount: Int = b_2.a(_cursor, Strings.combine("", ""))
      val _columnIndexOfCaloriesPerUnit: Int = b_2.a(_cursor, Strings.combine("", ""))
      val _columnIndexOfProteinPerUnit: Int = b_2.a(_cursor, Strings.combine("", ""))
      val _columnIndexOfFatPerUnit: Int = b_2.a(_cursor, Strings.combine("", ""))
      val _columnIndexOfServingSize: Int = b_2.a(_cursor, Strings.combine("", ""))
      val _columnIndexOfGramsPerServing: Int = b_2.a(_cursor, Strings.combine("", ""))
      val _columnIndexOfUnitType: Int = b_2.a(_cursor, Strings.combine("", ""))
      val _columnIndexOfConfidence: Int = b_2.a(_cursor, Strings.combine("", ""))
      val _columnIndexOfScore: Int = b_2.a(_cursor, Strings.combine("", ""))
      val _columnIndexOfIsFavorite: Int = b_2.a(_cursor, Strings.combine("", ""))
      val _columnIndexOfFoodId: Int = b_2.a(_cursor, Strings.combine("", ""))
      val _columnIndexOfUnitValue: Int = b_2.a(_cursor, Strings.combine("", ""))
      val _columnIndexOfNote: Int = b_2.a(_cursor, Strings.combine("", ""))
      val _columnIndexOfItemsJson: Int = b_2.a(_cursor, Strings.combine("", ""))
      val _columnIndexOfStepCount: Int = b_2.a(_cursor, Strings.combine("", ""))
      val _columnIndexOfUnitName: Int = b_2.a(_cursor, Strings.combine("", ""))
      val _columnIndexOfUnitCount: Int = b_2.a(_cursor, Strings.combine("", ""))
      val _columnIndexOfGroupId: Int = b_2.a(_cursor, Strings.combine("", ""))
      val _columnIndexOfGroupTime: Int = b_2.a(_cursor, Strings.combine("", ""))
      val _columnIndexOfWeightGrams: Int = b_2.a(_cursor, Strings.combine("", ""))
      val _columnIndexOfVolumeMl: Int = b_2.a(_cursor, Strings.combine("", ""))
      val _columnIndexOfNotes: Int = b_2.a(_cursor, Strings.combine("", ""))
      val _columnIndexOfSource: Int = b_2.a(_cursor, Strings.combine("", ""))
      val _columnIndexOfFlags: Int = b_2.a(_cursor, Strings.combine("", ""))
      val _result: DiaryEntry?
      if (_cursor.moveToFirst()) {
        _result = DiaryEntry()
        _result.timestamp = _cursor.getLong(_columnIndexOfTimestamp)
        _result.startTime = _cursor.getLong(_columnIndexOfStartTime)
        _result.createdTime = _cursor.getLong(_columnIndexOfCreatedTime)
        _result.endTime = _cursor.getLong(_columnIndexOfEndTime)
        _result.updatedTime = _cursor.getLong(_columnIndexOfUpdatedTime)
        _result.name = if (_cursor.isNull(_columnIndexOfName)) null else _cursor.getString(_columnIndexOfName)
        _result.type = _cursor.getInt(_columnIndexOfType)
        _result.brand = if (_cursor.isNull(_columnIndexOfBrand)) null else _cursor.getString(_columnIndexOfBrand)
        _result.text = if (_cursor.isNull(_columnIndexOfText)) null else _cursor.getString(_columnIndexOfText)
        _result.scale = _cursor.getFloat(_columnIndexOfScale)
        _result.calories = _cursor.getInt(_columnIndexOfCalories)
        _result.proteinGrams = _cursor.getInt(_columnIndexOfProteinGrams)
        _result.carbsGrams = _cursor.getInt(_columnIndexOfCarbsGrams)
        _result.fatGrams = _cursor.getInt(_columnIndexOfFatGrams)
        _result.sodium = _cursor.getDouble(_columnIndexOfSodium)
        _result.sugar = _cursor.getDouble(_columnIndexOfSugar)
        _result.fiber = _cursor.getDouble(_columnIndexOfFiber)
        _result.label = if (_cursor.isNull(_columnIndexOfLabel)) null else _cursor.getString(_columnIndexOfLabel)
        _result.summaryIntent = if (_cursor.isNull(_columnIndexOfSummaryIntent)) null else _cursor.getString(_columnIndexOfSummaryIntent)
        _result.stepsJson = if (_cursor.isNull(_columnIndexOfStepsJson)) null else _cursor.getString(_columnIndexOfStepsJson)
        _result.sortOrder = _cursor.getInt(_columnIndexOfSortOrder)
        _result.rank = _cursor.getInt(_columnIndexOfRank)
        _result.ratio = _cursor.getFloat(_columnIndexOfRatio)
        _result.mode = _cursor.getInt(_columnIndexOfMode)
        val _tmp: String?
        _tmp = if (_cursor.isNull(_columnIndexOfItems)) null else _cursor.getString(_columnIndexOfItems)
        _result.items = Converters.parseIntList(_tmp)
        _result.weight = _cursor.getFloat(_columnIndexOfWeight)
        _result.count = _cursor.getInt(_columnIndexOfCount)
        _result.caloriesPerUnit = _cursor.getDouble(_columnIndexOfCaloriesPerUnit)
        _result.proteinPerUnit = _cursor.getDouble(_columnIndexOfProteinPerUnit)
        _result.fatPerUnit = _cursor.getDouble(_columnIndexOfFatPerUnit)
        _result.servingSize = _cursor.getFloat(_columnIndexOfServingSize)
        _result.gramsPerServing = _cursor.getFloat(_columnIndexOfGramsPerServing)
        _result.unitType = _cursor.getInt(_columnIndexOfUnitType)
        _result.confidence = _cursor.getFloat(_columnIndexOfConfidence)
        _result.score = _cursor.getFloat(_columnIndexOfScore)
        _result.isFavorite = _cursor.getInt(_columnIndexOfIsFavorite)
        _result.foodId = _cursor.getLong(_columnIndexOfFoodId)
        _result.unitValue = if (_cursor.isNull(_columnIndexOfUnitValue)) null else _cursor.getString(_columnIndexOfUnitValue)
        _result.note = if (_cursor.isNull(_columnIndexOfNote)) null else _cursor.getString(_columnIndexOfNote)
        _result.itemsJson = if (_cursor.isNull(_columnIndexOfItemsJson)) null else _cursor.getString(_columnIndexOfItemsJson)
        _result.stepCount = _cursor.getInt(_columnIndexOfStepCount)
        _result.unitName = if (_cursor.isNull(_columnIndexOfUnitName)) null else _cursor.getString(_columnIndexOfUnitName)
        _result.unitCount = _cursor.getInt(_columnIndexOfUnitCount)
        _result.groupId = _cursor.getLong(_columnIndexOfGroupId)
        _result.groupTime = _cursor.getLong(_columnIndexOfGroupTime)
        _result.weightGrams = _cursor.getDouble(_columnIndexOfWeightGrams)
        _result.volumeMl = _cursor.getDouble(_columnIndexOfVolumeMl)
        _result.notes = if (_cursor.isNull(_columnIndexOfNotes)) null else _cursor.getString(_columnIndexOfNotes)
        _result.source = if (_cursor.isNull(_columnIndexOfSource)) null else _cursor.getString(_columnIndexOfSource)
        _result.flags = _cursor.getInt(_columnIndexOfFlags)
      } else {
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
      _stmt.c()
    }
  }


  // Moved in from the piece FoodEntryDaoImpl.9.kt.
  // Its FoodItemInsertAdapter (__insertAdapterOfFoodItem) is the one this class already makes.
  @JvmField public val __clearAllQuery: ClearAllQuery = ClearAllQuery(__db)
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
