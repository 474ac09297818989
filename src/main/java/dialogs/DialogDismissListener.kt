package dialogs

import android.content.DialogInterface
import priritix.zero.fastingtracker.weightloss.dialog.BottomInfoDialog

/** Dismiss action picked by [kind] on [target]. */
class DialogDismissListener(val target: Any, val kind: Int) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        when (kind) {
            // BottomInfoDialog: tell its listener
            1 -> (target as BottomInfoDialog).listener?.onDismiss()
        }
    }
}
