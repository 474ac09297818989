package priritix.zero.fastingtracker.weightloss.iap

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/** Touches on the top pager: the automatic paging waits while the user swipes it. */
class TopCoverTouchListener(private val activity: PremiumActivity) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        AutoScrollRunnable.lastTouchTime = System.currentTimeMillis()
        return false
    }
}
