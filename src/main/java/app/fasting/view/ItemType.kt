package app.fasting.view

/** The kinds of rows FastingAdapter shows; the view type of a row is its ordinal. */
enum class ItemType {
    EMPTY,
    PLAN_INFO,
    ACTION,
    PLAN_VIEW,
    FASTING_PLAN,
    PLAN_STATS,
    PLAN_CARD,
    PLAN_DETAIL,
    PLAN_ITEM,
    FOOTER;

    val viewType: Int
        get() = ordinal

    companion object {
        /** Names the plan page (PlanTabsFragment) gives its rows. */
        @JvmField val HEADER = PLAN_INFO
        @JvmField val SAVED_PLAN = PLAN_CARD
        @JvmField val FIRST_CARD = FASTING_PLAN
        @JvmField val SECOND_CARD = PLAN_STATS
        @JvmField val ADVANCED = PLAN_DETAIL
        @JvmField val QUICK = PLAN_ITEM
        @JvmField val CUSTOM = ACTION
    }
}
