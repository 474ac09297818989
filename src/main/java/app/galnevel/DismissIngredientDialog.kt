/*
 * Dismisses the given ConfirmDialog when invoked as a one-argument callback.
 */
package app.galnevel

import app.dialog.ConfirmDialog

internal class DismissIngredientDialog : Function1<ConfirmDialog, Unit> {
    override fun invoke(dialog: ConfirmDialog) {
        dialog.dismiss()
    }
}
