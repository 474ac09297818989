package app.model

/**
 * A health concern of the user, kept in the profile by its name. The constants carry the names that
 * the stored lists and the goal mapping use.
 */
enum class HealthConcern {
    c,
    f,
    g,
    i,
    j,
    k,
    s,
    t,
    u,
    z,
}
