/*
 * Statement type returned by DatabaseWrapper.compileStatement. Binding is inherited from
 * ProgramWrapper, and execution is forwarded here.
 */
package app.db;

import android.database.sqlite.SQLiteStatement;

import androidx.sqlite.db.SupportSQLiteProgram;

/**
 * Wraps a {@link SQLiteStatement}.
 */
public final class StatementWrapper extends ProgramWrapper implements SupportSQLiteProgram {

    /**
     * Same object as program, kept with its own type so the execute methods need no cast.
     */
    public final SQLiteStatement statement;

    public StatementWrapper(SQLiteStatement delegate) {
        super(delegate);
        this.statement = delegate;
    }

    public long executeInsert() {
        // Per the platform API, returns the new row ID, or -1 when the insert fails.
        return this.statement.executeInsert();
    }

    public int executeUpdateDelete() {
        return this.statement.executeUpdateDelete();
    }
}
