/*
 * Sends one analytics event when the sheet closes, labelled by the content the dialog showed.
 */
package fasting.tracker.app.core.dialog

import android.content.DialogInterface
import priritix.zero.fastingtracker.weightloss.utils.analytics.Analytics

/** Logs that the consult-your-doctor sheet was closed. */
class DismissListener(private val dialog: ConsultDoctorDialog) : DialogInterface.OnDismissListener {

    override fun onDismiss(d: DialogInterface) {
        // useDefaultContent true gives close_doctor; false gives close_doctor_health.
        val content = if (dialog.useDefaultContent) "close_doctor" else "close_doctor_health"
        Analytics.get(dialog.context).track(dialog.context, "guide_newuser_11", content)
    }
}
