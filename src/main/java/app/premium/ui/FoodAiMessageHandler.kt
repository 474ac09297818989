/*
 * Handles messages for the Food AI screen: message 10 dismisses the binding's dialog and shows a
 * confirm dialog, whose confirm leads to the feedback note and whose dismissal finishes the
 * activity.
 */
package app.premium.ui

import android.os.Handler
import android.os.Message
import app.dialog.ConfirmFragment
import priritix.zero.fastingtracker.weightloss.iap.PremiumYFoodAiActivity

class FoodAiMessageHandler(private val activity: PremiumYFoodAiActivity) : Handler.Callback {

    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            10 -> {
                activity.apply {
                    binding?.dismissDialog()
                    val fragment = FeedbackDialogListener2(this@apply)
                    ConfirmFragment().apply {
                        setCallback(fragment)
                        setDismissCallback {
                            finish()
                        }
                    }.show(supportFragmentManager)
                }
            }
        }
        // Returning true marks every message as handled, including codes other than 10.
        return true
    }
}
