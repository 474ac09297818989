/*
 * Supplies the SQL for a shared Room statement, which compiles it once and hands it out through
 * acquire and release.
 */
package app.data.dao;

import app.text.Strings;

public final class ClearAllQuery extends androidx.room.SharedSQLiteStatement {
    public ClearAllQuery(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        Strings.get("", "");
        return Strings.get("", "");
    }
}
