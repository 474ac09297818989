/*
 * Builds a new AlertDialog on each show call. Nothing is shown while the activity is finishing.
 * The anchor is kept, but show never reads it.
 */
package app.dialog

import android.app.Activity
import android.view.View
import androidx.appcompat.app.AlertDialog

/** A tip with a title and a message; its button tells [callback] that the tip was confirmed. */
class TipDialog(
    val activity: Activity,
    val title: String,
    val message: String,
    val callback: Callback?,
    val anchor: View?
) {
    interface Callback {
        fun onConfirm()
    }

    fun show() {
        // No window is shown for an activity that is going away, and the callback then never
        // fires.
        if (activity.isFinishing) return
        val builder = AlertDialog.Builder(activity).setMessage(message)
            .setPositiveButton(android.R.string.ok) { dialog, _ ->
                dialog.dismiss()
                // Runs after dismiss, so the tip is already closing when the callback acts.
                callback?.onConfirm()
            }
        // With an empty title, no title is set.
        if (title.isNotEmpty()) builder.setTitle(title)
        builder.show()
    }

    companion object {
        @JvmStatic
        fun create(activity: Activity, title: String, message: String, callback: Callback?, anchor: View?): TipDialog =
            TipDialog(activity, title, message, callback, anchor)
    }
}
