package app.ui.callbacks

import app.dialog.LottieResultDialogFragment

/** Work posted to run later; [kind] picks what it does with [target]. */
class DelayedDialogRunnable(val target: Any, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            // the result animation has played: close the dialog
            1 -> (target as LottieResultDialogFragment).dismiss()
        }
    }
}
