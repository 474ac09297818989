package model;

/** The kind of a stretch of the user's own weekly plan: a fast, or a whole day the user keeps free (custom day). */
public enum PlanSegmentType {
    FASTING,
    CUSTOM_DAY
}
