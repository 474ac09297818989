package app.actions

import androidx.fragment.app.DialogFragment

/** The share card's "dismiss me" call (kind 21: the share card dialog): closes the dialog that holds the card. */
class DismissMeHandler(private val dialog: DialogFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (dialog.isAdded) dialog.dismissAllowingStateLoss()
    }
}
