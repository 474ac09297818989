/*
 * Supplies Room with the SQL text for a shared, reusable statement bound to one database, built
 * through Strings.join.
 */
package app.data.dao;

import app.text.Strings;

public final class DeleteAllStatement extends androidx.room.SharedSQLiteStatement {
    public DeleteAllStatement(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        Strings.join("", "");
        return Strings.join("", "");
    }
}
