/*
 * Shows a new TrackedDialogFragment of the given type with a DialogCallback attached, but only
 * when the DebugFlags holder's activity is not destroyed.
 */
package app.dialog

import priritix.zero.fastingtracker.weightloss.dialog.DebugFlags

class ShowFragmentTask(
    private val dialog: DebugFlags,
    private val type: Int
) : Runnable {
    override fun run() {
        val activity = dialog.activity
        if (!activity.isDestroyed) {
            TrackedDialogFragment(type)
                .apply {
                    listener = DialogCallback(1, this, dialog)
                }
                .show(activity.supportFragmentManager)
        }
    }
}
