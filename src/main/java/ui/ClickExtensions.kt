package ui

import android.os.Handler
import android.os.Looper
import android.view.View
import app.utils.ViewClickUtils

/** Sets a click action that ignores a second click within half a second. */
fun View.onSingleClick(action: (View) -> Unit) {
    ViewClickUtils.setOnSingleClickListener(this) { v -> action(v) }
}

/** Runs [block] on the main thread, after what is queued there now. */
fun postToUi(block: () -> Unit) {
    Handler(Looper.getMainLooper()).post(block)
}
