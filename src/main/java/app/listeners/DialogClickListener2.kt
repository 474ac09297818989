package app.listeners

import android.view.View
import app.dialog.StartTimePickerDialog

/** Click action picked by [kind] on [target]. */
class DialogClickListener2(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            // StartTimePickerDialog: cancel
            3 -> (target as StartTimePickerDialog).dismiss()
        }
    }
}
