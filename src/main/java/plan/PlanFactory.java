package plan;

import android.content.Context;

import app.challenge.FastingPlanHelper;
import config.FastingDefaults;
import model.PlanState;
import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType;

/** Builds the plan a plan detail page shows. */
public final class PlanFactory {
    private PlanFactory() {
    }

    /** The plan of type with mode: its title, skipped meal, fasting and eating hours, and its fasts (a week for weekly and monthly plans). */
    public static PlanState create(Context context, FastingPlanType type, FastingDefaults mode) {
        FastingPlanHelper helper = FastingPlanHelper.INSTANCE;
        PlanState state = new PlanState(type);
        state.title = helper.getPlanTitle(context, type);
        state.skipType = helper.getSkipTypeLabel(context, helper.getSkipTypeForPlan(type));
        int hours = helper.getPlanDurationHours(type);
        state.fastingHint = context.getString(R.string.x_hours_fasting, String.valueOf(hours));
        state.feedingHint = context.getString(R.string.x_hours_eating, String.valueOf(Math.max(0, 24 - hours)));
        int days = helper.isQuickFastPlan(type) ? 1 : 7;
        state.applyConfig(PlanStateUpdater.buildConfig(context, type, days, mode));
        return state;
    }
}
