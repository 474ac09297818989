/*
 * Runs one of three deferred UI actions, chosen by the tag given at construction. The stored
 * object is cast to a DailyFragment, SplashActivity or StreakGetActivity to match, and a
 * mismatched object throws ClassCastException when the runnable runs.
 */
package app.ui.callbacks

import android.content.Context
import android.widget.LinearLayout
import priritix.zero.fastingtracker.weightloss.page.start.SplashActivity
import priritix.zero.fastingtracker.weightloss.page.streak.StreakGetActivity
import data.UserSettings
import viewholder.DailyCardViewHolder

class DeferredTaskRunnable(obj: Any, tag: Int) : Runnable {
    val tag: Int
    val obj: Any

    override fun run() {
        val obj = this.obj
        when (tag) {
            0 -> {
                val fragment = obj as DailyFragment
                val systemContext: Context = fragment.recyclerView.context
                val settings = UserSettings.getInstance(systemContext)
                // The pending flag is cleared before the loop. Only positions whose item type is
                // 13 and whose holder is a DailyCardViewHolder are refreshed, and each only while
                // DailyCardViewHolder.canRefresh() returns true.
                settings.setCardRefreshPending(false)
                fragment.dailyAdapter.itemTypes.forEachIndexed { index, itemType ->
                    if (itemType == 13) {
                        val holder = fragment.recyclerView.I(index)
                        if (holder is DailyCardViewHolder) {
                            if (DailyCardViewHolder.canRefresh()) {
                                holder.refresh()
                            }
                        }
                    }
                }
                return
            }

            1 -> {
                (obj as SplashActivity).launchNextPage(1)
                return
            }

            else -> {
                // Any tag other than 0 or 1 lands here and applies updateLayout with 1.0f to the
                // week layout first and then to the result layout.
                val activity = obj as StreakGetActivity
                val weekLayout: LinearLayout = activity.week_layout
                activity.updateLayout(weekLayout, 1.0f)
                val resultLayout: LinearLayout = activity.week_result_layout
                activity.updateLayout(resultLayout, 1.0f)
                return
            }
        }
    }

    init {
        this.tag = tag
        this.obj = obj
    }
}
