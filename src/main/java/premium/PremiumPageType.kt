package premium

/** What the premium page leads with: the plain offer, or the user's weight-goal prediction. */
enum class PremiumPageType {
    DEFAULT,
    WEIGHT_GOAL
}
