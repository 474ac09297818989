package enums;

/** The group of plans the plan list opens at (monthly plans have their own list). */
public enum PlanEntry {
    BEGINNER,
    MEDIUM,
    ADVANCED,
    AUTOPHAGY,
    MONTHLY
}
