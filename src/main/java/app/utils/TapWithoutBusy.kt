package app.utils

import android.os.SystemClock
import android.view.View

/** Runs [action] on a tap of the view, letting one tap through per half second. */
fun View.tapWithoutBusy(action: (View) -> Any?) {
    var lastTap = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (now - lastTap >= 500L) {
            lastTap = now
            action(view)
        }
    }
}
