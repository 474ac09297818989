/*
 * Handles scroll changes on the activity's NestedScrollView by checking the visible grid items
 * again at most once per 100ms window, posting the results to handleVisibleItems on the UI thread.
 */
package challenge.ui

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import priritix.zero.fastingtracker.weightloss.page.challenge.ChallengeListActivity
import kotlin.jvm.internal.Ref
import utils.checkVisibleItems

class ScrollThrottler(
    val layoutManager: GridLayoutManager,
    val activity: ChallengeListActivity,
    val VIEW_DATA_CACHE_MAP: HashMap<Int, Any?>,
    val lastScrollTime: Ref.LongRef,
) : NestedScrollView.d_2 {
    override fun f(
        view: NestedScrollView,
        scrollY: Int
    ) {
        val now = System.currentTimeMillis()
        // 限制滚动回调为 每100ms一次
        if (now - lastScrollTime.element > 100) {
            layoutManager.checkVisibleItems(
                leftOffset = 1,
                cacheItemViewInfoMap = VIEW_DATA_CACHE_MAP,
                listener = {
                    activity.runOnUiThread {
                        activity.handleVisibleItems(it)
                    }
                },
            )
            lastScrollTime.element = now
        }
    }
}
