package app.fasting.plans

/** The kinds of rows [PlanAdapter] shows on the explore page; the view type of a row is its ordinal. */
enum class ItemType {
    TITLE,
    TITLE_WITH_MORE,
    LEVEL_CARDS,
    CUSTOM_WEEKLY,
    PLAN,
    MEDAL_PLAN,
    WEEKDAY_PLAN,
    DURATION_PLAN,
    MY_PLAN,
    CHALLENGE,
    HEADER,
    SPACER
}
