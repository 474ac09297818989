package app.ui.lookup

import android.view.View
import app.dialog.FastingInfoDialog

/** Click action picked by [kind] on [target]. */
class ClickHandler2(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            // FastingInfoDialog: its action button runs the dialog's callback, then closes it
            6 -> {
                val dialog = target as FastingInfoDialog
                dialog.listener?.run()
                dialog.dismissDialog()
            }
        }
    }
}
