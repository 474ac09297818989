package dispatch

import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View

import priritix.zero.fastingtracker.weightloss.iap.PremiumYActivity

import com.inmobi.media.Y3_2

/**
 * Touch listener shared by several views; [kind] selects the action run on [target].
 */
class PremiumTouchListener(
    val target: KeyEvent.Callback,
    val kind: Int
) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean = when (kind) {
        0 -> Y3_2.c(target as Y3_2, v, event)

        else -> {
            // Remembers the time of the last touch; the event is not consumed.
            val activity = target as PremiumYActivity
            activity.touchView.tag = System.currentTimeMillis()
            false
        }
    }
}
