package database;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * Stand-in for the database interface of an older androidx.sqlite (under a scrambled name), which
 * the app's copy of its framework wrapper (app/db/DatabaseWrapper) implements; the served
 * androidx.sqlite's SupportSQLiteDatabase has another shape. Only the members that the wrapper
 * implements.
 */
public interface SupportDatabase {
    void beginTransaction();

    void beginTransactionNonExclusive();

    void close();

    Object compileStatement(String sql);

    void endTransaction();

    void execSQL(String sql);

    boolean inTransaction();

    boolean isOpen();

    boolean isWriteAheadLoggingEnabled();

    Cursor query(String query);

    Cursor query(SupportSQLiteQuery query);

    void setTransactionSuccessful();
}
