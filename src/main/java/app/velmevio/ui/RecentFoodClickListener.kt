package app.velmevio.ui

import android.view.View
import app.dialog.InfoDialogFragment2

/** The food picker's recent foods button: runs the choice once, then closes the picker. [kind] is the button's slot. */
class RecentFoodClickListener(val dialog: InfoDialogFragment2, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val action = dialog.tertiaryAction
        dialog.tertiaryAction = null
        action?.onClick(view)
        dialog.dismiss()
    }
}
