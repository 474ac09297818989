/*
 * Highlights the time-set part of the footer, places the time-set bubble under it, scrolls the
 * page so the bubble stays above the next button, and aims the bubble's arrow. isEnabled picks the
 * side. When true, the part runs from the footer's left edge to the divider's right edge.
 * Otherwise it runs from the divider's left edge to the footer's right edge.
 */
package guide

import android.graphics.PointF
import androidx.constraintlayout.widget.ConstraintLayout
import priritix.zero.fastingtracker.weightloss.R

class TimeSetMaskLayoutTask(
    private val host: YGuideStartFastingHelper,
    private val offset: Int,
) : Runnable {
    override fun run() {
        val activity = host.activity
        val page = host.processingPage
        val locations = IntArray(2)

        page.getFooter().getLocationOnScreen(locations)
        // This is the footer's left x when enabled and its right x otherwise.
        val left = (if (host.isEnabled) locations[0] else locations[0] + page.getFooter().width)
        val top = locations[1] + offset
        val footerHeight = page.getFooter().height
        val footerDividerSize = activity.resources.getDimensionPixelSize(R.dimen.lo)
        val timeSetLeft =
            page.footerDivider.run {
                // This reuses locations, overwriting the footer's position.
                getLocationOnScreen(locations)
                (if (host.isEnabled) locations[0] + width else locations[0])
            }
        // Enabled, with the footer at 20 and a divider at 300 that is 2 wide, timeSetLeft is 302
        // and the length is 282. Disabled, with a footer 600 wide at 20, left is 620, timeSetLeft
        // is 300 and the length is 320.
        val timeSetLength = (if (host.isEnabled) timeSetLeft - left else left - timeSetLeft)
        val cornerSize = activity.resources.getDimensionPixelSize(R.dimen.bx)

        // This is the part's center: 161 in the enabled example and 460 in the disabled one.
        val maskRight =
            if (host.isEnabled) left + timeSetLength / 2
            else timeSetLeft + timeSetLength / 2

        val maskMiddle = top + footerHeight / 2

        val layoutTop = top + footerHeight + footerDividerSize
        val layoutBottom = layoutTop + host.viewTimeSetBubble.height
        host.tvGuideNext.getLocationOnScreen(locations)

        // The bubble's overflow past a point R.dimen.lo above the next button, floored at 0.
        val scroll = (layoutBottom - (locations[1] - activity.resources.getDimension(R.dimen.lo).toInt())).coerceAtLeast(0)
        page.scrollView?.scrollTo(0, scroll)

        host.maskView.highlightRect(
            PointF(
                maskRight.toFloat(),
                maskMiddle.toFloat() - scroll
            ),
            (timeSetLength + 2 * cornerSize), (footerHeight + 2 * footerDividerSize), true
        )

        // 调节time set位置
        val lp = host.viewTimeSetBubble.layoutParams as ConstraintLayout.LayoutParams
        lp.topMargin = layoutTop - scroll
        host.viewTimeSetBubble.layoutParams = lp

        // Enabled, the arrow aims at the footer's center. Otherwise it aims just past the
        // divider's right edge, shifted by R.dimen.c7.
        val arrowLeft =
            if (host.isEnabled) left.toFloat() + page.getFooter().width / 2f
            else timeSetLeft + page.footerDivider.width + activity.resources.getDimension(R.dimen.c7)

        // The translation is measured from the mask center. In the enabled example with a 600-wide
        // footer, 320 minus 161 gives 159.
        host.timeSetArrowImage.translationX = arrowLeft - maskRight.toFloat()
    }
}
