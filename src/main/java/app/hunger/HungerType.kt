package app.hunger

/** Kind of a logged hunger: the first (physical) or the second (emotional) kind; value is what the logs store. */
enum class HungerType(val value: Int) {
    DEFAULT(0),
    ALTERNATE(1),

    /** No kind picked yet (the entry page's toggles both off). */
    NONE(-1);

    companion object {
        /** The first kind: physical hunger. */
        val PHYSICAL: HungerType get() = DEFAULT

        /** The first kind, as the history rows name it. */
        val PRIMARY: HungerType get() = DEFAULT

        /** The second kind, as the timeline rows name it. */
        val SECONDARY: HungerType get() = ALTERNATE

        /** The second kind: emotional hunger. */
        val EMOTIONAL: HungerType get() = ALTERNATE
    }
}
