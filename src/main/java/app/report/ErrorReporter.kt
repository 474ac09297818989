package app.report

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics

/** Sends caught faults to the crash reporter. */
object ErrorReporter {
    /** Logs [error] and records it; [cause] is the throwable that led to it (often the same one). */
    @JvmStatic
    fun reportIfSerious(error: Throwable, cause: Throwable) {
        Log.e("ErrorReporter", error.message ?: error.toString(), cause)
        FirebaseCrashlytics.getInstance().recordException(error)
    }
}
