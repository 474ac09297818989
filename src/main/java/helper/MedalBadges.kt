package helper

import android.content.Context

/** The "new" badge of earned special medals: a medal the user opened is marked read. */
object MedalBadges {
    private const val PREFS = "medal_badges"

    fun markRead(context: Context, medalId: String) {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        val read = HashSet(prefs.getStringSet("read", emptySet()) ?: emptySet())
        if (read.add(medalId)) {
            prefs.edit().putStringSet("read", read).apply()
        }
    }
}
