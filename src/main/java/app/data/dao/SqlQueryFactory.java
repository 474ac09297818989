/*
 * Builds a pooled RoomSQLiteQuery from query3 and query4 joined, passing the int through as Room's
 * bind-argument count, which callers match with bindLong positions.
 */
package app.data.dao;

import app.text.Strings;

public final class SqlQueryFactory {
    public static androidx.room.RoomSQLiteQuery createQuery(int pageIndex, String query1, String query2, String query3, String query4) {
        Strings.join(query1, query2);
        String queryString = Strings.join(query3, query4);
        return androidx.room.RoomSQLiteQuery.acquire(queryString, pageIndex);
    }
}
