package data

import android.content.Context

/** The recipe card progress of the fasting page (new), kept in the "recipe_progress" preferences. */
object RecipeProgressStore {
    private const val PREFS = "recipe_progress"
    private const val KEY_COMPLETED = "last_completed_time"
    private const val KEY_SHOWN = "last_shown_time"
    private const val KEY_NEEDS_REFRESH = "needs_refresh"

    private fun prefs(context: Context) = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /** When the last recipe was completed (0: none). */
    fun getLastCompletedTime(context: Context): Long = prefs(context).getLong(KEY_COMPLETED, 0L)

    /** Takes the progress as shown; true when it changed since the card last showed it (or [force]). */
    fun updateState(context: Context, force: Boolean): Boolean {
        val completed = getLastCompletedTime(context)
        val shown = prefs(context).getLong(KEY_SHOWN, 0L)
        if (!force && completed == shown) return false
        prefs(context).edit().putLong(KEY_SHOWN, completed).apply()
        return true
    }

    fun setNeedsRefresh(context: Context, needsRefresh: Boolean) {
        prefs(context).edit().putBoolean(KEY_NEEDS_REFRESH, needsRefresh).apply()
    }

    /** The card shows the current progress (no refresh pending). */
    fun isRefreshed(context: Context): Boolean = !prefs(context).getBoolean(KEY_NEEDS_REFRESH, true)

    /** Forgets the progress (the recipes were reset). */
    fun clearProgress(context: Context) {
        prefs(context).edit().clear().apply()
    }
}
