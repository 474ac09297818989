package unnamed

import android.view.View
import fasting.tracker.app.core.dialog.ConsultDoctorDialog

/** Clicks in the consult-your-doctor sheet: 0 the area above it closes it, 1 "start" goes on. */
class DialogClickListener(private val kind: Int, private val dialog: ConsultDoctorDialog) : View.OnClickListener {

    override fun onClick(v: View) {
        dialog.dismiss()
        if (kind == 1) {
            dialog.callback.onContinue()
        }
    }
}
