/*
 * Computes a top margin for a processing fragment's title, applies the same margin to its bottom
 * view, then runs the callback. The margin adds a dimension resource to the layout's own top
 * margin and subtracts the guide activity's top bar height. A second dimension is also subtracted
 * when the banner is shown. activity must be an XGuideStartFastingActivity, or the cast throws.
 */
package app.listeners

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment4
import priritix.zero.fastingtracker.weightloss.page.start.XGuideStartFastingActivity

class LayoutOffsetRunnable(
    @JvmField val host: ProcessingFragment4,
    @JvmField val layout: ConstraintLayout,
    @JvmField val activity: FragmentActivity,
    @JvmField val showBanner: Boolean,
    @JvmField val callback: () -> Unit
) : Runnable {

    override fun run() {
        val resources = host.resources
        // Example: a dimension of 100, a layout margin of 40, a top bar of 56 and a banner
        // dimension of 30 give 100 + 40 - 56 - 30 = 54, or 84 without the banner; a layout without
        // margin params counts as 0.
        val marginTop = resources.getDimension(2131100288) +
                (layout.layoutParams.let { it as? ViewGroup.MarginLayoutParams }?.topMargin ?: 0) -
                (activity as XGuideStartFastingActivity).getTopBar().height -
                (if (showBanner) {
                    host.resources.getDimension(2131100188)
                } else {
                    0f
                })

        val titleParams = host.titleLazy.value.layoutParams as ConstraintLayout.LayoutParams
        // toInt truncates toward zero, so 54.7 becomes 54, and a negative result is kept as it is.
        titleParams.topMargin = marginTop.toInt()
        // The bottom view reuses the integer stored in the title params, so both views get exactly
        // the same margin.
        val adjustedMargin = titleParams.topMargin
        host.titleLazy.value.layoutParams = titleParams

        val bottomParams = host.bottomView.layoutParams as ConstraintLayout.LayoutParams
        bottomParams.topMargin = adjustedMargin
        host.bottomView.layoutParams = bottomParams

        // The callback runs only after both views' layout params have been reassigned.
        callback()
    }
}
