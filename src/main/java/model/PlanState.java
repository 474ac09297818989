package model;

import java.util.List;

import app.challenge.FastingPlanHelper;
import app.model.FastingPeriod;
import app.model.FastingPlanModel;
import app.type.FastingPhase;
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType;

/** A plan shown on a plan detail page: its texts, the config being set up and the fasts the plan view draws. */
public final class PlanState {
    public FastingPlanType type;
    public String title = "";
    public String skipType = "";
    public String fastingHint = "";
    public String feedingHint = "";
    public PlanConfig config = new PlanConfig();
    /** The config's fasts with the eating windows between them, as the plan view draws them. */
    public FastingPlanModel periods = new FastingPlanModel();

    /** The plan's periods under the name that the first commit's PlanFinishAction reads. */
    public FastingPlanModel getFastingPlan() {
        return periods;
    }

    /** The plan's periods under the name that the first commit's StartPlanAction reads. */
    public FastingPlanModel getPlan() {
        return periods;
    }

    public PlanState(FastingPlanType type) {
        this.type = type;
    }

    /** Takes config as the plan's times and lays out the plan view's periods from it. */
    public void applyConfig(PlanConfig config) {
        this.config = config;
        FastingPlanModel model = new FastingPlanModel();
        model.setPlanType(type);
        model.setFastingMealType(FastingPlanHelper.INSTANCE.getMealTypeForPlan(type));
        model.setPlanStartTimestamp(config.startTime);
        model.setPlanEndTimestamp(config.endTime);
        List<FastRecord> records = config.records;
        for (int i = 0; i < records.size(); i++) {
            FastRecord record = records.get(i);
            model.getPeriodModelList().add(new FastingPeriod(FastingPhase.FASTING, type, record.startTime, record.endTime));
            if (i + 1 < records.size() && records.get(i + 1).startTime > record.endTime) {
                model.getPeriodModelList().add(new FastingPeriod(FastingPhase.FEED_WINDOW, type, record.endTime, records.get(i + 1).startTime));
            }
        }
        this.periods = model;
    }
}
