package app.analytics

import android.content.Context

/** Remembers which ids an event was already sent for, so that each (event, id) pair is sent once. */
class MealCardStyle private constructor() {
    private fun prefs(context: Context) =
        context.applicationContext.getSharedPreferences("core_event_records", Context.MODE_PRIVATE)

    fun isRecorded(context: Context, eventKey: String, id: String): Boolean =
        prefs(context).getStringSet(eventKey, emptySet())?.contains(id) == true

    fun recordOnce(context: Context, eventKey: String, id: String) {
        val prefs = prefs(context)
        val ids = HashSet(prefs.getStringSet(eventKey, emptySet()) ?: emptySet())
        if (ids.add(id)) {
            prefs.edit().putStringSet(eventKey, ids).apply()
        }
    }

    companion object {
        @JvmField
        val factory = MealCardStyle()
    }
}
