package app.data.dao

import android.database.Cursor

/**
 * Room's cursor helper (androidx.room.util.CursorUtil) as the generated DAOs call it; Room's is a
 * file of top-level functions, which Kotlin code cannot call through the file's class name.
 */
object CursorUtil {
    @JvmStatic
    fun getColumnIndexOrThrow(cursor: Cursor, name: String): Int = androidx.room.util.getColumnIndexOrThrow(cursor, name)
}
