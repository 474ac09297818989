/*
 * Runs one of several posted actions, chosen by kind. Kind 0 scrolls the daily list so that
 * scrollPosition sits one third of the list's height from its top; for example, in a 900 px list
 * the row lands 300 px down. Kind 1 clears focus from the result input. Other kinds restart the
 * fasting progress timer and refresh its helpers.
 */
package app.ui.callbacks

import androidx.recyclerview.widget.LinearLayoutManager
import priritix.zero.fastingtracker.weightloss.page.fasts.ResultActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.FastingProgressFragment

class PostedAction(
    private val target: Any,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                with(target as DailyFragment) {
                    (getRecyclerView().layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(
                        scrollPosition,
                        getRecyclerView().height / 3,
                    )
                }
            }
            1 -> {
                with(target as ResultActivity) {
                    inputView.clearFocus()
                }
            }
            else -> {
                with(target as FastingProgressFragment) {
                    // Nothing runs unless both B() and A() return true; the timer, progress and
                    // status updates then run in that order with the host context.
                    if (!B() || !A()) return
                    timerController?.start(getHostContext())
                    getProgressHelper().refresh(getHostContext())
                    getStatusHelper().update(getHostContext())
                }
            }
        }
    }
}
