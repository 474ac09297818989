package types;

/** State of the current fast. */
public enum FastingStatus {
    NONE,
    FASTING,
    EATING,
    COMPLETED,
    /** Fasting past the plan's goal. */
    OVER_FASTING;

    /** Whether a fast runs (within or past its goal). */
    public boolean isFasting() {
        return this == FASTING || this == OVER_FASTING;
    }
}
