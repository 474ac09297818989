package listeners

import app.dialog.ConfirmDialog

/** Runs when the press animation of a dialog's button ends; [kind] 15: the confirm dialog's confirm. */
class DialogActionCallback(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            15 -> {
                val dialog = target as ConfirmDialog
                dialog.onConfirm?.invoke(dialog)
                dialog.dismiss()
            }
        }
    }
}
