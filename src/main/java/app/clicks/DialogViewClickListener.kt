package app.clicks

import android.app.Dialog
import android.view.View

/** Click listener of a dialog's views; [kind] selects the action: 8 closes the dialog. */
class DialogViewClickListener(val dialog: Dialog, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            8 -> dialog.dismiss()
        }
    }
}
