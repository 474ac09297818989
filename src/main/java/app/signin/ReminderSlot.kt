package app.signin

/** The two daily fasting reminders: at the start and at the end of the fast. */
enum class ReminderSlot {
    START,
    END
}
