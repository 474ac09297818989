package lanredor.dao;

import android.database.Cursor;

import com.zaldadex.workout.lanredor.data.WaterRecordRepository_Impl;

import n2.m_2;
import p2.b_2;
import app.db.e_2;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Reads and writes rows of water_goal_records. The read queries that filter keep only record_type
 * 1, and getAll returns every type.
 */
public final class GoalRecordDaoImpl implements GoalRecordDao {
    public final WaterRecordRepository_Impl __db;
    public final GoalRecordInsertAdapter __insertAdapterOfWaterGoalRecord;
    public final GoalRecordDeleteAll __preparedStmtOfClearAll;

    public GoalRecordDaoImpl(WaterRecordRepository_Impl __db) {
        this.__db = __db;
        new AtomicBoolean(false);
        this.__insertAdapterOfWaterGoalRecord = new GoalRecordInsertAdapter(__db);
        new AtomicBoolean(false);
        this.__preparedStmtOfClearAll = new GoalRecordDeleteAll(__db);
    }

    @Override
    public void insert(WaterGoalRecord goal) {
        // l() is reached only when the adapter call returns normally. i() sits in finally, so it
        // runs on every path, including when f throws.
        this.__db.b();
        this.__db.c();
        try {
            this.__insertAdapterOfWaterGoalRecord.f(goal);
            this.__db.l();
        } finally {
            this.__db.i();
        }
    }

    @Override
    public void insertAll(ArrayList goals) {
        // Same shape as insert. The whole list goes through one e call between c() and i(), so l()
        // is skipped if e throws part way through.
        this.__db.b();
        this.__db.c();
        try {
            this.__insertAdapterOfWaterGoalRecord.e(goals);
            this.__db.l();
        } finally {
            this.__db.i();
        }
    }

    @Override
    public void clearAll() {
        this.__db.b();
        // The statement is taken before c() and handed back with c(_stmt) in the finally, after
        // i(). It is returned even if running the delete throws.
        e_2 _stmt = this.__preparedStmtOfClearAll.a();
        this.__db.c();
        try {
            _stmt.b();
            this.__db.l();
        } finally {
            this.__db.i();
            this.__preparedStmtOfClearAll.c(_stmt);
        }
    }

    @Override
    public ArrayList getGoalRecordsInRange(long start, long end) {
        // The first argument, 2, matches the number of ? placeholders, and bindings are 1-based.
        // Both bounds are inclusive: start 5, end 5 yields only id 5, and a start greater than end
        // yields an empty list.
        m_2 _statement = m_2.a(2,
                "SELECT * FROM water_goal_records WHERE record_type == 1 AND id >= ? AND id <= ? ORDER BY id ASC");
        _statement.G(1, start);
        _statement.G(2, end);
        this.__db.b();
        Cursor _cursor = this.__db.k(_statement);
        try {
            // Each column index is computed once before the loop and reused for every row.
            int _cursorIndexOfRecordId = b_2.a(_cursor, "id");
            int _cursorIndexOfRecordDate = b_2.a(_cursor, "date");
            int _cursorIndexOfDailyGoal = b_2.a(_cursor, "daily_goal");
            int _cursorIndexOfCapacityUnit = b_2.a(_cursor, "capacity_unit");
            int _cursorIndexOfRecordType = b_2.a(_cursor, "record_type");
            int _cursorIndexOfRecordTime = b_2.a(_cursor, "record_time");
            int _cursorIndexOfLastEditTimestamp = b_2.a(_cursor, "last_edit_timestamp");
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
            // The cursor is closed before the statement is released, and both happen even when
            // reading a row throws.
            _cursor.close();
            _statement.c();
        }
    }

    @Override
    public WaterGoalRecord getLatestGoalRecordBefore(long id) {
        // id <= ? is inclusive, so a record whose id equals the argument counts as before it. DESC
        // with LIMIT 1 picks the largest such id.
        m_2 _statement = m_2.a(1,
                "SELECT * FROM water_goal_records WHERE record_type == 1 AND id <= ?  ORDER BY id DESC LIMIT 1");
        _statement.G(1, id);
        this.__db.b();
        Cursor _cursor = this.__db.k(_statement);
        try {
            int _cursorIndexOfRecordId = b_2.a(_cursor, "id");
            int _cursorIndexOfRecordDate = b_2.a(_cursor, "date");
            int _cursorIndexOfDailyGoal = b_2.a(_cursor, "daily_goal");
            int _cursorIndexOfCapacityUnit = b_2.a(_cursor, "capacity_unit");
            int _cursorIndexOfRecordType = b_2.a(_cursor, "record_type");
            int _cursorIndexOfRecordTime = b_2.a(_cursor, "record_time");
            int _cursorIndexOfLastEditTimestamp = b_2.a(_cursor, "last_edit_timestamp");
            // Stays null when no type-1 record has an id at or below the argument, so callers must
            // handle null.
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
            _statement.c();
        }
    }

    @Override
    public ArrayList getGoalRecordsAsc() {
        // Returns only record_type 1, lowest id first. An empty table gives an empty list, never
        // null.
        m_2 _statement = m_2.a(0,
                "SELECT * FROM water_goal_records WHERE record_type == 1 ORDER BY id ASC");
        this.__db.b();
        Cursor _cursor = this.__db.k(_statement);
        try {
            int _cursorIndexOfRecordId = b_2.a(_cursor, "id");
            int _cursorIndexOfRecordDate = b_2.a(_cursor, "date");
            int _cursorIndexOfDailyGoal = b_2.a(_cursor, "daily_goal");
            int _cursorIndexOfCapacityUnit = b_2.a(_cursor, "capacity_unit");
            int _cursorIndexOfRecordType = b_2.a(_cursor, "record_type");
            int _cursorIndexOfRecordTime = b_2.a(_cursor, "record_time");
            int _cursorIndexOfLastEditTimestamp = b_2.a(_cursor, "last_edit_timestamp");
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
            _statement.c();
        }
    }

    @Override
    public ArrayList getAll() {
        // There is no WHERE and no ORDER BY, so every record type comes back in an order SQLite
        // does not guarantee.
        m_2 _statement = m_2.a(0, "SELECT * FROM water_goal_records");
        this.__db.b();
        Cursor _cursor = this.__db.k(_statement);
        try {
            int _cursorIndexOfRecordId = b_2.a(_cursor, "id");
            int _cursorIndexOfRecordDate = b_2.a(_cursor, "date");
            int _cursorIndexOfDailyGoal = b_2.a(_cursor, "daily_goal");
            int _cursorIndexOfCapacityUnit = b_2.a(_cursor, "capacity_unit");
            int _cursorIndexOfRecordType = b_2.a(_cursor, "record_type");
            int _cursorIndexOfRecordTime = b_2.a(_cursor, "record_time");
            int _cursorIndexOfLastEditTimestamp = b_2.a(_cursor, "last_edit_timestamp");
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
            _statement.c();
        }
    }
}
