package app.progress

import android.view.View

/** Drives a progress [view]; a layout pass (LayoutActionRunnable) marks it set up by hand and redraws it. */
class ProgressController(val view: View) {
    /** Set up by the page itself rather than restored. */
    var manuallyCreated = false

    /** Draws the progress again from its current state. */
    fun invalidateState() {
        view.invalidate()
    }
}
