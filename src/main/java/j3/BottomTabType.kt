package j3

/** The bottom tabs of the main screen as the tab manager knows them. */
enum class BottomTabType {
    DAILY,
    PROCESSING,
    FASTS,
    PLAN,
    LEARN,
    MINE,
    EXPLORE,
    MEAL
}
