/*
 * Recomputes one top margin and writes it to the fragment's time label and hint view. hostContext
 * must be an XGuideStartFastingActivity, whose title bar height is subtracted, so this has to run
 * after that bar is laid out.
 */
package app.listeners

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.GuideQuickPlanProcessingFragment
import priritix.zero.fastingtracker.weightloss.page.start.XGuideStartFastingActivity

internal class TopMarginRunnable(
    private val fragment: GuideQuickPlanProcessingFragment,
    private val container: ConstraintLayout,
    private val hostContext: FragmentActivity,
    @Suppress("UNUSED_PARAMETER") callback: ProcessingViewCallback,
) : Runnable {

    override fun run() {
        val fragment = fragment

        val res2 = fragment.resources
        val margin = res2.getDimension(2131100288)

        val topSpacer = container.layoutParams as? ViewGroup.MarginLayoutParams

        val statusBarHeight = (hostContext as XGuideStartFastingActivity).getTitleBar().height
        val statusBarHeight2 = 0

        // Example: a dimension of 48 plus a container top margin of 16, minus a title bar of 56,
        // gives 8. A container without margin params contributes 0, and toInt truncates any
        // fraction.
        val animatedMargin = margin + (topSpacer?.topMargin ?: 0) - statusBarHeight - statusBarHeight2

        val timeLabel = fragment.timeLabel
        val lp1 = timeLabel.layoutParams as ConstraintLayout.LayoutParams
        lp1.topMargin = animatedMargin.toInt()
        timeLabel.layoutParams = lp1

        val hintView = fragment.hintView
        val lp2 = hintView.layoutParams as ConstraintLayout.LayoutParams
        lp2.topMargin = animatedMargin.toInt()

        val cardView = fragment.hintView
        cardView.layoutParams = lp2
    }
}
