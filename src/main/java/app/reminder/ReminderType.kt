package app.reminder

/**
 * The kinds of reminder notification: the meal reminders (four texts a meal) and the scan results.
 * Gap of the first commit, written from its callers (ReminderNotificationFactory, which puts the
 * kind's name, label and code into the notification's intent and its request code).
 */
enum class ReminderType {
    FOOD_REMINDER_BREAKFAST_ONE,
    FOOD_REMINDER_BREAKFAST_TWO,
    FOOD_REMINDER_BREAKFAST_THREE,
    FOOD_REMINDER_BREAKFAST_FOUR,
    FOOD_REMINDER_LUNCH_ONE,
    FOOD_REMINDER_LUNCH_TWO,
    FOOD_REMINDER_LUNCH_THREE,
    FOOD_REMINDER_LUNCH_FOUR,
    FOOD_REMINDER_DINNER_ONE,
    FOOD_REMINDER_DINNER_TWO,
    FOOD_REMINDER_DINNER_THREE,
    FOOD_REMINDER_DINNER_FOUR,
    FOOD_SCANNER_SUCCESS_ONE,
    FOOD_SCANNER_SUCCESS_TWO,
    FOOD_SCANNER_SUCCESS_THREE,
    FOOD_SCANNER_SUCCESS_EN_ONE,
    FOOD_SCANNER_SUCCESS_EN_TWO,
    FOOD_SCANNER_SUCCESS_EN_THREE,
    BARCODE_SCANNER_SUCCESS_ONE;

    /** The kind's name as the analytics read it. */
    val label: String
        get() = name.lowercase()

    /** A number of its own for each kind (added to the notification's id for its request code). */
    val code: Int
        get() = ordinal + 1
}
