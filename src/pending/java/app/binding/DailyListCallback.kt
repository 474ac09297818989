/*
 * Runs one of two callbacks chosen by kind. Kind 0 takes a list and opens DailyBodyDataActivity
 * for the extra DailyDateState's date key. Any other kind treats target as an AnimHolder and acts
 * only when it has both a click listener and a selected item. It then sends two reminders if the
 * listener's fragment has an activity, and reloads that fragment.
 */
package app.binding

import app.galnevel.AnimHolder
import app.ui.callbacks.DailyDateState
import app.analytics.ReminderHelper
import priritix.zero.fastingtracker.weightloss.page.daily.DailyBodyDataActivity

class DailyListCallback(@JvmField val kind: Int, @JvmField val target: Any, @JvmField val extra: Any) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val list = p1 as ArrayList<*>
                val holder = target as FeedHolder
                if (holder.itemView.getContext() != null) {
                    // The third argument is true when the list is empty: 0 items gives true, while
                    // 3 gives false.
                    DailyBodyDataActivity.start(holder.itemView.getContext(), 1, list.size <= 0, null, (extra as DailyDateState).dateKey)
                }
                Unit
            }
            else -> {
                val adapter = target as AnimHolder
                val onClickListener = adapter.clickListener
                if (onClickListener != null) {
                    val selected = adapter.selectedItem
                    (extra as AnimHolder.ItemViewHolder).adapterPosition
                    if (selected != null) {
                        val fragment = onClickListener.fragment
                        val activity = fragment.activity
                        if (activity != null) {
                            ReminderHelper.sendTitledReminder(activity, 1, fragment.displayMode)
                            ReminderHelper.sendTypeReminder(activity, fragment.displayMode)
                        }
                        // The reload runs even when the fragment has no activity.
                        fragment.reload(2, false, true)
                    }
                }
                Unit
            }
        }
    }
}
