package app.plan

/** The level of the user's subscription plan; [id] is its number in the records. */
enum class FastingPlan(val id: Int) {
    DEFAULT(0),
    PLUS(1),
    PRO(2)
}
