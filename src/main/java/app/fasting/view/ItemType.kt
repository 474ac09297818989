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
}
