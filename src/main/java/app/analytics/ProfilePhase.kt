package app.analytics

/** The fasting stage the profile report reads back from its stored name (eight stages). */
enum class ProfilePhase {
    OPTION_1,
    OPTION_2,
    OPTION_3,
    OPTION_4,
    OPTION_5,
    OPTION_6,
    OPTION_7,
    OPTION_8,
}
