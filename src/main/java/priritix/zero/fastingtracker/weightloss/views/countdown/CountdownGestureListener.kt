package priritix.zero.fastingtracker.weightloss.views.countdown

import android.view.GestureDetector
import android.view.MotionEvent

/** Taps on the countdown ring: a tap on a medal tells the view's medal listener. */
class CountdownGestureListener(val view: FastingCountdownNewView) : GestureDetector.SimpleOnGestureListener() {
    override fun onDown(e: MotionEvent): Boolean = view.medalListener != null

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        val listener = view.medalListener ?: return false
        for (medal in view.medals) {
            val bounds = medal.bounds ?: continue
            if (bounds.contains(e.x.toInt(), e.y.toInt())) {
                listener.onMedalClick(medal)
                return true
            }
        }
        return false
    }
}
