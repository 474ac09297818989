package app.ui2

import android.os.SystemClock
import android.view.View

/** A click listener that lets one click through per short interval (double taps count once). */
abstract class ViewClickListener : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(view: View) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < 500L) return
        lastClickTime = now
        onViewClicked(view)
    }

    abstract fun onViewClicked(view: View)
}
