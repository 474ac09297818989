package priritix.zero.fastingtracker.weightloss.dialog

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar

/** Waits with the user while a purchase is confirmed. */
class PremiumDialog(context: Context) : Dialog(context) {
    init {
        setContentView(ProgressBar(context))
        setCancelable(false)
    }

    fun dismissDialog() {
        if (isShowing) {
            dismiss()
        }
    }
}
