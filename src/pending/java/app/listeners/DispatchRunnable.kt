/*
 * Runs one deferred UI or event step chosen by kind, casting target to what that branch needs. The
 * secondary constructor fixes kind 1 for a plan list item and keeps only the holder, not the
 * adapter. The branches invoke a callback, update a plan item view, fade in a streak screen, or
 * deliver a pending event subscription once. Any other kind either shows a fragment's dialog or
 * flags it as pending.
 */
package app.listeners

import android.view.View
import app.events.EventDispatcher
import app.explore.click.PlanViewHolder
import priritix.zero.fastingtracker.weightloss.page.galnevel.VelmeVioFragment
import priritix.zero.fastingtracker.weightloss.page.plan.explore.PlanListAdapter
import priritix.zero.fastingtracker.weightloss.page.streak.StreakGetActivity

class DispatchRunnable(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : Runnable {

    constructor(adapter: PlanListAdapter, holder: PlanViewHolder) : this(holder, 1)

    override fun run() {
        when (kind) {
            0 -> (target as ActionCallback).invoke()
            1 -> PlanListAdapter.updateItemView((target as PlanViewHolder).itemView)
            2 -> {
                val activity = target as StreakGetActivity
                // Views that are already GONE stay hidden; only visible or invisible ones are
                // animated in.
                if (activity.day_streak_info_to_setting_tv.visibility != View.GONE) {
                    activity.animateIn(activity.day_streak_info_to_setting_tv, 0.5f)
                }
                activity.animateIn(activity.tv_bt_next, 1f)
                if (activity.iconView.visibility != View.GONE) {
                    // Alpha is set to 0 before the icon becomes visible, so it fades in from
                    // transparent instead of appearing at full opacity first.
                    activity.iconView.alpha = 0f
                    activity.iconView.visibility = View.VISIBLE
                    activity.iconView.animate().alpha(1f).setDuration(600).start()
                }
            }
            3 -> {
                val subscription = target as EventDispatcher.Subscription
                // The done flag limits delivery to once even if this runnable is posted twice; the
                // subscription leaves the owner's pending collection only after its listener has
                // run.
                if (!subscription.done) {
                    subscription.listener?.onEvent(subscription.value)
                    subscription.owner.pending.remove(subscription)
                    subscription.done = true
                }
            }
            else -> {
                val fragment = target as VelmeVioFragment
                if (fragment.A()) {
                    fragment.showPendingDialog()
                } else {
                    // When that check fails, the dialog is not shown now and pendingShow is set
                    // instead.
                    fragment.pendingShow = true
                }
            }
        }
    }
}
