/*
 * Circles the countdown fire view, places the fat-burning bubble under it and turns the bubble's
 * arrow toward the circle's center. It scrolls first and then offsets both the mask and the bubble
 * margin by the same amount, so they stay aligned.
 */
package guide

import android.graphics.PointF
import androidx.constraintlayout.widget.ConstraintLayout
import priritix.zero.fastingtracker.weightloss.R

class FireCountdownLayoutTask(
    private val host: YGuideStartFastingHelper,
    private val offset: Int,
) : Runnable {
    override fun run() {
        val activity = host.activity
        val page = host.processingPage
        val locations = IntArray(2)

        // When countdownFireView is null, locations stays at 0,0 and the width is 0, so the circle
        // collapses to the screen's top-left.
        page.getCountdownView().countdownFireView?.getLocationOnScreen(locations)

        val fireCardWidth = page.getCountdownView().countdownFireView?.width ?: 0
        val smallIconSize = activity.resources.getDimensionPixelSize(R.dimen.bc)

        val targetX = locations[0] + fireCardWidth / 2
        // Half the width is also used as the vertical half, so the fire view is treated as a
        // square.
        val targetY = locations[1] + fireCardWidth / 2 + offset

        val layoutTop = locations[1] + offset + smallIconSize / 2 + fireCardWidth
        val layoutBottom = layoutTop + host.viewFatBurning.height
        host.tvGuideNext.getLocationOnScreen(locations)

        // The bubble's overflow past a point R.dimen.lo above the next button, floored at 0, so an
        // unneeded scroll resets to the top.
        val scroll = (layoutBottom - (locations[1] - activity.resources.getDimension(R.dimen.lo).toInt())).coerceAtLeast(0)
        page.scrollView?.scrollTo(0, scroll)

        host.maskView.highlight(
            PointF(
                targetX.toFloat(),
                targetY.toFloat() - scroll
            ), fireCardWidth + smallIconSize, true,
        )

        // 调节fatburning位置
        val lp = host.viewFatBurning.layoutParams as ConstraintLayout.LayoutParams
        lp.topMargin = layoutTop - scroll
        host.viewFatBurning.layoutParams = lp

        val fatHalfWidth = host.viewFatBurning.width / 2
        // Target x 300 with a 400-wide bubble gives 100.
        host.fatBurningArrowImage.translationX = targetX - fatHalfWidth.toFloat()
    }
}
