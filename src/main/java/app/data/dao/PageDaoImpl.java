/*
 * Reads and writes WeightModel rows through Room for the WeightEntryDao contract, sharing one
 * database handle, one insertion adapter and one reusable delete statement across all calls. Each
 * write opens a transaction, does its work, marks it successful and ends it in a finally block, so
 * a thrown exception leaves the transaction uncommitted. Each read gets a query from
 * SqlQueryFactory, binds its long parameters by 1-based position and runs it. It then resolves
 * four column indexes, maps rows into WeightModel, and closes the cursor and releases the query in
 * finally. Every method asserts it is off the main thread before touching the database.
 */
package app.data.dao;

import android.database.Cursor;

import priritix.zero.fastingtracker.weightloss.data.db.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import app.model.WeightModel;
import app.text.Strings;

public final class PageDaoImpl implements WeightEntryDao {
    /**
     * Single database handle that every method uses for thread checks, transactions and queries.
     */
    public final AppDatabase_Impl database;

    /**
     * Binds and inserts WeightModel rows; both insert and insertAll use it inside their own
     * transactions.
     */
    public final WeightEntryInsertAdapter insertAdapter;

    /**
     * Shared compiled statement; deleteAll borrows it with acquire and must hand it back with
     * release so later calls can reuse it.
     */
    public final WeightEntryDeleteAllStatement deleteStatement;

    /**
     * Both helpers are built on the same database passed in, so their statements run against the
     * connection this DAO's transactions use.
     */
    public PageDaoImpl(AppDatabase_Impl appDatabase) {
        this.database = appDatabase;
        insertAdapter = new WeightEntryInsertAdapter(appDatabase);
        new AtomicBoolean(false);
        deleteStatement = new WeightEntryDeleteAllStatement(appDatabase);
    }

