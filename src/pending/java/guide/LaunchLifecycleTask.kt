/*
 * Launches a coroutine in the activity's lifecycleScope, so host.activity must be a LifecycleOwner
 * or the cast throws. The coroutine measures the countdown fire and text views and scrolls the
 * page against the next button's position. It then sets the fat-burning bubble's top margin and
 * circles the fire area with the mask.
 */
package guide

import android.graphics.PointF
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import priritix.zero.fastingtracker.weightloss.R
import kotlinx.coroutines.launch

class LaunchLifecycleTask(
    private val host: YGuideStartFastingHelper,
    private val top: Int
) : Runnable {
    override fun run() {
        (host.activity as LifecycleOwner).lifecycleScope.launch {
            val activity = host.activity
            val page = host.processingPage
            val locations = IntArray(2)

            // The location is read only when the fire view exists. Otherwise locations stays at
            // 0,0 and the height is 0.
            val countdownFireViewHeight = page.getCountdownView().getCountdownFireView()?.run {
                getLocationOnScreen(locations)
                height
            } ?: 0
            val fireHeight = (page.getCountdownView().getCountdownFireView()?.height ?: 0)
            val textHeight = page.getCountdownView().getTextView().height
            // This is the fire view's top plus the fire and text heights.
            val textBottom = locations[1] + fireHeight + textHeight
            // This extends textBottom by the fire view's height again and by the bubble's height.
            val layoutBottom = textBottom + countdownFireViewHeight + host.getViewFatBurning().height
            host.getTvGuideNext().getLocationOnScreen(locations)

            // This is not floored here. With layoutBottom 1500, the button at 1400 and a gap of
            // 40, it is 140, and it can be negative.
            val scroll = layoutBottom - (locations[1] - activity.resources.getDimension(R.dimen.lo).toInt())
            // Only the argument passed to scrollView's v is floored at 0. The margin and the mask
            // below use the raw value.
            page.scrollView?.v(if (scroll < 0) 0 else scroll)

            // 调节fatburning位置
            val lp = host.getViewFatBurning().layoutParams as ConstraintLayout.LayoutParams
            lp.topMargin = layoutBottom - scroll
            host.getViewFatBurning().layoutParams = lp

            // locations now holds tvGuideNext's position, so x comes from that view. y is
            // textBottom minus the text height, which is the fire view's bottom, less scroll.
            host.getMaskView().highlight(
                PointF(
                    locations[0].toFloat(),
                    textBottom.toFloat() - textHeight - scroll
                ), fireHeight, true
            )
        }
    }
}
