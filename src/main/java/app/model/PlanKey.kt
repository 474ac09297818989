package app.model

import priritix.zero.fastingtracker.weightloss.R

/** The reminders of a fasting plan; [textRes] is the reminder's text. */
enum class PlanKey(val textRes: Int) {
    ONE_HOUR_BEFORE_START(R.string.plan_reminder_one_hour_before),
    START_FASTING(R.string.plan_reminder_start_fasting),
    END_FASTING_QUICK(R.string.plan_reminder_end_fasting)
}
