package app.velmevio.ui

import android.view.View
import app.dialog.InfoDialogFragment2

/** The food picker's first (pick) button: runs the choice once, then closes the picker. [kind] is the button's slot. */
class PickDialogClickListener(val dialog: InfoDialogFragment2, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val action = dialog.primaryAction
        dialog.primaryAction = null
        action?.onClick(view)
        dialog.dismiss()
    }
}
