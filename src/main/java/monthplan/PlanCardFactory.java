package monthplan;

/** Makes the monthly plans' pager items: a plan's card shows its card art as background. */
public final class PlanCardFactory {
    public static final Builder DEFAULT = new Builder();

    private PlanCardFactory() {
    }

    public static final class Builder {
        /** The plan as a pager item (its card background: its card art, unless it has one). */
        public MonthPlan build(MonthPlan plan) {
            if (plan.getCardBackgroundRes() == 0) {
                plan.setCardBackgroundRes(plan.getLeftIconRes());
            }
            return plan;
        }
    }
}
