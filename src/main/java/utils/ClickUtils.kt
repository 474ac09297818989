package utils

import android.os.SystemClock
import android.view.View

/** Click handling that ignores a second tap within [MIN_INTERVAL_MS]. */
object ClickUtils {
    private const val MIN_INTERVAL_MS = 500L

    /** The same as [setOnSafeClick]. */
    @JvmStatic
    fun setOnSingleClickListener(view: View, action: (View) -> Unit) = setOnSafeClick(view, action)

    @JvmStatic
    fun setOnSafeClick(view: View, action: (View) -> Unit) {
        var lastClick = 0L
        view.setOnClickListener { v ->
            val now = SystemClock.elapsedRealtime()
            if (now - lastClick >= MIN_INTERVAL_MS) {
                lastClick = now
                action(v)
            }
        }
    }
}
