package types;

/** The main screen's tabs, in the order its switch expects. */
public enum MainTab {
    DAILY,
    FASTING,
    FASTING_IDLE,
    PLAN,
    LEARN,
    MINE;

    /** The start page of the tabs, as some screens call it: the daily tab. */
    public static final MainTab HOME = DAILY;
}
