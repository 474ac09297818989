package model;

import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType;

/** One weekly plan as a page of the plan list: its title, type and how hard it is. */
public final class PlanItem {
    /** How hard a plan is; the plan list shows it as one to four bars. */
    public enum Difficulty {
        EASY,
        MODERATE,
        HARD,
        EXTREME
    }

    public final String title;
    public final FastingPlanType planType;
    public final Difficulty level;

    public PlanItem(String title, FastingPlanType planType, Difficulty level) {
        this.title = title;
        this.planType = planType;
        this.level = level;
    }
}
