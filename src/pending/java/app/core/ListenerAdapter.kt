/*
 * Adapts one callback object to three listener interfaces. Only attachCompleter depends on
 * ordinal: it stores the completer on a capture session for ordinal 0, or in a camera session's
 * release slot for any other value, and returns a label string. The checked-change and scroll
 * callbacks ignore ordinal.
 */
package app.core

import android.view.View
import androidx.core.widget.NestedScrollView
import app.camera.CameraSession
import app.checks.Checks
import app.futures.FutureAdapter
import app.widget.ToggleButton
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.status.FastingStatusActivity

class ListenerAdapter(val callback: Any?, val ordinal: Int):
    FutureAdapter.Resolver<Any?>,
    ToggleButton.OnCheckedChangeListener,
    NestedScrollView.OnScrollChangeListener {

    override fun attachCompleter(e: FutureAdapter.Completer<Any?>?): Any? {
        return when(ordinal) {
            0->
                with(callback as CaptureSession) {
                    // The completer is stored even when null, replacing any earlier one without a
                    // check.
                    completer = e
                    "CaptureCompleteFuture"
                }

            else -> {
                val session = callback as CameraSession
                synchronized(session.lock) {
                    // Under the lock, a second attach while a release completer is still set fails
                    // this state check.
                    Checks.checkState("Release completer expected to be null", session.releaseCompleter == null)
                    session.releaseCompleter = e
                    "Release[session=$session]"
                }
            }
        }
    }

    override fun onCheckedChanged(isChecked: Boolean) {
        // Only a switch to unchecked is passed on; checking the toggle does nothing.
        if (!isChecked) {
            (callback as FastingStatusActivity).updateSwitchState(false)
        }
    }

    override fun f(
        v: NestedScrollView,
        scrollX: Int
    ) {
        val button = callback
        // The target view is shown for any positive horizontal offset and hidden at zero or below.
        if (scrollX > 0) {
            (button as View).visibility = View.VISIBLE
        } else {
            (button as View).visibility = View.GONE
        }
    }
}
