/*
 * Gives the water-record DAO its storage on the water_records table, where rows are matched by
 * identity and ordered by record_time, through the database object passed in. insert, insertAll,
 * clearAll, deleteRecord and update each run one helper inside a transaction. endTransaction
 * commits that transaction only after setTransactionSuccessful and rolls back on any exception.
 * deleteRecord and update return the number of rows they changed. Reads build a RoomSQLiteQuery,
 * bind inclusive record_time bounds where present and copy each cursor row into a new WaterRecord,
 * closing the cursor and releasing the query in a finally block.
 */
package lanredor.dao;

import android.database.Cursor;

import com.zaldadex.workout.lanredor.data.WaterRecordRepository_Impl;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class WaterRecordDaoImpl implements WaterRecordDao {
    /**
     * Database that every method checks, queries and runs its transactions on; each helper below
     * is built on it.
     */
    public final WaterRecordRepository_Impl __db;
    public final WaterRecordInsertAdapter __insertionAdapterOfWaterRecord;
    public final WaterRecordUpdateAdapter __updateAdapterOfWaterRecord;
    /**
     * Shared delete-all statement that clearAll borrows through acquire and release.
     */
    public final WaterRecordDeleteAll __preparedStmtOfClearAll;
    public final WaterRecordDeleteAdapter __deletionAdapterOfWaterRecord;

    /**
     * Builds the insert, update, delete-all and delete helpers against the same database object,
     * so their statements join the transactions begun here.
     */
    public WaterRecordDaoImpl(WaterRecordRepository_Impl waterRecordRepository_Impl) {
        this.__db = waterRecordRepository_Impl;
        new AtomicBoolean(false);
        this.__insertionAdapterOfWaterRecord = new WaterRecordInsertAdapter(waterRecordRepository_Impl);
        new AtomicBoolean(false);
        this.__updateAdapterOfWaterRecord = new WaterRecordUpdateAdapter(waterRecordRepository_Impl);
        this.__preparedStmtOfClearAll = new WaterRecordDeleteAll(waterRecordRepository_Impl);
        this.__deletionAdapterOfWaterRecord = new WaterRecordDeleteAdapter(waterRecordRepository_Impl);
    }

    @Override
    public void insert(WaterRecord record) {
        // Fails fast when called from inside a suspending transaction, which this blocking call
        // cannot join.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The insert adapter uses INSERT OR REPLACE, so a record that conflicts with a stored
            // row on a unique key replaces that row instead of failing.
            this.__insertionAdapterOfWaterRecord.insert(record);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void insertAll(ArrayList records) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // One transaction covers the whole list, so a failure on any record leaves none of
            // them stored.
            this.__insertionAdapterOfWaterRecord.insert(records);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void clearAll() {
        this.__db.assertNotSuspendingTransaction();
        // Acquired before the transaction and released only after it ends, so the shared statement
        // is returned even when the delete throws.
        SupportSQLiteStatement _stmt = this.__preparedStmtOfClearAll.acquire();
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfClearAll.release(_stmt);
        }
    }

    @Override
    public int deleteRecord(WaterRecord record) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The adapter reports how many rows it removed, which is 0 when no stored row matches.
            // The count is kept and returned once endTransaction has committed.
            int _result = this.__deletionAdapterOfWaterRecord.handle(record);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public int update(WaterRecord record) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The statement is borrowed inside the transaction and released by the inner finally
            // before commit, so it is returned whether bind or execute succeeds or throws. An
            // exception then skips setTransactionSuccessful, and the outer finally rolls back.
            SupportSQLiteStatement _stmt = this.__updateAdapterOfWaterRecord.acquire();
            int _result;
            try {
                // Binds positions 1 to 8 from the record, with identity filling both the SET list
                // and the WHERE clause.
                this.__updateAdapterOfWaterRecord.bind(_stmt, record);
                // The count of changed rows. The WHERE clause matches on the record's identity, so
                // a record with no stored counterpart yields 0 and nothing is inserted.
                _result = _stmt.executeUpdateDelete();
            } finally {
                this.__updateAdapterOfWaterRecord.release(_stmt);
            }
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public ArrayList getRecordsInRange(long startTime, long endTime) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
                "SELECT * FROM water_records WHERE record_time >= ? AND record_time <= ? ORDER BY record_time ASC", 2);
        _statement.bindLong(1, startTime);
        _statement.bindLong(2, endTime);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = this.__db.query(_statement, null);
        try {
            // Column positions are fetched once by name; a missing column throws rather than
            // mapping a wrong field.
            int _cursorIndexOfIdentity = CursorUtil.getColumnIndexOrThrow(_cursor, "identity");
            int _cursorIndexOfRecordDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            int _cursorIndexOfCapacityVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "capacity_volume");
            int _cursorIndexOfCapacityUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "capacity_unit");
            int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "record_type");
            int _cursorIndexOfRecordTime = CursorUtil.getColumnIndexOrThrow(_cursor, "record_time");
            int _cursorIndexOfLastEditTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_edit_timestamp");
            // Sized from the row count; an empty range gives an empty list, never null.
            ArrayList<WaterRecord> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                WaterRecord _item = new WaterRecord();
                _item.identity = _cursor.getLong(_cursorIndexOfIdentity);
                _item.recordDate = _cursor.getLong(_cursorIndexOfRecordDate);
                // capacity_volume, capacity_unit and record_type are read as int, the other
                // columns as long.
                _item.capacityVolume = _cursor.getInt(_cursorIndexOfCapacityVolume);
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
    public ArrayList getRecordsOfTypeInRange(long startTime, long endTime) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
                "SELECT * FROM water_records WHERE record_time >= ? AND record_time <= ? AND record_type == 1 ORDER BY record_time ASC", 2);
        _statement.bindLong(1, startTime);
        _statement.bindLong(2, endTime);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = this.__db.query(_statement, null);
        try {
            int _cursorIndexOfIdentity = CursorUtil.getColumnIndexOrThrow(_cursor, "identity");
            int _cursorIndexOfRecordDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            int _cursorIndexOfCapacityVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "capacity_volume");
            int _cursorIndexOfCapacityUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "capacity_unit");
            int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "record_type");
            int _cursorIndexOfRecordTime = CursorUtil.getColumnIndexOrThrow(_cursor, "record_time");
            int _cursorIndexOfLastEditTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_edit_timestamp");
            ArrayList<WaterRecord> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                WaterRecord _item = new WaterRecord();
                _item.identity = _cursor.getLong(_cursorIndexOfIdentity);
                _item.recordDate = _cursor.getLong(_cursorIndexOfRecordDate);
                _item.capacityVolume = _cursor.getInt(_cursorIndexOfCapacityVolume);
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
    public ArrayList getRecordsOfTypeDesc() {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
                "SELECT * FROM water_records WHERE record_type == 1 ORDER BY record_time DESC", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = this.__db.query(_statement, null);
        try {
            int _cursorIndexOfIdentity = CursorUtil.getColumnIndexOrThrow(_cursor, "identity");
            int _cursorIndexOfRecordDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            int _cursorIndexOfCapacityVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "capacity_volume");
            int _cursorIndexOfCapacityUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "capacity_unit");
            int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "record_type");
            int _cursorIndexOfRecordTime = CursorUtil.getColumnIndexOrThrow(_cursor, "record_time");
            int _cursorIndexOfLastEditTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_edit_timestamp");
            ArrayList<WaterRecord> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                WaterRecord _item = new WaterRecord();
                _item.identity = _cursor.getLong(_cursorIndexOfIdentity);
                _item.recordDate = _cursor.getLong(_cursorIndexOfRecordDate);
                _item.capacityVolume = _cursor.getInt(_cursorIndexOfCapacityVolume);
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
        // Every row regardless of record_type, largest record_time first.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM water_records ORDER BY record_time DESC", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = this.__db.query(_statement, null);
        try {
            int _cursorIndexOfIdentity = CursorUtil.getColumnIndexOrThrow(_cursor, "identity");
            int _cursorIndexOfRecordDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            int _cursorIndexOfCapacityVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "capacity_volume");
            int _cursorIndexOfCapacityUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "capacity_unit");
            int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "record_type");
            int _cursorIndexOfRecordTime = CursorUtil.getColumnIndexOrThrow(_cursor, "record_time");
            int _cursorIndexOfLastEditTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_edit_timestamp");
            ArrayList<WaterRecord> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                WaterRecord _item = new WaterRecord();
                _item.identity = _cursor.getLong(_cursorIndexOfIdentity);
                _item.recordDate = _cursor.getLong(_cursorIndexOfRecordDate);
                _item.capacityVolume = _cursor.getInt(_cursorIndexOfCapacityVolume);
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
