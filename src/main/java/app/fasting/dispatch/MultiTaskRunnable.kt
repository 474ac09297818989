package app.fasting.dispatch

import androidx.lifecycle.lifecycleScope
import priritix.zero.fastingtracker.weightloss.dialog.DebugFlags
import priritix.zero.fastingtracker.weightloss.page.galnevel.VelmeVioFragment
import priritix.zero.fastingtracker.weightloss.page.fasts.list.FastingPlanListActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideFoodCaloriesEqualActivity
import com.inmobi.media.o6_2
import kotlinx.coroutines.launch
import task.DeferredAction

// Runs one of several posted actions on `target`, selected by `kind`.
class MultiTaskRunnable(
    val target: Any,
    val kind: Int,
) : Runnable {
    /**
     * `kind` decides how `target` is cast. A pairing of the wrong type throws ClassCastException
     * only when the runnable runs. Any kind outside 0–4 is treated as a VelmeVioFragment.
     */
    override fun run() {
        when (kind) {
            0 -> with((target as FastingPlanListActivity)) {
                // This is the same pager advance as kind 0 of the other runnables, but with
                // argument 1.
                getOnlyLunchPager().currentItem = toPagerIndex(1, getOnlyLunchPager())
            }
            1 -> (target as DeferredAction).perform()
            2 -> with((target as YGuideFoodCaloriesEqualActivity)) {
                lifecycleScope.launch {
                }
            }
            3 -> o6_2.z(target as o6_2)
            4 -> (target as DebugFlags).dialog?.dismiss()
            else -> with((target as VelmeVioFragment)) { isPending = false }
        }
    }
}
