/*
 * Finds the timeline row that the opening request points at and makes it flash, scrolling to it
 * first if it is off screen. The job waits half a second and then searches records, either by
 * record time or by code category. It then checks the row against the visible range of the list's
 * LinearLayoutManager. A visible row is animated in place. Otherwise ScrollToItemJob runs on the
 * main dispatcher, registers an idle listener and then jumps, so the flash follows the scroll.
 */
package app.fasting.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.Marker
import priritix.zero.fastingtracker.weightloss.page.mine.TimeLineActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class AnimItemFormFastingRecordsJob(
    private val activity: TimeLineActivity,
    private val records: ArrayList<Marker>,
    private val recordIdRef: Long,
    private val positionRef: Int
) {

    suspend operator fun invoke() {
        delay(500)
        if (activity.recyclerView.context == null) {
            return
        }
        try {
            var position = -1
            // A non-zero record time takes priority. Only records with code 3 to 5 whose time
            // equals it can match, and if none does there is no fallback to positionRef.
            if (records.isNotEmpty() && recordIdRef != 0L) {
                // 在所有数据中找到对应code的数据，用于动画和定位
                for (i in records.indices) {
                    val item = records[i]
                    if (item.code in 3..5 && recordIdRef == item.time) {
                        position = i
                        break
                    }
                }
            } else {
                if (positionRef >= 0) {
                    for (i in records.indices) {
                        // positionRef picks a code group, not an index: 1–2, 3–5, 6 and 7 each
                        // match the first record whose code is in the same group. For example,
                        // positionRef 4 over codes [1, 6, 3] gives position 2, while positionRef 0
                        // or anything above 7 matches nothing and leaves -1.
                        if (positionRef in 1..2 && records[i].code in 1..2) {
                            position = i
                            break
                        }
                        if (positionRef in 3..5 && records[i].code in 3..5) {
                            position = i
                            break
                        }
                        if (positionRef == 6
                            && records[i].code == 6
                        ) {
                            position = i
                            break
                        }
                        if (positionRef == 7
                            && records[i].code == 7
                        ) {
                            position = i
                            break
                        }
                    }
                }
            }
            if (position != -1) {
                // If the layout manager is of any other type, this cast throws, and the catch
                // below absorbs it so that nothing is animated.
                val layoutManager = activity.recyclerView.layoutManager as LinearLayoutManager
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                if (position in firstVisibleItemPosition..lastVisibleItemPosition) {
                    TimeLineActivity.animateItemAt(activity, position)
                } else {
                    withContext(Dispatchers.Main) {
                        ScrollToItemJob(activity, position).invoke()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    class ScrollToItemJob(
        private val activity: TimeLineActivity,
        private val position: Int
    ) {
        suspend operator fun invoke() {
            // The listener is added before the jump so that the idle state reached afterwards can
            // trigger the flash. While hasAnimatedItem is true, later idle states skip it.
            activity.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // 判断RecyclerView是否已经停止滚动了
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (!activity.hasAnimatedItem) {
                            activity.hasAnimatedItem = true
                            TimeLineActivity.animateItemAt(activity, position)
                        }
                    }
                }
            })
            activity.recyclerView.scrollToPosition(position)
        }
    }
}
