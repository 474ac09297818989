package types

/** State of the user's fasting plan (FastingManager.state). */
enum class FastingState {
    /** No plan running. */
    NONE,
    /** A fast is running. */
    ACTIVE,
    /** A plan is set and its next fast is waiting to start. */
    SCHEDULED,
    /** The fast has passed its planned end. */
    EXPIRED,
    /** A plan in the user's own feeding mode. */
    CUSTOM;

    /** Whether a fast is on (as FastingManager.isFasting). */
    fun isFasting(): Boolean = this == ACTIVE || this == SCHEDULED || this == EXPIRED
}
