/*
 * Fills the weight section of ResultActivity: it chooses which weight counts as the current one,
 * writes the current, starting and goal weights into their TextViews in kilograms or pounds, and
 * sets the progress bar from the start weight toward the goal. It then sets the chart title and
 * calls updateWeightDate. The activity's selectedWeight, pageMode, originalRecord, currentRecord
 * and initialWeight are shared state that this code reads and writes. initialWeight is read back
 * after the choice is made, so every later step sees the chosen value. Both a and S build a fresh
 * instance that carries the same five values, and S then runs b on that instance directly.
 */
package priritix.zero.fastingtracker.weightloss.page.fasts;

import android.widget.TextView;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.views.HorizontalProgressView;

import fb.bj0;
import fb.p81;

import fj.j_2;

import ij.d_2;

import java.util.Calendar;

import kj.e_2;
import kj.h_2;

import pj.p_2;

import records.WeightRecord;

import helpers.Analytics;

import formatting.ViewLayoutHelper;

import decoder.StringDecoder;

@e_2(
        c = "priritix.zero.fastingtracker.weightloss.page.fasts.ResultActivity$updateUserWeightView$1$1",
        f = "ResultActivity.kt",
        l = {},
        m = "invokeSuspend"
)
public final class UpdateWeightViewSuspend extends h_2 implements p_2 {
    public final ResultActivity resultActivity;
    // Used as the current weight when there is no selectedWeight and, in pageMode 2, when the two
    // records fall on different days; it may be null.
    public final Float weight;
    // Read only when weight is null and the current record is dated today; in every other case it
    // is ignored.
    public final Float fallbackWeight;
    // May be null; a null value makes the starting label use the StringDecoder.b result in place
    // of a number, and it forces progress to 0.
    public final Float startedWeight;
    // May be null; a null value makes the goal label use the StringDecoder.b result in place of a
    // number, and it forces progress to 0.
    public final Float goalWeight;

    public UpdateWeightViewSuspend(ResultActivity resultActivityCtx, Float weightInput, Float fallbackWeightInput, Float startWeightInput, Float goalWeightInput, d_2<? super UpdateWeightViewSuspend> continuation) {
        super(2, (d_2) continuation);
        this.resultActivity = resultActivityCtx;
        this.weight = weightInput;
        this.fallbackWeight = fallbackWeightInput;
        this.startedWeight = startWeightInput;
        this.goalWeight = goalWeightInput;
    }

