package app.velmevio.ui

import android.view.View
import app.dialog.InfoDialogFragment2

/** The food picker's scan button: runs the choice once, then closes the picker. [kind] is the button's slot. */
class ScanFoodClickListener(val dialog: InfoDialogFragment2, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val action = dialog.quaternaryAction
        dialog.quaternaryAction = null
        action?.onClick(view)
        dialog.dismiss()
    }
}
