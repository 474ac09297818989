/*
 * Adapts a platform SQLiteDatabase to the SupportDatabase interface, passing transaction,
 * execution and state calls straight through. Queries run through QueryCursorFactory, so a
 * SupportSQLiteQuery binds its own arguments when SQLite builds the cursor. compileStatement wraps
 * each platform statement in a StatementWrapper. Transactions keep the platform order: begin,
 * setTransactionSuccessful, then endTransaction.
 */
package app.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SimpleSQLiteQuery;
import database.SupportDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;

public final class DatabaseWrapper implements SupportDatabase {

    /**
     * One shared empty array is passed as selection arguments, because argument values are bound
     * by the cursor factory instead.
     */
    public static final String[] EMPTY_ARGS = new String[0];
    public final SQLiteDatabase db;

    public DatabaseWrapper(SQLiteDatabase db) {
        this.db = db;
    }

    @Override
    public void beginTransaction() {
        this.db.beginTransaction();
    }

    @Override
    public void beginTransactionNonExclusive() {
        this.db.beginTransactionNonExclusive();
    }

    @Override
    public void close() {
        this.db.close();
    }

    @Override
    public StatementWrapper compileStatement(String sql) {
        return new StatementWrapper(this.db.compileStatement(sql));
    }

    @Override
    public void endTransaction() {
        this.db.endTransaction();
    }

    @Override
    public void execSQL(String sql) {
        this.db.execSQL(sql);
    }

    @Override
    public boolean inTransaction() {
        return this.db.inTransaction();
    }

    @Override
    public boolean isOpen() {
        return this.db.isOpen();
    }

    @Override
    public boolean isWriteAheadLoggingEnabled() {
        return this.db.isWriteAheadLoggingEnabled();
    }

    @Override
    public Cursor query(String query) {
        // The plain SQL is wrapped with no bind arguments and then takes the same path as any
        // other query.
        return query(new SimpleSQLiteQuery(query));
    }

    @Override
    public Cursor query(SupportSQLiteQuery query) {
        // The trailing null is the edit table, so the cursor is built without one.
        return this.db.rawQueryWithFactory(new QueryCursorFactory(query), query.getSql(), EMPTY_ARGS, null);
    }

    @Override
    public void setTransactionSuccessful() {
        this.db.setTransactionSuccessful();
    }

    public void insertPreference(Object[] objArray) {
        // objArray binds by position to key and long_value, so it needs those two values in that
        // order. OR REPLACE swaps out a row that conflicts on a unique constraint instead of
        // failing.
        db.execSQL("INSERT OR REPLACE INTO `Preference` (`key`, `long_value`) VALUES (@key, @long_value)", objArray);
    }
}
