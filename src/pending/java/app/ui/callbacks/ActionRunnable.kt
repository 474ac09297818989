/*
 * Runs one deferred task chosen by runnableFunction, and the holder's class must match that code.
 * Code 0 tracks a DailyFragment card view, 1 may send a throttled report for a running fast, and 2
 * refreshes a medal holder. Code 3 sets the streak goal on a guide activity, 4 clears a picker's
 * pending flag, and any other code schedules scroll setup on a challenge list. A wrong holder type
 * for the code throws ClassCastException.
 */
package app.ui.callbacks

import androidx.recyclerview.widget.GridLayoutManager
import app.analytics.SendThrottle
import challenge.ui.ScrollSetupTask
import app.dialog.StartTimePickerDialog
import app.mine.MineMedalAndLoginViewHolder
import app.model.StreakGoal
import app.repository.FastingManager
import app.repository.UserPrefs
import app.text.VideoAdWrapper
import app.ui2.ShapesCompat
import priritix.zero.fastingtracker.weightloss.page.challenge.ChallengeListActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.FastingProcessingFragment2
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment
import priritix.zero.fastingtracker.weightloss.page.start.YGuideStreakGoalConfirmedActivity
import kotlin.jvm.internal.Ref

/**
 * 按 [runnableFunction] 选择对 [holder] 执行的任务
 */
class ActionRunnable(val holder: Any, val runnableFunction: Int) : Runnable {

    override fun run() {
        when (this.runnableFunction) {
            0 -> {
                val dailyFragment = holder as DailyFragment
                dailyFragment.trackDailyCardView()
            }

            1 -> {
                val fastingFragment = holder as FastingProcessingFragment2
                val c = fastingFragment.activity
                if (c != null) {
                    val parent = fastingFragment.parentFragment
                    // The page counts as visible only when the parent fragment is a
                    // ProcessingFragment that reports isPageVisible; with no parent it is false.
                    val isVisible = if (parent != null && parent is ProcessingFragment) parent.isPageVisible else false

                    // All three must hold: x() returns true, the page is visible and the current
                    // fast is running.
                    if (fastingFragment.x() && isVisible && FastingManager.getInstance(c).currentFast.isRunning()) {
                        SendThrottle.throttle(VideoAdWrapper.decode("", ""), LazyResolver(c, 4))
                    }
                }
            }

            2 -> {
                val mineViewHolder = holder as MineMedalAndLoginViewHolder
                mineViewHolder.refresh(false)
            }

            3 -> {
                val activity = holder as YGuideStreakGoalConfirmedActivity
                // With no saved key, the goal name comes from the stored id; if no StreakGoal has
                // that id, an empty name is passed.
                if (YGuideStreakGoalConfirmedActivity.savedGoalKey == "") {
                    val goalId = UserPrefs.Provider.getInstance(activity).getInt(VideoAdWrapper.decode("", ""), -1)
                    val goalName = StreakGoal.entries.firstOrNull { it.id == goalId }?.name ?: ""
                    activity.setGoal(goalName, false)
                } else {
                    activity.setGoal(YGuideStreakGoalConfirmedActivity.savedGoalKey, false)
                }

                ShapesCompat.show(activity.mScrollView)
            }

            4 -> {
                (holder as StartTimePickerDialog).pending = false
            }

            else -> {
                val activity = holder as ChallengeListActivity
                val layoutManager = activity.recyclerView.layoutManager as GridLayoutManager

                // Key 1 starts with an empty set. That map and a new LongRef are both handed to
                // ScrollSetupTask, which runs 500 ms later on scrollView.
                val visibleItemTypes = HashMap<Int, HashSet<Any>>()
                visibleItemTypes[1] = HashSet()

                val fastingTime = Ref.LongRef()

                activity.scrollView.postDelayed(
                    ScrollSetupTask(layoutManager, activity, visibleItemTypes, fastingTime),
                    500
                )
            }
        }
    }
}
