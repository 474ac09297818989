/*
 * Used by DatabaseWrapper.query. SQLite calls newCursor after compiling the SQL, and the factory
 * binds the stored query's arguments onto that compiled program before the cursor exists.
 */
package app.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * A CursorFactory implementation that binds the given query to the incoming sqlite program.
 */
public final class QueryCursorFactory implements SQLiteDatabase.CursorFactory {

    public final SupportSQLiteQuery query;

    public QueryCursorFactory(SupportSQLiteQuery query) {
        this.query = query;
    }

    @Override
    public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver masterQuery, String editTable, SQLiteQuery query) {
        // Binding has to come before the cursor is built, because the cursor runs the program when
        // rows are first read. The query parameter is the compiled program; this.query is the
        // androidx query that holds the arguments.
        this.query.bindTo(new ProgramWrapper(query));
        return new SQLiteCursor(masterQuery, editTable, query);
    }
}
