package model;

/** The three article lists of the learn page, in the order the page shows them. */
public enum LearnType {
    ABOUT_INTERMITTENT_FASTING,
    FAST_WITH_US,
    YOU_MIGHT_ALSO_WANT_TO_KNOW
}
