package app.model

/** A goal the user picked on the new guide's goal page (kept in the profile's list by name). */
enum class NewGoal {
    b,
    d,
    f,
    g,
    h,
    i,
    k,
}
