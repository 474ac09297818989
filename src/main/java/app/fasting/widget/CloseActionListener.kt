package app.fasting.widget

import android.view.View
import app.dialog.LanguageDialogFragment

/** Click action picked by [kind] on the dialog [target]. */
class CloseActionListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            // LanguageDialogFragment: its buttons close it
            8, 9 -> (target as LanguageDialogFragment).dismiss()
        }
    }
}
