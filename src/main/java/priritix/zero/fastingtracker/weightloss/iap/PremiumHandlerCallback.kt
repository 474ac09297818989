/*
 * Handles the premium page's handler messages, refreshing the discount countdown on each countdown
 * message while the page is still open.
 */
package priritix.zero.fastingtracker.weightloss.iap

import android.os.Handler
import android.os.Message

/** Messages of the premium page: [MSG_COUNTDOWN] refreshes the discount countdown. */
class PremiumHandlerCallback(private val activity: PremiumActivity) : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        if (msg.what == MSG_COUNTDOWN && !activity.isFinishing) {
            activity.updateCountdown()
            return true
        }
        // Returning false lets the handler itself deal with any other message.
        return false
    }

    companion object {
        const val MSG_COUNTDOWN = 1
    }
}
