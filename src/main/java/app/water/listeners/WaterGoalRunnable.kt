/*
 * Shows a tip once the progress animation is over. Then, if exact alarms cannot be scheduled, it
 * asks for that permission on chosen attempts and counts every attempt in preferences.
 */
package app.water.listeners

import app.repository.AppPreferences2
import priritix.zero.fastingtracker.weightloss.page.water.WaterActivity
import reminder.ReminderScheduler

class WaterGoalRunnable(
    val amount: Int,
    val goal: Int,
    val activity: WaterActivity
) : Runnable {
    override fun run() {
        val current = amount
        val host = activity
        val target = goal
        // The goal tip shows only when goal is at least 100 and amount is below 100. For example,
        // goal 100 with amount 60 shows the goal tip, while amount 120, or any goal below 100,
        // shows the progress tip.
        if (target >= 100) {
            if (current < 100) {
                host.showTipView(host.goalTipView)
            } else {
                host.showTipView(host.progressTipView)
            }
        } else {
            host.showTipView(host.progressTipView)
        }

        val canScheduleExact = ReminderScheduler.canScheduleExact(host)
        if (!canScheduleExact) {
            var promptCount = AppPreferences2.getInstance(host).showExactAlarmPermDialogNum
            // The permission is only requested on some of the attempts
            if (promptCount == 0) {
                ReminderScheduler.ensureExactAlarmPermission(host)
            } else if (promptCount == 5) {
                ReminderScheduler.ensureExactAlarmPermission(host)
            } else if (promptCount == 8) {
                ReminderScheduler.ensureExactAlarmPermission(host)
            } else if (promptCount == 11) {
                ReminderScheduler.ensureExactAlarmPermission(host)
            }
            val prefs = AppPreferences2.getInstance(host)
            // The count rises on every call where exact alarms are unavailable, including calls
            // that prompted. Each listed count is therefore reached once, and no request is made
            // once the count passes 11.
            promptCount = promptCount + 1
            prefs.setShowExactAlarmPermDialogNum(promptCount, host)
        }
    }
}
