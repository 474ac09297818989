package plans;

import android.content.Context;

import plan.FastingPlanUtils;
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType;

/** The name of a plan on the share card when it has no medal: its title and its hours. */
public final class PlanText {
    public static final Companion Companion = new Companion();

    private PlanText() {
    }

    public static final class Companion {
        private Companion() {
        }

        /** Whether the plan has a title and hours of its own (the user's custom plans have not). */
        public boolean hasDetail(FastingPlanType plan) {
            return plan != FastingPlanType.WEEKLY_PLAN_USER_CUSTOM && plan != FastingPlanType.QUICK_FAST_CUSTOM;
        }

        public String getFirstPart(Context context, FastingPlanType plan) {
            return FastingPlanUtils.getPlanTitle(context, plan);
        }

        public String getSecondPart(Context context, FastingPlanType plan) {
            return FastingPlanUtils.getDescription(context, plan);
        }
    }
}
