/*
 * Forwards binding calls from the androidx program interface to a platform SQLiteProgram, so
 * androidx queries and statements can bind values onto framework objects. Indexes pass through
 * unchanged, so they are 1-based as SQLite requires.
 */
package app.db;

import android.database.sqlite.SQLiteProgram;

import androidx.sqlite.db.SupportSQLiteProgram;

/**
 * Wraps a {@link SQLiteProgram}.
 */
public class ProgramWrapper implements SupportSQLiteProgram {

    /**
     * Also read by StatementWrapper, which holds the same object under its statement type.
     */
    public final SQLiteProgram program;

    public ProgramWrapper(SQLiteProgram delegate) {
        this.program = delegate;
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        this.program.bindBlob(index, value);
    }

    @Override
    public void bindDouble(int index, double value) {
        this.program.bindDouble(index, value);
    }

    @Override
    public void bindLong(int index, long value) {
        this.program.bindLong(index, value);
    }

    @Override
    public void bindNull(int index) {
        this.program.bindNull(index);
    }

    @Override
    public void bindString(int index, String value) {
        this.program.bindString(index, value);
    }

    @Override
    public void clearBindings() {
        // Resets every bound value, so the program can be bound again before its next run.
        this.program.clearBindings();
    }

    @Override
    public void close() {
        this.program.close();
    }
}
