package app.listeners

import android.view.View
import app.dialog.StartTimePickerDialog

/** Click action picked by [kind] on [target]. */
class ClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            // StartTimePickerDialog: "start now" sets the wheels to the current time
            6 -> {
                val dialog = target as StartTimePickerDialog
                dialog.selectTime(System.currentTimeMillis())
                StartTimePickerDialog.checkPlanEnd(dialog)
            }
        }
    }
}
