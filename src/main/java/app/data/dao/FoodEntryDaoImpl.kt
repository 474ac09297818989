/*
 * Reads rows from a Room database into DiaryEntry and FoodAiModel objects and writes those objects
 * back, as the ChallengeProgressDao implementation over FoodAIDatabase_Impl. A read acquires a
 * RoomSQLiteQuery, binds its arguments and opens a cursor. It then looks up column positions by
 * names resolved at runtime and copies each column into a new object. A finally block closes the
 * cursor and releases the query. A write wraps an adapter or a shared prepared statement in
 * beginTransaction, setTransactionSuccessful and endTransaction, so an exception leaves nothing
 * committed. The adapters, the statements and one Converters instance are created at construction
 * and shared by all calls.
 */
package app.data.dao

import android.database.Cursor
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.appendPlaceholders
import app.model.DiaryEntry
import priritix.zero.fastingtracker.weightloss.data.db.FoodAIDatabase_Impl
import app.text.Strings
import java.util.concurrent.atomic.AtomicBoolean
import app.model.FoodAiModel
import app.model.Money
import app.model.NamedValue
import app.model.Nutrient
import codec.StringCodec
import codec.StringDecoder
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * Holds the generated database as __db and serves each DAO call synchronously on the calling
 * thread. Each method calls assertNotSuspendingTransaction before it touches the database, so
 * these blocking calls are not meant to run inside a suspending Room transaction. Kotlin
 * initialises properties and init blocks from top to bottom. The adapters and statements declared
 * further down therefore exist before any method can be called.
 */
class FoodEntryDaoImpl(val __db: FoodAIDatabase_Impl) : ChallengeProgressDao {
  /**
   * One converter serves every column that is neither a plain number nor a plain string.
   * parseIntList yields ArrayList<Int>, parseStringList yields ArrayList<NamedValue>, parseIdList
   * yields ArrayList<Nutrient>, and toTimePoint turns a stored Long into Money. Each caller in
   * this class replaces a NULL text column with an empty string before calling a parser, so the
   * parsers receive only strings from here.
   */
  val __listStringConverter = Converters()

  /**
   * Writes DiaryEntry rows for insertRecords. It is built in the init block from this DAO and the
   * database.
   */
  val __insertAdapterOfMealEntry: EntityInsertionAdapter<DiaryEntry>

  /**
   * Insertion adapter for FoodAiModel rows, created in the init block together with the other two
   * adapters.
   */
  val __insertAdapterOfFoodItem: EntityInsertionAdapter<FoodAiModel>

  /**
   * Used by updateRecords. Its handleMultiple binds each FoodAiModel of the list into the
   * adapter's statement in turn and executes it once per element.
   */
  val __deleteAdapterOfFoodItem: EntityDeletionOrUpdateAdapter<FoodAiModel>

  /**
   * ClearHistoryQuery built in init. clearHistory acquires from the separate statementPool
   * instance rather than from this one.
   */
  val __preparedStmtOfClearHistory: SharedSQLiteStatement

  /**
   * Shared compiled statement behind clearAll. A SharedSQLiteStatement hands out a cached
   * statement on acquire, so each acquire below is paired with a release in a finally block.
   */
  val __preparedStmtOfClearAll: SharedSQLiteStatement

  /**
   * ResetProgressQuery built in init. markRange acquires from the separate
   * __preparedStmtOfMarkRange instance.
   */
  val __preparedStmtOfResetProgress: SharedSQLiteStatement

  /**
   * Runs after __db and __listStringConverter are set, because the constructor property and the
   * earlier initializer come first in declaration order. Each adapter receives this DAO as well as
   * the database.
   */
  init {
    __insertAdapterOfMealEntry = MealEntryInsertAdapter(this, __db)
    __insertAdapterOfFoodItem = FoodItemInsertAdapter(this, __db)
    __deleteAdapterOfFoodItem = FoodItemDeleteAdapter(this, __db)
    // Created and discarded; no reference to it is kept.
    AtomicBoolean(false)
    // The three shared statements are built from the same database object the adapters use, so all
    // writes go to one connection pool.
    __preparedStmtOfClearHistory = ClearHistoryQuery(__db)
    __preparedStmtOfClearAll = ClearAllQuery(__db)
    __preparedStmtOfResetProgress = ResetProgressQuery(__db)
  }

