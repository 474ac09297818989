package app.model

/**
 * Where a fast was started from. The order matters: FastingManager.startPlan and ExploreEvents
 * branch on the ordinal. Callers name some sources differently; those names are kept as aliases.
 */
enum class ExploreType {
    CHOOSE_ONE,
    ALARM,
    EXPLORE,
    HOME,
    NEW_GUIDE,
    NOTIFICATION,
    EXPLORE_PLAN,
    SIMPLE,
    MORECLOCK,
    MULTIPLE_FASTING,
    CHOOSE_ONE_ALT;

    companion object {
        /** Started from the timer page itself. */
        @JvmField val DEFAULT = HOME
        @JvmField val PROCESSING = HOME
        @JvmField val FEEDING = HOME
        @JvmField val TAB_PAGE = HOME
        @JvmField val FASTING_PAGE = HOME
        @JvmField val QUICKSTART = SIMPLE
        @JvmField val EXPLORE_CUSTOM = EXPLORE_PLAN
        @JvmField val AI_PLAN = EXPLORE_PLAN
        @JvmField val PREMIUM_START = CHOOSE_ONE
        @JvmField val PREMIUM_COMPLETE = CHOOSE_ONE_ALT
        /** The choose-a-plan page opened from the guide. */
        @JvmField val CHOOSE_ONE_GUIDE = CHOOSE_ONE_ALT
    }
}
