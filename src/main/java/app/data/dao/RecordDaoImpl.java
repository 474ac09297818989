/*
 * Reads and writes BodyDataModel rows through a Room database. Each read method builds a query
 * from SqlQueryFactory, runs it on the shared database, looks up eight column positions once, and
 * maps rows into BodyDataModel objects. The two write methods pass their input to a
 * PageInsertAdapter inside a transaction. Reads and writes share only the database instance, which
 * the adapter is also built on. Every read closes its cursor and releases its query in a finally
 * block, so both are freed even when mapping throws; single-row lookups give null on no match and
 * list lookups give an empty list.
 */
package app.data.dao;

import android.database.Cursor;

import app.model.BodyDataModel;
import app.text.Strings;
import priritix.zero.fastingtracker.weightloss.data.db.BodyDatabase_Impl;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Every method here blocks and does its work on the calling thread; none of them caches results,
 * so each call reads the database afresh.
 */
public final class RecordDaoImpl implements PageDao {

    /**
     * The single database handle that every query and transaction in this class goes through; it
     * is fixed at construction and never replaced.
     */
    public final BodyDatabase_Impl database;
    /**
     * Built on the same database as the field above, so the rows it writes take part in the
     * transactions that insert and insertAll open on that database.
     */
    public final PageInsertAdapter insertionAdapter;


    public RecordDaoImpl(BodyDatabase_Impl bodyDatabase_Impl) {
        database = bodyDatabase_Impl;
        // The adapter must be created after database is assigned only in the sense that both take
        // the same argument; swapping them is harmless, but giving the adapter a different
        // database would split writes from the transactions opened here.
        insertionAdapter = new PageInsertAdapter(bodyDatabase_Impl);

        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }

