package app.enums

/** How the user felt after a fast: not told, or good. */
enum class FastingFeelingType {
    DEFAULT,
    GOOD,
}
