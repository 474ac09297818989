package errors

import android.util.Log

/** Records a caught error in the log, with what it was caught from. */
object ErrorTracker {
    private const val TAG = "ErrorTracker"

    fun record(error: Throwable, source: Any?) {
        Log.e(TAG, source.toString(), error)
    }
}
