package app.utils

import android.os.SystemClock
import android.view.View

/** Click helpers for views. */
object ViewClickUtils {
    private const val MIN_INTERVAL = 500L

    /** Sets a click listener that ignores a second click within half a second. */
    @JvmStatic
    fun setOnSingleClickListener(view: View, listener: View.OnClickListener) {
        var lastClick = 0L
        view.setOnClickListener { v ->
            val now = SystemClock.elapsedRealtime()
            if (now - lastClick >= MIN_INTERVAL) {
                lastClick = now
                listener.onClick(v)
            }
        }
    }
}
