/*
 * Runs Room database work for ChallengeModel rows: one delete-all statement, three reads that turn
 * cursor rows into ChallengeModel objects, and single or list inserts. Every method first checks
 * it is off the main thread, then works through the shared database object. Writes run inside a
 * transaction that is marked successful only after the statement returns, so a failure rolls the
 * change back. Reads build a pooled query, map a cursor, and in a finally block close the cursor
 * and then release the query.
 */
package app.data.dao;

import android.database.Cursor;

import app.model.ChallengeModel;
import app.text.Strings;

import priritix.zero.fastingtracker.weightloss.data.db.ChallengeDatabase_Impl;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Each public method stands alone and keeps no state between calls beyond the two reusable
 * adapters.
 */
public final class ChallengeDaoImpl implements SessionDao {
    /**
     * Shared by every method for the thread check, the transactions and the queries.
     */
    public final ChallengeDatabase_Impl database;

    /**
     * One compiled statement that deleteAll borrows with acquire and must hand back with release.
     */
    public final DeleteAllStatement deletionAdapter;

    /**
     * Binds a ChallengeModel into the insert statement; used by both insert and insertAll.
     */
    public final SessionInsertAdapter insertionAdapter;

    public ChallengeDaoImpl(ChallengeDatabase_Impl database) {
        this.database = database;
        this.insertionAdapter = new SessionInsertAdapter(database);
        new AtomicBoolean(false);
        this.deletionAdapter = new DeleteAllStatement(database);
    }

