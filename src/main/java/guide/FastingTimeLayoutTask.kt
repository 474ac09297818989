/*
 * Highlights the fasting duration and status block and places the fasting-time bubble just under
 * it, scrolling the page so the bubble ends above the guide's next button. The screen positions of
 * the page's views give a rectangle. The page is scrolled, and then the mask and the bubble's top
 * margin both take that same scroll off. Sizes and screen locations read as zero until the views
 * are laid out.
 */
package guide

import android.graphics.PointF
import androidx.constraintlayout.widget.ConstraintLayout
import priritix.zero.fastingtracker.weightloss.R

class FastingTimeLayoutTask(
    private val host: YGuideStartFastingHelper,
    private val offset: Int,
) : Runnable {
    override fun run() {
        val activity = host.activity
        val page = host.processingPage
        val locations = IntArray(2)

        page.getDurationView().getLocationOnScreen(locations)
        val left = locations[0]

        page.getStatusLabel().getLocationOnScreen(locations)
        // The block's x comes from the duration view but its y comes from the status label,
        // shifted by offset.
        val top = locations[1] + offset
        // In spite of its name, this holds the duration view's width, and it becomes the highlight
        // width.
        val itemBottom = page.getDurationView().width

        val cornerSize = activity.resources.getDimensionPixelSize(R.dimen.bx)
        // Once fasting has started, the block also covers the percent and time views, so its
        // height adds up four views instead of two.
        var height = when {
            host.fastingStarted -> page.getDurationView().height + page.getStatusLabel().height + page.getPercentView().height + page.getTimeView().height
            else -> page.getDurationView().height + page.getStatusLabel().height
        }
        var guideSize = when {
            host.fastingStarted -> activity.resources.getDimensionPixelSize(R.dimen.lo)
            else -> activity.resources.getDimensionPixelSize(R.dimen.lw)
        }

        // This is the horizontal center of the block, not its right edge: left 40 with width 200
        // gives 140.
        val maskRight = left + itemBottom / 2
        val maskMiddle = top + height / 2

        val layoutTop = top + height + guideSize
        val layoutBottom = layoutTop + host.viewFastingTimeBubble.height
        host.tvGuideNext.getLocationOnScreen(locations)

        // Scroll is how far the bubble's bottom would pass a point R.dimen.lo above the next
        // button, floored at 0. With bubble bottom 1500, button at 1400 and a gap of 40, it
        // scrolls 140. If nothing overlaps, it scrolls back to 0.
        val scroll = (layoutBottom - (locations[1] - activity.resources.getDimension(R.dimen.lo).toInt())).coerceAtLeast(0)
        page.scrollView?.scrollTo(0, scroll)

        // The content moved up by scroll, so the center moves up with it. The rectangle grows by
        // cornerSize on each side horizontally and by guideSize on each side vertically.
        host.maskView.highlightRect(
            PointF(
                maskRight.toFloat(), maskMiddle.toFloat() - scroll
            ),
            (itemBottom + 2 * cornerSize), (height + 2 * guideSize), true
        )

        // 调节fasting time位置
        val lp = host.viewFastingTimeBubble.layoutParams as ConstraintLayout.LayoutParams
        // Taking off the same scroll keeps the bubble aligned under the shifted highlight.
        lp.topMargin = layoutTop - scroll
        host.viewFastingTimeBubble.layoutParams = lp
    }
}
