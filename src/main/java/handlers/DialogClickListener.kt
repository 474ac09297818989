package handlers

import android.app.Dialog
import android.view.View

/** A click on a dialog's view; [kind] selects the action on [target]. */
class DialogClickListener(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            // The close button
            8 -> (target as Dialog).dismiss()
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
