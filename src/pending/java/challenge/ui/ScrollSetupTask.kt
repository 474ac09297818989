/*
 * Runs one visible-items check right away and passes the results straight to handleVisibleItems.
 * It then installs a ScrollThrottler on the activity's scroll view if none is set yet. The
 * throttler gets the same cache map and lastScrollTime box, so later scroll checks share that
 * cache and throttle window.
 */
package challenge.ui

import androidx.recyclerview.widget.GridLayoutManager
import priritix.zero.fastingtracker.weightloss.page.challenge.ChallengeListActivity
import kotlin.jvm.internal.Ref
import utils.checkVisibleItems

class ScrollSetupTask(
    val layoutManager: GridLayoutManager,
    val activity: ChallengeListActivity,
    val VIEW_DATA_CACHE_MAP: HashMap<Int, Any?>,
    val lastScrollTime: Ref.LongRef,
) : Runnable {
    override fun run() {
        layoutManager.checkVisibleItems(
            leftOffset = 1,
            cacheItemViewInfoMap = VIEW_DATA_CACHE_MAP,
            listener = activity::handleVisibleItems,
        )

        if (activity.scrollListener == null) {
            activity.scrollListener = ScrollThrottler(
                layoutManager, activity,
                VIEW_DATA_CACHE_MAP, lastScrollTime
            )
            activity.scrollView
                .setOnScrollChangeListener(activity.scrollListener)
        }
    }
}
