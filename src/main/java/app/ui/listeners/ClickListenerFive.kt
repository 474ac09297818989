package app.ui.listeners

import android.view.View
import app.dialog.ConfirmDialogFragment
import app.dialog.MedalDialogFragment

/** Click action picked by [kind]; [target] has the type that the kind needs. */
class ClickListenerFive(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            // ConfirmDialogFragment: the second choice, then close
            1 -> {
                val fragment = target as ConfirmDialogFragment
                fragment.listener?.onNegative()
                fragment.dismiss()
            }
            // MedalDialogFragment: cancel closes it
            2 -> (target as MedalDialogFragment).dismiss()
        }
    }
}
