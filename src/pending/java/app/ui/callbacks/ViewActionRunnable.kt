/*
 * Dispatches deferred UI actions by the kind code, casting the target per kind. Kind 0 checks the
 * daily list's tab index against two bounds of its layout manager. It then sets DailyFragment's
 * isRefreshing or pendingLayout once a type-10 or type-11 row reports a non-negative day or
 * position; these flags are only ever set to true here, so a set flag skips its block on later
 * runs. Kind 1 turns three dimension resources into sp sizes for the body-data title. The other
 * kinds clear focus, move a pager, refresh a processing screen from its scroll values, or close a
 * session, crop an image or close a camera device.
 */
package app.ui.callbacks

import android.hardware.camera2.CameraDevice
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.BodyDataViewHolder
import app.binding.DailyCardViewHolder
import app.binding.GenericDailyViewHolder
import app.math.DoubleRounder
import app.session.ResourceSession
import app.ui2.TextSizer
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.page.jalribex.JalriBexSearchActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.list.FastingPlanListActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment5
import priritix.zero.fastingtracker.weightloss.page.mine.MinCropImageActivity

/**
 * Runs one of several UI actions on [target], chosen by [kind].
 */
class ViewActionRunnable(
    private val target: Any,
    private val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
        val dailyFragment = this.target as DailyFragment
                // Nothing happens when l() returns null.
                if (dailyFragment.l() != null) {
                    if (!dailyFragment.isRefreshing) {
                        val firstTabIndex = dailyFragment.firstTabIndex
                        val recyclerView2 = dailyFragment.recyclerView
                        val layoutManager = recyclerView2.layoutManager as LinearLayoutManager
                        // The row lookup runs only when firstTabIndex is at most Y0() and at least
                        // U0() of the linear layout manager.
                        if (firstTabIndex <= layoutManager.Y0()) {
                            val firstTabIndex2 = dailyFragment.firstTabIndex
                            val recyclerView3 = dailyFragment.recyclerView
                            val layoutManager2 = recyclerView3.layoutManager as LinearLayoutManager
                            if (firstTabIndex2 >= layoutManager2.U0()) {
                                // A negative index or a holder of another class leaves the holder
                                // null, so currentDay falls back to -1 and the flag stays false.
                                val indexOfType = dailyFragment.indexOfType(10)
                                var genericDailyViewHolder: GenericDailyViewHolder? = null
                                if (indexOfType >= 0) {
                                    val holder = dailyFragment.recyclerView.I(indexOfType)
                                    if (holder is GenericDailyViewHolder) {
                                        genericDailyViewHolder = holder
                                    }
                                }
                                // Example: currentDay 0 sets isRefreshing, whereas a missing row
                                // gives -1 and leaves it unchanged.
                                val currentDay = genericDailyViewHolder?.currentDay ?: -1
                                if (currentDay >= 0) {
                                    dailyFragment.isRefreshing = true
                                }
                            }
                        }
                    }
                    // An independent gate with the same index bounds, keyed on pendingLayout,
                    // type-11 rows and cardPosition instead.
                    if (!dailyFragment.pendingLayout) {
                        val firstTabIndex3 = dailyFragment.firstTabIndex
                        val recyclerView5 = dailyFragment.recyclerView
                        val layoutManager3 = recyclerView5.layoutManager as LinearLayoutManager
                        if (firstTabIndex3 <= layoutManager3.Y0()) {
                            val firstTabIndex4 = dailyFragment.firstTabIndex
                            val recyclerView6 = dailyFragment.recyclerView
                            val layoutManager4 = recyclerView6.layoutManager as LinearLayoutManager
                            if (firstTabIndex4 >= layoutManager4.U0()) {
                                val indexOfType2 = dailyFragment.indexOfType(11)
                                var dailyCardViewHolder: DailyCardViewHolder? = null
                                if (indexOfType2 >= 0) {
                                    val holder = dailyFragment.recyclerView.I(indexOfType2)
                                    if (holder is DailyCardViewHolder) {
                                        dailyCardViewHolder = holder
                                    }
                                }
                                val position = dailyCardViewHolder?.cardPosition ?: -1
                                if (position >= 0) {
                                    dailyFragment.pendingLayout = true
                                }
                            }
                        }
                    }
                }
            }
            1 -> {
        val titleView = (this.target as BodyDataViewHolder).titleView
                val context = titleView.value.context
                val v = titleView.value
                val dimension = context.resources.getDimension(R.dimen.text_title)
                // Each pixel dimension is divided by scaledDensity to get sp before rounding; for
                // example, 48 px at scaledDensity 3.0 gives 16.
                val titleSize = DoubleRounder.roundToInt(dimension / context.resources.displayMetrics.scaledDensity)
                val dimension2 = context.resources.getDimension(2131101639)
                val secondSize = DoubleRounder.roundToInt(dimension2 / context.resources.displayMetrics.scaledDensity)
                val dimension3 = context.resources.getDimension(2131101629)
                // The three sp values go to applyAutoSize in order, starting with the one from
                // text_title, followed by 2.
                TextSizer.applyAutoSize(
                    v,
                    titleSize,
                    secondSize,
                    DoubleRounder.roundToInt(dimension3 / context.resources.displayMetrics.scaledDensity),
                    2
                )
            }
            2 -> run {
        val this_ = this.target as JalriBexSearchActivity
                this_.searchInput.clearFocus()
            }
            3 -> run {
        val this_ = this.target as FastingPlanListActivity
                this_.skipDinnerVP.currentItem = this_.pageIndexFor(2, this_.skipDinnerVP)
            }
            4 -> run {
        val this_ = this.target as ProcessingFragment5
                // Nothing runs when B() is false, and the run returns early when A() is false.
                if (this_.B()) {
                    if (!this_.A()) {
                        return
                    }
                    // A null scrollView stops the run before any update; the header and footer
                    // both get the scrollY and height read from it.
                    val scrollView = this_.scrollView ?: return
                    this_.updateHeader(scrollView.scrollY, scrollView.height)
                    this_.updateFooter(scrollView.scrollY, scrollView.height)
                    this_.updateContent(this_.scrollView)
                    // The carousel is told of the change only when carouselController is set,
                    // after the content update.
                    val carouselScroll = this_.carouselController ?: return
                    carouselScroll.onContentChanged(this_.scrollView)
                }
            }
            // Closes the session passed in as the target.
            5 -> (this.target as ResourceSession).close()
            // Passes the activity to cropImage; any kind above 6 instead closes the target as a
            // CameraDevice.
            6 -> MinCropImageActivity.cropImage(this.target as MinCropImageActivity)
            else -> (this.target as CameraDevice).close()
        }
    }
}
