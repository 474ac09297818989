/*
 * Room-backed data access for StreakEntry rows: a batch insert and a delete-all, each run in its
 * own transaction, plus two read queries that map cursor rows into StreakEntry objects. The DAO
 * owns an insertion adapter and a reusable delete statement, both built against the same database
 * in the constructor. Every method asserts it is off the main thread before touching the database;
 * the reads then bind their time parameters, run the query, resolve column indexes once and build
 * one StreakEntry per row, closing the cursor and releasing the query in finally.
 */
package app.data.dao;

import android.database.Cursor;

import app.db.SharedStatement;
import app.model.StreakEntry;
import app.text.Strings;
import priritix.zero.fastingtracker.weightloss.data.db.StreakDatabase_Impl;

import java.util.ArrayList;

public final class StreakEntryDaoImpl implements StreakEntryDao {
    public final StreakConverters converter = new StreakConverters();

    public final StreakDatabase_Impl database;

    /**
     * Receives this DAO and the database; insertAll delegates row binding and execution to it.
     */
    public final StreakInsertAdapter insertAdapter;

    /**
     * Acquired at the start of deleteAll and released in its finally block, so each acquire is
     * matched by a release even when the delete throws.
     */
    public final SharedStatement deleteStatement;

    /**
     * database is assigned first, so the adapter, which receives this DAO before the constructor
     * finishes, already sees it set while deleteStatement is still null at that moment.
     */
    public StreakEntryDaoImpl(StreakDatabase_Impl __db) {
        this.database = __db;
        this.insertAdapter = new StreakInsertAdapter(this, __db);
        this.deleteStatement = new SharedStatement(__db, 1);
    }

