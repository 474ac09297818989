package enums;

/** The rows of weekly plans on the plan list: which meal the plans skip or keep. */
public enum PlanLevel {
    SKIP_BREAKFAST,
    SKIP_DINNER,
    ONLY_BREAKFAST,
    ONLY_LUNCH,
    ONLY_DINNER
}
