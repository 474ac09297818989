package plan

/** The groups of the plan list; FastingPlanHelper picks indicators by their order. */
enum class FastingPlanCategory {
    QUICK,
    BEGINNER,
    CUSTOM,
    MEDIUM,
    ADVANCED,
    AUTOPHAGY
}
