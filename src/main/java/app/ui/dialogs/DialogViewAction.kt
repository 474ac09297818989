package app.ui.dialogs

import android.app.Dialog
import android.view.View

/**
 * A click on a dialog's view that acts on the dialog; kind 2: the week edit dialog's close view
 * closes it (its save text is `WidgetActionHandler` kind 3).
 */
class DialogViewAction(private val dialog: Dialog, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            2 -> dialog.dismiss()
        }
    }
}
