package app.jalribex

import android.view.View
import app.dialog.ActionSheetDialog

/**
 * A dialog's button; [kind] 3: the reminder help sheet's close button, which closes it through its callback.
 * Gap of the first commit, written from its caller (`app/dialog/ActionSheetDialog`).
 */
class DialogActionCallback(private val target: Any, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            3 -> (target as ActionSheetDialog).dismissWithCallback()
        }
    }
}
