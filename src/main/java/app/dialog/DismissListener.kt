package app.dialog

import android.content.DialogInterface

/** Dismiss action picked by [kind] on [target]. */
class DismissListener(val target: Any, val kind: Int) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        when (kind) {
            // InfoDialogFragment3: tell its listener
            0 -> (target as InfoDialogFragment3).listener?.onDismiss()
        }
    }
}
