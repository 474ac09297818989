package listener

import android.os.SystemClock
import android.view.View

/** A click listener that lets one click through and ignores the taps that follow it within [INTERVAL_MS]. */
abstract class OneClickListener : View.OnClickListener {
    private var lastClick = 0L

    abstract fun onOneClick(v: View?)

    override fun onClick(v: View?) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick < INTERVAL_MS) {
            return
        }
        lastClick = now
        onOneClick(v)
    }

    companion object {
        const val INTERVAL_MS = 600L
    }
}
