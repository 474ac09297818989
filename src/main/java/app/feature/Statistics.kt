package app.feature

import android.util.Log

/**
 * The app's feature outcome counts (whether a picture was saved, ...). Gap of the first commit, written from its
 * callers (`app/mine/SaveResultHandler`, `SaveTask`); the analytics service that would collect them is not part
 * of this build, so each outcome is counted here and written to the log.
 */
object Statistics {
    enum class Type { SAVE_PICTURE }

    private val counts = HashMap<String, Int>()

    @JvmStatic
    fun record(type: Type, success: Boolean) {
        val key = type.name + (if (success) ":ok" else ":failed")
        val count = synchronized(counts) { ((counts[key] ?: 0) + 1).also { counts[key] = it } }
        Log.i("Statistics", "$key $count")
    }
}
