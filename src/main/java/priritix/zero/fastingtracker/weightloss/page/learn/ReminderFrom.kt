package priritix.zero.fastingtracker.weightloss.page.learn

/** The page that sent the user to the notification settings. */
enum class ReminderFrom {
    INSIGHT
}
