/*
 * Callback that dismisses the ConfirmDialog passed to it, returning Unit.
 */
package app.galnevel

import app.dialog.ConfirmDialog

internal class DismissEditIngredientDialog : Function1<ConfirmDialog, Unit> {
    override fun invoke(dialog: ConfirmDialog) {
        dialog.dismiss()
    }
}
