package model

/** Which plans a list shows: all plans, the explore page's, or one group of them. */
enum class PlanCategory {
    ALL,
    EXPLORE,
    BEGINNER,
    MEDIUM,
    ADVANCED
}
