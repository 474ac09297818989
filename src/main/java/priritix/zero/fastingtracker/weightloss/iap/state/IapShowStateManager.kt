package priritix.zero.fastingtracker.weightloss.iap.state

import android.content.Context

/** Whether a premium page is open, so that other pop-ups keep out of its way. */
class IapShowStateManager private constructor() {
    var isShowing: Boolean = false
        private set

    fun onShow() {
        isShowing = true
    }

    fun setClosed(closed: Boolean) {
        isShowing = !closed
    }

    companion object {
        private val instance = IapShowStateManager()

        @JvmStatic
        fun getInstance(context: Context): IapShowStateManager = instance
    }
}
