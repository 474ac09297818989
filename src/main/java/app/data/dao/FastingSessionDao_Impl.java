/*
 * Room DAO implementation that reads and writes HungerLog rows in HungerTrackerDatabase_Impl. Each
 * read builds a pooled RoomSQLiteQuery sized to its argument count and binds its arguments. It
 * runs the query, maps every cursor row through FastingConverters into a HungerLog, then closes
 * the cursor and releases the query. Writes go through insertAdapter or the shared delete
 * statement, each inside its own transaction. Every method first asserts it is off the main
 * thread, so callers must invoke these from a background thread.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.model.HungerLog;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import app.text.Strings;
import app.hunger.HungerType;
import priritix.zero.fastingtracker.weightloss.data.db.HungerTrackerDatabase_Impl;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicBoolean;

public final class FastingSessionDao_Impl implements FastingSessionDao {
    /**
     * Database every query and transaction runs against; also passed to the insert adapter and
     * delete statement so they compile their SQL on it.
     */
    public final HungerTrackerDatabase_Impl database;
    /**
     * Built with this DAO and the database; insert and insertAll hand their HungerLog values to
     * it.
     */
    public final HungerLogInsertAdapter insertAdapter;
    /**
     * One compiled delete statement reused across deleteAll calls via acquire and release.
     */
    public final DeleteAllSessionsQuery deleteAllQuery;
    /**
     * Holds FastingConverters.INSTANCE, the same converter object the read methods reach directly
     * through INSTANCE.
     */
    public final FastingConverters converters;

    public FastingSessionDao_Impl(HungerTrackerDatabase_Impl database) {
        this.converters = FastingConverters.INSTANCE;
        this.database = database;
        // The adapter is created after database is assigned, so it receives a non-null database.
        this.insertAdapter = new HungerLogInsertAdapter(this, database);
        new AtomicBoolean(false);
        this.deleteAllQuery = new DeleteAllSessionsQuery(database);
    }

    /**
     * Deletes through the shared statement in one transaction, so the delete is committed whole or
     * rolled back.
     */
    @Override
    public void deleteAll() {
        RoomDatabase db = this.database;
        // Room throws here when called on the main thread, before any statement is acquired or
        // transaction opened.
        db.assertNotMainThread();
        SharedSQLiteStatement query = this.deleteAllQuery;
        // acquire hands out the shared compiled statement; it must be given back with release,
        // which the finally block does.
        SupportSQLiteStatement stmt = query.acquire();
        db.beginTransaction();

        try {
            stmt.executeUpdateDelete();
            // Marking success before endTransaction is what makes endTransaction commit; if
            // executeUpdateDelete throws, this line is skipped and the transaction rolls back.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            // Release runs even on failure, so the shared statement stays available to the next
            // deleteAll.
            query.release(stmt);
        }
    }

    /**
     * Parameter order differs from bind order: startTime and endTime take slots 1 and 2, typeCode
     * fills slots 3 and 4, deleteFlag slot 5.
     */
    @Override
    public ArrayList<HungerLog> findInRange(long startTime, int deleteFlag, int typeCode, long endTime) {
        // The first argument is the placeholder count, and it must match the highest bindLong
        // index used below.
        RoomSQLiteQuery query = SqlQueryFactory.createQuery(5,
                "", "", "", "");

        query.bindLong(1, startTime);
        query.bindLong(2, endTime);
        // typeCode is bound to two placeholders, so the SQL refers to it twice; changing the SQL
        // means keeping these indexes aligned.
        query.bindLong(3, typeCode);
        query.bindLong(4, typeCode);
        // The int deleteFlag is widened to long, since SQLite binds integers as 64-bit values.
        query.bindLong(5, deleteFlag);

        RoomDatabase db = this.database;
        db.assertNotMainThread();
        // The query is run only after the main-thread check, so a rejected call never opens a
        // cursor.
        Cursor cursor = db.query(query);

        try {
            // Each column index is looked up by name once, before the loop; a missing column
            // throws IllegalArgumentException and the finally block still cleans up.
            int colRecordId = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""));
            int colSymptomTypes = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""));
            int colHungerType = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""));
            int colDate = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""));
            int colEndDate = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""));
            int colNote = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""));
            int colIsDelete = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""));
            int colDurationHours = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""));
            int colOtherInfo = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""));

            // Sized from the row count so adding rows does not regrow the list; zero rows give an
            // empty list, not null.
            ArrayList<HungerLog> logs = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {
                long recordId = cursor.getLong(colRecordId);
                // A SQL NULL is passed to the converter as null, so parseSymptomTypes decides what
                // a missing value becomes.
                HashSet symptomTypes = FastingConverters.INSTANCE.parseSymptomTypes(
                        cursor.isNull(colSymptomTypes) ? null : cursor.getString(colSymptomTypes));

                HungerType hungerType = FastingConverters.INSTANCE.parseHungerType(
                        cursor.isNull(colHungerType) ? null : cursor.getString(colHungerType));

                // Date, end date, delete flag and duration are read with no NULL check; only the
                // four text columns are tested with isNull.
                long date = cursor.getLong(colDate);
                long endDate = cursor.getLong(colEndDate);
                String note = cursor.isNull(colNote) ? null : cursor.getString(colNote);
                int isDelete = cursor.getInt(colIsDelete);
                long durationHours = cursor.getLong(colDurationHours);
                String otherInfo = cursor.isNull(colOtherInfo) ? null : cursor.getString(colOtherInfo);

                // Constructor order is id, symptom types, hunger type, date, end date, note,
                // delete flag, duration hours, other info; all five readers use it.
                logs.add(new HungerLog(recordId, symptomTypes, hungerType, date, endDate, note, isDelete, durationHours, otherInfo));
            }

            return logs;
        } finally {
            // Closing the cursor first and then releasing the query returns the RoomSQLiteQuery to
            // Room's pool; it must not be touched after release.
            cursor.close();
            query.release();
        }
    }

    /**
     * Binds nothing and maps rows exactly as findInRange does; filtering and ordering, if any,
     * live in the SQL text.
     */
    @Override
    public ArrayList<HungerLog> getAll() {
        // Zero placeholders, so no bindLong calls follow.
        RoomSQLiteQuery query = SqlQueryFactory.createQuery(0,
                "", "", "", "");

        RoomDatabase db = this.database;
        db.assertNotMainThread();

        Cursor cursor = db.query(query);

        try {
            int colRecordId = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""));
            int colSymptomTypes = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""));
            int colHungerType = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""));
            int colDate = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""));
            int colEndDate = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""));
            int colNote = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""));
            int colIsDelete = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""));
            int colDurationHours = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""));
            int colOtherInfo = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""));

            ArrayList<HungerLog> logs = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {
                long recordId = cursor.getLong(colRecordId);
                HashSet symptomTypes = FastingConverters.INSTANCE.parseSymptomTypes(
                        cursor.isNull(colSymptomTypes) ? null : cursor.getString(colSymptomTypes));

                HungerType hungerType = FastingConverters.INSTANCE.parseHungerType(
                        cursor.isNull(colHungerType) ? null : cursor.getString(colHungerType));

                long date = cursor.getLong(colDate);
                long endDate = cursor.getLong(colEndDate);
                String note = cursor.isNull(colNote) ? null : cursor.getString(colNote);
                int isDelete = cursor.getInt(colIsDelete);
                long durationHours = cursor.getLong(colDurationHours);
                String otherInfo = cursor.isNull(colOtherInfo) ? null : cursor.getString(colOtherInfo);

                logs.add(new HungerLog(recordId, symptomTypes, hungerType, date, endDate, note, isDelete, durationHours, otherInfo));
            }

            return logs;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Binds typeCode to slots 1 and 2 and deleteFlag to slot 3, the reverse of the parameter
     * order; for example (1, 4) binds 4, 4, 1.
     */
    @Override
    public ArrayList<HungerLog> findByStatusAndRange(int deleteFlag, int typeCode) {
        RoomSQLiteQuery query = SqlQueryFactory.createQuery(3,
                "", "", "", "");

        query.bindLong(1, typeCode);
        query.bindLong(2, typeCode);
        query.bindLong(3, deleteFlag);

        RoomDatabase db = this.database;
        db.assertNotMainThread();
        Cursor cursor = db.query(query);

        try {
            int colRecordId = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""));
            int colSymptomTypes = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""));
            int colHungerType = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""));
            int colDate = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""));
            int colEndDate = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""));
            int colNote = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""));
            int colIsDelete = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""));
            int colDurationHours = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""));
            int colOtherInfo = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""));

            ArrayList<HungerLog> logs = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {
                long recordId = cursor.getLong(colRecordId);
                HashSet symptomTypes = FastingConverters.INSTANCE.parseSymptomTypes(
                        cursor.isNull(colSymptomTypes) ? null : cursor.getString(colSymptomTypes));

                HungerType hungerType = FastingConverters.INSTANCE.parseHungerType(
                        cursor.isNull(colHungerType) ? null : cursor.getString(colHungerType));

                long date = cursor.getLong(colDate);
                long endDate = cursor.getLong(colEndDate);
                String note = cursor.isNull(colNote) ? null : cursor.getString(colNote);
                int isDelete = cursor.getInt(colIsDelete);
                long durationHours = cursor.getLong(colDurationHours);
                String otherInfo = cursor.isNull(colOtherInfo) ? null : cursor.getString(colOtherInfo);

                logs.add(new HungerLog(recordId, symptomTypes, hungerType, date, endDate, note, isDelete, durationHours, otherInfo));
            }
            return logs;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Inserts one log inside its own transaction; if the adapter throws, nothing is committed.
     */
    @Override
    public void insert(HungerLog log) {
        RoomDatabase db = this.database;
        db.assertNotMainThread();
        db.beginTransaction();

        try {
            // How a conflicting row is handled is set by the adapter's SQL, not here.
            this.insertAdapter.insert(log);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * The whole list is written in one transaction, so a failure on any element rolls back the
     * earlier ones too.
     */
    @Override
    public void insertAll(ArrayList<HungerLog> logs) {
        RoomDatabase db = this.database;
        db.assertNotMainThread();
        db.beginTransaction();

        try {
            this.insertAdapter.insert(logs);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Binds typeCode to both placeholders and no time bounds, then maps rows the same way as the
     * other readers.
     */
    @Override
    public ArrayList<HungerLog> findByStatus(int typeCode) {
        RoomSQLiteQuery query = SqlQueryFactory.createQuery(2,
                "", "", "", "");

        query.bindLong(1, typeCode);
        query.bindLong(2, typeCode);

        RoomDatabase db = this.database;
        db.assertNotMainThread();

        Cursor cursor = db.query(query);

        try {
            int colRecordId = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""));
            int colSymptomTypes = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""));
            int colHungerType = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""));
            int colDate = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""));
            int colEndDate = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""));
            int colNote = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""));
            int colIsDelete = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""));
            int colDurationHours = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""));
            int colOtherInfo = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""));

            ArrayList<HungerLog> logs = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {
                long recordId = cursor.getLong(colRecordId);
                HashSet symptomTypes = FastingConverters.INSTANCE.parseSymptomTypes(
                        cursor.isNull(colSymptomTypes) ? null : cursor.getString(colSymptomTypes));
                HungerType hungerType = FastingConverters.INSTANCE.parseHungerType(
                        cursor.isNull(colHungerType) ? null : cursor.getString(colHungerType));
                // metric1, metric2 and metric3 hold the date, end date and duration-hours columns,
                // in the same constructor slots the other readers use.
                long metric1 = cursor.getLong(colDate);
                long metric2 = cursor.getLong(colEndDate);
                String note = cursor.isNull(colNote) ? null : cursor.getString(colNote);
                int flag = cursor.getInt(colIsDelete);
                long metric3 = cursor.getLong(colDurationHours);
                String info = cursor.isNull(colOtherInfo) ? null : cursor.getString(colOtherInfo);

                logs.add(new HungerLog(recordId, symptomTypes, hungerType, metric1, metric2, note, flag, metric3, info));
            }

            return logs;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Same slot layout as findInRange without the fifth slot: time bounds in 1 and 2, typeCode in
     * 3 and 4.
     */
    @Override
    public ArrayList<HungerLog> findByStatusInRange(int typeCode, long startTime, long endTime) {
        RoomSQLiteQuery query = SqlQueryFactory.createQuery(4,
                "", "", "", "");

        // startTime and endTime are bound as given; which bounds are inclusive is decided by the
        // SQL text.
        query.bindLong(1, startTime);
        query.bindLong(2, endTime);
        query.bindLong(3, typeCode);
        query.bindLong(4, typeCode);

        RoomDatabase db = this.database;
        db.assertNotMainThread();

        Cursor cursor = db.query(query);

        try {
            int colRecordId = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""));
            int colSymptomTypes = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""));
            int colHungerType = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""));
            int colDate = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""));
            int colEndDate = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""));
            int colNote = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""));
            int colIsDelete = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""));
            int colDurationHours = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""));
            int colOtherInfo = CursorUtil.getColumnIndexOrThrow(cursor, Strings.resolve("", ""));

            ArrayList<HungerLog> logs = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {
                long recordId = cursor.getLong(colRecordId);
                HashSet symptomTypes = FastingConverters.INSTANCE.parseSymptomTypes(
                        cursor.isNull(colSymptomTypes) ? null : cursor.getString(colSymptomTypes));
                HungerType hungerType = FastingConverters.INSTANCE.parseHungerType(
                        cursor.isNull(colHungerType) ? null : cursor.getString(colHungerType));
                long metric1 = cursor.getLong(colDate);
                long metric2 = cursor.getLong(colEndDate);
                String note = cursor.isNull(colNote) ? null : cursor.getString(colNote);
                int flag = cursor.getInt(colIsDelete);
                long metric3 = cursor.getLong(colDurationHours);
                String info = cursor.isNull(colOtherInfo) ? null : cursor.getString(colOtherInfo);

                logs.add(new HungerLog(recordId, symptomTypes, hungerType, metric1, metric2, note, flag, metric3, info));
            }

            return logs;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
