package app.listeners

/** Which part of the day the fasting page's insight cards are chosen for. */
enum class InsightPhase {
    FASTING,
    EATING
}
