package plantabs

/** The tabs of the plan page; [code] names a tab in the click reports. */
enum class FastingPlanCategory(val code: Int) {
    ALL(0),
    FIRST_CARD(1),
    SECOND_CARD(2),
    ADVANCED(3),
    PLAN_LIST(4),
    QUICK(5),
    CUSTOM(6)
}
