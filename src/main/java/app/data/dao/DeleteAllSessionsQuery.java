/*
 * Supplies Room with the SQL text, taken from Strings.resolve, for one reusable statement that the
 * session DAO runs inside deleteAll.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import app.text.Strings;

public final class DeleteAllSessionsQuery extends SharedSQLiteStatement {

    @Override
    public final String createQuery() {
        Strings.resolve("", "");
        return Strings.resolve("", "");
    }

    public DeleteAllSessionsQuery(RoomDatabase handle) {
        super(handle);
    }
}
