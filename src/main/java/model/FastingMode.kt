package model

/** How the running plan times its fasts: no plan, started by hand (quick fasts), or on a schedule. */
enum class FastingMode {
    NONE,
    MANUAL,
    SCHEDULED,
}
