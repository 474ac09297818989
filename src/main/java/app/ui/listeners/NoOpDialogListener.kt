/*
 * A confirm listener whose positive and negative callbacks both do nothing.
 */
package app.ui.listeners

import app.dialog.ConfirmDialogFragment

class NoOpDialogListener : ConfirmDialogFragment.ConfirmListener {
    override fun onPositive() {}

    override fun onNegative() {}
}
