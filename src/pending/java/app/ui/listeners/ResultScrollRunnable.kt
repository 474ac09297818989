/*
 * Scrolls the result screen just far enough that the bottom of the content top view, plus a 20dp
 * margin, sits above the decor view height less bottomInset. If it already fits, nothing happens.
 * It reads laid-out positions and sizes, so it only gives meaningful values after layout.
 */
package app.ui.listeners

import androidx.core.widget.NestedScrollView
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.page.fasts.ResultActivity

class ResultScrollRunnable(
    private val bottomInset: Int,
    private val scrollView: NestedScrollView,
    private val activity: ResultActivity,
) : Runnable {

    override fun run() {
        val location = IntArray(2)
        activity.contentTopView.getLocationInWindow(location)
        val top = location[1]
        val contentBottom = activity.contentTopView.height + top
        val decorViewHeight = activity.window.decorView.height - bottomInset
        val dimensionPixelSize = activity.resources.getDimensionPixelSize(R.dimen.dp_20)
        // Example: top 1500 and height 400 give a contentBottom of 1900. With a margin of 40 and a
        // decor height of 2000 less a bottomInset of 100, diff is 1900 + 40 - 1900 = 40, so the
        // scroll target is scrollY + 40.
        val diff = contentBottom + dimensionPixelSize - decorViewHeight
        if (diff > 0) {
            scrollView.v(scrollView.scrollY + diff)
        }
    }
}
