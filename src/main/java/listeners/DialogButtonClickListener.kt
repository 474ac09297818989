package listeners

import android.view.View
import app.dialog.ThemeDialogFragment

/** Click action picked by [kind] on the dialog [target]. */
class DialogButtonClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            // ThemeDialogFragment: the first button closes it
            3 -> (target as ThemeDialogFragment).dismiss()
        }
    }
}
