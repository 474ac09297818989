package app.enums

/** How a finished fast ended: not set, ended by the user before its goal, or completed. */
enum class FastingMode2 {
    DEFAULT,
    STANDARD,
    COMPLETED,
}