    @Override
    public final Object b(Object value) {
        float goalValue;

        bj0.p(value);
        // Returns before any view is touched once the activity is destroyed, so nothing is written
        // to its TextViews or its progress bar after teardown.
        if (this.resultActivity.isDestroyed()) {
            return j_2.a;
        }

        ResultActivity activity = this.resultActivity;

        // selectedWeight takes priority over every other source. In pageMode 2 the original and
        // current records' days are compared; any other mode uses weight first and then
        // fallbackWeight.
        if (activity.selectedWeight != null) {
            activity.initialWeight = activity.selectedWeight;
        } else if (activity.pageMode == 2) {
            WeightRecord original = activity.originalRecord;
            long originalTime = original.time;
            WeightRecord current = this.resultActivity.currentRecord;

            boolean sameDay = false;

            {
                long baseTime = originalTime;
                Calendar baseCal = Calendar.getInstance();
                Calendar compareCal = p81.e(baseCal, baseTime, current.time);
                // same day of year, month and year
                sameDay = (baseCal.get(6) == compareCal.get(6))
                        && (baseCal.get(2) == compareCal.get(2))
                        && (baseCal.get(1) == compareCal.get(1));
            }

            // Calendar fields 6, 2 and 1 are DAY_OF_YEAR, MONTH and YEAR. On the same day the
            // original record's weight is kept only if it passes the range check; otherwise
            // initialWeight is left as it was.
            if (sameDay) {
                WeightRecord origRec = activity.originalRecord;
                if (origRec != null) {
                    float weightFromRecord = origRec.weight;
                    float rounded = new Float(weightFromRecord).floatValue();
                    try {
                        // Round-trips the weight through the display formatter so the range test
                        // uses the value as shown. If formatting or parsing throws, the raw weight
                        // is tested instead.
                        String formatted = ViewLayoutHelper.format(rounded);
                        rounded = Float.parseFloat(formatted);
                    } catch (Exception ignored) {
                    }
                    // Both bounds are exclusive, so exactly 15.0 or exactly 600.0 fails. When the
                    // test passes, the unformatted weightFromRecord is stored, not the rounded
                    // value.
                    boolean validRange = rounded > 15.0f && rounded < 600.0f;
                    if (validRange) {
                        activity.initialWeight = new Float(weightFromRecord);
                    }
                }
            } else {
                activity.initialWeight = this.weight;

                // When weight is null, fallbackWeight is used only if the current record has the
                // same DAY_OF_YEAR, MONTH and YEAR as System.currentTimeMillis(); on any other day
                // initialWeight stays null.
                if (this.weight == null) {
                    long now2 = System.currentTimeMillis();
                    WeightRecord currentRec = this.resultActivity.currentRecord;
                    long baseTime2 = now2;
                    Calendar baseCal2 = Calendar.getInstance();
                    Calendar current2 = p81.e(baseCal2, baseTime2, currentRec.time);
                    boolean nowValid = (baseCal2.get(6) == current2.get(6))
                            && (baseCal2.get(2) == current2.get(2))
                            && (baseCal2.get(1) == current2.get(1));
                    if (nowValid) {
                        this.resultActivity.initialWeight = this.fallbackWeight;
                    }
                }
            }
        } else {
            // Follows the same rule as the pageMode 2 different-day branch: weight first, then
            // fallbackWeight, but only for a record dated today.
            this.resultActivity.initialWeight = this.weight;

            if (this.weight == null) {
                long now2 = System.currentTimeMillis();
                WeightRecord current = this.resultActivity.currentRecord;
                long baseTime2 = now2;
                Calendar baseCal2 = Calendar.getInstance();
                Calendar current2 = p81.e(baseCal2, baseTime2, current.time);
                boolean validNow = (baseCal2.get(6) == current2.get(6))
                        && (baseCal2.get(2) == current2.get(2))
                        && (baseCal2.get(1) == current2.get(1));
                if (validNow) {
                    this.resultActivity.initialWeight = this.fallbackWeight;
                }
            }
        }

        // Read back from the activity after the branches, so each later step uses the chosen value
        // whichever branch set it, or null.
        Float initial = this.resultActivity.initialWeight;
        float initialValue;

        if (initial != null) {
            initialValue = initial.floatValue();
            // Only ordinal 0 (the x_kg resource) and ordinal 1 (the x_lbs resource) are handled;
            // any other ordinal leaves this TextView unchanged.
            int unitIndex = Analytics.instance.get(this.resultActivity).getWeightUnit(this.resultActivity).ordinal();

            if (unitIndex == 0) {
                String text = this.resultActivity.getString(R.string.x_kg, ViewLayoutHelper.format(initialValue));
                TextView target = this.resultActivity.currentWeightText;
                target.setText(text);
            } else if (unitIndex == 1) {
                // Weights are held in kilograms and converted only for display: 70 × 2.2046 =
                // 154.322, and that result is then passed to ViewLayoutHelper.format.
                String text = this.resultActivity.getString(R.string.x_lbs, ViewLayoutHelper.format(initialValue * 2.2046f));
                TextView target = this.resultActivity.currentWeightText;
                target.setText(text);
            }
        } else {
            TextView view = this.resultActivity.currentWeightText;
            // A null weight still sets the text, so whatever the view showed before is replaced.
            String placeholder = StringDecoder.b("", "");
            view.setText(placeholder);
        }

        Float startValue = this.startedWeight;

        if (startValue != null) {
            int unitIdx = Analytics.instance.get(this.resultActivity).getWeightUnit(this.resultActivity).ordinal();

            if (unitIdx == 0) {
                String startLabel = this.resultActivity.getString(R.string.x_kg, ViewLayoutHelper.format(startValue.floatValue()));
                String prefix = this.resultActivity.getString(R.string.starting);
                // The label is assembled as the "starting" prefix, then the StringDecoder.b
                // result, then the unit-formatted weight.
                StringBuilder builder = new StringBuilder().append(prefix).append(StringDecoder.b("", ""));
                this.resultActivity.startedWeightText.setText(builder.append(startLabel).toString());
            } else if (unitIdx == 1) {
                String startLabel = this.resultActivity.getString(R.string.x_lbs, ViewLayoutHelper.format(startValue * 2.2046f));
                String prefix = this.resultActivity.getString(R.string.starting);
                StringBuilder builder = new StringBuilder().append(prefix).append(StringDecoder.b("", ""));
                this.resultActivity.startedWeightText.setText(builder.append(startLabel).toString());
            }
        } else {
            // Without a starting weight the same prefixed label is built, but the unit resource
            // receives the StringDecoder.b result where a number would go.
            int unitIdx = Analytics.instance.get(this.resultActivity).getWeightUnit(this.resultActivity).ordinal();

            if (unitIdx == 0) {
                String startLabel = this.resultActivity.getString(R.string.x_kg, StringDecoder.b("", ""));
                String prefix = this.resultActivity.getString(R.string.starting);
                StringBuilder builder = new StringBuilder().append(prefix).append(StringDecoder.b("", ""));
                this.resultActivity.startedWeightText.setText(builder.append(startLabel).toString());
            } else if (unitIdx == 1) {
                String startLabel = this.resultActivity.getString(R.string.x_lbs, StringDecoder.b("", ""));
                String prefix = this.resultActivity.getString(R.string.starting);
                StringBuilder builder = new StringBuilder().append(prefix).append(StringDecoder.b("", ""));
                this.resultActivity.startedWeightText.setText(builder.append(startLabel).toString());
            }
        }

        Float goalValueHolder = this.goalWeight;
        if (goalValueHolder != null) {
            goalValue = goalValueHolder.floatValue();
            int unitIdx2 = Analytics.instance.get(this.resultActivity).getWeightUnit(this.resultActivity).ordinal();

            if (unitIdx2 == 0) {
                String goalText = this.resultActivity.getString(R.string.x_kg, ViewLayoutHelper.format(goalValue));
                // The unit-formatted goal text is nested as the argument of a second resource,
                // goal_with_value.
                String goalLabel = this.resultActivity.getString(R.string.goal_with_value, goalText);
                TextView target2 = this.resultActivity.goalWeightText;
                target2.setText(goalLabel);
            } else if (unitIdx2 == 1) {
                String goalText = this.resultActivity.getString(R.string.x_lbs, ViewLayoutHelper.format(goalValue * 2.2046f));
                String goalLabel = this.resultActivity.getString(R.string.goal_with_value, goalText);
                TextView target2 = this.resultActivity.goalWeightText;
                target2.setText(goalLabel);
            }
        } else {
            int unitIdx2 = Analytics.instance.get(this.resultActivity).getWeightUnit(this.resultActivity).ordinal();

            if (unitIdx2 == 0) {
                String placeholderKg = this.resultActivity.getString(R.string.x_kg, StringDecoder.b("", ""));
                String goalLabel = this.resultActivity.getString(R.string.goal_with_value, placeholderKg);
                TextView goalView = this.resultActivity.goalWeightText;
                goalView.setText(goalLabel);
            } else if (unitIdx2 == 1) {
                String placeholderLb = this.resultActivity.getString(R.string.x_lbs, StringDecoder.b("", ""));
                String goalLabel = this.resultActivity.getString(R.string.goal_with_value, placeholderLb);
                TextView goalView = this.resultActivity.goalWeightText;
                goalView.setText(goalLabel);
            }
        }

        Float diffStart = this.startedWeight;
        Float diffGoal = this.goalWeight;
        HorizontalProgressView progressView;

        // Progress needs all three weights; if any of them is null, the bar is set to 0.
        if (initial != null && diffStart != null && diffGoal != null) {
            float currentWeight = initial.floatValue();
            float goal = diffGoal.floatValue();
            float start = diffStart.floatValue();
            // At or below the goal, progress is pinned at 1. At or above the start, it is pinned
            // at 0. The division therefore runs only when the current weight lies strictly between
            // the two.
            boolean goalReached = currentWeight <= goal;

            float progress;
            if (goalReached) {
                progress = 1f;
                progressView = this.resultActivity.weightProgress;
                progressView.setProgress(progress);
            } else if (currentWeight >= start) {
                progress = 0f;
                progressView = this.resultActivity.weightProgress;
                progressView.setProgress(progress);
            } else {
                // For a loss plan both terms are negative: start 90, goal 70, current 80 gives (80
                // − 90) / (70 − 90) = −10 / −20 = 0.5.
                float total = goal - start;
                progress = (currentWeight - start) / total;
                progressView = this.resultActivity.weightProgress;
                progressView.setProgress(progress);
            }
        } else {
            progressView = this.resultActivity.weightProgress;
            progressView.setProgress(0f);
        }

        ResultActivity finalActivity = this.resultActivity;
        TextView titleView = finalActivity.weightText;
        // The title and the updateWeightDate call run on every call that was not stopped early,
        // whichever weights are null.
        titleView.setText(finalActivity.getString(R.string.chart_weight_title));

        this.resultActivity.updateWeightDate();
        return j_2.a;
    }

    @Override
    public final d_2<j_2> a(Object value, d_2<?> continuation) {
        return (d_2<j_2>) (d_2) new UpdateWeightViewSuspend(this.resultActivity, this.weight, this.fallbackWeight, this.startedWeight, this.goalWeight, (d_2) continuation);
    }

    @Override
    public Object S(Object scope, Object continuation) {
        return new UpdateWeightViewSuspend(this.resultActivity, this.weight, this.fallbackWeight, this.startedWeight, this.goalWeight, (d_2) continuation).b(j_2.a);
    }
}
