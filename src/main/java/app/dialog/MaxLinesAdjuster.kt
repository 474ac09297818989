/*
 * Runs after the profile sheet is laid out and limits the name text's maxLines so the sheet
 * content fits below the anchor view. The available height is the distance from the anchor's top
 * to the bottom of the visible window, minus padding. That value is raised to a minimum dimension
 * and capped at 90% of the visible height. The content is then measured at full width with
 * unlimited height. If it is too tall, the name text keeps only as many lines as the leftover
 * space holds, and never fewer than one.
 */
package app.dialog

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import priritix.zero.fastingtracker.weightloss.R

class MaxLinesAdjuster(
    private val bottomSheet: ProfileBottomSheet,
    private val root: View,
    private val full: AppCompatTextView?,
    private val anchor: View
) : Runnable {
    override fun run() {
        val rect = android.graphics.Rect()
        root.getWindowVisibleDisplayFrame(rect)
        val loc = android.graphics.Rect()
        anchor.getGlobalVisibleRect(loc)
        // This is the distance in window coordinates from the top of the anchor to the bottom of
        // the visible display frame.
        val h = rect.bottom - loc.top
        val padding = bottomSheet.context.resources.getDimensionPixelSize(R.dimen.ip)
        val minH = bottomSheet.context.resources.getDimensionPixelSize(R.dimen.j6)
        var available = h - padding
        // For example, with a 2000 px frame the cap is 1800, so an h minus padding of 1900 is
        // reduced to 1800, and a small result is raised to minH.
        if (available < minH) available = minH
        val maxByScreen = (rect.height() * 0.9).toInt()
        if (available > maxByScreen) available = maxByScreen
        val screenW = rect.width()
        val content = root.findViewById<ConstraintLayout>(R.id.cv) ?: return
        content.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        val wSpec = View.MeasureSpec.makeMeasureSpec(screenW, View.MeasureSpec.EXACTLY)
        val hSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        // The width is exact and the height is unspecified, so measuredHeight is the content's
        // natural height with no clipping.
        content.measure(wSpec, hSpec)
        val cMeasuredH = content.measuredHeight
        // If everything fits, the line limit is removed entirely.
        if (cMeasuredH <= available) {
            full?.maxLines = Int.MAX_VALUE
            return
        }
        val lp = full?.layoutParams as ViewGroup.MarginLayoutParams
        // The text's existing measured height is reused when positive. Otherwise the text is
        // measured here at the screen width minus its horizontal margins.
        val measuredFull = full.measuredHeight.takeIf { it > 0 }
            ?: run {
                full!!.measure(
                    View.MeasureSpec.makeMeasureSpec(screenW - lp.marginStart - lp.marginEnd, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                full!!.measuredHeight
            }
        val others = cMeasuredH - measuredFull
        var spaceForFull = available - if (others >= 0) others else 0
        spaceForFull = if (spaceForFull < full.lineHeight) full.lineHeight else spaceForFull
        // For example, with available 800, content 1000 and text 400, the other views take 600,
        // which leaves 200 px. At a lineHeight of 50 that gives 4 lines, and a result of zero
        // lines is lifted to 1.
        val lines = spaceForFull / full.lineHeight
        full.maxLines = if (lines < 1) 1 else lines
    }
}
