package app.data.dao;

import android.database.Cursor;

import app.db.SharedStatement;
import app.model.StreakEntry;
import app.util.Strings;
import priritix.zero.fastingtracker.weightloss.data.db.StreakDatabase_Impl;

import java.util.ArrayList;

public final class StreakEntryDaoImpl implements StreakEntryDao {
    public final StreakConverters converter = new StreakConverters();

    public final StreakDatabase_Impl database;

    public final StreakInsertAdapter insertAdapter;

    public final SharedStatement deleteStatement;

    public StreakEntryDaoImpl(StreakDatabase_Impl __db) {
        this.database = __db;
        this.insertAdapter = new StreakInsertAdapter(this, __db);
        this.deleteStatement = new SharedStatement(__db, 1);
    }

    @Override
    public final void deleteAll() {
        database.b();
        final s2.e_2 _stmt = deleteStatement.a();
        // Run the delete inside a transaction and hand the statement back afterwards.
        database.c();
        try {
            _stmt.b();
            database.l();
        } finally {
            database.i();
            deleteStatement.c(_stmt);
        }
    }

    @Override
    public final void insertAll(ArrayList<StreakEntry> entries) {
        database.b();
        database.c();
        try {
            insertAdapter.e(entries);
            database.l();
        } finally {
            database.i();
        }
    }

    @Override
    public final ArrayList<StreakEntry> getBetween(long startTime, long endTime) {
        final n2.m_2 _statement = Queries.acquire(2,
                "",
                "",
                "",
                "");
        _statement.G(1, startTime);
        _statement.G(2, endTime);
        database.b();
        final Cursor _cursor = database.k(_statement);
        try {
            final int _cursorIndexOfId = p2.b_2.a(_cursor, Strings.lookup("", ""));
            final int _cursorIndexOfEndTime = p2.b_2.a(_cursor, Strings.lookup("", ""));
            final int _cursorIndexOfType = p2.b_2.a(_cursor, Strings.lookup("", ""));
            final int _cursorIndexOfStartTime = p2.b_2.a(_cursor, Strings.lookup("", ""));
            final int _cursorIndexOfLogDate = p2.b_2.a(_cursor, Strings.lookup("", ""));
            final int _cursorIndexOfDurationMs = p2.b_2.a(_cursor, Strings.lookup("", ""));
            final int _cursorIndexOfTargetHours = p2.b_2.a(_cursor, Strings.lookup("", ""));
            final int _cursorIndexOfFastedHours = p2.b_2.a(_cursor, Strings.lookup("", ""));
            final int _cursorIndexOfFastingPlan = p2.b_2.a(_cursor, Strings.lookup("", ""));
            final int _cursorIndexOfSymptoms = p2.b_2.a(_cursor, Strings.lookup("", ""));
            final int _cursorIndexOfHungerLevel = p2.b_2.a(_cursor, Strings.lookup("", ""));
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
            _statement.c();
        }
    }

    @Override
    public final ArrayList<StreakEntry> getAll() {
        final n2.m_2 _statement = Queries.acquire(0, "", "",
                "", "");
        database.b();
        final Cursor _cursor = database.k(_statement);
        try {
            final int _cursorIndexOfId = p2.b_2.a(_cursor, Strings.lookup("", ""));
            final int _cursorIndexOfEndTime = p2.b_2.a(_cursor, Strings.lookup("", ""));
            final int _cursorIndexOfType = p2.b_2.a(_cursor, Strings.lookup("", ""));
            final int _cursorIndexOfStartTime = p2.b_2.a(_cursor, Strings.lookup("", ""));
            final int _cursorIndexOfLogDate = p2.b_2.a(_cursor, Strings.lookup("", ""));
            final int _cursorIndexOfDurationMs = p2.b_2.a(_cursor, Strings.lookup("", ""));
            final int _cursorIndexOfTargetHours = p2.b_2.a(_cursor, Strings.lookup("", ""));
            final int _cursorIndexOfFastedHours = p2.b_2.a(_cursor, Strings.lookup("", ""));
            final int _cursorIndexOfFastingPlan = p2.b_2.a(_cursor, Strings.lookup("", ""));
            final int _cursorIndexOfSymptoms = p2.b_2.a(_cursor, Strings.lookup("", ""));
            final int _cursorIndexOfHungerLevel = p2.b_2.a(_cursor, Strings.lookup("", ""));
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
            _statement.c();
        }
    }
}
