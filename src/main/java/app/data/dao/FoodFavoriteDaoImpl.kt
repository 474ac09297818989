/*
 * Writes and reads CacheEntry rows through the database object passed to the constructor, as the
 * ChallengeFilterDao implementation. Writes run in one transaction per call: an insert adapter
 * stores a single entry or a list, and a reusable prepared statement is run by clearFilters. Each
 * of the five read methods acquires a fresh statement, binds zero to two arguments, runs the query
 * and copies every cursor row into a new CacheEntry using the same column lookup and field
 * mapping. Cursors and acquired statements are closed or released in finally blocks, so each call
 * returns them whether it ends normally or throws.
 */
package app.data.dao

import android.database.Cursor
import app.model.CacheEntry
import app.text.Strings
import priritix.zero.fastingtracker.weightloss.data.db.FoodFavoriteDatabase_Impl

/**
 * Besides the three fields set in init, it keeps no state between calls, so the public methods can
 * be called in any order. Each runs synchronously on the calling thread until the database work
 * returns.
 */
public class FoodFavoriteDaoImpl(
  database: FoodFavoriteDatabase_Impl
) : ChallengeFilterDao {
  /**
   * Database on which every method opens transactions and runs queries; init hands the same object
   * to both helpers below, so all three work against one database.
   */
  public val __db: FoodFavoriteDatabase_Impl

  /**
   * Insert helper built over the same database; it is called with either one CacheEntry or a whole
   * list, and how it treats rows that already exist is decided inside it, not here.
   */
  public val __insertionAdapterOfFoodFavoriteEntity: ChallengeRowInsertAdapter

  /**
   * Prepared-statement holder used only by clearFilters; a statement taken with acquire is handed
   * back with release in that method's finally block.
   */
  public val __preparedStmtOfClearAll: DeleteStaleQuery
  /**
   * The two helpers receive the constructor parameter directly rather than reading __db, which
   * holds the same object.
   */
  init {
    this.__db = database
    this.__insertionAdapterOfFoodFavoriteEntity = ChallengeRowInsertAdapter(database)
    this.__preparedStmtOfClearAll = DeleteStaleQuery(database)
  }

  /**
   * Inserts one entry in its own transaction. If insert throws, setTransactionSuccessful is
   * skipped, so endTransaction in the finally block rolls the write back and the exception reaches
   * the caller.
   */
  public override fun saveFilter(entity: CacheEntry) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfFoodFavoriteEntity.insert(entity)
      // Success is marked only after insert returns and before endTransaction; without this call
      // the transaction would end with the insert discarded.
      __db.setTransactionSuccessful()
    } finally {
      // Runs on both the normal and the throwing path, so no transaction stays open once this
      // method exits.
      __db.endTransaction()
    }
  }

  /**
   * Inserts the whole list in one transaction, so a throw partway through leaves none of the
   * list's rows written; an empty list opens and commits a transaction with no change. The element
   * type is not checked here because the parameter is ArrayList<*>; that is left to the adapter.
   */
  public override fun insertFilters(entities: ArrayList<*>) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // The adapter receives the list itself, not one entry at a time, so all rows share this
      // single begin and commit.
      __insertionAdapterOfFoodFavoriteEntity.insert(entities)
      __db.setTransactionSuccessful()
    } finally {
      // Ends the transaction and commits only if the line above was reached.
      __db.endTransaction()
    }
  }

  /**
   * Runs the statement from __preparedStmtOfClearAll once inside a transaction, so the change is
   * committed or rolled back as a whole.
   */
  public override fun clearFilters() {
    __db.assertNotSuspendingTransaction()
    // The statement is acquired before the transaction begins and released only after it ends, so
    // it stays held for the whole write and is returned whether the update succeeds or throws.
    val _stmt = __preparedStmtOfClearAll.acquire()
    __db.beginTransaction()
    try {
      // The affected-row count returned by executeUpdateDelete is discarded, so callers cannot
      // learn how many rows changed.
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
      // Release comes after endTransaction, so the statement is not handed back while the
      // transaction using it is still open.
      __preparedStmtOfClearAll.release(_stmt)
    }
  }

  /**
   * Runs a query with no bound arguments and returns every row as a new CacheEntry, in cursor
   * order. A query with no rows yields an empty list, never null.
   */
  public override fun getAllFilters(): ArrayList<CacheEntry> {
    // The first argument to acquire equals the number of positions bound afterwards in each read:
    // 0 here and in getDefaultFilters, 2 in the range and name reads, 1 in getActiveFilters.
    val _statement = Queries.acquire(0, "", "", "", "")
    __db.assertNotSuspendingTransaction()
    // The query runs outside any explicit transaction. The cursor it returns is closed in the
    // finally block below.
    val _cursor: Cursor = __db.query(_statement)
    try {
      // All 23 column positions are looked up once by name before the loop, so each row is read by
      // index. Each index variable feeds exactly one field, and the pairing is set by the
      // assignments in the loop, not by the variable names: for example, the index held in
      // _cursorIndexOfId is read with getLong into timestamp.
      val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfParentId: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          Strings.decode("", ""))
      val _cursorIndexOfName: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          Strings.decode("", ""))
      val _cursorIndexOfStyleId: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          Strings.decode("", ""))
      val _cursorIndexOfUrl: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          Strings.decode("", ""))
      val _cursorIndexOfTimestamp: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          Strings.decode("", ""))
      val _cursorIndexOfNote: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          Strings.decode("", ""))
      val _cursorIndexOfCategoryId: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          Strings.decode("", ""))
      val _cursorIndexOfDisplayOrder: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          Strings.decode("", ""))
      val _cursorIndexOfIsPinned: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          Strings.decode("", ""))
      val _cursorIndexOfIsDownloaded: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          Strings.decode("", ""))
      val _cursorIndexOfIsFavorite: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          Strings.decode("", ""))
      val _cursorIndexOfIsComplete: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          Strings.decode("", ""))
      val _cursorIndexOfIconRotation: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          Strings.decode("", ""))
      val _cursorIndexOfFontSize: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          Strings.decode("", ""))
      val _cursorIndexOfAmount: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          Strings.decode("", ""))
      val _cursorIndexOfQuantity: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          Strings.decode("", ""))
      val _cursorIndexOfUserId: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          Strings.decode("", ""))
      val _cursorIndexOfShares: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          Strings.decode("", ""))
      val _cursorIndexOfHits: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          Strings.decode("", ""))
      val _cursorIndexOfLikes: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          Strings.decode("", ""))
      val _cursorIndexOfIsLike: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          Strings.decode("", ""))
      val _cursorIndexOfIsShare: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          Strings.decode("", ""))
      // The list is presized from getCount, so a cursor of 5 rows fills a list of capacity 5
      // without it growing.
      val _result: ArrayList<CacheEntry> = ArrayList<CacheEntry>(_cursor.getCount())
      // moveToNext starts before the first row and returns false once past the last, so an empty
      // cursor skips the loop and the empty list is returned.
      while (_cursor.moveToNext()) {
        val _item: CacheEntry
        _item = CacheEntry()
        _item.timestamp = _cursor.getLong(_cursorIndexOfId)
        // Only title, url, name and payload get a null check. A NULL in those columns becomes an
        // empty string, so a row whose second looked-up column is NULL yields a title of ""
        // instead of null.
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _item.title = ""
        } else {
          _item.title = _cursor.getString(_cursorIndexOfParentId)
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.url = ""
        } else {
          _item.url = _cursor.getString(_cursorIndexOfName)
        }
        // Numeric fields are read with getInt, getLong or getDouble and no null check, so what a
        // NULL column becomes is left to the cursor's own conversion.
        _item.pageCount = _cursor.getInt(_cursorIndexOfStyleId)
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _item.name = ""
        } else {
          _item.name = _cursor.getString(_cursorIndexOfUrl)
        }
        _item.createdAt = _cursor.getLong(_cursorIndexOfTimestamp)
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _item.payload = ""
        } else {
          _item.payload = _cursor.getString(_cursorIndexOfNote)
        }
        _item.hits = _cursor.getInt(_cursorIndexOfCategoryId)
        _item.misses = _cursor.getInt(_cursorIndexOfDisplayOrder)
        _item.retries = _cursor.getInt(_cursorIndexOfIsPinned)
        _item.errors = _cursor.getInt(_cursorIndexOfIsDownloaded)
        _item.expiresAt = _cursor.getLong(_cursorIndexOfIsFavorite)
        _item.lastAccess = _cursor.getLong(_cursorIndexOfIsComplete)
        _item.size = _cursor.getLong(_cursorIndexOfIconRotation)
        _item.version = _cursor.getLong(_cursorIndexOfFontSize)
        // score and weight are the only fields read with getDouble; every other numeric field uses
        // getInt or getLong.
        _item.score = _cursor.getDouble(_cursorIndexOfAmount)
        _item.weight = _cursor.getDouble(_cursorIndexOfQuantity)
        // These six string fields, from author through note, take getString's result directly,
        // with no empty-string fallback, unlike the four checked fields above.
        _item.author = _cursor.getString(_cursorIndexOfUserId)
        _item.category = _cursor.getString(_cursorIndexOfShares)
        _item.tag = _cursor.getString(_cursorIndexOfHits)
        _item.source = _cursor.getString(_cursorIndexOfLikes)
        _item.region = _cursor.getString(_cursorIndexOfIsLike)
        _item.note = _cursor.getString(_cursorIndexOfIsShare)
        _result.add(_item)
      }
      // Returning inside try still runs the finally block, so the cursor is closed before the
      // caller gets the list. The entries hold values already read out, so they stay usable after
      // the cursor closes.
      return _result
    } finally {
      // The cursor is closed before the statement is released. Both run even when a column lookup
      // or a read throws.
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Binds startDate and endDate, both as text, to positions 1 and 2 of its own statement, then
   * maps rows exactly as getAllFilters does. Which rows qualify is decided by that statement, not
   * by code here.
   */
  public override fun getFiltersByRange(startDate: String?, endDate: String?): ArrayList<CacheEntry> {
    val _statement = Queries.acquire(2, "", "", "", "")
    // Bind positions are 1-based, so startDate goes to position 1 and endDate to position 2.
    var _argIndex: Int = 1
    // A null argument is bound as SQL NULL, not skipped, so both positions are always filled. For
    // startDate = null and endDate = "b", NULL is bound at 1 and "b" at 2.
    if (startDate == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, startDate)
    }
    _argIndex = 2
    if (endDate == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, endDate)
    }
    __db.assertNotSuspendingTransaction()
    // The query sees the values bound above; the statement holding them is released only in
    // finally, after all rows are read.
    val _cursor: Cursor = __db.query(_statement)
    try {
      // The column lookups and the row loop below repeat getAllFilters field for field. A change
      // to the mapping must be made in all five read methods, or their results for the same row
      // will differ.
      val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfParentId: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          Strings.decode("", ""))
      val _cursorIndexOfName: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          Strings.decode("", ""))
      val _cursorIndexOfStyleId: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          Strings.decode("", ""))
      val _cursorIndexOfUrl: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          Strings.decode("", ""))
      val _cursorIndexOfTimestamp: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          Strings.decode("", ""))
      val _cursorIndexOfNote: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          Strings.decode("", ""))
      val _cursorIndexOfCategoryId: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          Strings.decode("", ""))
      val _cursorIndexOfDisplayOrder: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          Strings.decode("", ""))
      val _cursorIndexOfIsPinned: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          Strings.decode("", ""))
      val _cursorIndexOfIsDownloaded: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          Strings.decode("", ""))
      val _cursorIndexOfIsFavorite: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          Strings.decode("", ""))
      val _cursorIndexOfIsComplete: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          Strings.decode("", ""))
      val _cursorIndexOfIconRotation: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          Strings.decode("", ""))
      val _cursorIndexOfFontSize: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          Strings.decode("", ""))
      val _cursorIndexOfAmount: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          Strings.decode("", ""))
      val _cursorIndexOfQuantity: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          Strings.decode("", ""))
      val _cursorIndexOfUserId: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          Strings.decode("", ""))
      val _cursorIndexOfShares: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          Strings.decode("", ""))
      val _cursorIndexOfHits: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          Strings.decode("", ""))
      val _cursorIndexOfLikes: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          Strings.decode("", ""))
      val _cursorIndexOfIsLike: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          Strings.decode("", ""))
      val _cursorIndexOfIsShare: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          Strings.decode("", ""))
      // Presized to the row count as in the other reads; when no row matches the bound values, the
      // empty list is returned.
      val _result: ArrayList<CacheEntry> = ArrayList<CacheEntry>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: CacheEntry
        _item = CacheEntry()
        _item.timestamp = _cursor.getLong(_cursorIndexOfId)
        // Same null-to-empty-string rule as in getAllFilters: only this field and url, name and
        // payload are checked.
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _item.title = ""
        } else {
          _item.title = _cursor.getString(_cursorIndexOfParentId)
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.url = ""
        } else {
          _item.url = _cursor.getString(_cursorIndexOfName)
        }
        _item.pageCount = _cursor.getInt(_cursorIndexOfStyleId)
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _item.name = ""
        } else {
          _item.name = _cursor.getString(_cursorIndexOfUrl)
        }
        _item.createdAt = _cursor.getLong(_cursorIndexOfTimestamp)
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _item.payload = ""
        } else {
          _item.payload = _cursor.getString(_cursorIndexOfNote)
        }
        _item.hits = _cursor.getInt(_cursorIndexOfCategoryId)
        _item.misses = _cursor.getInt(_cursorIndexOfDisplayOrder)
        _item.retries = _cursor.getInt(_cursorIndexOfIsPinned)
        _item.errors = _cursor.getInt(_cursorIndexOfIsDownloaded)
        _item.expiresAt = _cursor.getLong(_cursorIndexOfIsFavorite)
        _item.lastAccess = _cursor.getLong(_cursorIndexOfIsComplete)
        // size and version are read as longs from the indices named IconRotation and FontSize; as
        // everywhere in this mapping, the position decides the field.
        _item.size = _cursor.getLong(_cursorIndexOfIconRotation)
        _item.version = _cursor.getLong(_cursorIndexOfFontSize)
        _item.score = _cursor.getDouble(_cursorIndexOfAmount)
        _item.weight = _cursor.getDouble(_cursorIndexOfQuantity)
        _item.author = _cursor.getString(_cursorIndexOfUserId)
        _item.category = _cursor.getString(_cursorIndexOfShares)
        _item.tag = _cursor.getString(_cursorIndexOfHits)
        _item.source = _cursor.getString(_cursorIndexOfLikes)
        _item.region = _cursor.getString(_cursorIndexOfIsLike)
        _item.note = _cursor.getString(_cursorIndexOfIsShare)
        _result.add(_item)
      }
      // Leaving the try by return or by throw both reach the finally block, so a failed column
      // lookup does not leave the cursor open.
      return _result
    } finally {
      _cursor.close()
      // The statement is released only after the cursor is closed, on both paths.
      _statement.release()
    }
  }

  /**
   * Follows the same flow as getFiltersByRange with its own statement: first fills position 1 and
   * second fills position 2, a null is bound as SQL NULL, and each returned row is mapped into a
   * CacheEntry.
   */
  public override fun getFiltersByName(first: String?, second: String?): ArrayList<CacheEntry> {
    val _statement = Queries.acquire(2, "", "", "", "")
    var _argIndex: Int = 1
    if (first == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, first)
    }
    // The index is set to an explicit 2 rather than incremented. A third argument needs a new bind
    // step here and a larger count in the acquire call above.
    _argIndex = 2
    if (second == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, second)
    }
    __db.assertNotSuspendingTransaction()
    // The database check and the query run only after both positions are bound.
    val _cursor: Cursor = __db.query(_statement)
    try {
      val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfParentId: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          Strings.decode("", ""))
      val _cursorIndexOfName: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          Strings.decode("", ""))
      val _cursorIndexOfStyleId: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          Strings.decode("", ""))
      val _cursorIndexOfUrl: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          Strings.decode("", ""))
      val _cursorIndexOfTimestamp: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          Strings.decode("", ""))
      val _cursorIndexOfNote: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          Strings.decode("", ""))
      val _cursorIndexOfCategoryId: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          Strings.decode("", ""))
      val _cursorIndexOfDisplayOrder: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          Strings.decode("", ""))
      val _cursorIndexOfIsPinned: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          Strings.decode("", ""))
      val _cursorIndexOfIsDownloaded: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          Strings.decode("", ""))
      val _cursorIndexOfIsFavorite: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          Strings.decode("", ""))
      val _cursorIndexOfIsComplete: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          Strings.decode("", ""))
      val _cursorIndexOfIconRotation: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          Strings.decode("", ""))
      val _cursorIndexOfFontSize: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          Strings.decode("", ""))
      val _cursorIndexOfAmount: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          Strings.decode("", ""))
      val _cursorIndexOfQuantity: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          Strings.decode("", ""))
      val _cursorIndexOfUserId: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          Strings.decode("", ""))
      val _cursorIndexOfShares: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          Strings.decode("", ""))
      val _cursorIndexOfHits: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          Strings.decode("", ""))
      val _cursorIndexOfLikes: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          Strings.decode("", ""))
      val _cursorIndexOfIsLike: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          Strings.decode("", ""))
      val _cursorIndexOfIsShare: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          Strings.decode("", ""))
      // Results keep the cursor's row order; nothing in this method sorts or de-duplicates them.
      val _result: ArrayList<CacheEntry> = ArrayList<CacheEntry>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: CacheEntry
        _item = CacheEntry()
        _item.timestamp = _cursor.getLong(_cursorIndexOfId)
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _item.title = ""
        } else {
          _item.title = _cursor.getString(_cursorIndexOfParentId)
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.url = ""
        } else {
          _item.url = _cursor.getString(_cursorIndexOfName)
        }
        _item.pageCount = _cursor.getInt(_cursorIndexOfStyleId)
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _item.name = ""
        } else {
          _item.name = _cursor.getString(_cursorIndexOfUrl)
        }
        _item.createdAt = _cursor.getLong(_cursorIndexOfTimestamp)
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _item.payload = ""
        } else {
          _item.payload = _cursor.getString(_cursorIndexOfNote)
        }
        _item.hits = _cursor.getInt(_cursorIndexOfCategoryId)
        _item.misses = _cursor.getInt(_cursorIndexOfDisplayOrder)
        _item.retries = _cursor.getInt(_cursorIndexOfIsPinned)
        _item.errors = _cursor.getInt(_cursorIndexOfIsDownloaded)
        _item.expiresAt = _cursor.getLong(_cursorIndexOfIsFavorite)
        _item.lastAccess = _cursor.getLong(_cursorIndexOfIsComplete)
        _item.size = _cursor.getLong(_cursorIndexOfIconRotation)
        _item.version = _cursor.getLong(_cursorIndexOfFontSize)
        _item.score = _cursor.getDouble(_cursorIndexOfAmount)
        _item.weight = _cursor.getDouble(_cursorIndexOfQuantity)
        _item.author = _cursor.getString(_cursorIndexOfUserId)
        _item.category = _cursor.getString(_cursorIndexOfShares)
        _item.tag = _cursor.getString(_cursorIndexOfHits)
        _item.source = _cursor.getString(_cursorIndexOfLikes)
        _item.region = _cursor.getString(_cursorIndexOfIsLike)
        _item.note = _cursor.getString(_cursorIndexOfIsShare)
        _result.add(_item)
      }
      return _result
    } finally {
      // Closing in finally covers a throw from any getString or getLong call during mapping as
      // well as a normal return.
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Takes no arguments. Its single placeholder gets the fixed value 13 inside the method, so
   * callers cannot change what is bound.
   */
  public override fun getActiveFilters(): ArrayList<CacheEntry> {
    val _statement = Queries.acquire(1, "", "", "", "")
    var _argIndex: Int = 1
    // bindLong binds 13 as an integer at position 1, the only position counted by acquire(1, ...).
    _statement.bindLong(_argIndex, 13)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = __db.query(_statement)
    try {
      // Column lookups match the other reads exactly, so an entry read here has the same field
      // layout as one from getAllFilters.
      val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfParentId: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          Strings.decode("", ""))
      val _cursorIndexOfName: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          Strings.decode("", ""))
      val _cursorIndexOfStyleId: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          Strings.decode("", ""))
      val _cursorIndexOfUrl: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          Strings.decode("", ""))
      val _cursorIndexOfTimestamp: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          Strings.decode("", ""))
      val _cursorIndexOfNote: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          Strings.decode("", ""))
      val _cursorIndexOfCategoryId: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          Strings.decode("", ""))
      val _cursorIndexOfDisplayOrder: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          Strings.decode("", ""))
      val _cursorIndexOfIsPinned: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          Strings.decode("", ""))
      val _cursorIndexOfIsDownloaded: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          Strings.decode("", ""))
      val _cursorIndexOfIsFavorite: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          Strings.decode("", ""))
      val _cursorIndexOfIsComplete: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          Strings.decode("", ""))
      val _cursorIndexOfIconRotation: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          Strings.decode("", ""))
      val _cursorIndexOfFontSize: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          Strings.decode("", ""))
      val _cursorIndexOfAmount: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          Strings.decode("", ""))
      val _cursorIndexOfQuantity: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          Strings.decode("", ""))
      val _cursorIndexOfUserId: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          Strings.decode("", ""))
      val _cursorIndexOfShares: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          Strings.decode("", ""))
      val _cursorIndexOfHits: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          Strings.decode("", ""))
      val _cursorIndexOfLikes: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          Strings.decode("", ""))
      val _cursorIndexOfIsLike: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          Strings.decode("", ""))
      val _cursorIndexOfIsShare: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          Strings.decode("", ""))
      // When no row matches the bound value, this list is returned empty, not null.
      val _result: ArrayList<CacheEntry> = ArrayList<CacheEntry>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: CacheEntry
        _item = CacheEntry()
        _item.timestamp = _cursor.getLong(_cursorIndexOfId)
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _item.title = ""
        } else {
          _item.title = _cursor.getString(_cursorIndexOfParentId)
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.url = ""
        } else {
          _item.url = _cursor.getString(_cursorIndexOfName)
        }
        _item.pageCount = _cursor.getInt(_cursorIndexOfStyleId)
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _item.name = ""
        } else {
          _item.name = _cursor.getString(_cursorIndexOfUrl)
        }
        _item.createdAt = _cursor.getLong(_cursorIndexOfTimestamp)
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _item.payload = ""
        } else {
          _item.payload = _cursor.getString(_cursorIndexOfNote)
        }
        _item.hits = _cursor.getInt(_cursorIndexOfCategoryId)
        _item.misses = _cursor.getInt(_cursorIndexOfDisplayOrder)
        _item.retries = _cursor.getInt(_cursorIndexOfIsPinned)
        _item.errors = _cursor.getInt(_cursorIndexOfIsDownloaded)
        // expiresAt and lastAccess come from the indices named IsFavorite and IsComplete; the
        // pairing is positional, so moving one assignment changes which column fills the field.
        _item.expiresAt = _cursor.getLong(_cursorIndexOfIsFavorite)
        _item.lastAccess = _cursor.getLong(_cursorIndexOfIsComplete)
        _item.size = _cursor.getLong(_cursorIndexOfIconRotation)
        _item.version = _cursor.getLong(_cursorIndexOfFontSize)
        _item.score = _cursor.getDouble(_cursorIndexOfAmount)
        _item.weight = _cursor.getDouble(_cursorIndexOfQuantity)
        _item.author = _cursor.getString(_cursorIndexOfUserId)
        _item.category = _cursor.getString(_cursorIndexOfShares)
        _item.tag = _cursor.getString(_cursorIndexOfHits)
        _item.source = _cursor.getString(_cursorIndexOfLikes)
        _item.region = _cursor.getString(_cursorIndexOfIsLike)
        _item.note = _cursor.getString(_cursorIndexOfIsShare)
        _result.add(_item)
      }
      // The finally block below still runs after this return, closing the cursor and releasing the
      // statement.
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Like getAllFilters, this method binds nothing and calls acquire with 0, but it acquires its
   * own statement. The rows returned depend only on that statement; the mapping is the same.
   */
  public override fun getDefaultFilters(): ArrayList<CacheEntry> {
    val _statement = Queries.acquire(0, "", "", "", "")
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = __db.query(_statement)
    try {
      val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
      val _cursorIndexOfParentId: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          Strings.decode("", ""))
      val _cursorIndexOfName: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          Strings.decode("", ""))
      val _cursorIndexOfStyleId: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          Strings.decode("", ""))
      val _cursorIndexOfUrl: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          Strings.decode("", ""))
      val _cursorIndexOfTimestamp: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          Strings.decode("", ""))
      val _cursorIndexOfNote: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          Strings.decode("", ""))
      val _cursorIndexOfCategoryId: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          Strings.decode("", ""))
      val _cursorIndexOfDisplayOrder: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          Strings.decode("", ""))
      val _cursorIndexOfIsPinned: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          Strings.decode("", ""))
      val _cursorIndexOfIsDownloaded: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          Strings.decode("", ""))
      val _cursorIndexOfIsFavorite: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          Strings.decode("", ""))
      val _cursorIndexOfIsComplete: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          Strings.decode("", ""))
      val _cursorIndexOfIconRotation: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          Strings.decode("", ""))
      val _cursorIndexOfFontSize: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          Strings.decode("", ""))
      val _cursorIndexOfAmount: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          Strings.decode("", ""))
      val _cursorIndexOfQuantity: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          Strings.decode("", ""))
      val _cursorIndexOfUserId: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          Strings.decode("", ""))
      val _cursorIndexOfShares: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          Strings.decode("", ""))
      val _cursorIndexOfHits: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          Strings.decode("", ""))
      val _cursorIndexOfLikes: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          Strings.decode("", ""))
      val _cursorIndexOfIsLike: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          Strings.decode("", ""))
      val _cursorIndexOfIsShare: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          Strings.decode("", ""))
      // The list capacity comes from the row count, and an empty cursor gives an empty list.
      val _result: ArrayList<CacheEntry> = ArrayList<CacheEntry>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: CacheEntry
        _item = CacheEntry()
        _item.timestamp = _cursor.getLong(_cursorIndexOfId)
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _item.title = ""
        } else {
          _item.title = _cursor.getString(_cursorIndexOfParentId)
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.url = ""
        } else {
          _item.url = _cursor.getString(_cursorIndexOfName)
        }
        _item.pageCount = _cursor.getInt(_cursorIndexOfStyleId)
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _item.name = ""
        } else {
          _item.name = _cursor.getString(_cursorIndexOfUrl)
        }
        _item.createdAt = _cursor.getLong(_cursorIndexOfTimestamp)
        // payload is the last of the four string fields that fall back to an empty string on NULL.
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _item.payload = ""
        } else {
          _item.payload = _cursor.getString(_cursorIndexOfNote)
        }
        _item.hits = _cursor.getInt(_cursorIndexOfCategoryId)
        _item.misses = _cursor.getInt(_cursorIndexOfDisplayOrder)
        _item.retries = _cursor.getInt(_cursorIndexOfIsPinned)
        _item.errors = _cursor.getInt(_cursorIndexOfIsDownloaded)
        _item.expiresAt = _cursor.getLong(_cursorIndexOfIsFavorite)
        _item.lastAccess = _cursor.getLong(_cursorIndexOfIsComplete)
        _item.size = _cursor.getLong(_cursorIndexOfIconRotation)
        _item.version = _cursor.getLong(_cursorIndexOfFontSize)
        _item.score = _cursor.getDouble(_cursorIndexOfAmount)
        _item.weight = _cursor.getDouble(_cursorIndexOfQuantity)
        // As in the other reads, the remaining string fields get getString's result with no
        // fallback.
        _item.author = _cursor.getString(_cursorIndexOfUserId)
        _item.category = _cursor.getString(_cursorIndexOfShares)
        _item.tag = _cursor.getString(_cursorIndexOfHits)
        _item.source = _cursor.getString(_cursorIndexOfLikes)
        _item.region = _cursor.getString(_cursorIndexOfIsLike)
        _item.note = _cursor.getString(_cursorIndexOfIsShare)
        _result.add(_item)
      }
      return _result
    } finally {
      // The cursor is closed and the statement released here, whether mapping finishes or throws.
      _cursor.close()
      _statement.release()
    }
  }
}
