package app.ui.lookup

import android.view.View
import app.dialog.ContentDialogFragment

/** Click action picked by [kind] on [target]. */
class ClickActionHandler(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            // ContentDialogFragment: the close icon
            2 -> (target as ContentDialogFragment).dismissDialog()
        }
    }
}
