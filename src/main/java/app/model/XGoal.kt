package app.model

/** A goal the user picked on the X guide's goal page (kept in the profile's list by name). */
enum class XGoal {
    b,
    c,
    d,
    e,
    f,
    g,
}