    @Override
    public void deleteAll() {
        // Room throws IllegalStateException here when called on the main thread, unless the
        // database allows main-thread queries.
        this.database.assertNotMainThread();
        // Acquired before the transaction begins, so the finally block below must release it on
        // every path.
        androidx.sqlite.db.SupportSQLiteStatement statement = this.deletionAdapter.acquire();
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            // Reached only if the delete did not throw; otherwise endTransaction rolls the delete
            // back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Released after endTransaction, so the statement goes back to the adapter even when
            // the delete failed.
            this.deletionAdapter.release(statement);
        }
    }

    @Override
    public ArrayList getCompletedSessions() {
        // Taken from Room's query pool; the finally block releases it, and it must not be used
        // after that.
        androidx.room.RoomSQLiteQuery query = SqlQueryFactory.createQuery(0, "", "", "", "");
        this.database.assertNotMainThread();
        // Runs on the calling thread and returns a cursor the try block owns until it is closed.
        Cursor cursor = this.database.query(query);
        try {
            // Each of the twelve lookups throws IllegalArgumentException if its column is missing,
            // so a schema mismatch fails before any row is read.
            int columnIndex1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, Strings.get("", ""));
            int columnIndex2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, Strings.get("", ""));
            int columnIndex3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, Strings.get("", ""));
            int columnIndex4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, Strings.get("", ""));
            int columnIndex5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, Strings.get("", ""));
            int columnIndex6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, Strings.get("", ""));
            int columnIndex7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, Strings.get("", ""));
            int columnIndex8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, Strings.get("", ""));
            int columnIndex9 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, Strings.get("", ""));
            int columnIndex10 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, Strings.get("", ""));
            int columnIndex11 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, Strings.get("", ""));
            int columnIndex12 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, Strings.get("", ""));
            // Sized from the row count, so an empty result gives an empty list, never null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Column indexes 1 to 12 map in order onto the constructor's twelve arguments.
                // Only the last two are read as nullable strings; for the others a SQL NULL comes
                // back as 0 from getLong or getInt.
                arrayList.add(new ChallengeModel(cursor.getLong(columnIndex1), cursor.getInt(columnIndex2), cursor.getLong(columnIndex3), cursor.getLong(columnIndex4), cursor.getLong(columnIndex5), cursor.getInt(columnIndex6), cursor.getInt(columnIndex7), cursor.getInt(columnIndex8), cursor.getLong(columnIndex9), cursor.getLong(columnIndex10), cursor.isNull(columnIndex11) ? null : cursor.getString(columnIndex11), cursor.isNull(columnIndex12) ? null : cursor.getString(columnIndex12)));
            }
            return arrayList;
        } finally {
            // The cursor is closed before the query goes back to the pool, and both steps run even
            // when mapping throws.
            cursor.close();
            query.release();
        }
    }

    @Override
    public ArrayList getSessions() {
        // Follows the same build, check, map and release steps as getCompletedSessions.
        androidx.room.RoomSQLiteQuery query = SqlQueryFactory.createQuery(0, "", "", "", "");
        this.database.assertNotMainThread();
        Cursor cursor = this.database.query(query);
        try {
            // The same twelve column lookups; a missing column throws before any row is mapped.
            int columnIndex1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, Strings.get("", ""));
            int columnIndex2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, Strings.get("", ""));
            int columnIndex3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, Strings.get("", ""));
            int columnIndex4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, Strings.get("", ""));
            int columnIndex5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, Strings.get("", ""));
            int columnIndex6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, Strings.get("", ""));
            int columnIndex7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, Strings.get("", ""));
            int columnIndex8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, Strings.get("", ""));
            int columnIndex9 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, Strings.get("", ""));
            int columnIndex10 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, Strings.get("", ""));
            int columnIndex11 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, Strings.get("", ""));
            int columnIndex12 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, Strings.get("", ""));
            // An empty cursor gives an empty list.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // The same column-to-argument mapping as in getCompletedSessions; only the last
                // two fields can be null.
                ChallengeModel challengeEntity =
                        new ChallengeModel(cursor.getLong(columnIndex1), cursor.getInt(columnIndex2), cursor.getLong(columnIndex3), cursor.getLong(columnIndex4), cursor.getLong(columnIndex5), cursor.getInt(columnIndex6), cursor.getInt(columnIndex7), cursor.getInt(columnIndex8), cursor.getLong(columnIndex9), cursor.getLong(columnIndex10), cursor.isNull(columnIndex11) ? null : cursor.getString(columnIndex11), cursor.isNull(columnIndex12) ? null : cursor.getString(columnIndex12));
                arrayList.add(challengeEntity);
            }
            return arrayList;
        } finally {
            // Closed and released in the same order as in getCompletedSessions.
            cursor.close();
            query.release();
        }
    }

    @Override
    public ArrayList getSessionsSorted() {
        // Built and released the same way as the other two reads.
        androidx.room.RoomSQLiteQuery query = SqlQueryFactory.createQuery(0, "", "", "", "");
        this.database.assertNotMainThread();
        Cursor cursor = this.database.query(query);
        try {
            int columnIndex1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, Strings.get("", ""));
            int columnIndex2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, Strings.get("", ""));
            int columnIndex3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, Strings.get("", ""));
            int columnIndex4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, Strings.get("", ""));
            int columnIndex5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, Strings.get("", ""));
            int columnIndex6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, Strings.get("", ""));
            int columnIndex7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, Strings.get("", ""));
            int columnIndex8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, Strings.get("", ""));
            int columnIndex9 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, Strings.get("", ""));
            int columnIndex10 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, Strings.get("", ""));
            int columnIndex11 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, Strings.get("", ""));
            int columnIndex12 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, Strings.get("", ""));
            // Rows are added in the order the cursor returns them; this method does not reorder
            // them.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // The same twelve-argument mapping, with nullable strings only in the last two
                // positions.
                arrayList.add(new ChallengeModel(cursor.getLong(columnIndex1), cursor.getInt(columnIndex2), cursor.getLong(columnIndex3), cursor.getLong(columnIndex4), cursor.getLong(columnIndex5), cursor.getInt(columnIndex6), cursor.getInt(columnIndex7), cursor.getInt(columnIndex8), cursor.getLong(columnIndex9), cursor.getLong(columnIndex10), cursor.isNull(columnIndex11) ? null : cursor.getString(columnIndex11), cursor.isNull(columnIndex12) ? null : cursor.getString(columnIndex12)));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public void insert(ChallengeModel challengeEntity) {
        // Checked before the transaction opens, so a main-thread call changes nothing.
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls
            // the insert back.
            this.insertionAdapter.insert(challengeEntity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void insertAll(ArrayList arrayList) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // The whole list goes into one transaction, so a failure on any row also drops the
            // rows this call already inserted.
            this.insertionAdapter.insert(arrayList);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
