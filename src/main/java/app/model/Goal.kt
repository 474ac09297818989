package app.model

/** A goal the user picked on the first guide's goal page (kept in the profile's list by name). */
enum class Goal {
    c,
    d,
    f,
    g,
}
