/*
 * Handles an asynchronous result for a ResultActivity's hunger section. If the list holds a first
 * hunger log, it sets the icon, title and formatted time from that log and makes the section open
 * ResultClickListener with the stored start and end times. An empty list hides the section
 * instead.
 */
package app.ui.listeners

import android.content.Context
import android.view.View
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.page.fasts.ResultActivity
import app.model.HungerLog
import app.data.HungerType
import app.strings.TextBuilder
import app.ui2.DateFormats
import java.util.ArrayList

class ResultPlanCallback(
    private val activity: ResultActivity,
    private val startTime: Long,
    private val endTime: Long
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        // The result must be a non-null ArrayList; null or any other type makes this cast throw.
        // Element types are not checked until a log is read.
        val hungerLogOptional = result as ArrayList<HungerLog>

        if (hungerLogOptional.size > 0) {
            // Only the first log is shown, and any further entries are ignored.
            val hungerLog: HungerLog = hungerLogOptional[0]
            activity.hungerLayout.value.setVisibility(View.VISIBLE)
            // Only HUNGRY picks the angry icon and hunger title; every other hunger type shows the
            // happy icon and fullness title.
            activity.hungerIcon.value.setImageResource(
                if (hungerLog.hungerType === HungerType.HUNGRY) R.drawable.ic_rounded_mood_angry else R.drawable.ic_rounded_mood_happy
            )
            activity.hungerTitle.value.setText(if (hungerLog.hungerType === HungerType.HUNGRY) R.string.hunger else R.string.fullness)
            val timeView = activity.hungerTime.value
            val context: Context = activity.hungerTime.value.context
            val time = DateFormats.formatDateTime(context, hungerLog.date)
            TextBuilder.appendAndSet("cC0g", "LUP7sJzP", StringBuilder(), time, timeView)
            activity.hungerLayout.value.setOnClickListener(ResultClickListener(activity, startTime, endTime))
        } else {
            // GONE removes the section from layout, so no empty space is left for it.
            activity.hungerLayout.value.setVisibility(View.GONE)
        }
    }
}
