package app.listeners

import android.view.View
import app.dialog.ConfirmSheetDialog

/** Click action picked by [kind] on [target]; usable as a click listener or a click handler. */
class ClickHandler3(val target: Any, val kind: Int) : View.OnClickListener, (View) -> Unit {
    override fun invoke(view: View) = onClick(view)

    override fun onClick(view: View?) {
        when (kind) {
            // ConfirmSheetDialog: the close icon
            4 -> (target as ConfirmSheetDialog).dismiss()
        }
    }
}
