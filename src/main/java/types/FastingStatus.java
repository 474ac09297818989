package types;

/** State of the current fast. */
public enum FastingStatus {
    NONE,
    FASTING,
    EATING,
    COMPLETED
}
