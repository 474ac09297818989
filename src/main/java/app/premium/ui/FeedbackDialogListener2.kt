/*
 * On confirm, opens a note dialog whose sent feedback goes to FeedbackSubmitListener and whose
 * dismissal finishes the activity, so dismissing the note dialog also closes the screen.
 */
package app.premium.ui

import app.dialog.ConfirmFragment
import app.dialog.NoteDialog
import priritix.zero.fastingtracker.weightloss.iap.PremiumYFoodAiActivity

class FeedbackDialogListener2(private val activity: PremiumYFoodAiActivity) : ConfirmFragment.Callback {

    override fun onConfirm() {
        val listener = FeedbackSubmitListener(activity)
        NoteDialog().apply {
            setCallback(listener)
            setDismissCallback {
                this@FeedbackDialogListener2.activity.finish()
            }
        }.show(activity.supportFragmentManager)
    }
}