    @Override
    public final void deleteAll() {
        // Room's check throws IllegalStateException on the main thread unless main-thread queries
        // were allowed when the database was built.
        database.assertNotMainThread();
        // Acquired before the transaction starts and released only after endTransaction, so the
        // statement is not handed back while the transaction is still open.
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = deleteStatement.acquire();
        // Run the delete inside a transaction and hand the statement back afterwards.
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            // Reached only if the delete did not throw; otherwise endTransaction rolls the delete
            // back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteStatement.release(_stmt);
        }
    }

    @Override
    public final void insertAll(ArrayList<StreakEntry> entries) {
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            insertAdapter.insert(entries);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final ArrayList<StreakEntry> getBetween(long startTime, long endTime) {
        // Built with 2, the number of parameters bound just below; getAll passes 0 and binds
        // nothing.
        final androidx.room.RoomSQLiteQuery _statement = SqlQueryFactory.createQuery(2,
                "",
                "",
                "",
                "");
        // startTime fills placeholder 1 and endTime placeholder 2; arguments passed in reverse
        // order are not detected here.
        _statement.bindLong(1, startTime);
        _statement.bindLong(2, endTime);
        database.assertNotMainThread();
        // The finally block closes the cursor and returns the query object to Room's pool, also
        // when mapping a row throws.
        final Cursor _cursor = database.query(_statement);
        try {
            // Indexes are resolved by column name once per call, not per row;
            // getColumnIndexOrThrow throws IllegalArgumentException if the result lacks a column,
            // so a query and entity mismatch fails before any row is read.
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, Strings.lookup("", ""));
            final int _cursorIndexOfEndTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, Strings.lookup("", ""));
            final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, Strings.lookup("", ""));
            final int _cursorIndexOfStartTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, Strings.lookup("", ""));
            final int _cursorIndexOfLogDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, Strings.lookup("", ""));
            final int _cursorIndexOfDurationMs = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, Strings.lookup("", ""));
            final int _cursorIndexOfTargetHours = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, Strings.lookup("", ""));
            final int _cursorIndexOfFastedHours = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, Strings.lookup("", ""));
            final int _cursorIndexOfFastingPlan = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, Strings.lookup("", ""));
            final int _cursorIndexOfSymptoms = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, Strings.lookup("", ""));
            final int _cursorIndexOfHungerLevel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, Strings.lookup("", ""));
            // Presized from the row count; no rows gives an empty list, never null.
            final ArrayList<StreakEntry> _result = new ArrayList<StreakEntry>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final StreakEntry _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final long _tmpEndTime;
                _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
                final StreakEntry.StreakType _tmpType;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfType);
                // The type column is stored as an int and mapped to StreakType through its
                // Resolver.
                _tmpType = StreakEntry.StreakType.Resolver.fromValue(_tmp);
                final long _tmpStartTime;
                _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
                final long _tmpLogDate;
                _tmpLogDate = _cursor.getLong(_cursorIndexOfLogDate);
                final long _tmpDurationMs;
                _tmpDurationMs = _cursor.getLong(_cursorIndexOfDurationMs);
                final double _tmpTargetHours;
                // Target and fasted hours are read as doubles, so fractional hours such as 16.5
                // survive the round trip.
                _tmpTargetHours = _cursor.getDouble(_cursorIndexOfTargetHours);
                final double _tmpFastedHours;
                _tmpFastedHours = _cursor.getDouble(_cursorIndexOfFastedHours);
                final String _tmpFastingPlan;
                // Only the three text columns check for NULL, keeping a stored NULL as null in the
                // entry.
                if (_cursor.isNull(_cursorIndexOfFastingPlan)) {
                    _tmpFastingPlan = null;
                } else {
                    _tmpFastingPlan = _cursor.getString(_cursorIndexOfFastingPlan);
                }
                final String _tmpSymptoms;
                if (_cursor.isNull(_cursorIndexOfSymptoms)) {
                    _tmpSymptoms = null;
                } else {
                    _tmpSymptoms = _cursor.getString(_cursorIndexOfSymptoms);
                }
                final String _tmpHungerLevel;
                if (_cursor.isNull(_cursorIndexOfHungerLevel)) {
                    _tmpHungerLevel = null;
                } else {
                    _tmpHungerLevel = _cursor.getString(_cursorIndexOfHungerLevel);
                }
                // Argument order follows the StreakEntry constructor, with endTime ahead of type
                // and startTime, so swapping the two long times here would compile and store them
                // reversed.
                _item = new StreakEntry(_tmpId, _tmpEndTime, _tmpType, _tmpStartTime, _tmpLogDate, _tmpDurationMs, _tmpTargetHours, _tmpFastedHours, _tmpFastingPlan, _tmpSymptoms, _tmpHungerLevel);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public final ArrayList<StreakEntry> getAll() {
        final androidx.room.RoomSQLiteQuery _statement = SqlQueryFactory.createQuery(0, "", "",
                "", "");
        database.assertNotMainThread();
        final Cursor _cursor = database.query(_statement);
        try {
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, Strings.lookup("", ""));
            final int _cursorIndexOfEndTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, Strings.lookup("", ""));
            final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, Strings.lookup("", ""));
            final int _cursorIndexOfStartTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, Strings.lookup("", ""));
            final int _cursorIndexOfLogDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, Strings.lookup("", ""));
            final int _cursorIndexOfDurationMs = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, Strings.lookup("", ""));
            final int _cursorIndexOfTargetHours = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, Strings.lookup("", ""));
            final int _cursorIndexOfFastedHours = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, Strings.lookup("", ""));
            final int _cursorIndexOfFastingPlan = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, Strings.lookup("", ""));
            final int _cursorIndexOfSymptoms = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, Strings.lookup("", ""));
            final int _cursorIndexOfHungerLevel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, Strings.lookup("", ""));
            final ArrayList<StreakEntry> _result = new ArrayList<StreakEntry>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final StreakEntry _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final long _tmpEndTime;
                _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
                final StreakEntry.StreakType _tmpType;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfType);
                _tmpType = StreakEntry.StreakType.Resolver.fromValue(_tmp);
                final long _tmpStartTime;
                _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
                final long _tmpLogDate;
                _tmpLogDate = _cursor.getLong(_cursorIndexOfLogDate);
                final long _tmpDurationMs;
                _tmpDurationMs = _cursor.getLong(_cursorIndexOfDurationMs);
                final double _tmpTargetHours;
                _tmpTargetHours = _cursor.getDouble(_cursorIndexOfTargetHours);
                final double _tmpFastedHours;
                _tmpFastedHours = _cursor.getDouble(_cursorIndexOfFastedHours);
                final String _tmpFastingPlan;
                if (_cursor.isNull(_cursorIndexOfFastingPlan)) {
                    _tmpFastingPlan = null;
                } else {
                    _tmpFastingPlan = _cursor.getString(_cursorIndexOfFastingPlan);
                }
                final String _tmpSymptoms;
                if (_cursor.isNull(_cursorIndexOfSymptoms)) {
                    _tmpSymptoms = null;
                } else {
                    _tmpSymptoms = _cursor.getString(_cursorIndexOfSymptoms);
                }
                final String _tmpHungerLevel;
                if (_cursor.isNull(_cursorIndexOfHungerLevel)) {
                    _tmpHungerLevel = null;
                } else {
                    _tmpHungerLevel = _cursor.getString(_cursorIndexOfHungerLevel);
                }
                _item = new StreakEntry(_tmpId, _tmpEndTime, _tmpType, _tmpStartTime, _tmpLogDate, _tmpDurationMs, _tmpTargetHours, _tmpFastedHours, _tmpFastingPlan, _tmpSymptoms, _tmpHungerLevel);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
