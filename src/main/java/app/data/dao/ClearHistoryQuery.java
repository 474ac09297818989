/*
 * Supplies the SQL for a shared Room statement that callers borrow with acquire and return with
 * release.
 */
package app.data.dao;

import app.text.Strings;

public final class ClearHistoryQuery extends androidx.room.SharedSQLiteStatement {
    public ClearHistoryQuery(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        Strings.get("", "");
        return Strings.get("", "");
    }
}
