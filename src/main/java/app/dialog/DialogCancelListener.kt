/*
 * When the dialog is cancelled, sends a reminder through ReminderHelper with the dialog's context,
 * 0 and the dialog's limit.
 */
package app.dialog

import android.content.DialogInterface
import app.analytics.ReminderHelper

class DialogCancelListener(
    val dialog: GalneVelDialog
) : DialogInterface.OnCancelListener {
    
    override fun onCancel(dialogInterface: DialogInterface) {
        ReminderHelper.sendReminder(
            dialog.getContext(),
            0,
            dialog.limit
        )
    }
}
