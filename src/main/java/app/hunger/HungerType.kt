package app.hunger

/** Kind of a logged hunger: the first (physical) or the second (emotional) kind; value is what the logs store. */
enum class HungerType(val value: Int) {
    DEFAULT(0),
    ALTERNATE(1),
}
