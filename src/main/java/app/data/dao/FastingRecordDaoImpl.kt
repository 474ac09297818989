/*
 * Reads fasting history rows from a cursor into FastingHistory objects, and writes single objects
 * or lists through insertion adapters inside explicit transactions. The plan column round-trips as
 * JSON: FastingRecordInsertAdapter.bind serializes it, and converter.parsePlan reads it back. Both
 * readers resolve column indexes once per query and fill a list sized to the row count. They close
 * the cursor and release the query in finally, so a throw in the middle of a row still frees both.
 */
package app.data.dao

import android.database.Cursor
import app.text.Strings
import priritix.zero.fastingtracker.weightloss.data.db.AppDatabase_Impl
import app.enums.FastingFeelingType
import app.enums.FastingMode2
import app.model.FastingHistory
import app.model.FastingPlanModel
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow

public class FastingRecordDaoImpl(
    public val __db: AppDatabase_Impl
) : ChallengeEntryDao{
    /**
     * FastingConverters is a Kotlin object, so this field holds its single shared instance; it is
     * used only to parse the plan column.
     */
    public val converter: FastingConverters = FastingConverters
    /**
     * Both adapters are built once with this DAO's database, so every write below goes through the
     * same two instances.
     */
    public val __insertAdapterOfFastingRecord: FastingRecordInsertAdapter = FastingRecordInsertAdapter(this, __db)
    public val __insertAdapterOfChallengeEntry: ChallengeStatusInsertAdapter = ChallengeStatusInsertAdapter(__db)

    /**
     * Begin, setTransactionSuccessful and endTransaction make the whole list one unit: if
     * handleMultiple throws, setTransactionSuccessful is skipped and endTransaction rolls back
     * every row from this call.
     */
    public override fun insertEntries(challengeEntries: ArrayList<FastingHistory>) {
        // Room's guard that throws when this blocking call runs inside a coroutine transaction; it
        // must come before any database work.
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            __insertAdapterOfChallengeEntry.handleMultiple(challengeEntries)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    override fun getEntriesBetween(beginTime: Long, endTime: Long): ArrayList<FastingHistory> {
        val _statement: RoomSQLiteQuery = SqlQueryFactory.createQuery(6, "", "", "", "")
        // Six placeholders are filled with the same begin/end pair three times, at positions 1-2,
        // 3-4 and 5-6, so reordering placeholders in the SQL means changing these bindings too.
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, beginTime)
        _argIndex = 2
        _statement.bindLong(_argIndex, endTime)
        _argIndex = 3
        _statement.bindLong(_argIndex, beginTime)
        _argIndex = 4
        _statement.bindLong(_argIndex, endTime)
        _argIndex = 5
        _statement.bindLong(_argIndex, beginTime)
        _argIndex = 6
        _statement.bindLong(_argIndex, endTime)
        __db.assertNotSuspendingTransaction()
        // Runs synchronously on the calling thread; the returned cursor is owned and closed by the
        // finally block below.
        val _cursor: Cursor = __db.query(_statement)
        try {
            // Each index is looked up by name once before the loop; getColumnIndexOrThrow throws
            // IllegalArgumentException if the result lacks the column, before any row is read.
            val _cursorIndexOfIdentity: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
            val _cursorIndexOfUserStartTimestamp: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
            val _cursorIndexOfUserEndTimestamp: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
            val _cursorIndexOfUserWeightKG: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
            val _cursorIndexOfCompleteType: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
            val _cursorIndexOfFeelingType: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
            val _cursorIndexOfUserNotes: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
            val _cursorIndexOfFastingPlanModel: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
            val _cursorIndexOfTotalFastingTimestamp: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
            val _cursorIndexOfOtherInfoJson: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
            val _cursorIndexOfIsDeleted: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
            val _cursorIndexOfLastEditTimestamp: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
            // Presized to the row count; an empty result gives an empty list, never null.
            val _result: ArrayList<FastingHistory> = ArrayList<FastingHistory>(_cursor.getCount())
            while (_cursor.moveToNext()) {
                val _item: FastingHistory
                val _tmpIdentity: Long
                _tmpIdentity = _cursor.getLong(_cursorIndexOfIdentity)
                val _tmpUserStartTimestamp: Long
                _tmpUserStartTimestamp = _cursor.getLong(_cursorIndexOfUserStartTimestamp)
                val _tmpUserEndTimestamp: Long
                _tmpUserEndTimestamp = _cursor.getLong(_cursorIndexOfUserEndTimestamp)
                val _tmpUserWeightKG: Float
                _tmpUserWeightKG = _cursor.getFloat(_cursorIndexOfUserWeightKG)
                // Enum columns hold the constant's name. valueOf throws IllegalArgumentException
                // for a name no FastingMode2 constant has, and !! throws NullPointerException on a
                // NULL column, so either one aborts the whole read.
                val _tmpCompleteType: FastingMode2?
                val _tmp: String?
                if (_cursor.isNull(_cursorIndexOfCompleteType)) {
                    _tmp = null
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfCompleteType)
                }
                _tmpCompleteType = FastingMode2.valueOf(_tmp!!)
                val _tmpFeelingType: FastingFeelingType?
                val _tmp_1: String?
                if (_cursor.isNull(_cursorIndexOfFeelingType)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfFeelingType)
                }
                _tmpFeelingType = FastingFeelingType.valueOf(_tmp_1!!)
                // userNotes and otherInfoJson are read as nullable here, but the !! in the apply
                // block below makes a NULL in either column throw.
                val _tmpUserNotes: String?
                if (_cursor.isNull(_cursorIndexOfUserNotes)) {
                    _tmpUserNotes = null
                } else {
                    _tmpUserNotes = _cursor.getString(_cursorIndexOfUserNotes)
                }
                val _tmpFastingPlanModel: FastingPlanModel
                val _tmp_2: String?
                if (_cursor.isNull(_cursorIndexOfFastingPlanModel)) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfFastingPlanModel)
                }
                // parsePlan does not throw on bad JSON and returns a partly filled or default
                // FastingPlanModel instead; only a NULL column throws, at the !!.
                _tmpFastingPlanModel = converter.parsePlan(_tmp_2!!)
                val _tmpTotalFastingTimestamp: Long
                _tmpTotalFastingTimestamp = _cursor.getLong(_cursorIndexOfTotalFastingTimestamp)
                val _tmpOtherInfoJson: String?
                if (_cursor.isNull(_cursorIndexOfOtherInfoJson)) {
                    _tmpOtherInfoJson = null
                } else {
                    _tmpOtherInfoJson = _cursor.getString(_cursorIndexOfOtherInfoJson)
                }
                val _tmpIsDeleted: Boolean
                val _tmp_3: Int
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsDeleted)
                // SQLite has no boolean type, so any nonzero integer reads as deleted; this pairs
                // with the 1 or 0 that the insert adapter writes.
                _tmpIsDeleted = _tmp_3 != 0
                val _tmpLastEditTimestamp: Long
                _tmpLastEditTimestamp = _cursor.getLong(_cursorIndexOfLastEditTimestamp)
                // Properties are assigned after construction, so FastingHistory needs a
                // no-argument constructor with mutable fields.
                _item = FastingHistory()
                _item.apply {
                    identity = _tmpIdentity
                    userStartTimestamp = _tmpUserStartTimestamp
                    userEndTimestamp = _tmpUserEndTimestamp
                    userWeightKG = _tmpUserWeightKG
                    completeType = _tmpCompleteType!!
                    feelingType = _tmpFeelingType!!
                    userNotes = _tmpUserNotes!!
                    fastingPlanModel = _tmpFastingPlanModel
                    totalFastingTimestamp = _tmpTotalFastingTimestamp
                    otherInfoJson = _tmpOtherInfoJson!!
                    isDeleted = _tmpIsDeleted
                    lastEditTimestamp = _tmpLastEditTimestamp
                }
                _result.add(_item)
            }
            return _result
        } finally {
            // Runs even when a row throws. After release the query object belongs to Room again
            // and must not be used here.
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Uses the same row mapping as getEntriesBetween but binds no arguments, so no time bounds are
     * applied here; it returns whatever rows the query's SQL selects.
     */
    override fun getAllEntries(): ArrayList<FastingHistory> {
        val _statement: RoomSQLiteQuery = SqlQueryFactory.createQuery(0, "", "", "", "")
        __db.assertNotSuspendingTransaction()
        val _cursor: Cursor = __db.query(_statement)
        try {
            val _cursorIndexOfIdentity: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
            val _cursorIndexOfUserStartTimestamp: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
            val _cursorIndexOfUserEndTimestamp: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
            val _cursorIndexOfUserWeightKG: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
            val _cursorIndexOfCompleteType: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
            val _cursorIndexOfFeelingType: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
            val _cursorIndexOfUserNotes: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
            val _cursorIndexOfFastingPlanModel: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
            val _cursorIndexOfTotalFastingTimestamp: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
            val _cursorIndexOfOtherInfoJson: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
            val _cursorIndexOfIsDeleted: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
            val _cursorIndexOfLastEditTimestamp: Int = getColumnIndexOrThrow(_cursor, Strings.decode("", ""))
            val _result: ArrayList<FastingHistory> = ArrayList<FastingHistory>(_cursor.getCount())
            while (_cursor.moveToNext()) {
                val _item: FastingHistory
                val _tmpIdentity: Long
                _tmpIdentity = _cursor.getLong(_cursorIndexOfIdentity)
                val _tmpUserStartTimestamp: Long
                _tmpUserStartTimestamp = _cursor.getLong(_cursorIndexOfUserStartTimestamp)
                val _tmpUserEndTimestamp: Long
                _tmpUserEndTimestamp = _cursor.getLong(_cursorIndexOfUserEndTimestamp)
                val _tmpUserWeightKG: Float
                _tmpUserWeightKG = _cursor.getFloat(_cursorIndexOfUserWeightKG)
                val _tmpCompleteType: FastingMode2?
                val _tmp: String?
                if (_cursor.isNull(_cursorIndexOfCompleteType)) {
                    _tmp = null
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfCompleteType)
                }
                // Same non-NULL requirement as in getEntriesBetween: a NULL or unknown name in
                // this column aborts the whole list.
                _tmpCompleteType = FastingMode2.valueOf(_tmp!!)
                val _tmpFeelingType: FastingFeelingType?
                val _tmp_1: String?
                if (_cursor.isNull(_cursorIndexOfFeelingType)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfFeelingType)
                }
                _tmpFeelingType = FastingFeelingType.valueOf(_tmp_1!!)
                val _tmpUserNotes: String?
                if (_cursor.isNull(_cursorIndexOfUserNotes)) {
                    _tmpUserNotes = null
                } else {
                    _tmpUserNotes = _cursor.getString(_cursorIndexOfUserNotes)
                }
                val _tmpFastingPlanModel: FastingPlanModel
                val _tmp_2: String?
                if (_cursor.isNull(_cursorIndexOfFastingPlanModel)) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfFastingPlanModel)
                }
                // A NULL plan column throws at the !!; a malformed one still yields a model from
                // parsePlan.
                _tmpFastingPlanModel = converter.parsePlan(_tmp_2!!)
                val _tmpTotalFastingTimestamp: Long
                _tmpTotalFastingTimestamp = _cursor.getLong(_cursorIndexOfTotalFastingTimestamp)
                val _tmpOtherInfoJson: String?
                if (_cursor.isNull(_cursorIndexOfOtherInfoJson)) {
                    _tmpOtherInfoJson = null
                } else {
                    _tmpOtherInfoJson = _cursor.getString(_cursorIndexOfOtherInfoJson)
                }
                val _tmpIsDeleted: Boolean
                val _tmp_3: Int
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsDeleted)
                _tmpIsDeleted = _tmp_3 != 0
                val _tmpLastEditTimestamp: Long
                _tmpLastEditTimestamp = _cursor.getLong(_cursorIndexOfLastEditTimestamp)
                _item = FastingHistory()
                _item.apply {
                    identity = _tmpIdentity
                    userStartTimestamp = _tmpUserStartTimestamp
                    userEndTimestamp = _tmpUserEndTimestamp
                    userWeightKG = _tmpUserWeightKG
                    completeType = _tmpCompleteType!!
                    feelingType = _tmpFeelingType!!
                    userNotes = _tmpUserNotes!!
                    fastingPlanModel = _tmpFastingPlanModel
                    totalFastingTimestamp = _tmpTotalFastingTimestamp
                    otherInfoJson = _tmpOtherInfoJson!!
                    isDeleted = _tmpIsDeleted
                    lastEditTimestamp = _tmpLastEditTimestamp
                }
                _result.add(_item)
            }
            return _result
        } finally {
            // Closing and releasing happen even if mapping fails part way, so no cursor is left
            // open.
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Writes the given record through the record insert adapter in its own transaction. bind
     * copies isDeleted and lastEditTimestamp unchanged, so the stored values are whatever the
     * caller set on the object.
     */
    override fun deleteEntry(favorite: FastingHistory) {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            __insertAdapterOfFastingRecord.insert(favorite)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    /**
     * The whole list is written in one transaction: if any insert throws, endTransaction runs
     * without setTransactionSuccessful and none of the records are kept.
     */
    override fun deleteEntries(favorites: ArrayList<FastingHistory>) {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            __insertAdapterOfFastingRecord.insert(favorites)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }
}