  /**
   * Runs the clear-all statement once in its own transaction. The statement is acquired before the
   * transaction opens. If executeUpdateDelete throws, setTransactionSuccessful is skipped and
   * endTransaction rolls the change back. In both cases the finally block returns the statement to
   * its SharedSQLiteStatement. The affected-row count that executeUpdateDelete returns is dropped,
   * so callers cannot tell how many rows were removed.
   */
  override fun clearAll() {
    __db.assertNotSuspendingTransaction()
    val _stmt = __preparedStmtOfClearAll.acquire()
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      // Marking success is the last step inside try, so endTransaction below commits only when the
      // execute has finished without an exception.
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
      // Release follows endTransaction. The statement therefore goes back to the shared holder
      // only after this call's transaction has been committed or rolled back.
      __preparedStmtOfClearAll.release(_stmt)
    }
  }

  /**
   * Inserts the whole list through the DiaryEntry insertion adapter inside one transaction. If the
   * adapter throws on any element, the elements already written in this call are rolled back with
   * it. An empty list performs no insert and commits an empty transaction. How conflicts with
   * existing rows are treated is set by the adapter's own insert statement, not here.
   */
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

  /**
   * Hands the list to the FoodAiModel deletion-or-update adapter. handleMultiple binds each
   * element into the adapter's statement and executes it, all inside the one transaction opened
   * here. The total row count it adds up is discarded. An exception on any element rolls back the
   * rows already processed in this call, because success is never marked.
   */
  override fun updateRecords(records: ArrayList<FoodAiModel>) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __deleteAdapterOfFoodItem.handleMultiple(records)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Reads each row returned by the zero-argument query into a new DiaryEntry, keeping cursor
   * order. The result is a fresh ArrayList, which is empty rather than null when the query returns
   * no rows.
   */
  override fun getAllRecords(): ArrayList<DiaryEntry> {
    // The leading 0 passed to Queries.acquire matches the absence of any bind call below. The
    // query is released in the finally block once reading ends.
    val _statement: RoomSQLiteQuery = Queries.acquire(0,
        "",
        "",
        "",
        "")
    // This check comes before the cursor is opened, so a call from inside a suspending transaction
    // fails before any database work starts.
    __db.assertNotSuspendingTransaction()
    // The cursor is opened just before the try block. Everything after this point is covered by
    // the finally block that closes the cursor and releases the query.
    val _cursor: Cursor = __db.query(_statement)
    try {
      // Column positions are looked up once, before the row loop, and reused for every row.
      // getColumnIndexOrThrow raises IllegalArgumentException when a resolved name is missing from
      // the result. A projection that lacks any of these columns therefore fails here, before a
      // single row is read.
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
      // Capacity is set to the cursor's row count so the list does not regrow while it fills. With
      // zero rows this is simply an empty list.
      val _result: ArrayList<DiaryEntry> =
          ArrayList<DiaryEntry>(_cursor.count)
      // moveToNext returns false once the last row has been passed. It also returns false
      // immediately on an empty result, so the loop body then never runs.
      while (_cursor.moveToNext()) {
        val _item: DiaryEntry
        // A new DiaryEntry per row, so the entries in the returned list never share state with one
        // another.
        _item = DiaryEntry()
        // Each index variable feeds the field assigned on its own line, and the index names are
        // not the field names. When the projection changes, the pairing written here is what
        // decides which column lands in which field.
        _item.timestamp = _cursor.getLong(_columnIndexOfTimestamp)
        _item.startTime = _cursor.getLong(_columnIndexOfStartTime)
        _item.createdTime = _cursor.getLong(_columnIndexOfCreatedTime)
        _item.recordStart = _cursor.getLong(_columnIndexOfEndTime)
        _item.recordEnd = _cursor.getLong(_columnIndexOfModifiedTime)
        val _tmpName: String?
        if (_cursor.isNull(_columnIndexOfName)) {
          _tmpName = null
        } else {
          _tmpName = _cursor.getString(_columnIndexOfName)
        }
        // A NULL name column becomes an empty string, so the entry never holds null here. A stored
        // NULL and a stored empty string read back the same.
        _item.name = _tmpName ?: ""
        // Kotlin does not widen numbers implicitly. Each getter therefore has to match the field's
        // declared type: getInt for Int fields, getFloat for Float, getDouble for Double, getLong
        // for Long.
        _item.type = _cursor.getInt(_columnIndexOfKind)
        val _tmpBrand: String?
        if (_cursor.isNull(_columnIndexOfBrand)) {
          _tmpBrand = null
        } else {
          _tmpBrand = _cursor.getString(_columnIndexOfBrand)
        }
        _item.brand = _tmpBrand ?: ""
        val _tmpText: String?
        if (_cursor.isNull(_columnIndexOfText)) {
          _tmpText = null
        } else {
          _tmpText = _cursor.getString(_columnIndexOfText)
        }
        _item.note = _tmpText ?: ""
        _item.scale = _cursor.getFloat(_columnIndexOfScale)
        _item.displayMode = _cursor.getInt(_columnIndexOfRating)
        _item.statusCode = _cursor.getInt(_columnIndexOfSortOrder)
        _item.level = _cursor.getInt(_columnIndexOfAmount)
        _item.pendingCalories = _cursor.getInt(_columnIndexOfCount)
        _item.calories = _cursor.getDouble(_columnIndexOfProtein)
        _item.carbs = _cursor.getDouble(_columnIndexOfFatAmount)
        _item.fat = _cursor.getDouble(_columnIndexOfCarbAmount)
        val _tmpCategory: String?
        if (_cursor.isNull(_columnIndexOfCategory)) {
          _tmpCategory = null
        } else {
          _tmpCategory = _cursor.getString(_columnIndexOfCategory)
        }
        _item.extraText = _tmpCategory ?: ""
        val _tmpSummaryIntent: String?
        if (_cursor.isNull(_columnIndexOfSummaryIntent)) {
          _tmpSummaryIntent = null
        } else {
          _tmpSummaryIntent = _cursor.getString(_columnIndexOfSummaryIntent)
        }
        _item.extraJson = _tmpSummaryIntent ?: ""
        val _tmpStepsJson: String?
        if (_cursor.isNull(_columnIndexOfStepsJson)) {
          _tmpStepsJson = null
        } else {
          _tmpStepsJson = _cursor.getString(_columnIndexOfStepsJson)
        }
        _item.stepsJson = _tmpStepsJson ?: ""
        _item.origin = _cursor.getInt(_columnIndexOfRank)
        _item.extraCount = _cursor.getInt(_columnIndexOfVersion)
        _item.amount = _cursor.getFloat(_columnIndexOfWeightValue)
        _item.mode = _cursor.getInt(_columnIndexOfMode)
        val _tmp: String?
        if (_cursor.isNull(_columnIndexOfCategoryIds)) {
          _tmp = null
        } else {
          _tmp = _cursor.getString(_columnIndexOfCategoryIds)
        }
        // The flag list is stored as text. A NULL column is passed to parseIntList as an empty
        // string, and the resulting ArrayList<Int> goes into flagNutrients.
        val _tmpCategoryIds: ArrayList<Int> = __listStringConverter.parseIntList(_tmp ?: "")
        _item.flagNutrients = _tmpCategoryIds
        _item.extraAmount = _cursor.getFloat(_columnIndexOfDensity)
        _item.extraMode = _cursor.getInt(_columnIndexOfPriority)
        _item.unitValue = _cursor.getDouble(_columnIndexOfSodium)
        _item.portionValue = _cursor.getDouble(_columnIndexOfCholesterol)
        _item.densityValue = _cursor.getDouble(_columnIndexOfFiber)
        _item.extraFloat = _cursor.getFloat(_columnIndexOfSugar)
        _item.confidence = _cursor.getFloat(_columnIndexOfSalt)
        _item.category = _cursor.getInt(_columnIndexOfFlagCount)
        _item.rating = _cursor.getFloat(_columnIndexOfVolume)
        _item.score = _cursor.getFloat(_columnIndexOfMass)
        _item.flagCount = _cursor.getInt(_columnIndexOfExtra)
        _item.linkedId = _cursor.getLong(_columnIndexOfUpdatedAt)
        val _tmpUnitValue: String?
        if (_cursor.isNull(_columnIndexOfUnitValue)) {
          _tmpUnitValue = null
        } else {
          _tmpUnitValue = _cursor.getString(_columnIndexOfUnitValue)
        }
        _item.analysisKey = _tmpUnitValue ?: ""
        val _tmpNote: String?
        if (_cursor.isNull(_columnIndexOfNote)) {
          _tmpNote = null
        } else {
          _tmpNote = _cursor.getString(_columnIndexOfNote)
        }
        _item.unitName = _tmpNote ?: ""
        val _tmpItemsJson: String?
        if (_cursor.isNull(_columnIndexOfItemsJson)) {
          _tmpItemsJson = null
        } else {
          _tmpItemsJson = _cursor.getString(_columnIndexOfItemsJson)
        }
        _item.itemsJson = _tmpItemsJson ?: ""
        _item.source = _cursor.getInt(_columnIndexOfPinned)
        val _tmpUnitLabel: String?
        if (_cursor.isNull(_columnIndexOfUnitLabel)) {
          _tmpUnitLabel = null
        } else {
          _tmpUnitLabel = _cursor.getString(_columnIndexOfUnitLabel)
        }
        _item.propertiesJson = _tmpUnitLabel ?: ""
        _item.syncState = _cursor.getInt(_columnIndexOfUnitCode)
        _item.syncedAt = _cursor.getLong(_columnIndexOfGroupId)
        _item.updatedAt = _cursor.getLong(_columnIndexOfParentId)
        _item.weightValue = _cursor.getDouble(_columnIndexOfPortion)
        _item.goalValue = _cursor.getDouble(_columnIndexOfPortionSize)
        val _tmpSubtitle: String?
        if (_cursor.isNull(_columnIndexOfSubtitle)) {
          _tmpSubtitle = null
        } else {
          _tmpSubtitle = _cursor.getString(_columnIndexOfSubtitle)
        }
        _item.labelText = _tmpSubtitle ?: ""
        val _tmpIconName: String?
        if (_cursor.isNull(_columnIndexOfIconName)) {
          _tmpIconName = null
        } else {
          _tmpIconName = _cursor.getString(_columnIndexOfIconName)
        }
        _item.detailText = _tmpIconName ?: ""
        _item.extraFlag = _cursor.getInt(_columnIndexOfPosition)
        _result.add(_item)
      }
      // Returning from inside try still runs the finally block first. The cursor is closed and the
      // query released before the list reaches the caller.
      return _result
    } finally {
      // Closing happens before release. The query object returns to the RoomSQLiteQuery pool only
      // after the cursor built from it is gone.
      _cursor.close()
      _statement.release()
    }
  }

  // Moved in from the piece FoodEntryDaoImpl.2.kt (its class was marked @Suppress("LocalVariableName")).

  public override fun getRecordsByIds(ids: ArrayList<Long?>): ArrayList<DiaryEntry> {
    // Fetches the entries for a list of ids. The SQL text is assembled on each call, because the
    // number of placeholders follows ids.size. It consists of a decoded prefix, the placeholders
    // and a decoded suffix, so calls with different list sizes compile different text. Rows are
    // mapped into DiaryEntry fields in the same order as getAllRecords.
    val _stringBuilder: StringBuilder = StringBuilder()
    // Unlike the other readers, this method does not take a prepared query from Queries. The SQL
    // is built locally from StringCodec pieces.
    _stringBuilder.append(StringCodec.decode("", ""))
    // For ids = [5, null, 9] the size is 3, so appendPlaceholders writes "?,?,?". The query is
    // acquired for 3 arguments, and the loop binds 5 to argument 1, NULL to argument 2 and 9 to
    // argument 3. An empty list writes no placeholders and binds nothing.
    val _inputSize: Int = ids.size
    // one placeholder per id
    appendPlaceholders(_stringBuilder, _inputSize)
    // RoomSQLiteQuery.acquire takes the finished SQL and its argument count. The count is the same
    // _inputSize used for the placeholders, and the loop binds exactly one argument per id, so the
    // three numbers agree.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_stringBuilder.append(StringCodec.decode("", "")).toString(), _inputSize)
    // Argument indexes start at 1, as SQLite binding requires, and advance once per id whether or
    // not that id was null.
    var _argIndex: Int = 1
    for (_item: Long? in ids) {
      // A null id is bound as SQL NULL instead of being skipped, so the argument positions stay
      // aligned with the placeholders.
      if (_item == null) {
        _statement.bindNull(_argIndex)
      } else {
        // The Long? element is smart-cast to Long in this branch, which bindLong requires.
        _statement.bindLong(_argIndex, _item)
      }
      _argIndex++
    }
    // The database check comes only after binding. Binding touches only the query object, not the
    // database.
    __db.assertNotSuspendingTransaction()
    // The cursor is opened before the try block, and the finally block closes it and releases the
    // query built above.
    val _cursor: Cursor = __db.query(_statement)
    try {
      // Column names here come from StringCodec.decode. A missing name still fails at once through
      // getColumnIndexOrThrow, before any row is read.
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfRecordTime: Int = getColumnIndexOrThrow(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfFoodBatchNo: Int = getColumnIndexOrThrow(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfFoodName: Int = getColumnIndexOrThrow(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfSyncState: Int = getColumnIndexOrThrow(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfFoodDesc: Int = getColumnIndexOrThrow(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfRawAi: Int = getColumnIndexOrThrow(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfQuantity: Int = getColumnIndexOrThrow(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfWeight: Int = getColumnIndexOrThrow(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfCalories: Int = getColumnIndexOrThrow(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfHotRate: Int = getColumnIndexOrThrow(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfSkuType: Int = getColumnIndexOrThrow(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfProtein: Int = getColumnIndexOrThrow(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfCarb: Int = getColumnIndexOrThrow(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfFat: Int = getColumnIndexOrThrow(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfUnit: Int = getColumnIndexOrThrow(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfIconUrl: Int = getColumnIndexOrThrow(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfIconPath: Int = getColumnIndexOrThrow(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfServingCount: Int = getColumnIndexOrThrow(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfServingType: Int = getColumnIndexOrThrow(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfUnitRatio: Int = getColumnIndexOrThrow(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfSourceType: Int = getColumnIndexOrThrow(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfTags: Int = getColumnIndexOrThrow(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfScore: Int = getColumnIndexOrThrow(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfCategory: Int = getColumnIndexOrThrow(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfFiber: Int = getColumnIndexOrThrow(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfSugar: Int = getColumnIndexOrThrow(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfSodium: Int = getColumnIndexOrThrow(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfServingWeight: Int = getColumnIndexOrThrow(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfTotalWeight: Int = getColumnIndexOrThrow(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfRating: Int = getColumnIndexOrThrow(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfProgress: Int = getColumnIndexOrThrow(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfVersion: Int = getColumnIndexOrThrow(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfRemoteId: Int = getColumnIndexOrThrow(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfRemark: Int = getColumnIndexOrThrow(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfImageUrl: Int = getColumnIndexOrThrow(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfDeleteFlag: Int = getColumnIndexOrThrow(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfBatchNo: Int = getColumnIndexOrThrow(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfSortOrder: Int = getColumnIndexOrThrow(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfSyncTime: Int = getColumnIndexOrThrow(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfDeletedAt: Int = getColumnIndexOrThrow(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfBaseAmount: Int = getColumnIndexOrThrow(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfTargetAmount: Int = getColumnIndexOrThrow(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfDeviceId: Int = getColumnIndexOrThrow(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfLocationName: Int = getColumnIndexOrThrow(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfFavoriteFlag: Int = getColumnIndexOrThrow(_cursor, StringCodec.decode("", ""))
      // The list keeps cursor order. No code here reorders the rows to follow the order of the ids
      // passed in.
      val _result: ArrayList<DiaryEntry> = ArrayList<DiaryEntry>(_cursor.count)
      // Each iteration builds one entry. An id that matches no row contributes nothing, so the
      // list can be shorter than ids.
      while (_cursor.moveToNext()) {
        val _item_1: DiaryEntry
        _item_1 = DiaryEntry()
        // The index names differ from the field names. The pairing on each line decides which
        // column fills which field, in the same field order as the other DiaryEntry readers.
        _item_1.timestamp = _cursor.getLong(_cursorIndexOfId)
        _item_1.startTime = _cursor.getLong(_cursorIndexOfRecordTime)
        _item_1.createdTime = _cursor.getLong(_cursorIndexOfFoodBatchNo)
        _item_1.recordStart = _cursor.getLong(_cursorIndexOfCreatedAt)
        _item_1.recordEnd = _cursor.getLong(_cursorIndexOfUpdatedAt)
        // Reads null-or-string and collapses NULL to an empty string in one expression. The result
        // is the same as the if/else blocks the other readers use.
        _item_1.name = (if (_cursor.isNull(_cursorIndexOfFoodName)) null else
            _cursor.getString(_cursorIndexOfFoodName)) ?: ""
        _item_1.type = _cursor.getInt(_cursorIndexOfSyncState)
        _item_1.brand = (if (_cursor.isNull(_cursorIndexOfFoodDesc)) null else
            _cursor.getString(_cursorIndexOfFoodDesc)) ?: ""
        _item_1.note = (if (_cursor.isNull(_cursorIndexOfRawAi)) null else
            _cursor.getString(_cursorIndexOfRawAi)) ?: ""
        _item_1.scale = _cursor.getFloat(_cursorIndexOfQuantity)
        _item_1.displayMode = _cursor.getInt(_cursorIndexOfWeight)
        _item_1.statusCode = _cursor.getInt(_cursorIndexOfCalories)
        _item_1.level = _cursor.getInt(_cursorIndexOfHotRate)
        _item_1.pendingCalories = _cursor.getInt(_cursorIndexOfSkuType)
        _item_1.calories = _cursor.getDouble(_cursorIndexOfProtein)
        _item_1.carbs = _cursor.getDouble(_cursorIndexOfCarb)
        _item_1.fat = _cursor.getDouble(_cursorIndexOfFat)
        _item_1.extraText = (if (_cursor.isNull(_cursorIndexOfUnit)) null else
            _cursor.getString(_cursorIndexOfUnit)) ?: ""
        _item_1.extraJson = (if (_cursor.isNull(_cursorIndexOfIconUrl)) null else
            _cursor.getString(_cursorIndexOfIconUrl)) ?: ""
        _item_1.stepsJson = (if (_cursor.isNull(_cursorIndexOfIconPath)) null else
            _cursor.getString(_cursorIndexOfIconPath)) ?: ""
        _item_1.origin = _cursor.getInt(_cursorIndexOfServingCount)
        _item_1.extraCount = _cursor.getInt(_cursorIndexOfServingType)
        _item_1.amount = _cursor.getFloat(_cursorIndexOfUnitRatio)
        _item_1.mode = _cursor.getInt(_cursorIndexOfSourceType)
        val _tmpTags: String? = if (_cursor.isNull(_cursorIndexOfTags)) null else
            _cursor.getString(_cursorIndexOfTags)
        // A NULL tags column reaches parseIntList as an empty string. The parsed ArrayList<Int> is
        // stored in flagNutrients.
        _item_1.flagNutrients = __listStringConverter.parseIntList(_tmpTags ?: "")
        _item_1.extraAmount = _cursor.getFloat(_cursorIndexOfScore)
        _item_1.extraMode = _cursor.getInt(_cursorIndexOfCategory)
        _item_1.unitValue = _cursor.getDouble(_cursorIndexOfFiber)
        _item_1.portionValue = _cursor.getDouble(_cursorIndexOfSugar)
        _item_1.densityValue = _cursor.getDouble(_cursorIndexOfSodium)
        _item_1.extraFloat = _cursor.getFloat(_cursorIndexOfServingWeight)
        _item_1.confidence = _cursor.getFloat(_cursorIndexOfTotalWeight)
        _item_1.category = _cursor.getInt(_cursorIndexOfStatus)
        _item_1.rating = _cursor.getFloat(_cursorIndexOfRating)
        _item_1.score = _cursor.getFloat(_cursorIndexOfProgress)
        _item_1.flagCount = _cursor.getInt(_cursorIndexOfVersion)
        _item_1.linkedId = _cursor.getLong(_cursorIndexOfRemoteId)
        _item_1.analysisKey = (if (_cursor.isNull(_cursorIndexOfRemark)) null else
            _cursor.getString(_cursorIndexOfRemark)) ?: ""
        _item_1.unitName = (if (_cursor.isNull(_cursorIndexOfDescription)) null else
            _cursor.getString(_cursorIndexOfDescription)) ?: ""
        _item_1.itemsJson = (if (_cursor.isNull(_cursorIndexOfImageUrl)) null else
            _cursor.getString(_cursorIndexOfImageUrl)) ?: ""
        _item_1.source = _cursor.getInt(_cursorIndexOfDeleteFlag)
        _item_1.propertiesJson = (if (_cursor.isNull(_cursorIndexOfBatchNo)) null else
            _cursor.getString(_cursorIndexOfBatchNo)) ?: ""
        _item_1.syncState = _cursor.getInt(_cursorIndexOfSortOrder)
        _item_1.syncedAt = _cursor.getLong(_cursorIndexOfSyncTime)
        _item_1.updatedAt = _cursor.getLong(_cursorIndexOfDeletedAt)
        _item_1.weightValue = _cursor.getDouble(_cursorIndexOfBaseAmount)
        _item_1.goalValue = _cursor.getDouble(_cursorIndexOfTargetAmount)
        _item_1.labelText = (if (_cursor.isNull(_cursorIndexOfDeviceId)) null else
            _cursor.getString(_cursorIndexOfDeviceId)) ?: ""
        _item_1.detailText = (if (_cursor.isNull(_cursorIndexOfLocationName)) null else
            _cursor.getString(_cursorIndexOfLocationName)) ?: ""
        _item_1.extraFlag = _cursor.getInt(_cursorIndexOfFavoriteFlag)
        _result.add(_item_1)
      }
      // The return runs the finally block first, so the cursor is closed and the query released
      // before the list is handed back.
      return _result
    } finally {
      // Closing the cursor frees its window. The release that follows returns the query object to
      // its pool.
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Looks up one FoodAiModel keyed by a Money value. Only the first row is read. An empty result
   * yields null, and any rows after the first are ignored.
   */
  public override fun insertRecord(weight: Money): FoodAiModel? {
    // The 1 passed to Queries.acquire matches the single bindLong that follows.
    val _statement: RoomSQLiteQuery = Queries.acquire(1, "", "",
        "", "")
    // The bound value is the Long returned by toMinorUnits, not the Money object. The query sees
    // only that number.
    _statement.bindLong(1, weight.toMinorUnits())
    __db.assertNotSuspendingTransaction()
    // Opened after the bind, so argument 1 is already set when SQLite runs the statement.
    val _cursor: Cursor = __db.query(_statement)
    try {
      // All 43 column positions are resolved before the first row is checked. A missing column
      // throws even when the result turns out to be empty.
      val _cursorIndexOfStartTime: Int = getColumnIndexOrThrow(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfEndTime: Int = getColumnIndexOrThrow(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfCreationTime: Int = getColumnIndexOrThrow(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfModificationTime: Int = getColumnIndexOrThrow(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfLastAccessTime: Int = getColumnIndexOrThrow(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfPhotoUri: Int = getColumnIndexOrThrow(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfWorkState: Int = getColumnIndexOrThrow(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfFoodType: Int = getColumnIndexOrThrow(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfComponents: Int = getColumnIndexOrThrow(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfServingQuantity: Int = getColumnIndexOrThrow(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfServingUnit: Int = getColumnIndexOrThrow(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfServingCount: Int = getColumnIndexOrThrow(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfSyncedVersion: Int = getColumnIndexOrThrow(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfUnitRatio: Int = getColumnIndexOrThrow(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfMealType: Int = getColumnIndexOrThrow(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfHealthScore: Int = getColumnIndexOrThrow(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfLogicFlags: Int = getColumnIndexOrThrow(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfIngredientFlags: Int = getColumnIndexOrThrow(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfEngineTag: Int = getColumnIndexOrThrow(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfActionTags: Int = getColumnIndexOrThrow(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfWeightGrams: Int = getColumnIndexOrThrow(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfCarbsGrams: Int = getColumnIndexOrThrow(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfSkuImageIds: Int = getColumnIndexOrThrow(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfUnitCode: Int = getColumnIndexOrThrow(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfFatGrams: Int = getColumnIndexOrThrow(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfProteinGrams: Int = getColumnIndexOrThrow(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfCaffeine: Int = getColumnIndexOrThrow(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfOffWeight: Int = getColumnIndexOrThrow(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfViewScale: Int = getColumnIndexOrThrow(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfViewMode: Int = getColumnIndexOrThrow(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfOffset: Int = getColumnIndexOrThrow(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfScoreValue: Int = getColumnIndexOrThrow(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfProgressValue: Int = getColumnIndexOrThrow(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfVersion: Int = getColumnIndexOrThrow(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfServerId: Int = getColumnIndexOrThrow(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfCarb: Int = getColumnIndexOrThrow(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfFat: Int = getColumnIndexOrThrow(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfMsg: Int = getColumnIndexOrThrow(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfDataTimezone: Int = getColumnIndexOrThrow(_cursor, StringCodec.decode("", ""))
      val _cursorIndexOfBrandName: Int = getColumnIndexOrThrow(_cursor, StringCodec.decode("", ""))
      // Declared without a value and assigned in exactly one branch below, so the compiler
      // guarantees it is set before the return.
      val _result: FoodAiModel?
      if (_cursor.moveToFirst()) {
        // Three long columns, at the start-time, modification-time and last-access-time indexes,
        // become Money through toTimePoint. The end-time and creation-time columns go to the
        // constructor as plain Long values.
        val _tmpStartTime: Money = __listStringConverter.toTimePoint(_cursor.getLong(_cursorIndexOfStartTime))
        val _tmpEndTime: Long = _cursor.getLong(_cursorIndexOfEndTime)
        val _tmpCreationTime: Long = _cursor.getLong(_cursorIndexOfCreationTime)
        val _tmpModificationTime: Money =
            __listStringConverter.toTimePoint(_cursor.getLong(_cursorIndexOfModificationTime))
        val _tmpLastAccessTime: Money =
            __listStringConverter.toTimePoint(_cursor.getLong(_cursorIndexOfLastAccessTime))
        // Nullable text is kept as String? here and turned into an empty string only at the
        // constructor call.
        val _tmpPhotoUri: String? = if (_cursor.isNull(_cursorIndexOfPhotoUri)) null else
            _cursor.getString(_cursorIndexOfPhotoUri)
        val _tmpWorkState: Int = _cursor.getInt(_cursorIndexOfWorkState)
        val _tmpFoodType: String? = if (_cursor.isNull(_cursorIndexOfFoodType)) null else
            _cursor.getString(_cursorIndexOfFoodType)
        val _tmpDescription: String? = if (_cursor.isNull(_cursorIndexOfDescription)) null else
            _cursor.getString(_cursorIndexOfDescription)
        // parseStringList receives the components text, or an empty string when the column is
        // NULL. It yields the ArrayList<NamedValue> passed as the tenth constructor argument.
        val _tmpComponents = __listStringConverter.parseStringList((
            if (_cursor.isNull(_cursorIndexOfComponents)) null else _cursor.getString(_cursorIndexOfComponents)) ?: "")
        val _tmpServingQuantity: Float = _cursor.getFloat(_cursorIndexOfServingQuantity)
        val _tmpServingUnit: String? = if (_cursor.isNull(_cursorIndexOfServingUnit)) null else
            _cursor.getString(_cursorIndexOfServingUnit)
        // The serving count and the next six values are plain Int and Float reads, with no
        // conversion before they reach the constructor.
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
        // parseIdList turns the action-tags text into the ArrayList<Nutrient> passed as the
        // twenty-first constructor argument. A NULL column is parsed as an empty string.
        val _tmpActionTags = __listStringConverter.parseIdList((
            if (_cursor.isNull(_cursorIndexOfActionTags)) null else _cursor.getString(_cursorIndexOfActionTags)) ?: "")
        val _tmpWeightGrams: Float = _cursor.getFloat(_cursorIndexOfWeightGrams)
        val _tmpCarbsGrams: Double = _cursor.getDouble(_cursorIndexOfCarbsGrams)
        // parseIntList turns the image-ids text into the ArrayList<Int> passed as the
        // twenty-fourth constructor argument.
        val _tmpSkuImageIds = __listStringConverter.parseIntList((
            if (_cursor.isNull(_cursorIndexOfSkuImageIds)) null else _cursor.getString(_cursorIndexOfSkuImageIds)) ?: "")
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
        // The message column and the two string columns after it are the last three constructor
        // arguments. Each becomes an empty string when NULL.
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
        // All 43 values go to the FoodAiModel constructor by position, so their order alone
        // decides which column fills which parameter. Adding or moving a column means editing this
        // argument list and the index lookups together. Each nullable string is collapsed to an
        // empty string at the call.
        _result = FoodAiModel(_tmpStartTime, _tmpEndTime, _tmpCreationTime, _tmpModificationTime,
            _tmpLastAccessTime, _tmpPhotoUri ?: "", _tmpWorkState, _tmpFoodType ?: "", _tmpDescription ?: "", _tmpComponents,
            _tmpServingQuantity, _tmpServingUnit ?: "", _tmpServingCount, _tmpSyncedVersion, _tmpUnitRatio,
            _tmpMealType, _tmpHealthScore, _tmpLogicFlags, _tmpIngredientFlags, _tmpEngineTag ?: "", _tmpActionTags,
            _tmpWeightGrams, _tmpCarbsGrams, _tmpSkuImageIds, _tmpUnitCode, _tmpFatGrams, _tmpProteinGrams,
            _tmpCaffeine, _tmpOffWeight, _tmpViewScale, _tmpViewMode, _tmpOffset, _tmpScoreValue,
            _tmpProgressValue, _tmpVersion, _tmpServerId, _tmpCreatedAt, _tmpUpdatedAt, _tmpCarb, _tmpFat,
            _tmpMsg ?: "", _tmpDataTimezone ?: "", _tmpBrandName ?: "")
      } else {
        // Reached when moveToFirst finds no row, which is how a missing match reaches the caller.
        _result = null
      }
      // A null or an object is returned only after the finally block has closed the cursor and
      // released the query.
      return _result
    } finally {
      // Runs on both the found and not-found paths, and also when mapping throws.
      _cursor.close()
      _statement.release()
    }
  }


  // Moved in from the piece FoodEntryDaoImpl.3.kt (its class was marked @Suppress("UNCHECKED_CAST", "LocalVariableName")).
  @JvmField val statementPool: ClearHistoryQuery = ClearHistoryQuery(__db)
  /**
   * Reads all rows of the zero-argument query into DiaryEntry objects. It fills the same fields in
   * the same order as getAllRecords. Positions here come from getColumnIndex, which returns -1 for
   * an absent name instead of throwing, so a missing column is not reported when the lookup runs.
   */
  override fun getPendingRecords(): ArrayList<DiaryEntry> {
    // Zero arguments, matching the 0 given to Queries.acquire. Nothing is bound before the query
    // runs.
    val _statement: RoomSQLiteQuery = Queries.acquire(0, "", "", "", "")
    // this.__db is the same database object that the other methods reach as __db.
    this.__db.assertNotSuspendingTransaction()
    val _cursor: Cursor = __db.query(_statement)
    try {
      // The names come from Strings.decode. A name the cursor lacks is looked up without error and
      // gives -1.
      val _cursorIndexOfId: Int = getColumnIndex(_cursor, Strings.decode("", ""))
      val _cursorIndexOfStartTime: Int = getColumnIndex(_cursor, Strings.decode("", ""))
      val _cursorIndexOfCreatedTime: Int = getColumnIndex(_cursor, Strings.decode("", ""))
      val _cursorIndexOfEndTime: Int = getColumnIndex(_cursor, Strings.decode("", ""))
      val _cursorIndexOfUpdatedTime: Int = getColumnIndex(_cursor, Strings.decode("", ""))
      val _cursorIndexOfName: Int = getColumnIndex(_cursor, Strings.decode("", ""))
      val _cursorIndexOfKind: Int = getColumnIndex(_cursor, Strings.decode("", ""))
      val _cursorIndexOfBrand: Int = getColumnIndex(_cursor, Strings.decode("", ""))
      val _cursorIndexOfText: Int = getColumnIndex(_cursor, Strings.decode("", ""))
      val _cursorIndexOfScale: Int = getColumnIndex(_cursor, Strings.decode("", ""))
      val _cursorIndexOfAmount: Int = getColumnIndex(_cursor, Strings.decode("", ""))
      val _cursorIndexOfCal: Int = getColumnIndex(_cursor, Strings.decode("", ""))
      val _cursorIndexOfProtein: Int = getColumnIndex(_cursor, Strings.decode("", ""))
      val _cursorIndexOfFiber: Int = getColumnIndex(_cursor, Strings.decode("", ""))
      val _cursorIndexOfWeight: Int = getColumnIndex(_cursor, Strings.decode("", ""))
      val _cursorIndexOfRatio: Int = getColumnIndex(_cursor, Strings.decode("", ""))
      val _cursorIndexOfVolume: Int = getColumnIndex(_cursor, Strings.decode("", ""))
      val _cursorIndexOfLabel: Int = getColumnIndex(_cursor, Strings.decode("", ""))
      val _cursorIndexOfSummaryIntent: Int = getColumnIndex(_cursor, Strings.decode("", ""))
      val _cursorIndexOfStepsJson: Int = getColumnIndex(_cursor, Strings.decode("", ""))
      val _cursorIndexOfSortOrder: Int = getColumnIndex(_cursor, Strings.decode("", ""))
      val _cursorIndexOfVersion: Int = getColumnIndex(_cursor, Strings.decode("", ""))
      val _cursorIndexOfFactor: Int = getColumnIndex(_cursor, Strings.decode("", ""))
      val _cursorIndexOfMode: Int = getColumnIndex(_cursor, Strings.decode("", ""))
      val _cursorIndexOfFlags: Int = getColumnIndex(_cursor, Strings.decode("", ""))
      val _cursorIndexOfScore: Int = getColumnIndex(_cursor, Strings.decode("", ""))
      val _cursorIndexOfRank: Int = getColumnIndex(_cursor, Strings.decode("", ""))
      val _cursorIndexOfSodium: Int = getColumnIndex(_cursor, Strings.decode("", ""))
      val _cursorIndexOfPotassium: Int = getColumnIndex(_cursor, Strings.decode("", ""))
      val _cursorIndexOfIron: Int = getColumnIndex(_cursor, Strings.decode("", ""))
      val _cursorIndexOfConfidence: Int = getColumnIndex(_cursor, Strings.decode("", ""))
      val _cursorIndexOfDensity: Int = getColumnIndex(_cursor, Strings.decode("", ""))
      val _cursorIndexOfCategory: Int = getColumnIndex(_cursor, Strings.decode("", ""))
      val _cursorIndexOfAlpha: Int = getColumnIndex(_cursor, Strings.decode("", ""))
      val _cursorIndexOfBeta: Int = getColumnIndex(_cursor, Strings.decode("", ""))
      val _cursorIndexOfPriority: Int = getColumnIndex(_cursor, Strings.decode("", ""))
      val _cursorIndexOfCode: Int = getColumnIndex(_cursor, Strings.decode("", ""))
      val _cursorIndexOfUnitId: Int = getColumnIndex(_cursor, Strings.decode("", ""))
      val _cursorIndexOfNote: Int = getColumnIndex(_cursor, Strings.decode("", ""))
      val _cursorIndexOfItemsJson: Int = getColumnIndex(_cursor, Strings.decode("", ""))
      val _cursorIndexOfStepCount: Int = getColumnIndex(_cursor, Strings.decode("", ""))
      val _cursorIndexOfExtra: Int = getColumnIndex(_cursor, Strings.decode("", ""))
      val _cursorIndexOfQty: Int = getColumnIndex(_cursor, Strings.decode("", ""))
      val _cursorIndexOfDayId: Int = getColumnIndex(_cursor, Strings.decode("", ""))
      val _cursorIndexOfGroupId: Int = getColumnIndex(_cursor, Strings.decode("", ""))
      val _cursorIndexOfGramWeight: Int = getColumnIndex(_cursor, Strings.decode("", ""))
      val _cursorIndexOfGramsPerUnit: Int = getColumnIndex(_cursor, Strings.decode("", ""))
      val _cursorIndexOfTags: Int = getColumnIndex(_cursor, Strings.decode("", ""))
      val _cursorIndexOfSource: Int = getColumnIndex(_cursor, Strings.decode("", ""))
      val _cursorIndexOfSyncState: Int = getColumnIndex(_cursor, Strings.decode("", ""))
      // getCount() and the count property used elsewhere return the same row count; either sizes
      // the list up front.
      val _result: ArrayList<DiaryEntry> =
          ArrayList<DiaryEntry>(_cursor.getCount())
      // An empty result skips the loop and returns an empty list.
      while (_cursor.moveToNext()) {
        val _item: DiaryEntry
        // A fresh DiaryEntry per row. Fields the mapping does not set keep whatever defaults the
        // DiaryEntry constructor gives them.
        _item = DiaryEntry()
        _item.timestamp = _cursor.getLong(_cursorIndexOfId)
        _item.startTime = _cursor.getLong(_cursorIndexOfStartTime)
        _item.createdTime = _cursor.getLong(_cursorIndexOfCreatedTime)
        _item.recordStart = _cursor.getLong(_cursorIndexOfEndTime)
        _item.recordEnd = _cursor.getLong(_cursorIndexOfUpdatedTime)
        val _tmpName: String?
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName)
        }
        // A NULL name becomes an empty string, as in the other readers, so callers never see null
        // in this field.
        _item.name = _tmpName ?: ""
        _item.type = _cursor.getInt(_cursorIndexOfKind)
        val _tmpBrand: String?
        if (_cursor.isNull(_cursorIndexOfBrand)) {
          _tmpBrand = null
        } else {
          _tmpBrand = _cursor.getString(_cursorIndexOfBrand)
        }
        _item.brand = _tmpBrand ?: ""
        val _tmpText: String?
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText)
        }
        _item.note = _tmpText ?: ""
        _item.scale = _cursor.getFloat(_cursorIndexOfScale)
        _item.displayMode = _cursor.getInt(_cursorIndexOfAmount)
        _item.statusCode = _cursor.getInt(_cursorIndexOfCal)
        _item.level = _cursor.getInt(_cursorIndexOfProtein)
        _item.pendingCalories = _cursor.getInt(_cursorIndexOfFiber)
        _item.calories = _cursor.getDouble(_cursorIndexOfWeight)
        _item.carbs = _cursor.getDouble(_cursorIndexOfRatio)
        _item.fat = _cursor.getDouble(_cursorIndexOfVolume)
        val _tmpLabel: String?
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _tmpLabel = null
        } else {
          _tmpLabel = _cursor.getString(_cursorIndexOfLabel)
        }
        _item.extraText = _tmpLabel ?: ""
        val _tmpSummaryIntent: String?
        if (_cursor.isNull(_cursorIndexOfSummaryIntent)) {
          _tmpSummaryIntent = null
        } else {
          _tmpSummaryIntent = _cursor.getString(_cursorIndexOfSummaryIntent)
        }
        _item.extraJson = _tmpSummaryIntent ?: ""
        val _tmpStepsJson: String?
        if (_cursor.isNull(_cursorIndexOfStepsJson)) {
          _tmpStepsJson = null
        } else {
          _tmpStepsJson = _cursor.getString(_cursorIndexOfStepsJson)
        }
        _item.stepsJson = _tmpStepsJson ?: ""
        _item.origin = _cursor.getInt(_cursorIndexOfSortOrder)
        _item.extraCount = _cursor.getInt(_cursorIndexOfVersion)
        _item.amount = _cursor.getFloat(_cursorIndexOfFactor)
        _item.mode = _cursor.getInt(_cursorIndexOfMode)
        val _tmpFlags: String?
        if (_cursor.isNull(_cursorIndexOfFlags)) {
          _tmpFlags = null
        } else {
          _tmpFlags = _cursor.getString(_cursorIndexOfFlags)
        }
        // A NULL flags column is parsed as an empty string. The ArrayList<Int> from parseIntList
        // is stored in flagNutrients on the next line.
        val _converted:
            ArrayList<Int> =
            __listStringConverter.parseIntList(_tmpFlags ?: "")
        _item.flagNutrients = _converted
        _item.extraAmount = _cursor.getFloat(_cursorIndexOfScore)
        _item.extraMode = _cursor.getInt(_cursorIndexOfRank)
        _item.unitValue = _cursor.getDouble(_cursorIndexOfSodium)
        _item.portionValue = _cursor.getDouble(_cursorIndexOfPotassium)
        _item.densityValue = _cursor.getDouble(_cursorIndexOfIron)
        _item.extraFloat = _cursor.getFloat(_cursorIndexOfConfidence)
        _item.confidence = _cursor.getFloat(_cursorIndexOfDensity)
        _item.category = _cursor.getInt(_cursorIndexOfCategory)
        _item.rating = _cursor.getFloat(_cursorIndexOfAlpha)
        _item.score = _cursor.getFloat(_cursorIndexOfBeta)
        _item.flagCount = _cursor.getInt(_cursorIndexOfPriority)
        _item.linkedId = _cursor.getLong(_cursorIndexOfCode)
        val _tmpUnitId: String?
        if (_cursor.isNull(_cursorIndexOfUnitId)) {
          _tmpUnitId = null
        } else {
          _tmpUnitId = _cursor.getString(_cursorIndexOfUnitId)
        }
        _item.analysisKey = _tmpUnitId ?: ""
        val _tmpNote: String?
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _tmpNote = null
        } else {
          _tmpNote = _cursor.getString(_cursorIndexOfNote)
        }
        _item.unitName = _tmpNote ?: ""
        val _tmpItemsJson: String?
        if (_cursor.isNull(_cursorIndexOfItemsJson)) {
          _tmpItemsJson = null
        } else {
          _tmpItemsJson = _cursor.getString(_cursorIndexOfItemsJson)
        }
        _item.itemsJson = _tmpItemsJson ?: ""
        _item.source = _cursor.getInt(_cursorIndexOfStepCount)
        val _tmpExtra: String?
        if (_cursor.isNull(_cursorIndexOfExtra)) {
          _tmpExtra = null
        } else {
          _tmpExtra = _cursor.getString(_cursorIndexOfExtra)
        }
        _item.propertiesJson = _tmpExtra ?: ""
        _item.syncState = _cursor.getInt(_cursorIndexOfQty)
        _item.syncedAt = _cursor.getLong(_cursorIndexOfDayId)
        _item.updatedAt = _cursor.getLong(_cursorIndexOfGroupId)
        _item.weightValue = _cursor.getDouble(_cursorIndexOfGramWeight)
        _item.goalValue = _cursor.getDouble(_cursorIndexOfGramsPerUnit)
        val _tmpTags: String?
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmpTags = null
        } else {
          _tmpTags = _cursor.getString(_cursorIndexOfTags)
        }
        _item.labelText = _tmpTags ?: ""
        val _tmpSource: String?
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource)
        }
        _item.detailText = _tmpSource ?: ""
        _item.extraFlag = _cursor.getInt(_cursorIndexOfSyncState)
        _result.add(_item)
      }
      // The return runs the finally block before the list reaches the caller.
      return _result
    } finally {
      // Closes the cursor whether the loop finished or a getter threw.
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Returns the first row of the one-argument query, with id bound as argument 1, or null when no
   * row comes back. Like getPendingRecords, it looks up positions with getColumnIndex, so an
   * absent column gives -1 rather than an exception at lookup.
   */
  override fun findRecordById(id: Long): DiaryEntry? {
    // The 1 passed to Queries.acquire matches the single bind below.
    val _statement: RoomSQLiteQuery = Queries.acquire(1, "", "", "", "")
    // _argIndex stays at 1 because only one argument is bound.
    var _argIndex: Int = 1
    // The id is bound before the database check and before the cursor opens.
    _statement.bindLong(_argIndex, id)
    this.__db.assertNotSuspendingTransaction()
    // The cursor is opened outside try. The finally block below closes it and releases the query
    // once reading ends.
    val _cursor: Cursor = __db.query(_statement)
    try {
      // Lookups use Strings.decode and getColumnIndex, in the same order as in getPendingRecords.
      val _cursorIndexOfId: Int = getColumnIndex(_cursor, Strings.decode("", ""))
      val _cursorIndexOfStartTime: Int = getColumnIndex(_cursor, Strings.decode("", ""))
      val _cursorIndexOfCreatedTime: Int = getColumnIndex(_cursor, Strings.decode("", ""))
      val _cursorIndexOfEndTime: Int = getColumnIndex(_cursor, Strings.decode("", ""))
      val _cursorIndexOfUpdatedTime: Int = getColumnIndex(_cursor, Strings.decode("", ""))
      val _cursorIndexOfName: Int = getColumnIndex(_cursor, Strings.decode("", ""))
      val _cursorIndexOfKind: Int = getColumnIndex(_cursor, Strings.decode("", ""))
      val _cursorIndexOfBrand: Int = getColumnIndex(_cursor, Strings.decode("", ""))
      val _cursorIndexOfText: Int = getColumnIndex(_cursor, Strings.decode("", ""))
      val _cursorIndexOfScale: Int = getColumnIndex(_cursor, Strings.decode("", ""))
      val _cursorIndexOfAmount: Int = getColumnIndex(_cursor, Strings.decode("", ""))
      val _cursorIndexOfCal: Int = getColumnIndex(_cursor, Strings.decode("", ""))
      val _cursorIndexOfProtein: Int = getColumnIndex(_cursor, Strings.decode("", ""))
      val _cursorIndexOfFiber: Int = getColumnIndex(_cursor, Strings.decode("", ""))
      val _cursorIndexOfWeight: Int = getColumnIndex(_cursor, Strings.decode("", ""))
      val _cursorIndexOfRatio: Int = getColumnIndex(_cursor, Strings.decode("", ""))
      val _cursorIndexOfVolume: Int = getColumnIndex(_cursor, Strings.decode("", ""))
      val _cursorIndexOfLabel: Int = getColumnIndex(_cursor, Strings.decode("", ""))
      val _cursorIndexOfSummaryIntent: Int = getColumnIndex(_cursor, Strings.decode("", ""))
      val _cursorIndexOfStepsJson: Int = getColumnIndex(_cursor, Strings.decode("", ""))
      val _cursorIndexOfSortOrder: Int = getColumnIndex(_cursor, Strings.decode("", ""))
      val _cursorIndexOfVersion: Int = getColumnIndex(_cursor, Strings.decode("", ""))
      val _cursorIndexOfFactor: Int = getColumnIndex(_cursor, Strings.decode("", ""))
      val _cursorIndexOfMode: Int = getColumnIndex(_cursor, Strings.decode("", ""))
      val _cursorIndexOfFlags: Int = getColumnIndex(_cursor, Strings.decode("", ""))
      val _cursorIndexOfScore: Int = getColumnIndex(_cursor, Strings.decode("", ""))
      val _cursorIndexOfRank: Int = getColumnIndex(_cursor, Strings.decode("", ""))
      val _cursorIndexOfSodium: Int = getColumnIndex(_cursor, Strings.decode("", ""))
      val _cursorIndexOfPotassium: Int = getColumnIndex(_cursor, Strings.decode("", ""))
      val _cursorIndexOfIron: Int = getColumnIndex(_cursor, Strings.decode("", ""))
      val _cursorIndexOfConfidence: Int = getColumnIndex(_cursor, Strings.decode("", ""))
      val _cursorIndexOfDensity: Int = getColumnIndex(_cursor, Strings.decode("", ""))
      val _cursorIndexOfCategory: Int = getColumnIndex(_cursor, Strings.decode("", ""))
      val _cursorIndexOfAlpha: Int = getColumnIndex(_cursor, Strings.decode("", ""))
      val _cursorIndexOfBeta: Int = getColumnIndex(_cursor, Strings.decode("", ""))
      val _cursorIndexOfPriority: Int = getColumnIndex(_cursor, Strings.decode("", ""))
      val _cursorIndexOfCode: Int = getColumnIndex(_cursor, Strings.decode("", ""))
      val _cursorIndexOfUnitId: Int = getColumnIndex(_cursor, Strings.decode("", ""))
      val _cursorIndexOfNote: Int = getColumnIndex(_cursor, Strings.decode("", ""))
      val _cursorIndexOfItemsJson: Int = getColumnIndex(_cursor, Strings.decode("", ""))
      val _cursorIndexOfStepCount: Int = getColumnIndex(_cursor, Strings.decode("", ""))
      val _cursorIndexOfExtra: Int = getColumnIndex(_cursor, Strings.decode("", ""))
      val _cursorIndexOfQty: Int = getColumnIndex(_cursor, Strings.decode("", ""))
      val _cursorIndexOfDayId: Int = getColumnIndex(_cursor, Strings.decode("", ""))
      val _cursorIndexOfGroupId: Int = getColumnIndex(_cursor, Strings.decode("", ""))
      val _cursorIndexOfGramWeight: Int = getColumnIndex(_cursor, Strings.decode("", ""))
      val _cursorIndexOfGramsPerUnit: Int = getColumnIndex(_cursor, Strings.decode("", ""))
      val _cursorIndexOfTags: Int = getColumnIndex(_cursor, Strings.decode("", ""))
      val _cursorIndexOfSource: Int = getColumnIndex(_cursor, Strings.decode("", ""))
      val _cursorIndexOfSyncState: Int = getColumnIndex(_cursor, Strings.decode("", ""))
      // moveToFirst is false on an empty result, which selects the null branch. When it is true,
      // only that first row is copied and any further rows are never visited.
      val _result: DiaryEntry?
      if (_cursor.moveToFirst()) {
        // The entry is created only when a row exists, so a missing row never yields a half-filled
        // object.
        _result = DiaryEntry()
        _result.timestamp = _cursor.getLong(_cursorIndexOfId)
        _result.startTime = _cursor.getLong(_cursorIndexOfStartTime)
        _result.createdTime = _cursor.getLong(_cursorIndexOfCreatedTime)
        _result.recordStart = _cursor.getLong(_cursorIndexOfEndTime)
        _result.recordEnd = _cursor.getLong(_cursorIndexOfUpdatedTime)
        val _tmpName: String?
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName)
        }
        // A NULL name becomes an empty string on the returned entry.
        _result.name = _tmpName ?: ""
        _result.type = _cursor.getInt(_cursorIndexOfKind)
        val _tmpBrand: String?
        if (_cursor.isNull(_cursorIndexOfBrand)) {
          _tmpBrand = null
        } else {
          _tmpBrand = _cursor.getString(_cursorIndexOfBrand)
        }
        _result.brand = _tmpBrand ?: ""
        val _tmpText: String?
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText)
        }
        _result.note = _tmpText ?: ""
        _result.scale = _cursor.getFloat(_cursorIndexOfScale)
        _result.displayMode = _cursor.getInt(_cursorIndexOfAmount)
        _result.statusCode = _cursor.getInt(_cursorIndexOfCal)
        _result.level = _cursor.getInt(_cursorIndexOfProtein)
        _result.pendingCalories = _cursor.getInt(_cursorIndexOfFiber)
        _result.calories = _cursor.getDouble(_cursorIndexOfWeight)
        _result.carbs = _cursor.getDouble(_cursorIndexOfRatio)
        _result.fat = _cursor.getDouble(_cursorIndexOfVolume)
        val _tmpLabel: String?
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _tmpLabel = null
        } else {
          _tmpLabel = _cursor.getString(_cursorIndexOfLabel)
        }
        _result.extraText = _tmpLabel ?: ""
        val _tmpSummaryIntent: String?
        if (_cursor.isNull(_cursorIndexOfSummaryIntent)) {
          _tmpSummaryIntent = null
        } else {
          _tmpSummaryIntent = _cursor.getString(_cursorIndexOfSummaryIntent)
        }
        _result.extraJson = _tmpSummaryIntent ?: ""
        val _tmpStepsJson: String?
        if (_cursor.isNull(_cursorIndexOfStepsJson)) {
          _tmpStepsJson = null
        } else {
          _tmpStepsJson = _cursor.getString(_cursorIndexOfStepsJson)
        }
        _result.stepsJson = _tmpStepsJson ?: ""
        _result.origin = _cursor.getInt(_cursorIndexOfSortOrder)
        _result.extraCount = _cursor.getInt(_cursorIndexOfVersion)
        _result.amount = _cursor.getFloat(_cursorIndexOfFactor)
        _result.mode = _cursor.getInt(_cursorIndexOfMode)
        val _tmpFlags: String?
        if (_cursor.isNull(_cursorIndexOfFlags)) {
          _tmpFlags = null
        } else {
          _tmpFlags = _cursor.getString(_cursorIndexOfFlags)
        }
        // Text from the flags column, or an empty string when NULL, is parsed by parseIntList into
        // the list stored in flagNutrients.
        val _converted:
            ArrayList<Int> =
            __listStringConverter.parseIntList(_tmpFlags ?: "")
        _result.flagNutrients = _converted
        _result.extraAmount = _cursor.getFloat(_cursorIndexOfScore)
        _result.extraMode = _cursor.getInt(_cursorIndexOfRank)
        _result.unitValue = _cursor.getDouble(_cursorIndexOfSodium)
        _result.portionValue = _cursor.getDouble(_cursorIndexOfPotassium)
        _result.densityValue = _cursor.getDouble(_cursorIndexOfIron)
        _result.extraFloat = _cursor.getFloat(_cursorIndexOfConfidence)
        _result.confidence = _cursor.getFloat(_cursorIndexOfDensity)
        _result.category = _cursor.getInt(_cursorIndexOfCategory)
        _result.rating = _cursor.getFloat(_cursorIndexOfAlpha)
        _result.score = _cursor.getFloat(_cursorIndexOfBeta)
        _result.flagCount = _cursor.getInt(_cursorIndexOfPriority)
        _result.linkedId = _cursor.getLong(_cursorIndexOfCode)
        val _tmpUnitId: String?
        if (_cursor.isNull(_cursorIndexOfUnitId)) {
          _tmpUnitId = null
        } else {
          _tmpUnitId = _cursor.getString(_cursorIndexOfUnitId)
        }
        _result.analysisKey = _tmpUnitId ?: ""
        val _tmpNote: String?
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _tmpNote = null
        } else {
          _tmpNote = _cursor.getString(_cursorIndexOfNote)
        }
        _result.unitName = _tmpNote ?: ""
        val _tmpItemsJson: String?
        if (_cursor.isNull(_cursorIndexOfItemsJson)) {
          _tmpItemsJson = null
        } else {
          _tmpItemsJson = _cursor.getString(_cursorIndexOfItemsJson)
        }
        _result.itemsJson = _tmpItemsJson ?: ""
        _result.source = _cursor.getInt(_cursorIndexOfStepCount)
        val _tmpExtra: String?
        if (_cursor.isNull(_cursorIndexOfExtra)) {
          _tmpExtra = null
        } else {
          _tmpExtra = _cursor.getString(_cursorIndexOfExtra)
        }
        _result.propertiesJson = _tmpExtra ?: ""
        _result.syncState = _cursor.getInt(_cursorIndexOfQty)
        _result.syncedAt = _cursor.getLong(_cursorIndexOfDayId)
        _result.updatedAt = _cursor.getLong(_cursorIndexOfGroupId)
        _result.weightValue = _cursor.getDouble(_cursorIndexOfGramWeight)
        _result.goalValue = _cursor.getDouble(_cursorIndexOfGramsPerUnit)
        val _tmpTags: String?
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmpTags = null
        } else {
          _tmpTags = _cursor.getString(_cursorIndexOfTags)
        }
        _result.labelText = _tmpTags ?: ""
        val _tmpSource: String?
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource)
        }
        _result.detailText = _tmpSource ?: ""
        _result.extraFlag = _cursor.getInt(_cursorIndexOfSyncState)
      } else {
        // An empty cursor leads here, and null is how the caller learns that nothing matched the
        // id.
        _result = null
      }
      // The finally block runs before the entry or null is returned.
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Clears history by executing the statement from statementPool, a ClearHistoryQuery created by
   * its own property initialiser. The steps match clearAll: acquire, begin, execute, mark
   * successful, then end and release in finally. A failure rolls back and the statement is still
   * returned to its holder.
   */
  override fun clearHistory() {
    this.__db.assertNotSuspendingTransaction()
    // statementPool was built when the object was constructed, so acquire reuses its cached
    // statement rather than preparing SQL on each call.
    val _stmt: SupportSQLiteStatement = statementPool.acquire()
    // The transaction opens only after the statement is in hand, so a failed acquire leaves no
    // transaction open.
    this.__db.beginTransaction()
    try {
      // The affected-row count is discarded, so the caller cannot see how many rows were cleared.
      _stmt.executeUpdateDelete()
      this.__db.setTransactionSuccessful()
    } finally {
      // Commits if success was marked and rolls back otherwise.
      this.__db.endTransaction()
      // Returns the statement to statementPool after the transaction has ended.
      statementPool.release(_stmt)
    }
  }

  // Moved in from the piece FoodEntryDaoImpl.4.kt.

    /** Reads the rows of the four-argument range query into foods. */
    override fun getRecordsInRange(startTime: Long, endTime: Long): ArrayList<FoodAiModel> {
        // Reads the FoodAiModel rows between two bounds. The count 4 given to Queries.acquire
        // covers the caller's two bounds plus two more positions that this method fills itself.
        val query: RoomSQLiteQuery = Queries.acquire(4,
            "",
            "",
            "",
            "")
        // startTime goes to position 1 and endTime to position 2. Swapping the arguments at a call
        // site swaps what the query compares against.
        query.bindLong(1, startTime)
        query.bindLong(2, endTime)
        // Positions 3 and 4 are fed this local zero, so the query receives 0 there on every call
        // and callers cannot vary it.
        val zero: Long = 0
        query.bindLong(3, zero)
        query.bindLong(4, zero)
        // The same __db object held as a RoomDatabase-typed local. The check and the query both go
        // through it.
        val db: RoomDatabase = __db
        db.assertNotSuspendingTransaction()
        // Opened after all four positions are bound.
        val cursor: Cursor = db.query(query)
        // try is used as an expression. The list it produces becomes list, and the finally block
        // closes the cursor and releases the query before the return below runs. If mapping
        // throws, the exception propagates after the same cleanup.
        val list: ArrayList<FoodAiModel> = try {
            // Names come from Strings.resolve. A missing name throws here, before the row loop
            // starts.
            val createdAtIndex: Int = getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val updatedAtIndex: Int = getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val syncedAtIndex: Int = getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val recordTimeIndex: Int = getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val localRecordTimeIndex: Int = getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val serverIdIndex: Int = getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val statusIndex: Int = getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val labelIndex: Int = getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val imagePathIndex: Int = getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val allergensIndex: Int = getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val gramsIndex: Int = getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val unitCodeIndex: Int = getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val energyKcalIndex: Int = getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val measurementUnitIndex: Int = getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val unitFactorIndex: Int = getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val gramWeightIndex: Int = getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val volumeMlIndex: Int = getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val mealCodeIndex: Int = getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val flagsIndex: Int = getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val unitLookupIdIndex: Int = getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val nutrientRatiosIndex: Int = getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val baseAmountIndex: Int = getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val gramFactorIndex: Int = getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val unitIdsIndex: Int = getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val sortOrderIndex: Int = getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val proteinIndex: Int = getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val fatIndex: Int = getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val carbsIndex: Int = getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val defaultAmountIndex: Int = getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val baseQuantityIndex: Int = getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val unitTypeCodeIndex: Int = getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val unitCountIndex: Int = getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val gramsPerUnitIndex: Int = getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val unitsPerGramIndex: Int = getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val sourceIndex: Int = getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val lastUsedDayIndex: Int = getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val lastAccessTimeIndex: Int = getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val serverTimeIndex: Int = getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val servingSizeIndex: Int = getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val servingWeightIndex: Int = getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val tagIdIndex: Int = getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val stateIdIndex: Int = getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val tagNameIndex: Int = getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            // The capacity is the row count, and a result with no rows gives an empty list.
            val entries = ArrayList<FoodAiModel>(cursor.count)
            // Each row becomes one FoodAiModel. The list keeps cursor order.
            while (cursor.moveToNext()) {
                // Three long columns, at the createdAt, recordTime and localRecordTime indexes,
                // become Money through toTimePoint. updatedAt and syncedAt stay raw Long values.
                val createdAt: Money = __listStringConverter.toTimePoint(cursor.getLong(createdAtIndex))
                val updatedAt: Long = cursor.getLong(updatedAtIndex)
                val syncedAt: Long = cursor.getLong(syncedAtIndex)
                val recordTime: Money = __listStringConverter.toTimePoint(cursor.getLong(recordTimeIndex))
                val localRecordTime: Money = __listStringConverter.toTimePoint(cursor.getLong(localRecordTimeIndex))
                // Nullable text stays String? until the constructor call, where each is replaced
                // by an empty string when null.
                val serverId: String? = if (cursor.isNull(serverIdIndex)) null else cursor.getString(serverIdIndex)
                val status: Int = cursor.getInt(statusIndex)
                val label: String? = if (cursor.isNull(labelIndex)) null else cursor.getString(labelIndex)
                val imagePath: String? = if (cursor.isNull(imagePathIndex)) null else cursor.getString(imagePathIndex)
                // parseStringList builds the ArrayList<NamedValue> for the tenth constructor
                // argument from the allergens text, or from an empty string when NULL.
                val allergens = __listStringConverter.parseStringList((
                    if (cursor.isNull(allergensIndex)) null else cursor.getString(allergensIndex)) ?: "")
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
                // parseIdList builds the ArrayList<Nutrient> for the twenty-first constructor
                // argument.
                val nutrientRatios = __listStringConverter.parseIdList((
                    if (cursor.isNull(nutrientRatiosIndex)) null else cursor.getString(nutrientRatiosIndex)) ?: "")
                val baseAmount: Float = cursor.getFloat(baseAmountIndex)
                val gramFactor: Double = cursor.getDouble(gramFactorIndex)
                // parseIntList builds the ArrayList<Int> for the twenty-fourth constructor
                // argument.
                val unitIds = __listStringConverter.parseIntList((
                    if (cursor.isNull(unitIdsIndex)) null else cursor.getString(unitIdsIndex)) ?: "")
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
                // All 43 values go to the FoodAiModel constructor by position, so their order
                // decides which column fills which parameter. The local names do not have to match
                // the parameter names.
                entries.add(FoodAiModel(createdAt, updatedAt, syncedAt, recordTime, localRecordTime, serverId ?: "", status,
                    label ?: "", imagePath ?: "", allergens, grams, unitCode ?: "", energyKcal, measurementUnit, unitFactor, gramWeight,
                    volumeMl, mealCode, flags, unitLookupId ?: "", nutrientRatios, baseAmount, gramFactor, unitIds,
                    sortOrder, protein, fat, carbs, defaultAmount, baseQuantity, unitTypeCode, unitCount,
                    gramsPerUnit, unitsPerGram, source, lastUsedDay, lastAccessTime, serverTime, servingSize,
                    servingWeight, tagId ?: "", stateId ?: "", tagName ?: ""))
            }
            // The last expression of the try block is its value, so this list becomes list above.
            entries
        } finally {
            // Runs whether the block produced the list or threw partway through a row.
            cursor.close()
            query.release()
        }
        // Reached only when the try expression completed, after cleanup has already run.
        return list
    }

    /** Reads every row of the argument-free query into diary entries. */
    override fun getActiveRecords(): ArrayList<DiaryEntry> {
        // Zero arguments are bound, matching the 0 passed to Queries.acquire. Each row becomes a
        // fresh DiaryEntry filled in the same field order as getAllRecords.
        val query: RoomSQLiteQuery = Queries.acquire(0, "",
            "", "",
            "")
        // The same __db object, used through a local for the check and the query.
        val db: RoomDatabase = __db
        db.assertNotSuspendingTransaction()
        val cursor: Cursor = db.query(query)
        // try is an expression here. Its final value is the filled list, and the finally block has
        // closed the cursor and released the query before list is returned.
        val list: ArrayList<DiaryEntry> = try {
            // Positions are resolved through Strings.resolve and getColumnIndexOrThrow, so a
            // missing column fails before any entry is built.
            val createdAtIndex: Int = getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val updatedAtIndex: Int = getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val syncedAtIndex: Int = getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val recordTimeIndex: Int = getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val localRecordTimeIndex: Int = getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val serverIdIndex: Int = getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val statusIndex: Int = getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val labelIndex: Int = getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val imagePathIndex: Int = getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val gramsIndex: Int = getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val energyKcalIndex: Int = getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val measurementUnitIndex: Int = getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val gramWeightIndex: Int = getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val volumeMlIndex: Int = getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val gramFactorIndex: Int = getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val volumeFactorIndex: Int = getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val weightFactorIndex: Int = getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val unitCodeIndex: Int = getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val unitLookupIdIndex: Int = getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val allergensIndex: Int = getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val mealCodeIndex: Int = getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val flagsIndex: Int = getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val baseAmountIndex: Int = getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val typeIndex: Int = getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val unitIdsIndex: Int = getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val originAmountIndex: Int = getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val sortOrderIndex: Int = getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val proteinIndex: Int = getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val fatIndex: Int = getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val carbsIndex: Int = getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val defaultAmountIndex: Int = getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val baseQuantityIndex: Int = getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val unitTypeCodeIndex: Int = getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val gramsPerUnitIndex: Int = getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val unitsPerGramIndex: Int = getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val sourceIndex: Int = getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val lastUsedDayIndex: Int = getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val tagIdIndex: Int = getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val stateIdIndex: Int = getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val tagNameIndex: Int = getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val trackingStatusIndex: Int = getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val portionLabelIndex: Int = getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val measurementTypeIndex: Int = getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val lastAccessTimeIndex: Int = getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val serverTimeIndex: Int = getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val servingSizeIndex: Int = getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val servingWeightIndex: Int = getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val sourceIdIndex: Int = getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val brandNameIndex: Int = getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            val originLocalIndex: Int = getColumnIndexOrThrow(cursor, Strings.resolve("", ""))
            // The list is presized to the row count.
            val models = ArrayList<DiaryEntry>(cursor.count)
            while (cursor.moveToNext()) {
                // A new entry per row. Each field assignment below reads the column whose index
                // sits on the same line.
                val model = DiaryEntry()
                model.timestamp = cursor.getLong(createdAtIndex)
                model.startTime = cursor.getLong(updatedAtIndex)
                model.createdTime = cursor.getLong(syncedAtIndex)
                model.recordStart = cursor.getLong(recordTimeIndex)
                model.recordEnd = cursor.getLong(localRecordTimeIndex)
                // A NULL column becomes an empty string, so name is never null on the entry.
                model.name = (if (cursor.isNull(serverIdIndex)) null else cursor.getString(serverIdIndex)) ?: ""
                model.type = cursor.getInt(statusIndex)
                model.brand = (if (cursor.isNull(labelIndex)) null else cursor.getString(labelIndex)) ?: ""
                model.note = (if (cursor.isNull(imagePathIndex)) null else cursor.getString(imagePathIndex)) ?: ""
                model.scale = cursor.getFloat(gramsIndex)
                model.displayMode = cursor.getInt(energyKcalIndex)
                model.statusCode = cursor.getInt(measurementUnitIndex)
                model.level = cursor.getInt(gramWeightIndex)
                model.pendingCalories = cursor.getInt(volumeMlIndex)
                model.calories = cursor.getDouble(gramFactorIndex)
                model.carbs = cursor.getDouble(volumeFactorIndex)
                model.fat = cursor.getDouble(weightFactorIndex)
                model.extraText = (if (cursor.isNull(unitCodeIndex)) null else cursor.getString(unitCodeIndex)) ?: ""
                // The longer if/else form has the same effect as the one-line null checks above:
                // null when the column is NULL, otherwise the text.
                val unitLookupId: String?
                if (cursor.isNull(unitLookupIdIndex)) {
                    unitLookupId = null
                } else {
                    unitLookupId = cursor.getString(unitLookupIdIndex)
                }
                model.extraJson = unitLookupId ?: ""
                val allergens: String?
                if (cursor.isNull(allergensIndex)) {
                    allergens = null
                } else {
                    allergens = cursor.getString(allergensIndex)
                }
                model.stepsJson = allergens ?: ""
                model.origin = cursor.getInt(mealCodeIndex)
                model.extraCount = cursor.getInt(flagsIndex)
                model.amount = cursor.getFloat(baseAmountIndex)
                model.mode = cursor.getInt(typeIndex)
                val unitIdsText: String?
                if (cursor.isNull(unitIdsIndex)) {
                    unitIdsText = null
                } else {
                    unitIdsText = cursor.getString(unitIdsIndex)
                }
                // The unit-ids text, or an empty string when NULL, is parsed into the
                // ArrayList<Int> stored in flagNutrients.
                val unitIds = __listStringConverter.parseIntList(unitIdsText ?: "")
                model.flagNutrients = unitIds
                model.extraAmount = cursor.getFloat(originAmountIndex)
                model.extraMode = cursor.getInt(sortOrderIndex)
                model.unitValue = cursor.getDouble(proteinIndex)
                model.portionValue = cursor.getDouble(fatIndex)
                model.densityValue = cursor.getDouble(carbsIndex)
                model.extraFloat = cursor.getFloat(defaultAmountIndex)
                model.confidence = cursor.getFloat(baseQuantityIndex)
                model.category = cursor.getInt(unitTypeCodeIndex)
                model.rating = cursor.getFloat(gramsPerUnitIndex)
                model.score = cursor.getFloat(unitsPerGramIndex)
                model.flagCount = cursor.getInt(sourceIndex)
                model.linkedId = cursor.getLong(lastUsedDayIndex)
                model.analysisKey = (if (cursor.isNull(tagIdIndex)) null else cursor.getString(tagIdIndex)) ?: ""
                val stateId: String?
                if (cursor.isNull(stateIdIndex)) {
                    stateId = null
                } else {
                    stateId = cursor.getString(stateIdIndex)
                }
                model.unitName = stateId ?: ""
                val tagName: String?
                if (cursor.isNull(tagNameIndex)) {
                    tagName = null
                } else {
                    tagName = cursor.getString(tagNameIndex)
                }
                model.itemsJson = tagName ?: ""
                model.source = cursor.getInt(trackingStatusIndex)
                val portionLabel: String?
                if (cursor.isNull(portionLabelIndex)) {
                    portionLabel = null
                } else {
                    portionLabel = cursor.getString(portionLabelIndex)
                }
                model.propertiesJson = portionLabel ?: ""
                model.syncState = cursor.getInt(measurementTypeIndex)
                model.syncedAt = cursor.getLong(lastAccessTimeIndex)
                model.updatedAt = cursor.getLong(serverTimeIndex)
                model.weightValue = cursor.getDouble(servingSizeIndex)
                model.goalValue = cursor.getDouble(servingWeightIndex)
                model.labelText = (if (cursor.isNull(sourceIdIndex)) null else cursor.getString(sourceIdIndex)) ?: ""
                val brandName: String?
                if (cursor.isNull(brandNameIndex)) {
                    brandName = null
                } else {
                    brandName = cursor.getString(brandNameIndex)
                }
                model.detailText = brandName ?: ""
                model.extraFlag = cursor.getInt(originLocalIndex)
                models.add(model)
            }
            // The try block's value, which becomes list.
            models
        } finally {
            cursor.close()
            query.release()
        }
        // Returned after cleanup, and only when the loop finished without an exception.
        return list
    }

  // Moved in from the piece FoodEntryDaoImpl.5.kt (its class was marked @Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")).
  public val `__insertionAdapterOfFoodAiModel`: FoodItemInsertAdapter =
      FoodItemInsertAdapter(this, `__db`)

  public val `__preparedStmtOfMarkRange`: ResetProgressQuery = ResetProgressQuery(`__db`)

  /**
   * Reads all rows of the zero-argument query into DiaryEntry objects. Names come from
   * StringDecoder.decode and are passed to getColumnIndexOrThrow with the named arguments c and
   * name. Naming the arguments does not change the lookup.
   */
  public override fun getCompletedRecords(): ArrayList<DiaryEntry> {
    val _statement: RoomSQLiteQuery = Queries.acquire(0, "", "",
        "", "")
    // The backticked __db is the same property as __db elsewhere; the backticks only quote the
    // name.
    `__db`.assertNotSuspendingTransaction()
    // The cursor is opened outside try, and the finally block closes it along with releasing the
    // query.
    val _cursor: Cursor = `__db`.query(_statement)
    try {
      // A name missing from the result throws here, before the row loop.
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
      // Capacity comes from getCount(), the same row count as the count property.
      val _result: ArrayList<DiaryEntry> = ArrayList<DiaryEntry>(_cursor.getCount())
      // Rows are copied in cursor order, and an empty cursor returns an empty list.
      while (_cursor.moveToNext()) {
        val _item: DiaryEntry
        _item = DiaryEntry()
        _item.timestamp = _cursor.getLong(_cursorIndexOfTimestamp)
        _item.startTime = _cursor.getLong(_cursorIndexOfStartTime)
        _item.createdTime = _cursor.getLong(_cursorIndexOfCreatedTime)
        _item.recordStart = _cursor.getLong(_cursorIndexOfEndTime)
        _item.recordEnd = _cursor.getLong(_cursorIndexOfUpdateTime)
        val _tmpName: String?
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName)
        }
        // A NULL name becomes an empty string.
        _item.name = _tmpName ?: ""
        _item.type = _cursor.getInt(_cursorIndexOfStatus)
        val _tmpBrand: String?
        if (_cursor.isNull(_cursorIndexOfBrand)) {
          _tmpBrand = null
        } else {
          _tmpBrand = _cursor.getString(_cursorIndexOfBrand)
        }
        _item.brand = _tmpBrand ?: ""
        val _tmpText: String?
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText)
        }
        _item.note = _tmpText ?: ""
        _item.scale = _cursor.getFloat(_cursorIndexOfScale)
        _item.displayMode = _cursor.getInt(_cursorIndexOfRating)
        _item.statusCode = _cursor.getInt(_cursorIndexOfRank)
        _item.level = _cursor.getInt(_cursorIndexOfCount)
        _item.pendingCalories = _cursor.getInt(_cursorIndexOfPriority)
        _item.calories = _cursor.getDouble(_cursorIndexOfWeight)
        _item.carbs = _cursor.getDouble(_cursorIndexOfCalories)
        _item.fat = _cursor.getDouble(_cursorIndexOfFat)
        val _tmpCategory: String?
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory)
        }
        _item.extraText = _tmpCategory ?: ""
        val _tmpSummaryIntent: String?
        if (_cursor.isNull(_cursorIndexOfSummaryIntent)) {
          _tmpSummaryIntent = null
        } else {
          _tmpSummaryIntent = _cursor.getString(_cursorIndexOfSummaryIntent)
        }
        _item.extraJson = _tmpSummaryIntent ?: ""
        val _tmpStepsJson: String?
        if (_cursor.isNull(_cursorIndexOfStepsJson)) {
          _tmpStepsJson = null
        } else {
          _tmpStepsJson = _cursor.getString(_cursorIndexOfStepsJson)
        }
        _item.stepsJson = _tmpStepsJson ?: ""
        _item.origin = _cursor.getInt(_cursorIndexOfMinutes)
        _item.extraCount = _cursor.getInt(_cursorIndexOfSeconds)
        _item.amount = _cursor.getFloat(_cursorIndexOfProgress)
        _item.mode = _cursor.getInt(_cursorIndexOfMode)
        val _tmpTags: String?
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmpTags = null
        } else {
          _tmpTags = _cursor.getString(_cursorIndexOfTags)
        }
        // The tags text, or an empty string when NULL, becomes the ArrayList<Int> stored in
        // flagNutrients.
        val _tmpTags_1: ArrayList<Int> = __listStringConverter.parseIntList(_tmpTags ?: "")
        _item.flagNutrients = _tmpTags_1
        _item.extraAmount = _cursor.getFloat(_cursorIndexOfVolume)
        _item.extraMode = _cursor.getInt(_cursorIndexOfStepCount)
        _item.unitValue = _cursor.getDouble(_cursorIndexOfWater)
        _item.portionValue = _cursor.getDouble(_cursorIndexOfSodium)
        _item.densityValue = _cursor.getDouble(_cursorIndexOfSugar)
        _item.extraFloat = _cursor.getFloat(_cursorIndexOfHeight)
        _item.confidence = _cursor.getFloat(_cursorIndexOfWaist)
        _item.category = _cursor.getInt(_cursorIndexOfHours)
        _item.rating = _cursor.getFloat(_cursorIndexOfBmi)
        _item.score = _cursor.getFloat(_cursorIndexOfScore)
        _item.flagCount = _cursor.getInt(_cursorIndexOfPhase)
        _item.linkedId = _cursor.getLong(_cursorIndexOfLastSync)
        val _tmpUnit: String?
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmpUnit = null
        } else {
          _tmpUnit = _cursor.getString(_cursorIndexOfUnit)
        }
        _item.analysisKey = _tmpUnit ?: ""
        val _tmpNote: String?
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _tmpNote = null
        } else {
          _tmpNote = _cursor.getString(_cursorIndexOfNote)
        }
        _item.unitName = _tmpNote ?: ""
        val _tmpItemsJson: String?
        if (_cursor.isNull(_cursorIndexOfItemsJson)) {
          _tmpItemsJson = null
        } else {
          _tmpItemsJson = _cursor.getString(_cursorIndexOfItemsJson)
        }
        _item.itemsJson = _tmpItemsJson ?: ""
        _item.source = _cursor.getInt(_cursorIndexOfVersion)
        val _tmpSubtitle: String?
        if (_cursor.isNull(_cursorIndexOfSubtitle)) {
          _tmpSubtitle = null
        } else {
          _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle)
        }
        _item.propertiesJson = _tmpSubtitle ?: ""
        _item.syncState = _cursor.getInt(_cursorIndexOfIndex)
        _item.syncedAt = _cursor.getLong(_cursorIndexOfRangeStart)
        _item.updatedAt = _cursor.getLong(_cursorIndexOfRangeEnd)
        _item.weightValue = _cursor.getDouble(_cursorIndexOfRatioA)
        _item.goalValue = _cursor.getDouble(_cursorIndexOfRatioB)
        val _tmpColor: String?
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null
        } else {
          _tmpColor = _cursor.getString(_cursorIndexOfColor)
        }
        _item.labelText = _tmpColor ?: ""
        val _tmpImageUrl: String?
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl)
        }
        _item.detailText = _tmpImageUrl ?: ""
        _item.extraFlag = _cursor.getInt(_cursorIndexOfFinished)
        _result.add(_item)
      }
      // The finally block runs before the list is returned.
      return _result
    } finally {
      // Closed on both the normal path and the exception path.
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Runs the shared mark-range statement once with two arguments, in its own transaction. end is
   * bound to position 1 and start to position 2, the reverse of the parameter order. For
   * markRange(100, 200) the statement receives 200 first and 100 second. The execute is committed
   * only if it returns normally.
   */
  public override fun markRange(start: Long, end: Long) {
    `__db`.assertNotSuspendingTransaction()
    // The statement comes from __preparedStmtOfMarkRange and goes back to it in the finally block
    // below.
    val _stmt: SupportSQLiteStatement = `__preparedStmtOfMarkRange`.acquire()
    // Argument indexes start at 1, as SQLite binding requires.
    var _argIndex: Int = 1
    // Binding happens before beginTransaction. The bound values live in the statement object, not
    // in the transaction.
    _stmt.bindLong(_argIndex, end)
    _argIndex = 2
    // Position 2 receives start. Changing either position changes which bound the statement sees
    // where.
    _stmt.bindLong(_argIndex, start)
    // Opened after binding, so a binding failure leaves no transaction open.
    `__db`.beginTransaction()
    try {
      // The affected-row count is discarded.
      _stmt.executeUpdateDelete()
      `__db`.setTransactionSuccessful()
    } finally {
      // Commits when success was marked and rolls back otherwise. The release on the next line
      // then returns the statement.
      `__db`.endTransaction()
      `__preparedStmtOfMarkRange`.release(_stmt)
    }
  }

  /**
   * Inserts the elements of items in one transaction through __insertionAdapterOfFoodAiModel. That
   * adapter is a FoodItemInsertAdapter created by its own property initialiser, not the one built
   * in init. If the adapter throws on any element, endTransaction runs without success being
   * marked and the whole batch is rolled back. An empty list commits an empty transaction.
   */
  public override fun updateList(items: MutableList<FoodAiModel>) {
    `__db`.assertNotSuspendingTransaction()
    `__db`.beginTransaction()
    try {
      // The adapter walks the list and runs its insert statement once per element.
      `__insertionAdapterOfFoodAiModel`.insert(items)
      `__db`.setTransactionSuccessful()
    } finally {
      `__db`.endTransaction()
    }
  }

  /**
   * Passes the single item to the same FoodAiModel insertion adapter that updateList uses, in a
   * transaction of its own. The row operation performed is therefore that adapter's insert
   * statement, applied to one row.
   */
  public override fun deleteRecord(item: FoodAiModel) {
    `__db`.assertNotSuspendingTransaction()
    `__db`.beginTransaction()
    try {
      // The single-object overload of insert runs the adapter's statement once for this item.
      `__insertionAdapterOfFoodAiModel`.insert(item)
      `__db`.setTransactionSuccessful()
    } finally {
      `__db`.endTransaction()
    }
  }

  /**
   * Maps rows exactly as getCompletedRecords does, with the same lookup sequence, the same field
   * assignments and the same NULL handling. Only the query acquired here differs. A change to the
   * DiaryEntry column mapping has to be made in both methods to keep their results consistent.
   */
  public override fun getSortedRecords(): ArrayList<DiaryEntry> {
    val _statement: RoomSQLiteQuery = Queries.acquire(0, "",
        "", "",
        "")
    // Checked before the cursor opens. The zero-argument query needs no binding.
    `__db`.assertNotSuspendingTransaction()
    val _cursor: Cursor = `__db`.query(_statement)
    try {
      // Names come from StringDecoder.decode. A missing name throws before the first row is read.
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
      // Presized to the row count, and empty when the query returns nothing.
      val _result: ArrayList<DiaryEntry> = ArrayList<DiaryEntry>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: DiaryEntry
        _item = DiaryEntry()
        _item.timestamp = _cursor.getLong(_cursorIndexOfTimestamp)
        _item.startTime = _cursor.getLong(_cursorIndexOfStartTime)
        _item.createdTime = _cursor.getLong(_cursorIndexOfCreatedTime)
        _item.recordStart = _cursor.getLong(_cursorIndexOfEndTime)
        _item.recordEnd = _cursor.getLong(_cursorIndexOfUpdateTime)
        val _tmpName: String?
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName)
        }
        // A NULL name column becomes an empty string on the entry.
        _item.name = _tmpName ?: ""
        _item.type = _cursor.getInt(_cursorIndexOfStatus)
        val _tmpBrand: String?
        if (_cursor.isNull(_cursorIndexOfBrand)) {
          _tmpBrand = null
        } else {
          _tmpBrand = _cursor.getString(_cursorIndexOfBrand)
        }
        _item.brand = _tmpBrand ?: ""
        val _tmpText: String?
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText)
        }
        _item.note = _tmpText ?: ""
        _item.scale = _cursor.getFloat(_cursorIndexOfScale)
        _item.displayMode = _cursor.getInt(_cursorIndexOfRating)
        _item.statusCode = _cursor.getInt(_cursorIndexOfRank)
        _item.level = _cursor.getInt(_cursorIndexOfCount)
        _item.pendingCalories = _cursor.getInt(_cursorIndexOfPriority)
        _item.calories = _cursor.getDouble(_cursorIndexOfWeight)
        _item.carbs = _cursor.getDouble(_cursorIndexOfCalories)
        _item.fat = _cursor.getDouble(_cursorIndexOfFat)
        val _tmpCategory: String?
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory)
        }
        _item.extraText = _tmpCategory ?: ""
        val _tmpSummaryIntent: String?
        if (_cursor.isNull(_cursorIndexOfSummaryIntent)) {
          _tmpSummaryIntent = null
        } else {
          _tmpSummaryIntent = _cursor.getString(_cursorIndexOfSummaryIntent)
        }
        _item.extraJson = _tmpSummaryIntent ?: ""
        val _tmpStepsJson: String?
        if (_cursor.isNull(_cursorIndexOfStepsJson)) {
          _tmpStepsJson = null
        } else {
          _tmpStepsJson = _cursor.getString(_cursorIndexOfStepsJson)
        }
        _item.stepsJson = _tmpStepsJson ?: ""
        _item.origin = _cursor.getInt(_cursorIndexOfMinutes)
        _item.extraCount = _cursor.getInt(_cursorIndexOfSeconds)
        _item.amount = _cursor.getFloat(_cursorIndexOfProgress)
        _item.mode = _cursor.getInt(_cursorIndexOfMode)
        val _tmpTags: String?
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmpTags = null
        } else {
          _tmpTags = _cursor.getString(_cursorIndexOfTags)
        }
        // The tags text is parsed by parseIntList, with an empty string standing in for NULL.
        val _tmpTags_1: ArrayList<Int> = __listStringConverter.parseIntList(_tmpTags ?: "")
        _item.flagNutrients = _tmpTags_1
        _item.extraAmount = _cursor.getFloat(_cursorIndexOfVolume)
        _item.extraMode = _cursor.getInt(_cursorIndexOfStepCount)
        _item.unitValue = _cursor.getDouble(_cursorIndexOfWater)
        _item.portionValue = _cursor.getDouble(_cursorIndexOfSodium)
        _item.densityValue = _cursor.getDouble(_cursorIndexOfSugar)
        _item.extraFloat = _cursor.getFloat(_cursorIndexOfHeight)
        _item.confidence = _cursor.getFloat(_cursorIndexOfWaist)
        _item.category = _cursor.getInt(_cursorIndexOfHours)
        _item.rating = _cursor.getFloat(_cursorIndexOfBmi)
        _item.score = _cursor.getFloat(_cursorIndexOfScore)
        _item.flagCount = _cursor.getInt(_cursorIndexOfPhase)
        _item.linkedId = _cursor.getLong(_cursorIndexOfLastSync)
        val _tmpUnit: String?
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmpUnit = null
        } else {
          _tmpUnit = _cursor.getString(_cursorIndexOfUnit)
        }
        _item.analysisKey = _tmpUnit ?: ""
        val _tmpNote: String?
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _tmpNote = null
        } else {
          _tmpNote = _cursor.getString(_cursorIndexOfNote)
        }
        _item.unitName = _tmpNote ?: ""
        val _tmpItemsJson: String?
        if (_cursor.isNull(_cursorIndexOfItemsJson)) {
          _tmpItemsJson = null
        } else {
          _tmpItemsJson = _cursor.getString(_cursorIndexOfItemsJson)
        }
        _item.itemsJson = _tmpItemsJson ?: ""
        _item.source = _cursor.getInt(_cursorIndexOfVersion)
        val _tmpSubtitle: String?
        if (_cursor.isNull(_cursorIndexOfSubtitle)) {
          _tmpSubtitle = null
        } else {
          _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle)
        }
        _item.propertiesJson = _tmpSubtitle ?: ""
        _item.syncState = _cursor.getInt(_cursorIndexOfIndex)
        _item.syncedAt = _cursor.getLong(_cursorIndexOfRangeStart)
        _item.updatedAt = _cursor.getLong(_cursorIndexOfRangeEnd)
        _item.weightValue = _cursor.getDouble(_cursorIndexOfRatioA)
        _item.goalValue = _cursor.getDouble(_cursorIndexOfRatioB)
        val _tmpColor: String?
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null
        } else {
          _tmpColor = _cursor.getString(_cursorIndexOfColor)
        }
        _item.labelText = _tmpColor ?: ""
        val _tmpImageUrl: String?
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl)
        }
        _item.detailText = _tmpImageUrl ?: ""
        _item.extraFlag = _cursor.getInt(_cursorIndexOfFinished)
        _result.add(_item)
      }
      // The finally block closes the cursor and releases the query before the list is returned.
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }


  // Moved in from the piece FoodEntryDaoImpl.6.kt.
  @JvmField val database: FoodAIDatabase_Impl = __db

  /**
   * Looks up one DiaryEntry with recordId bound as the only argument. It reads through database,
   * the property that holds the same object as __db. The first row, if any, is copied into a new
   * entry, and an empty result returns null. Rows after the first are never read.
   */
  override fun getLatestRecord(recordId: Long): DiaryEntry? {
    val _statement: RoomSQLiteQuery = Queries.acquire(1, "", "",
        "", "")
    // The 1 passed to Queries.acquire matches this single bind.
    _statement.bindLong(1, recordId)
    // database and __db refer to the same instance, so going through either one gives the same
    // connection and the same checks.
    val _db: RoomDatabase = database
    _db.assertNotSuspendingTransaction()
    // Opened after the bind, and closed in the finally block below.
    val _cursor: Cursor = _db.query(_statement)
    try {
      // Column names are resolved at runtime from encoded strings.
      val _cursorIndexOfTimestamp: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      // Each name resolves and is checked before the first row is examined, so a missing column
      // throws even when no row matches.
      val _cursorIndexOfStartTime: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfCreatedTime: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfUpdatedTime: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfEndTime: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfSyncStatus: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfBrand: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfSummary: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfPortionSize: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfCalories: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfMealType: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfUnitType: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfSource: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfProtein: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfCarbs: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfFat: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfImagePath: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfSummaryIntent: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfStepsJson: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfVersion: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfWeight: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfUnit: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfTags: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfAmount: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfLevel: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfFiber: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfSugar: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfSodium: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfScore: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfRating: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfCategory: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfServerId: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfHealthLevel: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfRecordTime: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfUnitValue: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfNote: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfItemsJson: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfOrderIndex: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfThumbnailPath: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfFlags: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfLastModified: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfSyncTime: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfTotalCalories: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfTotalWeight: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfBackgroundImgPath: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfSourceText: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfSortOrder: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      // Assigned in exactly one branch below, either the filled entry or null.
      val _result: DiaryEntry?
      if (_cursor.moveToFirst()) {
        // apply runs with the new entry as receiver, so the bare field names below assign to it.
        // The block returns the entry itself, which becomes _result.
        _result = DiaryEntry().apply {
          timestamp = _cursor.getLong(_cursorIndexOfTimestamp)
          startTime = _cursor.getLong(_cursorIndexOfStartTime)
          createdTime = _cursor.getLong(_cursorIndexOfCreatedTime)
          recordStart = _cursor.getLong(_cursorIndexOfUpdatedTime)
          recordEnd = _cursor.getLong(_cursorIndexOfEndTime)
          // A NULL name becomes an empty string, as in the other readers.
          name = (if (_cursor.isNull(_cursorIndexOfName)) null else _cursor.getString(_cursorIndexOfName)) ?: ""
          type = _cursor.getInt(_cursorIndexOfSyncStatus)
          brand = (if (_cursor.isNull(_cursorIndexOfBrand)) null else _cursor.getString(_cursorIndexOfBrand)) ?: ""
          note = (if (_cursor.isNull(_cursorIndexOfSummary)) null else _cursor.getString(_cursorIndexOfSummary)) ?: ""
          scale = _cursor.getFloat(_cursorIndexOfPortionSize)
          displayMode = _cursor.getInt(_cursorIndexOfCalories)
          statusCode = _cursor.getInt(_cursorIndexOfMealType)
          level = _cursor.getInt(_cursorIndexOfUnitType)
          pendingCalories = _cursor.getInt(_cursorIndexOfSource)
          calories = _cursor.getDouble(_cursorIndexOfProtein)
          carbs = _cursor.getDouble(_cursorIndexOfCarbs)
          fat = _cursor.getDouble(_cursorIndexOfFat)
          extraText = (if (_cursor.isNull(_cursorIndexOfImagePath)) null else _cursor.getString(_cursorIndexOfImagePath)) ?: ""
          extraJson = (if (_cursor.isNull(_cursorIndexOfSummaryIntent)) null else _cursor.getString(_cursorIndexOfSummaryIntent)) ?: ""
          stepsJson = (if (_cursor.isNull(_cursorIndexOfStepsJson)) null else _cursor.getString(_cursorIndexOfStepsJson)) ?: ""
          origin = _cursor.getInt(_cursorIndexOfStatus)
          extraCount = _cursor.getInt(_cursorIndexOfVersion)
          amount = _cursor.getFloat(_cursorIndexOfWeight)
          mode = _cursor.getInt(_cursorIndexOfUnit)
          // The tags text, or an empty string when NULL, is parsed straight into flagNutrients
          // without a temporary.
          flagNutrients = (__listStringConverter.parseIntList((if (_cursor.isNull(_cursorIndexOfTags)) null else _cursor.getString(_cursorIndexOfTags)) ?: ""))
          extraAmount = _cursor.getFloat(_cursorIndexOfAmount)
          extraMode = _cursor.getInt(_cursorIndexOfLevel)
          unitValue = _cursor.getDouble(_cursorIndexOfFiber)
          portionValue = _cursor.getDouble(_cursorIndexOfSugar)
          densityValue = _cursor.getDouble(_cursorIndexOfSodium)
          extraFloat = _cursor.getFloat(_cursorIndexOfScore)
          confidence = _cursor.getFloat(_cursorIndexOfRating)
          category = _cursor.getInt(_cursorIndexOfCategory)
          rating = _cursor.getFloat(_cursorIndexOfServerId)
          score = _cursor.getFloat(_cursorIndexOfTitle)
          flagCount = _cursor.getInt(_cursorIndexOfHealthLevel)
          linkedId = _cursor.getLong(_cursorIndexOfRecordTime)
          analysisKey = (if (_cursor.isNull(_cursorIndexOfUnitValue)) null else _cursor.getString(_cursorIndexOfUnitValue)) ?: ""
          unitName = (if (_cursor.isNull(_cursorIndexOfNote)) null else _cursor.getString(_cursorIndexOfNote)) ?: ""
          itemsJson = (if (_cursor.isNull(_cursorIndexOfItemsJson)) null else _cursor.getString(_cursorIndexOfItemsJson)) ?: ""
          source = _cursor.getInt(_cursorIndexOfOrderIndex)
          propertiesJson = (if (_cursor.isNull(_cursorIndexOfThumbnailPath)) null else _cursor.getString(_cursorIndexOfThumbnailPath)) ?: ""
          syncState = _cursor.getInt(_cursorIndexOfFlags)
          syncedAt = _cursor.getLong(_cursorIndexOfLastModified)
          updatedAt = _cursor.getLong(_cursorIndexOfSyncTime)
          weightValue = _cursor.getDouble(_cursorIndexOfTotalCalories)
          goalValue = _cursor.getDouble(_cursorIndexOfTotalWeight)
          labelText = (if (_cursor.isNull(_cursorIndexOfBackgroundImgPath)) null else _cursor.getString(_cursorIndexOfBackgroundImgPath)) ?: ""
          // The condition is written as a negation, but the result is the same as for the other
          // string columns: the text when present, otherwise an empty string.
          detailText = (if (!_cursor.isNull(_cursorIndexOfSourceText)) _cursor.getString(_cursorIndexOfSourceText) else null) ?: ""
          extraFlag = _cursor.getInt(_cursorIndexOfSortOrder)
        }
      } else {
        // An empty result leads here, so callers get null when nothing matches recordId.
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Reads the FoodAiModel rows for one parentId, bound as argument 1, into a list in cursor order.
   * Each row yields a new object built in one constructor call once all its columns have been
   * read.
   */
  override fun getRecordsByParent(parentId: Long): ArrayList<FoodAiModel> {
    val _statement: RoomSQLiteQuery = Queries.acquire(1, "",
        "", "",
        "")
    // parentId is the only bound value, matching the 1 passed to Queries.acquire.
    _statement.bindLong(1, parentId)
    // Reads through database, the same object as __db.
    val _db: RoomDatabase = database
    _db.assertNotSuspendingTransaction()
    val _cursor: Cursor = _db.query(_statement)
    try {
      // Positions are resolved before the loop through Strings.decode and getColumnIndexOrThrow,
      // so a missing column fails before any object is built.
      val _cursorIndexOfTs: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfTableId: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfOt: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfDt: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfCt: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfDn: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfSyncStatus: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfImagePath: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfServerId: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfNutritionList: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfWg: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfSts: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfLevel: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfSource: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfWeight: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfMealType: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfUnitType: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfHasWeight: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfUnitName: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfAllergens: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfServingSize: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfCalorie: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfDurationList: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfRecordType: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfProtein: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfFat: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfCarbohydrate: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfDefaultAmount: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfRecentScore: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfRecentCount: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfServingUnit: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfActualUsage: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfRecordAmount: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfSortIndex: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfRecentAccessTime: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfRecordTime: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfLastTime: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfWeightCal: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfSugar: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfNote: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfLabel: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfUnitValue: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      // Presized to the row count, and empty when nothing matches parentId.
      val _result: ArrayList<FoodAiModel> = ArrayList(_cursor.count)
      // One FoodAiModel per row. Every value is gathered into a temporary first because the
      // constructor needs all 43 at once.
      while (_cursor.moveToNext()) {
        val _tmpTs: Money
        // Three long columns, at the Ts, Dt and Ct indexes, become Money through toTimePoint.
        // TableId and Ot stay plain Long.
        _tmpTs = __listStringConverter.toTimePoint(_cursor.getLong(_cursorIndexOfTs))
        val _tmpTableId: Long
        // The temporaries are declared and then assigned on the next line. This has the same
        // effect as initialising each at its declaration.
        _tmpTableId = _cursor.getLong(_cursorIndexOfTableId)
        val _tmpOt: Long
        _tmpOt = _cursor.getLong(_cursorIndexOfOt)
        val _tmpDt: Money
        _tmpDt = __listStringConverter.toTimePoint(_cursor.getLong(_cursorIndexOfDt))
        val _tmpCt: Money
        _tmpCt = __listStringConverter.toTimePoint(_cursor.getLong(_cursorIndexOfCt))
        // Nullable text is kept as String? and turned into an empty string only at the constructor
        // call.
        val _tmpDn: String?
        _tmpDn = if (_cursor.isNull(_cursorIndexOfDn)) null else _cursor.getString(_cursorIndexOfDn)
        val _tmpSyncStatus: Int
        _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus)
        val _tmpImagePath: String?
        _tmpImagePath = if (_cursor.isNull(_cursorIndexOfImagePath)) null else _cursor.getString(_cursorIndexOfImagePath)
        val _tmpServerId: String?
        _tmpServerId = if (_cursor.isNull(_cursorIndexOfServerId)) null else _cursor.getString(_cursorIndexOfServerId)
        // parseStringList turns the nutrition-list text into the ArrayList<NamedValue> for the
        // tenth constructor argument.
        val _tmpNutritionList = __listStringConverter.parseStringList((if (_cursor.isNull(_cursorIndexOfNutritionList)) null else _cursor.getString(_cursorIndexOfNutritionList)) ?: "")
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
        // parseIdList turns the allergens text into the ArrayList<Nutrient> for the twenty-first
        // argument.
        val _tmpAllergens = __listStringConverter.parseIdList((if (_cursor.isNull(_cursorIndexOfAllergens)) null else _cursor.getString(_cursorIndexOfAllergens)) ?: "")
        val _tmpServingSize: Float
        _tmpServingSize = _cursor.getFloat(_cursorIndexOfServingSize)
        val _tmpCalorie: Double
        _tmpCalorie = _cursor.getDouble(_cursorIndexOfCalorie)
        // parseIntList turns the duration-list text into the ArrayList<Int> for the twenty-fourth
        // argument.
        val _tmpDurationList = __listStringConverter.parseIntList((if (_cursor.isNull(_cursorIndexOfDurationList)) null else _cursor.getString(_cursorIndexOfDurationList)) ?: "")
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
        // All 43 values are passed by position. The order here, not the local names, decides which
        // column fills which FoodAiModel parameter.
        _result.add(FoodAiModel(_tmpTs, _tmpTableId, _tmpOt, _tmpDt, _tmpCt, _tmpDn ?: "", _tmpSyncStatus, _tmpImagePath ?: "",
            _tmpServerId ?: "", _tmpNutritionList, _tmpWg, _tmpSts ?: "", _tmpLevel, _tmpSource, _tmpWeight, _tmpMealType,
            _tmpUnitType, _tmpHasWeight, _tmpStatus, _tmpUnitName ?: "", _tmpAllergens, _tmpServingSize, _tmpCalorie,
            _tmpDurationList, _tmpRecordType, _tmpProtein, _tmpFat, _tmpCarbohydrate, _tmpDefaultAmount,
            _tmpRecentScore, _tmpRecentCount, _tmpServingUnit, _tmpActualUsage, _tmpRecordAmount, _tmpSortIndex,
            _tmpRecentAccessTime, _tmpRecordTime, _tmpLastTime, _tmpWeightCal, _tmpSugar, _tmpNote ?: "", _tmpLabel ?: "",
            _tmpUnitValue ?: ""))
      }
      // The finally block runs before the list is returned.
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  // Moved in from the piece FoodEntryDaoImpl.7.kt.
  val __insertionAdapterOfDiaryEntry: MealEntryInsertAdapter = MealEntryInsertAdapter(this, __db)
  /**
   * Reads the rows of the zero-argument query into FoodAiModel objects, in cursor order.
   */
  override fun getOngoingRecords(): ArrayList<FoodAiModel> {
    val _statement: RoomSQLiteQuery = Queries.acquire(0, "", "", "", "")
    val _db: RoomDatabase = __db
    _db.assertNotSuspendingTransaction()
    val _cursor: Cursor = _db.query(_statement)
    // Declared before try and assigned inside it, with the return after the finally block. If
    // anything inside throws, the exception leaves the method after cleanup and this variable is
    // never read.
    val _tmpSourcees: ArrayList<FoodAiModel>
    try {
      // Positions are resolved once through Strings.decode, and a missing name throws before the
      // list is created.
      val _cursorIndexOfTimestamp: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfStartTime: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfCreatedTime: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfUpdateTime: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfDeleteTime: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfBrand: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfText: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfLabels: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfScale: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfUnit: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfSource: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfRatio: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfFiber: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfSugar: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfSodium: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfCholesterol: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfItems: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfRating: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfCalories: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfIntList: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfUnitId: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfAmount: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfEnergy: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfWater: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfDuration: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfRatioTwo: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfSequence: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfPriority: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfRatioThree: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfLastModifiedRatio: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfFlag: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfLastModified: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfBeginTime: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfFinishTime: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfMass: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfVolume: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfNote: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfDetail: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfLabel: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      // The list is created only after every lookup has succeeded, presized to the row count.
      _tmpSourcees = ArrayList(_cursor.count)
      while (_cursor.moveToNext()) {
        // Three long columns, at the timestamp, update-time and delete-time indexes, become Money
        // through toTimePoint. The start-time and created-time columns stay plain Long.
        val _tmpTimestamp = __listStringConverter.toTimePoint(_cursor.getLong(_cursorIndexOfTimestamp))
        val _tmpStartTime: Long
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime)
        val _tmpCreatedTime: Long
        _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime)
        val _tmpUpdateTime = __listStringConverter.toTimePoint(_cursor.getLong(_cursorIndexOfUpdateTime))
        val _tmpDeleteTime = __listStringConverter.toTimePoint(_cursor.getLong(_cursorIndexOfDeleteTime))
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
        // The labels text, or an empty string when NULL, becomes the ArrayList<NamedValue> for the
        // tenth constructor argument.
        val _tmpLabels = __listStringConverter.parseStringList(_tmp ?: "")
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
        // The items text becomes the ArrayList<Nutrient> for the twenty-first argument through
        // parseIdList.
        val _tmpItems = __listStringConverter.parseIdList(_tmp_1 ?: "")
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
        // The int-list text becomes the ArrayList<Int> for the twenty-fourth argument through
        // parseIntList.
        val _tmpIntList = __listStringConverter.parseIntList(_tmp_2 ?: "")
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
        // All 43 values go to the constructor by position, and each nullable string is replaced by
        // an empty string at the call.
        _tmpSourcees.add(FoodAiModel(_tmpTimestamp,_tmpStartTime,_tmpCreatedTime,_tmpUpdateTime,_tmpDeleteTime,_tmpName ?: "",_tmpStatus,_tmpBrand ?: "",_tmpText ?: "",_tmpLabels,_tmpScale,_tmpUnit ?: "",_tmpSource,_tmpType,_tmpRatio,_tmpFiber,_tmpSugar,_tmpSodium,_tmpCholesterol,_tmpTitle ?: "",
            _tmpItems,_tmpRating,_tmpCalories,_tmpIntList,_tmpUnitId,_tmpAmount,_tmpEnergy,_tmpWater,_tmpDuration,_tmpRatioTwo,_tmpSequence,_tmpPriority,_tmpRatioThree,_tmpLastModifiedRatio,_tmpFlag,_tmpLastModified,_tmpBeginTime,_tmpFinishTime,_tmpMass,_tmpVolume,_tmpNote ?: "",_tmpDetail ?: "",
            _tmpLabel ?: ""))
      }
    } finally {
      // The cursor is closed and the query released on both the normal and the exception path.
      _cursor.close()
      _statement.release()
    }
    // Reached only when the try block completed, so the list is fully assigned at this point.
    return _tmpSourcees
  }

  /**
   * Inserts one DiaryEntry through __insertionAdapterOfDiaryEntry, a MealEntryInsertAdapter
   * created by its own property initialiser. The surrounding transaction commits only if the
   * insert returns normally.
   */
  public override fun saveState(items: DiaryEntry): Unit {
    val _db: RoomDatabase = __db
    _db.assertNotSuspendingTransaction()
    _db.beginTransaction()
    try {
      // The single-object insert runs the adapter's statement once for this entry.
      __insertionAdapterOfDiaryEntry.insert(items)
      _db.setTransactionSuccessful()
    } finally {
      _db.endTransaction()
    }
  }

  /**
   * Reads the DiaryEntry rows for one Long argument, bound at position 1. Each column is read into
   * a typed temporary and then assigned. The resulting entry is the same as if the field were
   * assigned straight from the cursor.
   */
  public override fun getRecordsByStart(rateType: Long): ArrayList<DiaryEntry> {
    val _statement: RoomSQLiteQuery = Queries.acquire(1, "", "", "", "")
    // _argIndex stays at 1 because only rateType is bound.
    var _argIndex: Int = 1
    // The bind happens before the database check and before the cursor opens.
    _statement.bindLong(_argIndex, rateType)
    val _db: RoomDatabase = __db
    _db.assertNotSuspendingTransaction()
    val _cursor: Cursor = _db.query(_statement)
    // Declared outside try, assigned inside it, and returned after the finally block. The return
    // is reached only when the whole loop completed.
    val _tmpResulteses: ArrayList<DiaryEntry>
    try {
      // A missing name throws here, before any entry exists.
      val _cursorIndexOfTimestamp: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfStartTime: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfCreatedTime: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfUpdateTime: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfDeleteTime: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfBrand: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfText: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfScale: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfFiber: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfSugar: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfSodium: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfCholesterol: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfCalories: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfProtein: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfCarbs: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfSummaryIntent: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfStepsJson: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfSortOrder: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfPriority: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfRatio: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfMode: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfIntList: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfRating: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfUnitId: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfAmount: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfEnergy: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfWater: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfDuration: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfRatioTwo: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfSequence: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfRatioThree: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfLastModifiedRatio: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfFlag: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfLastModified: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfUnitValue: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfNote: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfItemsJson: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfVersion: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfKind: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfTypeCode: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfBeginTime: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfFinishTime: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfMass: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfVolume: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfDetail: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfLabel: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfSeverity: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      // Presized to the row count.
      _tmpResulteses = ArrayList(_cursor.count)
      while (_cursor.moveToNext()) {
        val _item: DiaryEntry
        // A new entry per row. The fields are set in the same order as getAllRecords.
        _item = DiaryEntry()
        val _tmpTimestamp: Long
        // The temporary and the assignment below it together copy this column into timestamp.
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp)
        _item.timestamp = _tmpTimestamp
        val _tmpStartTime: Long
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime)
        _item.startTime = _tmpStartTime
        val _tmpCreatedTime: Long
        _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime)
        _item.createdTime = _tmpCreatedTime
        val _tmpUpdateTime: Long
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime)
        _item.recordStart = _tmpUpdateTime
        val _tmpDeleteTime: Long
        _tmpDeleteTime = _cursor.getLong(_cursorIndexOfDeleteTime)
        _item.recordEnd = _tmpDeleteTime
        val _tmpName: String?
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName)
        }
        // A NULL name becomes an empty string.
        _item.name = _tmpName ?: ""
        val _tmpStatus: Int
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus)
        _item.type = _tmpStatus
        val _tmpBrand: String?
        if (_cursor.isNull(_cursorIndexOfBrand)) {
          _tmpBrand = null
        } else {
          _tmpBrand = _cursor.getString(_cursorIndexOfBrand)
        }
        _item.brand = _tmpBrand ?: ""
        val _tmpText: String?
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText)
        }
        _item.note = _tmpText ?: ""
        val _tmpScale: Float
        _tmpScale = _cursor.getFloat(_cursorIndexOfScale)
        _item.scale = _tmpScale
        val _tmpFiber: Int
        _tmpFiber = _cursor.getInt(_cursorIndexOfFiber)
        _item.displayMode = _tmpFiber
        val _tmpSugar: Int
        _tmpSugar = _cursor.getInt(_cursorIndexOfSugar)
        _item.statusCode = _tmpSugar
        val _tmpSodium: Int
        _tmpSodium = _cursor.getInt(_cursorIndexOfSodium)
        _item.level = _tmpSodium
        val _tmpCholesterol: Int
        _tmpCholesterol = _cursor.getInt(_cursorIndexOfCholesterol)
        _item.pendingCalories = _tmpCholesterol
        val _tmpCalories: Double
        _tmpCalories = _cursor.getDouble(_cursorIndexOfCalories)
        _item.calories = _tmpCalories
        val _tmpProtein: Double
        _tmpProtein = _cursor.getDouble(_cursorIndexOfProtein)
        _item.carbs = _tmpProtein
        val _tmpCarbs: Double
        _tmpCarbs = _cursor.getDouble(_cursorIndexOfCarbs)
        _item.fat = _tmpCarbs
        val _tmpTitle: String?
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
        }
        _item.extraText = _tmpTitle ?: ""
        val _tmpSummaryIntent: String?
        if (_cursor.isNull(_cursorIndexOfSummaryIntent)) {
          _tmpSummaryIntent = null
        } else {
          _tmpSummaryIntent = _cursor.getString(_cursorIndexOfSummaryIntent)
        }
        _item.extraJson = _tmpSummaryIntent ?: ""
        val _tmpStepsJson: String?
        if (_cursor.isNull(_cursorIndexOfStepsJson)) {
          _tmpStepsJson = null
        } else {
          _tmpStepsJson = _cursor.getString(_cursorIndexOfStepsJson)
        }
        _item.stepsJson = _tmpStepsJson ?: ""
        val _tmpSortOrder: Int
        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder)
        _item.origin = _tmpSortOrder
        val _tmpPriority: Int
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority)
        _item.extraCount = _tmpPriority
        val _tmpRatio: Float
        _tmpRatio = _cursor.getFloat(_cursorIndexOfRatio)
        _item.amount = _tmpRatio
        val _tmpMode: Int
        _tmpMode = _cursor.getInt(_cursorIndexOfMode)
        _item.mode = _tmpMode
        val _tmp: String?
        if (_cursor.isNull(_cursorIndexOfIntList)) {
          _tmp = null
        } else {
          _tmp = _cursor.getString(_cursorIndexOfIntList)
        }
        // The int-list text, or an empty string when NULL, is parsed into the ArrayList<Int>
        // stored in flagNutrients.
        val _tmpIntList = __listStringConverter.parseIntList(_tmp ?: "")
        _item.flagNutrients = _tmpIntList
        val _tmpRating: Float
        _tmpRating = _cursor.getFloat(_cursorIndexOfRating)
        _item.extraAmount = _tmpRating
        val _tmpUnitId: Int
        _tmpUnitId = _cursor.getInt(_cursorIndexOfUnitId)
        _item.extraMode = _tmpUnitId
        val _tmpAmount: Double
        _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount)
        _item.unitValue = _tmpAmount
        val _tmpEnergy: Double
        _tmpEnergy = _cursor.getDouble(_cursorIndexOfEnergy)
        _item.portionValue = _tmpEnergy
        val _tmpWater: Double
        _tmpWater = _cursor.getDouble(_cursorIndexOfWater)
        _item.densityValue = _tmpWater
        val _tmpDuration: Float
        _tmpDuration = _cursor.getFloat(_cursorIndexOfDuration)
        _item.extraFloat = _tmpDuration
        val _tmpRatioTwo: Float
        _tmpRatioTwo = _cursor.getFloat(_cursorIndexOfRatioTwo)
        _item.confidence = _tmpRatioTwo
        val _tmpSequence: Int
        _tmpSequence = _cursor.getInt(_cursorIndexOfSequence)
        _item.category = _tmpSequence
        val _tmpRatioThree: Float
        _tmpRatioThree = _cursor.getFloat(_cursorIndexOfRatioThree)
        _item.rating = _tmpRatioThree
        val _tmpLastModifiedRatio: Float
        _tmpLastModifiedRatio = _cursor.getFloat(_cursorIndexOfLastModifiedRatio)
        _item.score = _tmpLastModifiedRatio
        val _tmpFlag: Int
        _tmpFlag = _cursor.getInt(_cursorIndexOfFlag)
        _item.flagCount = _tmpFlag
        val _tmpLastModified: Long
        _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified)
        _item.linkedId = _tmpLastModified
        val _tmpUnitValue: String?
        if (_cursor.isNull(_cursorIndexOfUnitValue)) {
          _tmpUnitValue = null
        } else {
          _tmpUnitValue = _cursor.getString(_cursorIndexOfUnitValue)
        }
        _item.analysisKey = _tmpUnitValue ?: ""
        val _tmpNote: String?
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _tmpNote = null
        } else {
          _tmpNote = _cursor.getString(_cursorIndexOfNote)
        }
        _item.unitName = _tmpNote ?: ""
        val _tmpItemsJson: String?
        if (_cursor.isNull(_cursorIndexOfItemsJson)) {
          _tmpItemsJson = null
        } else {
          _tmpItemsJson = _cursor.getString(_cursorIndexOfItemsJson)
        }
        _item.itemsJson = _tmpItemsJson ?: ""
        val _tmpVersion: Int
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion)
        _item.source = _tmpVersion
        val _tmpKind: String?
        if (_cursor.isNull(_cursorIndexOfKind)) {
          _tmpKind = null
        } else {
          _tmpKind = _cursor.getString(_cursorIndexOfKind)
        }
        _item.propertiesJson = _tmpKind ?: ""
        val _tmpTypeCode: Int
        _tmpTypeCode = _cursor.getInt(_cursorIndexOfTypeCode)
        _item.syncState = _tmpTypeCode
        val _tmpBeginTime: Long
        _tmpBeginTime = _cursor.getLong(_cursorIndexOfBeginTime)
        _item.syncedAt = _tmpBeginTime
        val _tmpFinishTime: Long
        _tmpFinishTime = _cursor.getLong(_cursorIndexOfFinishTime)
        _item.updatedAt = _tmpFinishTime
        val _tmpMass: Double
        _tmpMass = _cursor.getDouble(_cursorIndexOfMass)
        _item.weightValue = _tmpMass
        val _tmpVolume: Double
        _tmpVolume = _cursor.getDouble(_cursorIndexOfVolume)
        _item.goalValue = _tmpVolume
        val _tmpDetail: String?
        if (_cursor.isNull(_cursorIndexOfDetail)) {
          _tmpDetail = null
        } else {
          _tmpDetail = _cursor.getString(_cursorIndexOfDetail)
        }
        _item.labelText = _tmpDetail ?: ""
        val _tmpLabel: String?
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _tmpLabel = null
        } else {
          _tmpLabel = _cursor.getString(_cursorIndexOfLabel)
        }
        _item.detailText = _tmpLabel ?: ""
        val _tmpSeverity: Int
        _tmpSeverity = _cursor.getInt(_cursorIndexOfSeverity)
        _item.extraFlag = _tmpSeverity
        // The entry is added only after all its fields are set, so a getter that throws leaves no
        // partial entry in the list.
        _tmpResulteses.add(_item)
      }
    } finally {
      // The cursor is closed and the query released before the return below.
      _cursor.close()
      _statement.release()
    }
    // Rows come back in cursor order. An empty result gives an empty list.
    return _tmpResulteses
  }


  // Moved in from the piece FoodEntryDaoImpl.8.kt (its class: reads diary entries from the database).
  // Its database (the constructor's __db) is the field that the piece .6 brought in above.

  override fun getRecordsBetween(
    startTs: Long,
    endTs: Long
  ): ArrayList<DiaryEntry> {
    // Reads the DiaryEntry rows between two bounds. The count 4 given to Queries.acquire covers
    // startTs, endTs and the two fixed positions bound below.
    val _stmt: RoomSQLiteQuery = Queries.acquire(4,
        "",
        "",
        "",
        "")
    // Argument indexes start at 1.
    var _argIndex: Int = 1
    // startTs fills position 1.
    _stmt.bindLong(_argIndex, startTs)
    _argIndex = 2
    // endTs fills position 2. Swapping the two arguments at a call site swaps what the query
    // compares against.
    _stmt.bindLong(_argIndex, endTs)
    // The third and fourth arguments are always bound to 0.
    _argIndex = 3
    _stmt.bindLong(_argIndex, 0L)
    _argIndex = 4
    _stmt.bindLong(_argIndex, 0L)
    // Uses the database property, the same object as __db.
    database.assertNotSuspendingTransaction()
    // Opened only after all four positions are bound.
    val _cursor: Cursor = database.query(_stmt)
    try {
      // Names come from Strings.combine. A name missing from the result throws before any row is
      // read.
      val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_cursor, Strings.combine("", ""))
      val _columnIndexOfStartTime: Int = getColumnIndexOrThrow(_cursor, Strings.combine("", ""))
      val _columnIndexOfCreatedTime: Int = getColumnIndexOrThrow(_cursor, Strings.combine("", ""))
      val _columnIndexOfEndTime: Int = getColumnIndexOrThrow(_cursor, Strings.combine("", ""))
      val _columnIndexOfUpdatedTime: Int = getColumnIndexOrThrow(_cursor, Strings.combine("", ""))
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_cursor, Strings.combine("", ""))
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_cursor, Strings.combine("", ""))
      val _columnIndexOfBrand: Int = getColumnIndexOrThrow(_cursor, Strings.combine("", ""))
      val _columnIndexOfText: Int = getColumnIndexOrThrow(_cursor, Strings.combine("", ""))
      val _columnIndexOfScale: Int = getColumnIndexOrThrow(_cursor, Strings.combine("", ""))
      val _columnIndexOfCalories: Int = getColumnIndexOrThrow(_cursor, Strings.combine("", ""))
      val _columnIndexOfProteinGrams: Int = getColumnIndexOrThrow(_cursor, Strings.combine("", ""))
      val _columnIndexOfCarbsGrams: Int = getColumnIndexOrThrow(_cursor, Strings.combine("", ""))
      val _columnIndexOfFatGrams: Int = getColumnIndexOrThrow(_cursor, Strings.combine("", ""))
      val _columnIndexOfSodium: Int = getColumnIndexOrThrow(_cursor, Strings.combine("", ""))
      val _columnIndexOfSugar: Int = getColumnIndexOrThrow(_cursor, Strings.combine("", ""))
      val _columnIndexOfFiber: Int = getColumnIndexOrThrow(_cursor, Strings.combine("", ""))
      val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_cursor, Strings.combine("", ""))
      val _columnIndexOfSummaryIntent: Int = getColumnIndexOrThrow(_cursor, Strings.combine("", ""))
      val _columnIndexOfStepsJson: Int = getColumnIndexOrThrow(_cursor, Strings.combine("", ""))
      val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_cursor, Strings.combine("", ""))
      val _columnIndexOfRank: Int = getColumnIndexOrThrow(_cursor, Strings.combine("", ""))
      val _columnIndexOfRatio: Int = getColumnIndexOrThrow(_cursor, Strings.combine("", ""))
      val _columnIndexOfMode: Int = getColumnIndexOrThrow(_cursor, Strings.combine("", ""))
      val _columnIndexOfItems: Int = getColumnIndexOrThrow(_cursor, Strings.combine("", ""))
      val _columnIndexOfWeight: Int = getColumnIndexOrThrow(_cursor, Strings.combine("", ""))
      val _columnIndexOfCount: Int = getColumnIndexOrThrow(_cursor, Strings.combine("", ""))
      val _columnIndexOfCaloriesPerUnit: Int = getColumnIndexOrThrow(_cursor, Strings.combine("", ""))
      val _columnIndexOfProteinPerUnit: Int = getColumnIndexOrThrow(_cursor, Strings.combine("", ""))
      val _columnIndexOfFatPerUnit: Int = getColumnIndexOrThrow(_cursor, Strings.combine("", ""))
      val _columnIndexOfServingSize: Int = getColumnIndexOrThrow(_cursor, Strings.combine("", ""))
      val _columnIndexOfGramsPerServing: Int = getColumnIndexOrThrow(_cursor, Strings.combine("", ""))
      val _columnIndexOfUnitType: Int = getColumnIndexOrThrow(_cursor, Strings.combine("", ""))
      val _columnIndexOfConfidence: Int = getColumnIndexOrThrow(_cursor, Strings.combine("", ""))
      val _columnIndexOfScore: Int = getColumnIndexOrThrow(_cursor, Strings.combine("", ""))
      val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_cursor, Strings.combine("", ""))
      val _columnIndexOfFoodId: Int = getColumnIndexOrThrow(_cursor, Strings.combine("", ""))
      val _columnIndexOfUnitValue: Int = getColumnIndexOrThrow(_cursor, Strings.combine("", ""))
      val _columnIndexOfNote: Int = getColumnIndexOrThrow(_cursor, Strings.combine("", ""))
      val _columnIndexOfItemsJson: Int = getColumnIndexOrThrow(_cursor, Strings.combine("", ""))
      val _columnIndexOfStepCount: Int = getColumnIndexOrThrow(_cursor, Strings.combine("", ""))
      val _columnIndexOfUnitName: Int = getColumnIndexOrThrow(_cursor, Strings.combine("", ""))
      val _columnIndexOfUnitCount: Int = getColumnIndexOrThrow(_cursor, Strings.combine("", ""))
      val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_cursor, Strings.combine("", ""))
      val _columnIndexOfGroupTime: Int = getColumnIndexOrThrow(_cursor, Strings.combine("", ""))
      val _columnIndexOfWeightGrams: Int = getColumnIndexOrThrow(_cursor, Strings.combine("", ""))
      val _columnIndexOfVolumeMl: Int = getColumnIndexOrThrow(_cursor, Strings.combine("", ""))
      val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_cursor, Strings.combine("", ""))
      val _columnIndexOfSource: Int = getColumnIndexOrThrow(_cursor, Strings.combine("", ""))
      val _columnIndexOfFlags: Int = getColumnIndexOrThrow(_cursor, Strings.combine("", ""))
      // Presized to the row count.
      val _result: ArrayList<DiaryEntry> = ArrayList(_cursor.count)
      while (_cursor.moveToNext()) {
        val _item: DiaryEntry
        _item = DiaryEntry()
        _item.timestamp = _cursor.getLong(_columnIndexOfTimestamp)
        _item.startTime = _cursor.getLong(_columnIndexOfStartTime)
        _item.createdTime = _cursor.getLong(_columnIndexOfCreatedTime)
        _item.recordStart = _cursor.getLong(_columnIndexOfEndTime)
        _item.recordEnd = _cursor.getLong(_columnIndexOfUpdatedTime)
        // A NULL name becomes an empty string.
        _item.name = (if (_cursor.isNull(_columnIndexOfName)) null else _cursor.getString(_columnIndexOfName)) ?: ""
        _item.type = _cursor.getInt(_columnIndexOfType)
        _item.brand = (if (_cursor.isNull(_columnIndexOfBrand)) null else _cursor.getString(_columnIndexOfBrand)) ?: ""
        _item.note = (if (_cursor.isNull(_columnIndexOfText)) null else _cursor.getString(_columnIndexOfText)) ?: ""
        _item.scale = _cursor.getFloat(_columnIndexOfScale)
        _item.displayMode = _cursor.getInt(_columnIndexOfCalories)
        _item.statusCode = _cursor.getInt(_columnIndexOfProteinGrams)
        _item.level = _cursor.getInt(_columnIndexOfCarbsGrams)
        _item.pendingCalories = _cursor.getInt(_columnIndexOfFatGrams)
        _item.calories = _cursor.getDouble(_columnIndexOfSodium)
        _item.carbs = _cursor.getDouble(_columnIndexOfSugar)
        _item.fat = _cursor.getDouble(_columnIndexOfFiber)
        _item.extraText = (if (_cursor.isNull(_columnIndexOfLabel)) null else _cursor.getString(_columnIndexOfLabel)) ?: ""
        _item.extraJson = (if (_cursor.isNull(_columnIndexOfSummaryIntent)) null else _cursor.getString(_columnIndexOfSummaryIntent)) ?: ""
        _item.stepsJson = (if (_cursor.isNull(_columnIndexOfStepsJson)) null else _cursor.getString(_columnIndexOfStepsJson)) ?: ""
        _item.origin = _cursor.getInt(_columnIndexOfSortOrder)
        _item.extraCount = _cursor.getInt(_columnIndexOfRank)
        _item.amount = _cursor.getFloat(_columnIndexOfRatio)
        _item.mode = _cursor.getInt(_columnIndexOfMode)
        val _tmp: String?
        _tmp = if (_cursor.isNull(_columnIndexOfItems)) null else _cursor.getString(_columnIndexOfItems)
        // The items text, or an empty string when NULL, becomes the ArrayList<Int> stored in
        // flagNutrients.
        _item.flagNutrients = __listStringConverter.parseIntList(_tmp ?: "")
        _item.extraAmount = _cursor.getFloat(_columnIndexOfWeight)
        _item.extraMode = _cursor.getInt(_columnIndexOfCount)
        _item.unitValue = _cursor.getDouble(_columnIndexOfCaloriesPerUnit)
        _item.portionValue = _cursor.getDouble(_columnIndexOfProteinPerUnit)
        _item.densityValue = _cursor.getDouble(_columnIndexOfFatPerUnit)
        _item.extraFloat = _cursor.getFloat(_columnIndexOfServingSize)
        _item.confidence = _cursor.getFloat(_columnIndexOfGramsPerServing)
        _item.category = _cursor.getInt(_columnIndexOfUnitType)
        _item.rating = _cursor.getFloat(_columnIndexOfConfidence)
        _item.score = _cursor.getFloat(_columnIndexOfScore)
        _item.flagCount = _cursor.getInt(_columnIndexOfIsFavorite)
        _item.linkedId = _cursor.getLong(_columnIndexOfFoodId)
        _item.analysisKey = (if (_cursor.isNull(_columnIndexOfUnitValue)) null else _cursor.getString(_columnIndexOfUnitValue)) ?: ""
        _item.unitName = (if (_cursor.isNull(_columnIndexOfNote)) null else _cursor.getString(_columnIndexOfNote)) ?: ""
        _item.itemsJson = (if (_cursor.isNull(_columnIndexOfItemsJson)) null else _cursor.getString(_columnIndexOfItemsJson)) ?: ""
        _item.source = _cursor.getInt(_columnIndexOfStepCount)
        _item.propertiesJson = (if (_cursor.isNull(_columnIndexOfUnitName)) null else _cursor.getString(_columnIndexOfUnitName)) ?: ""
        _item.syncState = _cursor.getInt(_columnIndexOfUnitCount)
        _item.syncedAt = _cursor.getLong(_columnIndexOfGroupId)
        _item.updatedAt = _cursor.getLong(_columnIndexOfGroupTime)
        _item.weightValue = _cursor.getDouble(_columnIndexOfWeightGrams)
        _item.goalValue = _cursor.getDouble(_columnIndexOfVolumeMl)
        _item.labelText = (if (_cursor.isNull(_columnIndexOfNotes)) null else _cursor.getString(_columnIndexOfNotes)) ?: ""
        _item.detailText = (if (_cursor.isNull(_columnIndexOfSource)) null else _cursor.getString(_columnIndexOfSource)) ?: ""
        _item.extraFlag = _cursor.getInt(_columnIndexOfFlags)
        _result.add(_item)
      }
      // The return runs the finally block first.
      return _result
    } finally {
      // The cursor is closed and the query released on both the normal and the exception path.
      _cursor.close()
      _stmt.release()
    }
  }

  /**
   * Returns the first row of the zero-argument query as a DiaryEntry, or null when the query
   * returns nothing. Rows past the first are not read. The lookups and the field mapping match
   * getRecordsBetween line for line, so a mapping change needs the same edit in both methods.
   */
  override fun getCurrentRecord(): DiaryEntry? {
    val _stmt: RoomSQLiteQuery = Queries.acquire(0, "", "",
        "", "")
    // Checked through database, the same object as __db.
    database.assertNotSuspendingTransaction()
    val _cursor: Cursor = database.query(_stmt)
    try {
      // Every position is resolved before the first row is checked, so a missing column throws
      // even on an empty result.
      val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_cursor, Strings.combine("", ""))
      val _columnIndexOfStartTime: Int = getColumnIndexOrThrow(_cursor, Strings.combine("", ""))
      val _columnIndexOfCreatedTime: Int = getColumnIndexOrThrow(_cursor, Strings.combine("", ""))
      val _columnIndexOfEndTime: Int = getColumnIndexOrThrow(_cursor, Strings.combine("", ""))
      val _columnIndexOfUpdatedTime: Int = getColumnIndexOrThrow(_cursor, Strings.combine("", ""))
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_cursor, Strings.combine("", ""))
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_cursor, Strings.combine("", ""))
      val _columnIndexOfBrand: Int = getColumnIndexOrThrow(_cursor, Strings.combine("", ""))
      val _columnIndexOfText: Int = getColumnIndexOrThrow(_cursor, Strings.combine("", ""))
      val _columnIndexOfScale: Int = getColumnIndexOrThrow(_cursor, Strings.combine("", ""))
      val _columnIndexOfCalories: Int = getColumnIndexOrThrow(_cursor, Strings.combine("", ""))
      val _columnIndexOfProteinGrams: Int = getColumnIndexOrThrow(_cursor, Strings.combine("", ""))
      val _columnIndexOfCarbsGrams: Int = getColumnIndexOrThrow(_cursor, Strings.combine("", ""))
      val _columnIndexOfFatGrams: Int = getColumnIndexOrThrow(_cursor, Strings.combine("", ""))
      val _columnIndexOfSodium: Int = getColumnIndexOrThrow(_cursor, Strings.combine("", ""))
      val _columnIndexOfSugar: Int = getColumnIndexOrThrow(_cursor, Strings.combine("", ""))
      val _columnIndexOfFiber: Int = getColumnIndexOrThrow(_cursor, Strings.combine("", ""))
      val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_cursor, Strings.combine("", ""))
      val _columnIndexOfSummaryIntent: Int = getColumnIndexOrThrow(_cursor, Strings.combine("", ""))
      val _columnIndexOfStepsJson: Int = getColumnIndexOrThrow(_cursor, Strings.combine("", ""))
      val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_cursor, Strings.combine("", ""))
      val _columnIndexOfRank: Int = getColumnIndexOrThrow(_cursor, Strings.combine("", ""))
      val _columnIndexOfRatio: Int = getColumnIndexOrThrow(_cursor, Strings.combine("", ""))
      val _columnIndexOfMode: Int = getColumnIndexOrThrow(_cursor, Strings.combine("", ""))
      val _columnIndexOfItems: Int = getColumnIndexOrThrow(_cursor, Strings.combine("", ""))
      val _columnIndexOfWeight: Int = getColumnIndexOrThrow(_cursor, Strings.combine("", ""))
      val _columnIndexOfCount: Int = getColumnIndexOrThrow(_cursor, Strings.combine("", ""))
      val _columnIndexOfCaloriesPerUnit: Int = getColumnIndexOrThrow(_cursor, Strings.combine("", ""))
      val _columnIndexOfProteinPerUnit: Int = getColumnIndexOrThrow(_cursor, Strings.combine("", ""))
      val _columnIndexOfFatPerUnit: Int = getColumnIndexOrThrow(_cursor, Strings.combine("", ""))
      val _columnIndexOfServingSize: Int = getColumnIndexOrThrow(_cursor, Strings.combine("", ""))
      val _columnIndexOfGramsPerServing: Int = getColumnIndexOrThrow(_cursor, Strings.combine("", ""))
      val _columnIndexOfUnitType: Int = getColumnIndexOrThrow(_cursor, Strings.combine("", ""))
      val _columnIndexOfConfidence: Int = getColumnIndexOrThrow(_cursor, Strings.combine("", ""))
      val _columnIndexOfScore: Int = getColumnIndexOrThrow(_cursor, Strings.combine("", ""))
      val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_cursor, Strings.combine("", ""))
      val _columnIndexOfFoodId: Int = getColumnIndexOrThrow(_cursor, Strings.combine("", ""))
      val _columnIndexOfUnitValue: Int = getColumnIndexOrThrow(_cursor, Strings.combine("", ""))
      val _columnIndexOfNote: Int = getColumnIndexOrThrow(_cursor, Strings.combine("", ""))
      val _columnIndexOfItemsJson: Int = getColumnIndexOrThrow(_cursor, Strings.combine("", ""))
      val _columnIndexOfStepCount: Int = getColumnIndexOrThrow(_cursor, Strings.combine("", ""))
      val _columnIndexOfUnitName: Int = getColumnIndexOrThrow(_cursor, Strings.combine("", ""))
      val _columnIndexOfUnitCount: Int = getColumnIndexOrThrow(_cursor, Strings.combine("", ""))
      val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_cursor, Strings.combine("", ""))
      val _columnIndexOfGroupTime: Int = getColumnIndexOrThrow(_cursor, Strings.combine("", ""))
      val _columnIndexOfWeightGrams: Int = getColumnIndexOrThrow(_cursor, Strings.combine("", ""))
      val _columnIndexOfVolumeMl: Int = getColumnIndexOrThrow(_cursor, Strings.combine("", ""))
      val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_cursor, Strings.combine("", ""))
      val _columnIndexOfSource: Int = getColumnIndexOrThrow(_cursor, Strings.combine("", ""))
      val _columnIndexOfFlags: Int = getColumnIndexOrThrow(_cursor, Strings.combine("", ""))
      // Set in exactly one of the two branches below.
      val _result: DiaryEntry?
      if (_cursor.moveToFirst()) {
        // Created only when moveToFirst found a row.
        _result = DiaryEntry()
        _result.timestamp = _cursor.getLong(_columnIndexOfTimestamp)
        _result.startTime = _cursor.getLong(_columnIndexOfStartTime)
        _result.createdTime = _cursor.getLong(_columnIndexOfCreatedTime)
        _result.recordStart = _cursor.getLong(_columnIndexOfEndTime)
        _result.recordEnd = _cursor.getLong(_columnIndexOfUpdatedTime)
        _result.name = (if (_cursor.isNull(_columnIndexOfName)) null else _cursor.getString(_columnIndexOfName)) ?: ""
        _result.type = _cursor.getInt(_columnIndexOfType)
        _result.brand = (if (_cursor.isNull(_columnIndexOfBrand)) null else _cursor.getString(_columnIndexOfBrand)) ?: ""
        _result.note = (if (_cursor.isNull(_columnIndexOfText)) null else _cursor.getString(_columnIndexOfText)) ?: ""
        _result.scale = _cursor.getFloat(_columnIndexOfScale)
        _result.displayMode = _cursor.getInt(_columnIndexOfCalories)
        _result.statusCode = _cursor.getInt(_columnIndexOfProteinGrams)
        _result.level = _cursor.getInt(_columnIndexOfCarbsGrams)
        _result.pendingCalories = _cursor.getInt(_columnIndexOfFatGrams)
        _result.calories = _cursor.getDouble(_columnIndexOfSodium)
        _result.carbs = _cursor.getDouble(_columnIndexOfSugar)
        _result.fat = _cursor.getDouble(_columnIndexOfFiber)
        _result.extraText = (if (_cursor.isNull(_columnIndexOfLabel)) null else _cursor.getString(_columnIndexOfLabel)) ?: ""
        _result.extraJson = (if (_cursor.isNull(_columnIndexOfSummaryIntent)) null else _cursor.getString(_columnIndexOfSummaryIntent)) ?: ""
        _result.stepsJson = (if (_cursor.isNull(_columnIndexOfStepsJson)) null else _cursor.getString(_columnIndexOfStepsJson)) ?: ""
        _result.origin = _cursor.getInt(_columnIndexOfSortOrder)
        _result.extraCount = _cursor.getInt(_columnIndexOfRank)
        _result.amount = _cursor.getFloat(_columnIndexOfRatio)
        _result.mode = _cursor.getInt(_columnIndexOfMode)
        val _tmp: String?
        _tmp = if (_cursor.isNull(_columnIndexOfItems)) null else _cursor.getString(_columnIndexOfItems)
        _result.flagNutrients = __listStringConverter.parseIntList(_tmp ?: "")
        _result.extraAmount = _cursor.getFloat(_columnIndexOfWeight)
        _result.extraMode = _cursor.getInt(_columnIndexOfCount)
        _result.unitValue = _cursor.getDouble(_columnIndexOfCaloriesPerUnit)
        _result.portionValue = _cursor.getDouble(_columnIndexOfProteinPerUnit)
        _result.densityValue = _cursor.getDouble(_columnIndexOfFatPerUnit)
        _result.extraFloat = _cursor.getFloat(_columnIndexOfServingSize)
        _result.confidence = _cursor.getFloat(_columnIndexOfGramsPerServing)
        _result.category = _cursor.getInt(_columnIndexOfUnitType)
        _result.rating = _cursor.getFloat(_columnIndexOfConfidence)
        _result.score = _cursor.getFloat(_columnIndexOfScore)
        _result.flagCount = _cursor.getInt(_columnIndexOfIsFavorite)
        _result.linkedId = _cursor.getLong(_columnIndexOfFoodId)
        _result.analysisKey = (if (_cursor.isNull(_columnIndexOfUnitValue)) null else _cursor.getString(_columnIndexOfUnitValue)) ?: ""
        _result.unitName = (if (_cursor.isNull(_columnIndexOfNote)) null else _cursor.getString(_columnIndexOfNote)) ?: ""
        _result.itemsJson = (if (_cursor.isNull(_columnIndexOfItemsJson)) null else _cursor.getString(_columnIndexOfItemsJson)) ?: ""
        _result.source = _cursor.getInt(_columnIndexOfStepCount)
        _result.propertiesJson = (if (_cursor.isNull(_columnIndexOfUnitName)) null else _cursor.getString(_columnIndexOfUnitName)) ?: ""
        _result.syncState = _cursor.getInt(_columnIndexOfUnitCount)
        _result.syncedAt = _cursor.getLong(_columnIndexOfGroupId)
        _result.updatedAt = _cursor.getLong(_columnIndexOfGroupTime)
        _result.weightValue = _cursor.getDouble(_columnIndexOfWeightGrams)
        _result.goalValue = _cursor.getDouble(_columnIndexOfVolumeMl)
        _result.labelText = (if (_cursor.isNull(_columnIndexOfNotes)) null else _cursor.getString(_columnIndexOfNotes)) ?: ""
        _result.detailText = (if (_cursor.isNull(_columnIndexOfSource)) null else _cursor.getString(_columnIndexOfSource)) ?: ""
        _result.extraFlag = _cursor.getInt(_columnIndexOfFlags)
      } else {
        // An empty result returns null.
        _result = null
      }
      // The finally block runs before the value is returned.
      return _result
    } finally {
      _cursor.close()
      _stmt.release()
    }
  }


  // Moved in from the piece FoodEntryDaoImpl.9.kt.
  // Its FoodItemInsertAdapter (__insertAdapterOfFoodItem) is the one this class already makes.
  public override fun getFinishedRecords(): ArrayList<FoodAiModel> {
    // Reads all rows of the zero-argument query into FoodAiModel objects. The list is returned as
    // the value of the try expression, and the cursor and query are released in the finally block
    // before the caller receives it.
    val _statement: RoomSQLiteQuery = Queries.acquire(0, "",
        "", "",
        "")
    // Checked before the cursor opens.
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = __db.query(_statement)
    // The method returns the try block's value directly. The finally block still runs before the
    // return completes.
    return try {
      // Positions are resolved through Strings.decode. A missing name throws before the list is
      // created.
      val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _columnIndexOfStartTime: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _columnIndexOfEndTime: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _columnIndexOfFoodId: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _columnIndexOfSYMBOL: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _columnIndexOfFoodName: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _columnIndexOfSYMBOL_1: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _columnIndexOfAllergens: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _columnIndexOfCook: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _columnIndexOfSYMBOL_2: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _columnIndexOfSYMBOL_3: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _columnIndexOfFortionsPerServing: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _columnIndexOfEffectiveWeightGrams: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _columnIndexOfNITROGEN: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _columnIndexOfTcfLevel: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _columnIndexOfTcfScore: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _columnIndexOfTcfGlycemic: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _columnIndexOfTcfUpf: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _columnIndexOfMatchedDbIds: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _columnIndexOfConfidenceScore: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _columnIndexOfOxygen: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _columnIndexOfCandidateMatchIds: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _columnIndexOfMicroAdjustedConfidence: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _columnIndexOfFLUORINE: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _columnIndexOfZINC: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _columnIndexOfZINC_1: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _columnIndexOfIRON: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _columnIndexOfGRAM: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _columnIndexOfHOUR: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _columnIndexOfHOUR_1: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _columnIndexOfGRAM_1: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _columnIndexOfHOUR_2: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _columnIndexOfLUMINE: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _columnIndexOfLUMINE_1: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _columnIndexOfLUMINE_2: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _columnIndexOfStreakInfoJson: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _columnIndexOfNovaExplanation: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _columnIndexOfLifespan: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _columnIndexOfLifespan_1: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      // Presized to the row count.
      val _result: ArrayList<FoodAiModel> = ArrayList<FoodAiModel>(_cursor.getCount())
      // One FoodAiModel per row, in cursor order.
      while (_cursor.moveToNext()) {
        val _item: FoodAiModel
        val _tmpTimestamp: Money
        val _tmp: Long
        _tmp = _cursor.getLong(_columnIndexOfTimestamp)
        // Three long columns, at the timestamp, start-time and end-time indexes, become Money
        // through toTimePoint. createdAt and updatedAt stay plain Long.
        _tmpTimestamp = __listStringConverter.toTimePoint(_tmp)
        val _tmpCreatedAt: Long
        _tmpCreatedAt = _cursor.getLong(_columnIndexOfCreatedAt)
        val _tmpUpdatedAt: Long
        _tmpUpdatedAt = _cursor.getLong(_columnIndexOfUpdatedAt)
        val _tmpStartTime: Money
        val _tmp_1: Long
        _tmp_1 = _cursor.getLong(_columnIndexOfStartTime)
        _tmpStartTime = __listStringConverter.toTimePoint(_tmp_1)
        val _tmpEndTime: Money
        val _tmp_2: Long
        _tmp_2 = _cursor.getLong(_columnIndexOfEndTime)
        _tmpEndTime = __listStringConverter.toTimePoint(_tmp_2)
        val _tmpFoodId: String?
        if (_cursor.isNull(_columnIndexOfFoodId)) {
          _tmpFoodId = null
        } else {
          _tmpFoodId = _cursor.getString(_columnIndexOfFoodId)
        }
        val _tmpDaysInterval: Int
        // The index names and the temporaries they fill do not share names. The index on each line
        // decides which column reaches which constructor position.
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
        val _tmpAllergens: ArrayList<NamedValue>
        val _tmp_3: String?
        if (_cursor.isNull(_columnIndexOfUnit)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _cursor.getString(_columnIndexOfUnit)
        }
        // The text from this column, or an empty string when NULL, becomes the
        // ArrayList<NamedValue> for the tenth constructor argument.
        _tmpAllergens = __listStringConverter.parseStringList(_tmp_3 ?: "")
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
        val _tmpChlorine: ArrayList<Nutrient>
        val _tmp_4: String?
        if (_cursor.isNull(_columnIndexOfTcfUpf)) {
          _tmp_4 = null
        } else {
          _tmp_4 = _cursor.getString(_columnIndexOfTcfUpf)
        }
        // parseIdList builds the ArrayList<Nutrient> for the twenty-first argument.
        _tmpChlorine = __listStringConverter.parseIdList(_tmp_4 ?: "")
        val _tmpClassProgress: Float
        _tmpClassProgress = _cursor.getFloat(_columnIndexOfImageUrl)
        val _tmpHoursGap: Double
        _tmpHoursGap = _cursor.getDouble(_columnIndexOfMatchedDbIds)
        val _tmpLifespan: ArrayList<Int>
        val _tmp_5: String?
        if (_cursor.isNull(_columnIndexOfConfidenceScore)) {
          _tmp_5 = null
        } else {
          _tmp_5 = _cursor.getString(_columnIndexOfConfidenceScore)
        }
        // parseIntList builds the ArrayList<Int> for the twenty-fourth argument.
        _tmpLifespan = __listStringConverter.parseIntList(_tmp_5 ?: "")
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
        // All 43 values go to the constructor by position, and each nullable string is replaced by
        // an empty string at the call.
        _item =
            FoodAiModel(_tmpTimestamp,_tmpCreatedAt,_tmpUpdatedAt,_tmpStartTime,_tmpEndTime,_tmpFoodId ?: "",_tmpDaysInterval,_tmpFoodName ?: "",_tmpUnit ?: "",_tmpAllergens,_tmpCook,_tmpBromine ?: "",_tmpMilk,_tmpServingCount,_tmpFlourWeightGrams,_tmpAmount,_tmpCadence,_tmpPhosphorus,_tmpChromium,_tmpSupplement ?: "",_tmpChlorine,_tmpClassProgress,_tmpHoursGap,_tmpLifespan,_tmpFTombs,_tmpYangBanTime,_tmpHourGap,_tmpStartTimeRad,_tmpHourRange,_tmpMinThreshold,_tmpOsbThreshold,_tmpSampleThreshold,_tmpLinearTarget,_tmpLinearValue,_tmpYinExtra,_tmpTransientId,_tmpChallengeTs,_tmpChallengeEndTs,_tmpYangBanSeverity,_tmpBanId,_tmpYangBanType ?: "",_tmpYinBanDescription ?: "",_tmpYinBanEndDate ?: "")
        // The object is added only after construction succeeds.
        _result.add(_item)
      }
      // The try block's value, which is what the method returns.
      _result
    } finally {
      // Runs on both the normal and the exception path.
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Reports whether the three-argument query finds a match. The first column of the first row is
   * read as an Int, and any non-zero value means true. A result with no rows means false.
   */
  public override fun hasMatchingRecord(
    startTime: Long,
    endTime: Long,
    foodName: String,
  ): Boolean {
    // The 3 passed to Queries.acquire matches the three binds below.
    val _statement: RoomSQLiteQuery = Queries.acquire(3,
        "",
        "",
        "",
        "")
    // startTime fills position 1 and endTime position 2.
    _statement.bindLong(1, startTime)
    _statement.bindLong(2, endTime)
    // foodName is bound as text at position 3. Its parameter type is non-null, so no NULL is ever
    // bound here.
    _statement.bindString(3, foodName)
    // Checked after binding and before the cursor opens.
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = __db.query(_statement)
    try {
      // moveToFirst decides between reading a value and the false branch.
      return if (_cursor.moveToFirst()) {
        val _result: Boolean
        val _tmp: Int
        // Column 0 is read by position, not by name, so only the first column of the projection
        // matters here.
        _tmp = _cursor.getInt(0)
        // A first column of 2 gives true, and 0 gives false. Any non-zero count or flag counts as
        // a match.
        _result = _tmp != 0
        _result
      } else  {
        // An empty result counts as no match.
        false
      }
    } finally {
      // The cursor is closed and the query released before the Boolean is returned.
      _cursor.close()
      _statement.release()
    }
  }

}
