package app.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/** The shared statements of the streak database in one class; kind 1 deletes every streak record. */
public final class SharedStatement extends SharedSQLiteStatement {
    public final int kind;

    public SharedStatement(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        return "DELETE FROM streak_entries";
    }
}
