package priritix.zero.fastingtracker.weightloss.iap

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/** Touches on the testimonials pager: the page scroll gives the swipe to the pager. */
class TransformationsTouchListener(private val activity: PremiumActivity) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val swiping = event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE
        activity.rootNestedScrollView.requestDisallowInterceptTouchEvent(swiping)
        return false
    }
}
