/*
 * Handles a WeightUpdate against a fixed target weight. If no update or weight arrives, or the
 * weight differs from targetWeight, it calls ChartHelper.show with a time built from the record
 * and the user's weight unit. If the weight matches exactly, it marks the plan finished, closes
 * the page and sets two AdManager flags.
 */
package priritix.zero.fastingtracker.weightloss.page.fasts;

import dates.TimeUtils;

import fj.j_2;

import java.util.Calendar;

import units.WeightUnit;

import pj.l_2;

import qj.g_2;

import records.WeightRecord;
import records.WeightUpdate;

import helpers.AdManager;
import helpers.Analytics;
import helpers.ChartHelper;

public final class WeightChartCallback extends g_2 implements l_2 {
    /**
     * The value the update is compared against, and the weight passed on to ChartHelper.show.
     */
    public final float targetWeight;
    public final ResultActivity resultActivity;
    public final WeightRecord record;

    public WeightChartCallback(float targetWeightValue, ResultActivity parentActivity, WeightRecord sourceRecord) {
        super(1);
        this.targetWeight = targetWeightValue;
        this.resultActivity = parentActivity;
        this.record = sourceRecord;
    }

    @Override
    public Object c(Object obj) {
        WeightUpdate update = (WeightUpdate) obj;
        // A null update or a null weight counts as not reached, so the chart branch runs.
        Float weightValue = update != null ? update.weight : null;

        boolean reached = false;
        if (weightValue != null) {
            // Uses exact float equality: 70.0 matches only 70.0, so a value such as 70.01 goes to
            // the chart branch.
            reached = weightValue.floatValue() == this.targetWeight;
        }

        if (!reached) {
            Analytics.Companion companionAnalytics = Analytics.instance;
            ResultActivity activity = this.resultActivity;
            Analytics analytics = companionAnalytics.get(activity);
            WeightUnit weightUnit = analytics.getWeightUnit(activity);

            ChartHelper.Companion chartCompanion = ChartHelper.companion;
            ChartHelper chartHelper = chartCompanion.get(activity);

            long timeValue = this.record.time;
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(timeValue);
            com.my.target.ads.b_2.b("dk0kK0kwdTAw", "eWIc1yWh", calendar, 11, 0, 12, 0);

            // 13 and 14 are Calendar's SECOND and MILLISECOND fields, each paired with 0, on the
            // calendar built from record.time.
            long timeMillis = TimeUtils.atTime(calendar, 13, 0, 14, 0);

            chartHelper.show(activity, timeMillis, this.targetWeight, weightUnit, new WeightChangeCallback(this.resultActivity));
        } else {
            ResultActivity activity = this.resultActivity;
            // planFinished is set before closePage(true) is called.
            activity.planFinished = true;
            activity.closePage(true);
            // Update static ad manager flags
            AdManager.ratingPromptShown = true;
            AdManager.ratingPromptDone = true;
        }
        return j_2.a;
    }
}
