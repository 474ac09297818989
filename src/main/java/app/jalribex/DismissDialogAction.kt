/*
 * A function object that dismisses whatever ConfirmDialog it is given.
 */
package app.jalribex

import app.dialog.ConfirmDialog

internal class DismissDialogAction : (ConfirmDialog) -> Unit {
    override operator fun invoke(dialog: ConfirmDialog) {
        dialog.dismiss()
    }
}
