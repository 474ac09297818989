package app.dispatch

import app.dialog.DayTimePickerDialog

/** Deferred work picked by [kind] on [target]. */
class ExecutorTask(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // DayTimePickerDialog: the wheels settled, tell the dialog's owner
            5 -> (target as DayTimePickerDialog).callback?.invoke()
        }
    }
}
