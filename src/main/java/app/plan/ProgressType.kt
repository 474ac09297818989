package app.plan

/** Which period of a quick plan is running, as the streak checks (`app.repository.QuickPlanStreakCheck`) count it. */
enum class ProgressType {
    FASTING,
    EATING
}
