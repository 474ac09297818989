package app.data.dao;

import app.text.Strings;

public final class WeightEntryDeleteAllStatement extends androidx.room.SharedSQLiteStatement {
    public WeightEntryDeleteAllStatement(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // The result of this first lookup is not used.
        Strings.lookup("", "");
        final String _query = Strings.lookup("", "");
        return _query;
    }
}
