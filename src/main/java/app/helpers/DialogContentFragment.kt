package app.helpers

import app.dialog.ConfirmSheetDialog

/** The debug preview of the confirm sheet: confirming it only closes it. */
class DialogContentFragment : ConfirmSheetDialog.ActionListener {
    override fun onConfirm() {
    }
}
