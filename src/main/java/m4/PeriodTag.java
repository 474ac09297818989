package m4;

/** What a stretch of the plan grid is: a fast or an eating window. */
public enum PeriodTag {
    FASTING,
    EATING
}
