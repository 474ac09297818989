package dialog;

/** What an amount dialog edits. */
public enum AmountType {
    WATER
}
