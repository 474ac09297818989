package app.listeners

import android.view.View
import app.dialog.ConfirmSheetDialog
import app.dialog.DateTimePickerDialog

/** Click action picked by [kind] on [target]. */
class DialogActionClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            // DateTimePickerDialog: close
            3 -> (target as DateTimePickerDialog).dismiss()
            // ConfirmSheetDialog: the main action, then close
            4 -> {
                val dialog = target as ConfirmSheetDialog
                dialog.listener.onConfirm()
                dialog.dismiss()
            }
        }
    }
}
