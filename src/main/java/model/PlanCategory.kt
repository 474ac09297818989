package model

/** Which plans a list shows: all plans, or one group of them. */
enum class PlanCategory {
    ALL,
    BEGINNER,
    MEDIUM,
    ADVANCED
}
