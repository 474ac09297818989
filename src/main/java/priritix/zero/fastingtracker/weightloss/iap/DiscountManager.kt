package priritix.zero.fastingtracker.weightloss.iap

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.ui2.PreferenceStore2

/**
 * The limited-time discount of the premium page: it runs until the end time kept in the
 * preferences, and ticks the page's countdown every second while the page is in front.
 */
class DiscountManager private constructor() {
    private val handler = Handler(Looper.getMainLooper())
    private var listener: DiscountCountdownListener? = null
    private val tick = object : Runnable {
        override fun run() {
            val current = listener ?: return
            current.updateCountdown()
            if (listener === current) {
                handler.postDelayed(this, 1000L)
            }
        }
    }

    fun isDiscountActive(context: Context): Boolean = getRemainingTime(context) > 0L

    /** Time left of the discount, in ms (0 when none runs). */
    fun getRemainingTime(context: Context): Long {
        val end = PreferenceStore2.getInstance(context).getLong(KEY_END, 0L)
        return (end - System.currentTimeMillis()).coerceAtLeast(0L)
    }

    fun startCountdown(listener: DiscountCountdownListener) {
        handler.removeCallbacks(tick)
        this.listener = listener
        handler.post(tick)
    }

    fun stopCountdown(listener: DiscountCountdownListener) {
        if (this.listener === listener) {
            this.listener = null
            handler.removeCallbacks(tick)
        }
    }

    companion object {
        private const val KEY_END = "pl_discount_end"
        private val instance = DiscountManager()

        @JvmStatic
        fun getInstance(): DiscountManager = instance
    }
}
