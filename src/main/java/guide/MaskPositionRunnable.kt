/*
 * Lays out the guide's first step once the page is laid out. It finds the countdown view's centre
 * on screen and scrolls the processing page so the bubble clears the next button. It then cuts a
 * mask hole at that centre and moves the bubble and its arrow under the countdown, with every
 * position shifted up by that scroll.
 */
package guide

import android.graphics.PointF
import androidx.constraintlayout.widget.ConstraintLayout
import priritix.zero.fastingtracker.weightloss.R

/**
 * The guide's first step: a round hole over the timer's start button, its bubble placed under it
 * (the page scrolled by [offset] so far).
 */
class MaskPositionRunnable(
    private val host: YGuideStartFastingHelper,
    private val offset: Int,
) : Runnable {
    override fun run() {
        val activity = host.activity
        val page = host.processingPage
        val locations = IntArray(2)

        val countdownView = page.getCountdownView()
        countdownView.getLocationOnScreen(locations)
        val size = countdownView.width
        val targetX = locations[0] + size / 2
        val targetY = locations[1] + countdownView.height / 2 + offset

        val layoutTop = locations[1] + offset + countdownView.height
        val layoutBottom = layoutTop + host.viewStartBubble.height
        host.tvGuideNext.getLocationOnScreen(locations)
        // Scrolls by how far the bubble's bottom passes the next button's top, less a dimension
        // margin, and never by a negative amount. For example, a bubble bottom of 1500, a button
        // top of 1400 and a margin of 30 give a scroll of 130.
        val scroll = (layoutBottom - (locations[1] - activity.resources.getDimension(R.dimen.lo).toInt())).coerceAtLeast(0)
        page.scrollView?.scrollTo(0, scroll)

        host.maskView.highlight(PointF(targetX.toFloat(), targetY.toFloat() - scroll), size, true)

        val lp = host.viewStartBubble.layoutParams as ConstraintLayout.LayoutParams
        lp.topMargin = layoutTop - scroll
        host.viewStartBubble.layoutParams = lp
        host.startArrowImage.translationX = targetX - host.viewStartBubble.width / 2f
    }
}
