/*
 * Handles the streak reminder alarm by matching any value among the intent's extras against the
 * scheduler's request codes, then records the matching reminder's index as shown.
 */
package priritix.zero.fastingtracker.weightloss.page.streak.reminder

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** The alarm of a streak reminder (StreakReminderScheduler): shows it, once a day. */
class StreakReminderReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val codes = reminder2.StreakReminderScheduler.REMINDER_REQUEST_CODES
        for (index in codes.indices) {
            // Example: with codes [a, b] and an extra holding b, index 1 is saved and the loop
            // stops; with no extras or no match, nothing is saved.
            if (intent.extras?.values()?.contains(codes[index]) == true) {
                reminder2.StreakReminderScheduler.saveLastShown(index, context)
                return
            }
        }
    }

    /**
     * Collects every extra's value, whatever its key.
     */
    private fun android.os.Bundle.values(): List<Any?> = keySet().map { get(it) }
}
