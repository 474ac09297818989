package cards

/** What the card list of the fasting processing page shows: the cards of a running fast, or of the wait for the next one. */
enum class FastingDisplayState {
    FASTING,
    WAITING
}