    /**
     * Looks up a single row using two bound parameters and returns it as a BodyDataModel, or null
     * when the query yields no rows. If several rows come back, only the first is mapped and the
     * rest are ignored.
     */
    @Override
    public final BodyDataModel findPageByKey(int type, long timestamp) {
        // The query is fetched first because the parameters below are bound into it by 1-based
        // position, as SQLite numbers them.
        RoomSQLiteQuery sqlQuery = SqlQueryFactory.createQuery(2, "", "", "", "");
        boolean moveToFirst = true;
        // type goes to parameter 1 and timestamp to parameter 2; swapping these lines would
        // silently query with the values in the wrong places.
        sqlQuery.bindLong(1, type);
        sqlQuery.bindLong(2, timestamp);
        RoomDatabase roomDatabase = database;
        // Room's guard against issuing this blocking call from inside a coroutine-based
        // transaction, where it could run on the wrong connection; it throws rather than risk
        // that.
        roomDatabase.assertNotSuspendingTransaction();

        BodyDataModel pageEntity;
        Cursor cursor = roomDatabase.query(sqlQuery);
        try {

            // Column positions are resolved by name from the cursor once, before reading, so the
            // mapping below does not depend on the order the query lists its columns in.
            int columnIndex = CursorUtil.getColumnIndex(cursor, Strings.columnName("", ""));
            int columnIndexOfFl = CursorUtil.getColumnIndex(cursor, Strings.columnName("", ""));
            int columnIndexOfFl2 = CursorUtil.getColumnIndex(cursor, Strings.columnName("", ""));
            int columnIndexOfFl3 = CursorUtil.getColumnIndex(cursor, Strings.columnName("", ""));
            int columnIndexOfFl4 = CursorUtil.getColumnIndex(cursor, Strings.columnName("", ""));
            int columnIndexOfF13 = CursorUtil.getColumnIndex(cursor, Strings.columnName("", ""));
            int columnIndexOfF14 = CursorUtil.getColumnIndex(cursor, Strings.columnName("", ""));
            int columnIndexOfF15 = CursorUtil.getColumnIndex(cursor, Strings.columnName("", ""));
            // moveToFirst is false for an empty result, which is how the no-match case reaches the
            // null branch.
            if (cursor.moveToFirst()) {
                String str = null;
                // Constructor arguments follow the eight columns in order: nullable text, long,
                // float, a flag, long, int, long, nullable text. The flag is true for any nonzero
                // stored int, so 0 gives false while 1 or 2 give true; only the first and last
                // columns are checked for NULL and can come back as null.
                pageEntity = new BodyDataModel(cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex), cursor.getLong(columnIndexOfFl), cursor.getFloat(columnIndexOfFl2), cursor.getInt(columnIndexOfFl3) == 0 ? false : moveToFirst, cursor.getLong(columnIndexOfFl4), cursor.getInt(columnIndexOfF13), cursor.getLong(columnIndexOfF14), !cursor.isNull(columnIndexOfF15) ? cursor.getString(columnIndexOfF15) : str);
            } else {
                pageEntity = null;
            }
        } finally {
            // Closing the cursor before releasing the query matters because release hands the
            // query object back to Room for reuse; neither may be touched after this block.
            cursor.close();
            sqlQuery.release();
        }
        return pageEntity;
    }

    /**
     * Inserts every element of the list inside one transaction, so either all of them are written
     * or, if the adapter throws part way, none are.
     */
    @Override
    public final void insertAll(ArrayList arrayList) {
        RoomDatabase roomDatabase = database;
        roomDatabase.assertNotSuspendingTransaction();
        // beginTransaction must pair with the endTransaction in finally; without that pairing a
        // failed insert would leave the transaction open on the connection.
        roomDatabase.beginTransaction();
        try {
            insertionAdapter.insert(arrayList);
            // Marking success is what makes endTransaction commit; if insert throws, this line is
            // skipped and endTransaction rolls the whole batch back.
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    /**
     * Same single-row lookup as findPageByKey but with one bound parameter, i, at position 1;
     * returns the first matching row or null when there is none.
     */
    @Override
    public final BodyDataModel findPageByType(int i) {
        boolean moveToFirst = true;
        RoomSQLiteQuery sqlQuery = SqlQueryFactory.createQuery(1, "", "", "", "");
        sqlQuery.bindLong(1, i);
        RoomDatabase roomDatabase = database;
        roomDatabase.assertNotSuspendingTransaction();

        BodyDataModel pageEntity;
        Cursor cursor = roomDatabase.query(sqlQuery);
        try {

            // Looked up once per call; the eight positions feed the same field order used by every
            // mapper in this class.
            int i2 = CursorUtil.getColumnIndex(cursor, Strings.columnName("", ""));
            int i3 = CursorUtil.getColumnIndex(cursor, Strings.columnName("", ""));
            int i4 = CursorUtil.getColumnIndex(cursor, Strings.columnName("", ""));
            int i5 = CursorUtil.getColumnIndex(cursor, Strings.columnName("", ""));
            int i6 = CursorUtil.getColumnIndex(cursor, Strings.columnName("", ""));
            int i7 = CursorUtil.getColumnIndex(cursor, Strings.columnName("", ""));
            int i8 = CursorUtil.getColumnIndex(cursor, Strings.columnName("", ""));
            int i9 = CursorUtil.getColumnIndex(cursor, Strings.columnName("", ""));
            if (cursor.moveToFirst()) {
                String str = null;
                // Maps the first row with the same rules as findPageByKey: nonzero int becomes
                // true, and only the first and last text columns may be null.
                pageEntity = new BodyDataModel(cursor.isNull(i2) ? null : cursor.getString(i2), cursor.getLong(i3), cursor.getFloat(i4), cursor.getInt(i5) == 0 ? false : moveToFirst, cursor.getLong(i6), cursor.getInt(i7), cursor.getLong(i8), !cursor.isNull(i9) ? cursor.getString(i9) : str);
            } else {
                pageEntity = null;
            }
        } finally {
            cursor.close();
            sqlQuery.release();
        }
        return pageEntity;
    }

    /**
     * Returns every row the query yields as a new list, in the order the cursor delivers them; an
     * empty result gives an empty list, never null.
     */
    @Override
    public final ArrayList getPages() {
        RoomSQLiteQuery sqlQuery = SqlQueryFactory.createQuery(0, "", "", "", "");

        RoomDatabase roomDatabase = database;
        roomDatabase.assertNotSuspendingTransaction();

        ArrayList arrayList;
        Cursor cursor = roomDatabase.query(sqlQuery);
        try {

            int i = CursorUtil.getColumnIndex(cursor, Strings.columnName("", ""));
            int i2 = CursorUtil.getColumnIndex(cursor, Strings.columnName("", ""));
            int i3 = CursorUtil.getColumnIndex(cursor, Strings.columnName("", ""));
            int i4 = CursorUtil.getColumnIndex(cursor, Strings.columnName("", ""));
            int i5 = CursorUtil.getColumnIndex(cursor, Strings.columnName("", ""));
            int i6 = CursorUtil.getColumnIndex(cursor, Strings.columnName("", ""));
            int i7 = CursorUtil.getColumnIndex(cursor, Strings.columnName("", ""));
            int i8 = CursorUtil.getColumnIndex(cursor, Strings.columnName("", ""));
            // getCount presizes the list to the row count so adding rows never grows the backing
            // array; for 12 rows the list starts with capacity 12.
            arrayList = new ArrayList(cursor.getCount());
            // moveToNext starts before the first row, so the loop body runs once per row and not
            // at all for an empty cursor.
            while (cursor.moveToNext()) {
                // Here the flag is written as getInt != 0, which yields the same value as the
                // ternary in the single-row methods.
                arrayList.add(new BodyDataModel(cursor.isNull(i) ? null : cursor.getString(i), cursor.getLong(i2), cursor.getFloat(i3), cursor.getInt(i4) != 0, cursor.getLong(i5), cursor.getInt(i6), cursor.getLong(i7), !cursor.isNull(i8) ? cursor.getString(i8) : null));
            }
        } finally {
            cursor.close();
            sqlQuery.release();
        }
        return arrayList;
    }

    /**
     * Builds and maps rows exactly as getPages does; any ordering of the result comes from the
     * query that SqlQueryFactory returns, not from code here.
     */
    @Override
    public final ArrayList getPagesSorted() {
        RoomSQLiteQuery sqlQuery = SqlQueryFactory.createQuery(0, "", "", "", "");

        RoomDatabase roomDatabase = database;
        roomDatabase.assertNotSuspendingTransaction();

        ArrayList arrayList;
        Cursor cursor = roomDatabase.query(sqlQuery);
        try {

            int i = CursorUtil.getColumnIndex(cursor, Strings.columnName("", ""));
            int i2 = CursorUtil.getColumnIndex(cursor, Strings.columnName("", ""));
            int i3 = CursorUtil.getColumnIndex(cursor, Strings.columnName("", ""));
            int i4 = CursorUtil.getColumnIndex(cursor, Strings.columnName("", ""));
            int i5 = CursorUtil.getColumnIndex(cursor, Strings.columnName("", ""));
            int i6 = CursorUtil.getColumnIndex(cursor, Strings.columnName("", ""));
            int i7 = CursorUtil.getColumnIndex(cursor, Strings.columnName("", ""));
            int i8 = CursorUtil.getColumnIndex(cursor, Strings.columnName("", ""));
            // Capacity is taken from the cursor before iterating; the loop still adds one element
            // per row actually visited.
            arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(new BodyDataModel(cursor.isNull(i) ? null : cursor.getString(i), cursor.getLong(i2), cursor.getFloat(i3), cursor.getInt(i4) != 0, cursor.getLong(i5), cursor.getInt(i6), cursor.getLong(i7), !cursor.isNull(i8) ? cursor.getString(i8) : null));
            }
        } finally {
            cursor.close();
            sqlQuery.release();
        }
        return arrayList;
    }

    /**
     * Same list mapping as getPages; the column positions are resolved again on each call rather
     * than cached between calls.
     */
    @Override
    public final ArrayList getPagesDescending() {
        RoomSQLiteQuery sqlQuery = SqlQueryFactory.createQuery(0, "", "", "", "");

        RoomDatabase roomDatabase = database;
        roomDatabase.assertNotSuspendingTransaction();

        ArrayList arrayList;
        Cursor cursor = roomDatabase.query(sqlQuery);
        try {
            int columnIndex = CursorUtil.getColumnIndex(cursor, Strings.columnName("", ""));
            int columnIndexOfFl = CursorUtil.getColumnIndex(cursor, Strings.columnName("", ""));
            int columnIndexOfFl2 = CursorUtil.getColumnIndex(cursor, Strings.columnName("", ""));
            int columnIndexOfFl3 = CursorUtil.getColumnIndex(cursor, Strings.columnName("", ""));
            int columnIndexOfFl4 = CursorUtil.getColumnIndex(cursor, Strings.columnName("", ""));
            int columnIndexOfF13 = CursorUtil.getColumnIndex(cursor, Strings.columnName("", ""));
            int columnIndexOfF14 = CursorUtil.getColumnIndex(cursor, Strings.columnName("", ""));
            int i = CursorUtil.getColumnIndex(cursor, Strings.columnName("", ""));
            // For a cursor with 0 rows the list is created with capacity 0 and returned empty.
            arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(new BodyDataModel(cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex), cursor.getLong(columnIndexOfFl), cursor.getFloat(columnIndexOfFl2), cursor.getInt(columnIndexOfFl3) != 0, cursor.getLong(columnIndexOfFl4), cursor.getInt(columnIndexOfF13), cursor.getLong(columnIndexOfF14), !cursor.isNull(i) ? cursor.getString(i) : null));
            }
        } finally {
            cursor.close();
            sqlQuery.release();
        }
        return arrayList;
    }

    /**
     * Writes one model inside its own transaction, using the same begin, mark-success, end
     * sequence as insertAll, so a failing write leaves nothing behind.
     */
    @Override
    public final void insert(BodyDataModel bodyDataModel) {
        RoomDatabase roomDatabase = database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            // Delegates the actual write to the adapter; any conflict handling comes from that
            // adapter, not from this method.
            insertionAdapter.insert(bodyDataModel);
            roomDatabase.setTransactionSuccessful();
        } finally {
            // Runs even if insert throws, ending the transaction and rolling back because success
            // was never marked.
            roomDatabase.endTransaction();
        }
    }

    /**
     * Another list query mapped the same way as getPages; which rows it returns is decided only by
     * the query from SqlQueryFactory.
     */
    @Override
    public final ArrayList getRecentPages() {
        RoomSQLiteQuery sqlQuery = SqlQueryFactory.createQuery(0, "", "", "", "");

        RoomDatabase roomDatabase = database;
        roomDatabase.assertNotSuspendingTransaction();

        ArrayList arrayList;
        Cursor cursor = roomDatabase.query(sqlQuery);
        try {
            int i = CursorUtil.getColumnIndex(cursor, Strings.columnName("", ""));
            int i2 = CursorUtil.getColumnIndex(cursor, Strings.columnName("", ""));
            int i3 = CursorUtil.getColumnIndex(cursor, Strings.columnName("", ""));
            int i4 = CursorUtil.getColumnIndex(cursor, Strings.columnName("", ""));
            int i5 = CursorUtil.getColumnIndex(cursor, Strings.columnName("", ""));
            int i6 = CursorUtil.getColumnIndex(cursor, Strings.columnName("", ""));
            int i7 = CursorUtil.getColumnIndex(cursor, Strings.columnName("", ""));
            int i8 = CursorUtil.getColumnIndex(cursor, Strings.columnName("", ""));
            // The list is filled in cursor order, and the cursor is closed in finally before the
            // list is returned to the caller.
            arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(new BodyDataModel(cursor.isNull(i) ? null : cursor.getString(i), cursor.getLong(i2), cursor.getFloat(i3), cursor.getInt(i4) != 0, cursor.getLong(i5), cursor.getInt(i6), cursor.getLong(i7), !cursor.isNull(i8) ? cursor.getString(i8) : null));
            }
        } finally {
            cursor.close();
            sqlQuery.release();
        }
        return arrayList;
    }

    /**
     * Returns all rows yielded by its query as BodyDataModel objects, or an empty list when there
     * are none.
     */
    @Override
    public final ArrayList getAllPages() {
        RoomSQLiteQuery sqlQuery = SqlQueryFactory.createQuery(0, "", "", "", "");

        RoomDatabase roomDatabase = database;
        roomDatabase.assertNotSuspendingTransaction();

        ArrayList arrayList;
        Cursor cursor = roomDatabase.query(sqlQuery);
        try {
            int i = CursorUtil.getColumnIndex(cursor, Strings.columnName("", ""));
            int i2 = CursorUtil.getColumnIndex(cursor, Strings.columnName("", ""));
            int i3 = CursorUtil.getColumnIndex(cursor, Strings.columnName("", ""));
            int i4 = CursorUtil.getColumnIndex(cursor, Strings.columnName("", ""));
            int i5 = CursorUtil.getColumnIndex(cursor, Strings.columnName("", ""));
            int i6 = CursorUtil.getColumnIndex(cursor, Strings.columnName("", ""));
            int i7 = CursorUtil.getColumnIndex(cursor, Strings.columnName("", ""));
            int i8 = CursorUtil.getColumnIndex(cursor, Strings.columnName("", ""));
            // The returned list is newly allocated on each call, so callers may change it without
            // affecting later calls.
            arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(new BodyDataModel(cursor.isNull(i) ? null : cursor.getString(i), cursor.getLong(i2), cursor.getFloat(i3), cursor.getInt(i4) != 0, cursor.getLong(i5), cursor.getInt(i6), cursor.getLong(i7), !cursor.isNull(i8) ? cursor.getString(i8) : null));
            }
        } finally {
            cursor.close();
            sqlQuery.release();
        }
        return arrayList;
    }

    /**
     * List query with the same eight-column mapping; any filtering happens in the SQL, since every
     * row the cursor yields is added.
     */
    @Override
    public final ArrayList getCompletedPages() {
        RoomSQLiteQuery sqlQuery = SqlQueryFactory.createQuery(0, "", "", "", "");

        RoomDatabase roomDatabase = database;
        roomDatabase.assertNotSuspendingTransaction();

        ArrayList arrayList;
        Cursor cursor = roomDatabase.query(sqlQuery);
        try {
            int i = CursorUtil.getColumnIndex(cursor, Strings.columnName("", ""));
            int i2 = CursorUtil.getColumnIndex(cursor, Strings.columnName("", ""));
            int i3 = CursorUtil.getColumnIndex(cursor, Strings.columnName("", ""));
            int i4 = CursorUtil.getColumnIndex(cursor, Strings.columnName("", ""));
            int i5 = CursorUtil.getColumnIndex(cursor, Strings.columnName("", ""));
            int i6 = CursorUtil.getColumnIndex(cursor, Strings.columnName("", ""));
            int i7 = CursorUtil.getColumnIndex(cursor, Strings.columnName("", ""));
            int i8 = CursorUtil.getColumnIndex(cursor, Strings.columnName("", ""));
            arrayList = new ArrayList(cursor.getCount());
            // Each row becomes one BodyDataModel with no checks beyond the two NULL tests on the
            // text columns.
            while (cursor.moveToNext()) {
                arrayList.add(new BodyDataModel(cursor.isNull(i) ? null : cursor.getString(i), cursor.getLong(i2), cursor.getFloat(i3), cursor.getInt(i4) != 0, cursor.getLong(i5), cursor.getInt(i6), cursor.getLong(i7), !cursor.isNull(i8) ? cursor.getString(i8) : null));
            }
        } finally {
            cursor.close();
            sqlQuery.release();
        }
        return arrayList;
    }

    /**
     * List query mapped exactly like getCompletedPages; this class adds no filtering or sorting of
     * its own.
     */
    @Override
    public final ArrayList getPendingPages() {
        RoomSQLiteQuery sqlQuery = SqlQueryFactory.createQuery(0, "", "", "", "");

        RoomDatabase roomDatabase = database;
        roomDatabase.assertNotSuspendingTransaction();

        ArrayList arrayList;
        Cursor cursor = roomDatabase.query(sqlQuery);
        try {
            int i = CursorUtil.getColumnIndex(cursor, Strings.columnName("", ""));
            int i2 = CursorUtil.getColumnIndex(cursor, Strings.columnName("", ""));
            int i3 = CursorUtil.getColumnIndex(cursor, Strings.columnName("", ""));
            int i4 = CursorUtil.getColumnIndex(cursor, Strings.columnName("", ""));
            int i5 = CursorUtil.getColumnIndex(cursor, Strings.columnName("", ""));
            int i6 = CursorUtil.getColumnIndex(cursor, Strings.columnName("", ""));
            int i7 = CursorUtil.getColumnIndex(cursor, Strings.columnName("", ""));
            int i8 = CursorUtil.getColumnIndex(cursor, Strings.columnName("", ""));
            arrayList = new ArrayList(cursor.getCount());
            // One object is added per visited row, so the result size equals the cursor's row
            // count.
            while (cursor.moveToNext()) {
                arrayList.add(new BodyDataModel(cursor.isNull(i) ? null : cursor.getString(i), cursor.getLong(i2), cursor.getFloat(i3), cursor.getInt(i4) != 0, cursor.getLong(i5), cursor.getInt(i6), cursor.getLong(i7), !cursor.isNull(i8) ? cursor.getString(i8) : null));
            }
        } finally {
            cursor.close();
            sqlQuery.release();
        }
        return arrayList;
    }

    /**
     * Last of the list queries; it shares the same lookup, presize, map and cleanup steps, so a
     * change to the column layout must be repeated here too.
     */
    @Override
    public final ArrayList getArchivedPages() {
        RoomSQLiteQuery sqlQuery = SqlQueryFactory.createQuery(0, "", "", "", "");

        RoomDatabase roomDatabase = database;
        roomDatabase.assertNotSuspendingTransaction();

        ArrayList arrayList;
        Cursor cursor = roomDatabase.query(sqlQuery);
        try {
            int i = CursorUtil.getColumnIndex(cursor, Strings.columnName("", ""));
            int i2 = CursorUtil.getColumnIndex(cursor, Strings.columnName("", ""));
            int i3 = CursorUtil.getColumnIndex(cursor, Strings.columnName("", ""));
            int i4 = CursorUtil.getColumnIndex(cursor, Strings.columnName("", ""));
            int i5 = CursorUtil.getColumnIndex(cursor, Strings.columnName("", ""));
            int i6 = CursorUtil.getColumnIndex(cursor, Strings.columnName("", ""));
            int i7 = CursorUtil.getColumnIndex(cursor, Strings.columnName("", ""));
            int i8 = CursorUtil.getColumnIndex(cursor, Strings.columnName("", ""));
            arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(new BodyDataModel(cursor.isNull(i) ? null : cursor.getString(i), cursor.getLong(i2), cursor.getFloat(i3), cursor.getInt(i4) != 0, cursor.getLong(i5), cursor.getInt(i6), cursor.getLong(i7), !cursor.isNull(i8) ? cursor.getString(i8) : null));
            }
        } finally {
            cursor.close();
            // Releasing after close returns the query object to Room, ending this call's use of
            // it.
            sqlQuery.release();
        }
        return arrayList;
    }
}