    @Override
    public void deleteAll() {
        // Room throws here when called on the main thread unless the database was built to allow
        // main-thread queries.
        database.assertNotMainThread();
        // Borrowed from the shared statement; the finally block below returns it after the
        // transaction ends.
        androidx.sqlite.db.SupportSQLiteStatement acquire = deleteStatement.acquire();
        database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            // Marks the delete for commit; if executeUpdateDelete throws, this is skipped and
            // endTransaction rolls the delete back.
            database.setTransactionSuccessful();
        } finally {
            // Ends the transaction before the statement is released, whether or not the delete
            // succeeded.
            database.endTransaction();
            deleteStatement.release(acquire);
        }
    }

    @Override
    public void insertAll(ArrayList arrayList) {
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            // All rows go in within one transaction, so a failure on any row rolls back the whole
            // batch rather than leaving part of it stored.
            insertAdapter.insert(arrayList);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Looks up one row using j as the single bound parameter and returns it as a WeightModel, or
     * null when the query yields no rows.
     */
    @Override
    public WeightModel getById(long j) {
        boolean z = true;
        // The 1 tells Room the query has one bind argument, matching the single bindLong below;
        // bind positions start at 1, not 0.
        androidx.room.RoomSQLiteQuery createQuery = SqlQueryFactory.createQuery(1, "", "", "", "");
        createQuery.bindLong(1, j);
        database.assertNotMainThread();
        Cursor query = database.query(createQuery);
        WeightModel weightModel = null;
        try {
            // Column indexes are resolved once by name before reading; Room's helper throws
            // IllegalArgumentException if a column is absent from the result.
            int columnIndexOrThrow = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, Strings.join("", ""));
            int columnIndexOrThrow2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, Strings.join("", ""));
            int columnIndexOrThrow3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, Strings.join("", ""));
            int columnIndexOrThrow4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, Strings.join("", ""));
            // Only the first row is read; any further rows are ignored, and an empty cursor leaves
            // weightModel null.
            if (query.moveToFirst()) {
                long j2 = query.getLong(columnIndexOrThrow);
                float f = query.getFloat(columnIndexOrThrow2);
                // z starts true and is cleared only on 0, so any non-zero stored int, for example
                // 1 or 5, maps to true.
                if (query.getInt(columnIndexOrThrow3) == 0) {
                    z = false;
                }
                weightModel = new WeightModel(j2, f, z, query.getLong(columnIndexOrThrow4));
            }
        } finally {
            // Closing the cursor and releasing the query run even if mapping throws; release
            // returns the query object to Room's pool, so it must not be used afterwards.
            query.close();
            createQuery.release();
        }
        return weightModel;
    }

    /**
     * Runs a parameterless query and maps only its first row, returning null when there is none.
     */
    @Override
    public WeightModel getLatest() {
        boolean z = false;
        // An argument count of 0 means nothing is bound before the query runs.
        androidx.room.RoomSQLiteQuery createQuery = SqlQueryFactory.createQuery(0, "", "", "", "");
        database.assertNotMainThread();
        Cursor query = database.query(createQuery);
        WeightModel weightModel = null;
        try {
            int columnIndexOrThrow = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, Strings.join("", ""));
            int columnIndexOrThrow2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, Strings.join("", ""));
            int columnIndexOrThrow3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, Strings.join("", ""));
            int columnIndexOrThrow4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, Strings.join("", ""));
            if (query.moveToFirst()) {
                long j = query.getLong(columnIndexOrThrow);
                float f = query.getFloat(columnIndexOrThrow2);
                // z starts false here and is set on any non-zero value, giving the same rule as
                // getById: 0 is false, anything else true.
                if (query.getInt(columnIndexOrThrow3) != 0) {
                    z = true;
                }
                weightModel = new WeightModel(j, f, z, query.getLong(columnIndexOrThrow4));
            }
        } finally {
            query.close();
            createQuery.release();
        }
        return weightModel;
    }

    /**
     * Same single-parameter, first-row-or-null pattern as getById, with j bound at position 1.
     */
    @Override
    public WeightModel getAfter(long j) {
        boolean z = true;
        androidx.room.RoomSQLiteQuery createQuery = SqlQueryFactory.createQuery(1, "", "", "", "");
        createQuery.bindLong(1, j);
        database.assertNotMainThread();
        Cursor query = database.query(createQuery);
        WeightModel weightModel = null;
        try {
            int columnIndexOrThrow = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, Strings.join("", ""));
            int columnIndexOrThrow2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, Strings.join("", ""));
            int columnIndexOrThrow3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, Strings.join("", ""));
            int columnIndexOrThrow4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, Strings.join("", ""));
            if (query.moveToFirst()) {
                long j2 = query.getLong(columnIndexOrThrow);
                float f = query.getFloat(columnIndexOrThrow2);
                if (query.getInt(columnIndexOrThrow3) == 0) {
                    z = false;
                }
                weightModel = new WeightModel(j2, f, z, query.getLong(columnIndexOrThrow4));
            }
        } finally {
            query.close();
            createQuery.release();
        }
        return weightModel;
    }

    /**
     * Returns every row of a two-parameter query, with j bound at position 1 and j2 at position 2.
     */
    @Override
    public ArrayList<WeightModel> getRange(long j, long j2) {
        androidx.room.RoomSQLiteQuery createQuery = SqlQueryFactory.createQuery(2, "", "", "", "");
        createQuery.bindLong(1, j);
        createQuery.bindLong(2, j2);
        database.assertNotMainThread();
        Cursor query = database.query(createQuery);
        ArrayList<WeightModel> arrayList;
        try {
            int columnIndexOrThrow = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, Strings.join("", ""));
            int columnIndexOrThrow2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, Strings.join("", ""));
            int columnIndexOrThrow3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, Strings.join("", ""));
            int columnIndexOrThrow4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, Strings.join("", ""));
            // Sized from the row count up front; a query with no rows yields an empty list, never
            // null.
            arrayList = new ArrayList<>(query.getCount());
            // The cursor starts before the first row, so moveToNext visits each row once in the
            // order the query returns them.
            while (query.moveToNext()) {
                // The inline != 0 test gives the same boolean mapping as the single-row readers: 0
                // becomes false, anything else true.
                arrayList.add(new WeightModel(query.getLong(columnIndexOrThrow), query.getFloat(columnIndexOrThrow2), query.getInt(columnIndexOrThrow3) != 0, query.getLong(columnIndexOrThrow4)));
            }
        } finally {
            query.close();
            createQuery.release();
        }
        return arrayList;
    }

    /**
     * Parameterless and first-row-or-null, mirroring getLatest; which row comes first is decided
     * by the query text.
     */
    @Override
    public WeightModel getFirst() {
        boolean z = false;
        androidx.room.RoomSQLiteQuery createQuery = SqlQueryFactory.createQuery(0, "", "", "", "");
        database.assertNotMainThread();
        Cursor query = database.query(createQuery);
        WeightModel weightModel = null;
        try {
            int columnIndexOrThrow = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, Strings.join("", ""));
            int columnIndexOrThrow2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, Strings.join("", ""));
            int columnIndexOrThrow3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, Strings.join("", ""));
            int columnIndexOrThrow4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, Strings.join("", ""));
            if (query.moveToFirst()) {
                long j = query.getLong(columnIndexOrThrow);
                float f = query.getFloat(columnIndexOrThrow2);
                if (query.getInt(columnIndexOrThrow3) != 0) {
                    z = true;
                }
                weightModel = new WeightModel(j, f, z, query.getLong(columnIndexOrThrow4));
            }
        } finally {
            query.close();
            createQuery.release();
        }
        return weightModel;
    }

    /**
     * Single-parameter lookup following getById: j is bound at position 1 and a missing row gives
     * null.
     */
    @Override
    public WeightModel getAtTime(long j) {
        boolean z = true;
        androidx.room.RoomSQLiteQuery createQuery = SqlQueryFactory.createQuery(1, "", "", "", "");
        createQuery.bindLong(1, j);
        database.assertNotMainThread();
        Cursor query = database.query(createQuery);
        WeightModel weightModel = null;
        try {
            int columnIndexOrThrow = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, Strings.join("", ""));
            int columnIndexOrThrow2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, Strings.join("", ""));
            int columnIndexOrThrow3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, Strings.join("", ""));
            int columnIndexOrThrow4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, Strings.join("", ""));
            if (query.moveToFirst()) {
                long j2 = query.getLong(columnIndexOrThrow);
                float f = query.getFloat(columnIndexOrThrow2);
                if (query.getInt(columnIndexOrThrow3) == 0) {
                    z = false;
                }
                weightModel = new WeightModel(j2, f, z, query.getLong(columnIndexOrThrow4));
            }
        } finally {
            query.close();
            createQuery.release();
        }
        return weightModel;
    }

    /**
     * Lists every row of a parameterless query in the cursor's order, empty when the query matches
     * nothing.
     */
    @Override
    public ArrayList<WeightModel> getAllAsc() {
        androidx.room.RoomSQLiteQuery createQuery = SqlQueryFactory.createQuery(0, "", "", "", "");
        database.assertNotMainThread();
        Cursor query = database.query(createQuery);
        ArrayList<WeightModel> arrayList;
        try {
            int columnIndexOrThrow = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, Strings.join("", ""));
            int columnIndexOrThrow2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, Strings.join("", ""));
            int columnIndexOrThrow3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, Strings.join("", ""));
            int columnIndexOrThrow4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, Strings.join("", ""));
            arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(new WeightModel(query.getLong(columnIndexOrThrow), query.getFloat(columnIndexOrThrow2), query.getInt(columnIndexOrThrow3) != 0, query.getLong(columnIndexOrThrow4)));
            }
        } finally {
            query.close();
            createQuery.release();
        }
        return arrayList;
    }

    /**
     * Same row mapping as getAllAsc; the list order follows whatever order the query returns.
     */
    @Override
    public ArrayList<WeightModel> getAllDesc() {
        androidx.room.RoomSQLiteQuery createQuery = SqlQueryFactory.createQuery(0, "", "", "", "");
        database.assertNotMainThread();
        Cursor query = database.query(createQuery);
        ArrayList<WeightModel> arrayList;
        try {
            int columnIndexOrThrow = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, Strings.join("", ""));
            int columnIndexOrThrow2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, Strings.join("", ""));
            int columnIndexOrThrow3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, Strings.join("", ""));
            int columnIndexOrThrow4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, Strings.join("", ""));
            arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(new WeightModel(query.getLong(columnIndexOrThrow), query.getFloat(columnIndexOrThrow2), query.getInt(columnIndexOrThrow3) != 0, query.getLong(columnIndexOrThrow4)));
            }
        } finally {
            query.close();
            createQuery.release();
        }
        return arrayList;
    }

    /**
     * Inserts one row in its own transaction, which is rolled back if the adapter throws.
     */
    @Override
    public void insert(WeightModel weightModel) {
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            insertAdapter.insert(weightModel);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
