/*
 * Runs one of three small tasks chosen by type: invoking a no-argument lambda target, updating the
 * processing fragment's plan view with the current time, or assigning a diet history title's text
 * back to itself.
 */
package app.listeners

import app.mine.MineDietHistoryViewHolder
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment7

class RunnableDispatcher(
    val target: Any,
    val type: Int
) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                val block = target as () -> Unit
                block()
            }
            1 -> {
                val fragment = target as ProcessingFragment7
                fragment.fastingPlanView.updateTime(System.currentTimeMillis())
            }
            else -> {
                val holder   = target as MineDietHistoryViewHolder
                val text     = holder.titleView.text
                holder.titleView.text = text
            }
        }
    }
}
