package app.analytics

/** The plan kind the profile report reads back from its stored name (five kinds). */
enum class ProfilePlanType {
    OPTION_1,
    OPTION_2,
    OPTION_3,
    OPTION_4,
    OPTION_5,
}
