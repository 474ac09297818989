package manager

import android.content.Context
import app.repository.FastingManager

/** When the recipe card of the processing page (plan view) loads its recipes again ("recipe_card" preferences). */
object RecipeManager {
    private const val PREFS = "recipe_card"
    private const val KEY_PENDING = "refresh_pending"
    private const val KEY_LAST = "last_refresh_time"
    private const val KEY_FASTING = "last_fasting"

    private fun prefs(context: Context) = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /** A refresh is pending, or (unless [skipFastingCheck]) the fast's state changed since the last load. */
    fun shouldRefresh(context: Context, skipFastingCheck: Boolean): Boolean {
        if (prefs(context).getBoolean(KEY_PENDING, true)) return true
        if (skipFastingCheck) return false
        val fasting = FastingManager.getInstance(context).isFasting()
        return prefs(context).getBoolean(KEY_FASTING, !fasting) != fasting
    }

    /** Marks a refresh as pending or done; a finished refresh keeps its time and the fast's state. */
    fun setRefreshPending(context: Context, pending: Boolean) {
        val editor = prefs(context).edit().putBoolean(KEY_PENDING, pending)
        if (!pending) {
            editor.putLong(KEY_LAST, System.currentTimeMillis())
            editor.putBoolean(KEY_FASTING, FastingManager.getInstance(context).isFasting())
        }
        editor.apply()
    }

    /** When the recipes were loaded last (0: never). */
    fun getLastRefreshTime(context: Context): Long = prefs(context).getLong(KEY_LAST, 0L)

    /** Forgets the loaded recipes: the next showing loads them again. */
    fun clearRecipes(context: Context) {
        prefs(context).edit().clear().apply()
    }
}
