/*
 * Room shared statement whose SQL text comes from Strings.lookup in createQuery; Room compiles
 * that text and reuses the compiled statement across executions.
 */
package app.data.dao;

import app.text.Strings;

public final class PresetFoodDeleteAllStatement extends androidx.room.SharedSQLiteStatement {
    public PresetFoodDeleteAllStatement(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // The result of this first lookup is not used.
        Strings.lookup("",
                "");
        final String _query = Strings.lookup("",
                "");
        return _query;
    }
}
