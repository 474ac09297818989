package utils

import android.os.SystemClock
import android.view.View
import app.ui2.hide
import app.ui2.makeInvisible
import app.ui2.show

/** The view helpers of app.ui2 as plain calls. */
object ViewExt {
    @JvmStatic
    fun visible(view: View) = view.show()

    @JvmStatic
    fun gone(view: View) = view.hide()

    @JvmStatic
    fun invisible(view: View) = view.makeInvisible()

    /** A click listener that ignores taps coming within half a second of the last one. */
    @JvmStatic
    fun setSafeClickListener(view: View, action: (View) -> Any?) {
        var lastClick = 0L
        view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (now - lastClick >= 500L) {
                lastClick = now
                action(it)
            }
        }
    }
}
