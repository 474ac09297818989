package app.data.dao

import androidx.room.RoomSQLiteQuery
import app.text.Strings

/** The query statements of the generated DAOs: the SQL is a hidden string in two joined halves. */
object Queries {
    @JvmStatic
    fun acquire(argCount: Int, first: String, second: String, third: String, fourth: String): RoomSQLiteQuery =
        RoomSQLiteQuery.acquire(Strings.decode(first, second) + Strings.decode(third, fourth), argCount)
}
