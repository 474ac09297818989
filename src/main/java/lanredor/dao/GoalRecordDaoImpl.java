/*
 * Gives the goal DAO its storage on the water_goal_records table through the database object
 * passed to the constructor. Writes run inside a transaction that is committed only when the
 * insert adapter or the shared clear statement returns without throwing, because endTransaction in
 * a finally block rolls back otherwise. Reads acquire a RoomSQLiteQuery, bind any bounds and run
 * it through the database. Each cursor row is then copied into a new WaterGoalRecord by column
 * index, and the cursor is closed and the query released afterwards. Three reads keep only rows
 * whose record_type is 1 and sort by id, while getAll returns every row with no ORDER BY.
 */
package lanredor.dao;

import android.database.Cursor;

import com.zaldadex.workout.lanredor.data.WaterRecordRepository_Impl;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class GoalRecordDaoImpl implements GoalRecordDao {
    /**
     * Database that every method checks, queries and runs its transactions on; both helper objects
     * below are built on it as well.
     */
    public final WaterRecordRepository_Impl __db;
    public final GoalRecordInsertAdapter __insertAdapterOfWaterGoalRecord;
    /**
     * Shared delete-all statement; clearAll borrows it with acquire and must hand it back with
     * release.
     */
    public final GoalRecordDeleteAll __preparedStmtOfClearAll;

    /**
     * Builds both helpers against the same database object, so the statements they run take part
     * in the transactions this DAO begins on it.
     */
    public GoalRecordDaoImpl(WaterRecordRepository_Impl __db) {
        this.__db = __db;
        new AtomicBoolean(false);
        this.__insertAdapterOfWaterGoalRecord = new GoalRecordInsertAdapter(__db);
        new AtomicBoolean(false);
        this.__preparedStmtOfClearAll = new GoalRecordDeleteAll(__db);
    }

    @Override
    public void insert(WaterGoalRecord goal) {
        // Fails before any work when called from inside a suspending (coroutine) transaction,
        // which this blocking call cannot join.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertAdapterOfWaterGoalRecord.insert(goal);
            // Marks the work for commit; if insert throws, this line is skipped and endTransaction
            // below rolls the insert back.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void insertAll(ArrayList goals) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // All goals go in under one transaction, so a failure on any of them leaves none
            // stored; an empty list commits nothing.
            this.__insertAdapterOfWaterGoalRecord.insert(goals);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void clearAll() {
        this.__db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction opens and released in the finally block
        // after it ends, so it goes back for reuse even when the delete throws.
        SupportSQLiteStatement _stmt = this.__preparedStmtOfClearAll.acquire();
        this.__db.beginTransaction();
        try {
            // The number of deleted rows is dropped; clearAll returns nothing.
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfClearAll.release(_stmt);
        }
    }

    @Override
    public ArrayList getGoalRecordsInRange(long start, long end) {
        // Both bounds are inclusive and are compared against id, not date: with start 10 and end
        // 20, type-1 rows with ids 10 through 20 come back in ascending id order. The 2 is the
        // count of placeholders bound below.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
                "SELECT * FROM water_goal_records WHERE record_type == 1 AND id >= ? AND id <= ? ORDER BY id ASC", 2);
        _statement.bindLong(1, start);
        _statement.bindLong(2, end);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = this.__db.query(_statement, null);
        try {
            // Column positions are looked up once by name before the loop; a missing column throws
            // instead of letting a wrong field be read.
            int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfRecordDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            int _cursorIndexOfDailyGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "daily_goal");
            int _cursorIndexOfCapacityUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "capacity_unit");
            int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "record_type");
            int _cursorIndexOfRecordTime = CursorUtil.getColumnIndexOrThrow(_cursor, "record_time");
            int _cursorIndexOfLastEditTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_edit_timestamp");
            // Sized from the row count; with no matching rows an empty list is returned, never
            // null.
            ArrayList<WaterGoalRecord> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                WaterGoalRecord _item = new WaterGoalRecord();
                _item.recordId = _cursor.getLong(_cursorIndexOfRecordId);
                _item.recordDate = _cursor.getLong(_cursorIndexOfRecordDate);
                // daily_goal, capacity_unit and record_type are read as int, the other columns as
                // long.
                _item.dailyGoal = _cursor.getInt(_cursorIndexOfDailyGoal);
                _item.capacityUnit = _cursor.getInt(_cursorIndexOfCapacityUnit);
                _item.recordType = _cursor.getInt(_cursorIndexOfRecordType);
                _item.recordTime = _cursor.getLong(_cursorIndexOfRecordTime);
                _item.lastEditTimestamp = _cursor.getLong(_cursorIndexOfLastEditTimestamp);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs even if mapping throws, so the cursor is closed and the query object is
            // released for reuse.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public WaterGoalRecord getLatestGoalRecordBefore(long id) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
                "SELECT * FROM water_goal_records WHERE record_type == 1 AND id <= ?  ORDER BY id DESC LIMIT 1", 1);
        _statement.bindLong(1, id);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = this.__db.query(_statement, null);
        try {
            int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfRecordDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            int _cursorIndexOfDailyGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "daily_goal");
            int _cursorIndexOfCapacityUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "capacity_unit");
            int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "record_type");
            int _cursorIndexOfRecordTime = CursorUtil.getColumnIndexOrThrow(_cursor, "record_time");
            int _cursorIndexOfLastEditTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_edit_timestamp");
            // Stays null when no row qualifies, so callers must handle a null result.
            WaterGoalRecord _result = null;
            if (_cursor.moveToFirst()) {
                _result = new WaterGoalRecord();
                _result.recordId = _cursor.getLong(_cursorIndexOfRecordId);
                _result.recordDate = _cursor.getLong(_cursorIndexOfRecordDate);
                _result.dailyGoal = _cursor.getInt(_cursorIndexOfDailyGoal);
                _result.capacityUnit = _cursor.getInt(_cursorIndexOfCapacityUnit);
                _result.recordType = _cursor.getInt(_cursorIndexOfRecordType);
                _result.recordTime = _cursor.getLong(_cursorIndexOfRecordTime);
                _result.lastEditTimestamp = _cursor.getLong(_cursorIndexOfLastEditTimestamp);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public ArrayList getGoalRecordsAsc() {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
                "SELECT * FROM water_goal_records WHERE record_type == 1 ORDER BY id ASC", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = this.__db.query(_statement, null);
        try {
            int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfRecordDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            int _cursorIndexOfDailyGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "daily_goal");
            int _cursorIndexOfCapacityUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "capacity_unit");
            int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "record_type");
            int _cursorIndexOfRecordTime = CursorUtil.getColumnIndexOrThrow(_cursor, "record_time");
            int _cursorIndexOfLastEditTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_edit_timestamp");
            ArrayList<WaterGoalRecord> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                WaterGoalRecord _item = new WaterGoalRecord();
                _item.recordId = _cursor.getLong(_cursorIndexOfRecordId);
                _item.recordDate = _cursor.getLong(_cursorIndexOfRecordDate);
                _item.dailyGoal = _cursor.getInt(_cursorIndexOfDailyGoal);
                _item.capacityUnit = _cursor.getInt(_cursorIndexOfCapacityUnit);
                _item.recordType = _cursor.getInt(_cursorIndexOfRecordType);
                _item.recordTime = _cursor.getLong(_cursorIndexOfRecordTime);
                _item.lastEditTimestamp = _cursor.getLong(_cursorIndexOfLastEditTimestamp);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public ArrayList getAll() {
        // Unlike the other reads, this one has no record_type filter and no ORDER BY, so rows of
        // every type come back in whatever order SQLite yields.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM water_goal_records", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = this.__db.query(_statement, null);
        try {
            int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfRecordDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            int _cursorIndexOfDailyGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "daily_goal");
            int _cursorIndexOfCapacityUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "capacity_unit");
            int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "record_type");
            int _cursorIndexOfRecordTime = CursorUtil.getColumnIndexOrThrow(_cursor, "record_time");
            int _cursorIndexOfLastEditTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_edit_timestamp");
            ArrayList<WaterGoalRecord> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                WaterGoalRecord _item = new WaterGoalRecord();
                _item.recordId = _cursor.getLong(_cursorIndexOfRecordId);
                _item.recordDate = _cursor.getLong(_cursorIndexOfRecordDate);
                _item.dailyGoal = _cursor.getInt(_cursorIndexOfDailyGoal);
                _item.capacityUnit = _cursor.getInt(_cursorIndexOfCapacityUnit);
                _item.recordType = _cursor.getInt(_cursorIndexOfRecordType);
                _item.recordTime = _cursor.getLong(_cursorIndexOfRecordTime);
                _item.lastEditTimestamp = _cursor.getLong(_cursorIndexOfLastEditTimestamp);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
