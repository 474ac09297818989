/*
 * Packs three captured values and a kind code into one function object, so a single class can
 * serve as several callbacks. Kind 0 forwards a food row's add tap to the search activity. Kind 1
 * reports a chosen fasting plan and opens its quick start. Every other kind cancels a scheduled
 * runnable at most once. Each branch casts target, arg and extra to the types that branch expects,
 * so the constructor arguments must match the kind or the cast throws.
 */
package app.jalribex

import android.content.Context
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType
import java.util.concurrent.atomic.AtomicBoolean
import app.analytics.NotificationHelpers
import app.analytics.ReminderSender
import app.ext.concatDecoded
import app.fasting.view.PlanViewHolder
import app.helper.TaskScheduler

// Runs one of several unrelated callbacks, chosen by kind, on the captured values.
class FoodRowActionListener(
    val target: Any?,
    val arg: Any?,
    val extra: Any?,
    val kind: Int
): (Any?) -> Any {
    override fun invoke(it: Any?): Any {
        when (kind) {
            0 -> {
                // The click listener is read at tap time, not when the row was bound, and a null
                // listener makes the tap do nothing.
                val listener = (target as FoodSearchAdapter2).clickListener
                if (listener != null) {
                    val addView = (arg as FoodSearchAdapter2.FoodViewHolder).iv_food_add
                    val data = (extra as FoodSearchAdapter2.FoodSearchItem).item
                    listener.activity.addRecentFood(addView, data, false, false, true, true)
                }
                return Unit
            }
            1 -> {
                val type = target as FastingPlanType
                val index = NotificationHelpers.getPlanCode(type)
                // Only plan codes above zero send the notification and post a days count. The
                // count is one less than the code, so code 3 posts 2. The quick-start call below
                // runs for every plan type.
                if (index > 0) {
                    val context = (arg as Context?)!!
                    NotificationHelpers.sendDedupedUnchecked(
                        context,
                        concatDecoded(index, "JWEqZAljXmkga18=", "bbqu5Kl6", StringBuilder()),
                        false
                    )
                    ReminderSender.SenderActions.postDaysCount(index - 1, context)
                }
                (extra as PlanViewHolder).callback?.openQuickStartPlan(type)
                return Unit
            }
            else -> {
                // The Boolean argument is only cast and never used, so a non-Boolean argument
                // throws here.
                it as Boolean
                // compareAndSet lets only the first call through: it removes the runnable and
                // returns true. Every later call returns false without touching the handler.
                return if ((target as AtomicBoolean).compareAndSet(false, true)) {
                    (arg as TaskScheduler).handler.removeCallbacks(extra as Runnable)
                    true
                } else {
                    false
                }
            }
        }
    }
}
