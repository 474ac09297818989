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

        page.getCountdownView().getCountdownFireView()?.getLocationOnScreen(locations)

        val fireCardWidth = page.getCountdownView().getCountdownFireView()?.width ?: 0
        val smallIconSize = activity.resources.getDimensionPixelSize(R.dimen.bc)

        val targetX = locations[0] + fireCardWidth / 2
        val targetY = locations[1] + fireCardWidth / 2 + offset

        val layoutTop = locations[1] + offset + smallIconSize / 2 + fireCardWidth
        val layoutBottom = layoutTop + host.getViewFatBurning().height
        host.getTvGuideNext().getLocationOnScreen(locations)

        val scroll = (layoutBottom - (locations[1] - activity.resources.getDimension(R.dimen.lo).toInt())).coerceAtLeast(0)
        page.scrollView?.v(scroll)

        host.getMaskView().highlight(
            PointF(
                targetX.toFloat(),
                targetY.toFloat() - scroll
            ), fireCardWidth + smallIconSize, true,
        )

        // 调节fatburning位置
        val lp = host.getViewFatBurning().layoutParams as ConstraintLayout.LayoutParams
        lp.topMargin = layoutTop - scroll
        host.getViewFatBurning().layoutParams = lp

        val fatHalfWidth = host.getViewFatBurning().width / 2
        host.fatArrow.value.translationX = targetX - fatHalfWidth.toFloat()
    }
}
