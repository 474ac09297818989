package app.feedback

import android.app.Dialog
import android.content.Context

/**
 * Feedback confirm dialog: its button passes the chosen value to the owner of [callback], then closes.
 * Gap of the first commit, written from its caller (ClickHandler6 else-kind).
 */
class FeedbackConfirmDialog(context: Context, @JvmField val callback: Callback) : Dialog(context) {

    /** Who receives the confirmed value, and the value. */
    class Callback(@JvmField val owner: Owner, @JvmField val value: Int)

    fun interface Owner {
        fun onConfirmed(value: Int)
    }
}
