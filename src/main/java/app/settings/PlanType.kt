package app.settings

/** How strictly the food checks follow the user's plan: MEDIUM flags medium-level foods, HIGH only high-level ones. */
enum class PlanType {
    NONE,
    MEDIUM,
    HIGH,
}
