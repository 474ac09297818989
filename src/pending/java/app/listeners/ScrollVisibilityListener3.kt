/*
 * Shows the top banner once scrollY reaches the fragment's header height and hides it below that
 * while keeping its space. For example, with a header of 120, scrollY 119 hides it and 120 shows
 * it. The hint view is only ever made visible here.
 */
package app.listeners

import android.view.View
import androidx.core.widget.NestedScrollView
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.GuideQuickPlanProcessingFragment

internal class ScrollVisibilityListener3(
    private val fragment: GuideQuickPlanProcessingFragment,
    private val topBanner: View,
) : NestedScrollView.d_2 {

    override fun f(view: NestedScrollView, scrollY: Int) {
        val frag = fragment
        val headerH = frag.headerHeight

        if (scrollY.toFloat() >= headerH) {
            topBanner.visibility = View.VISIBLE
            val sv = frag.hintView
            sv.visibility = View.VISIBLE
        } else {
            topBanner.visibility = View.INVISIBLE
        }
    }
}
