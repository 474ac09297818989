/*
 * Supplies the SQL for a shared Room statement that is compiled once and reused through acquire
 * and release.
 */
package app.data.dao;

import app.text.Strings;

public final class ResetProgressQuery extends androidx.room.SharedSQLiteStatement {
    public ResetProgressQuery(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        Strings.get("", "");
        return Strings.get("", "");
    }
}
