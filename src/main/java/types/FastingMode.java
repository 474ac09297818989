package types;

/** What the fasting tab shows: nothing yet, the idle plan page or a running fast. */
public enum FastingMode {
    NONE,
    IDLE,
    RUNNING
}
