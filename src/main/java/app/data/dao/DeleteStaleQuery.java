/*
 * Supplies the SQL for a shared Room statement, compiled once and reused through acquire and
 * release calls.
 */
package app.data.dao;

import app.text.Strings;

public final class DeleteStaleQuery extends androidx.room.SharedSQLiteStatement {
    public DeleteStaleQuery(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        Strings.get("", "");
        return Strings.get("", "");
    }
}
