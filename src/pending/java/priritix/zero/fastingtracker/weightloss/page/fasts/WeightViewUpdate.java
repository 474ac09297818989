/*
 * Fills ResultActivity's weight panel in one run of a coroutine body that has no suspension point.
 * It first settles currentWeight, preferring in order the typed weightInput, then (in edit mode,
 * when both records fall on the same date) a plausible weight from the original record, and
 * otherwise the passed user weight. When that user weight is missing and the record is dated
 * today, the start weight is used instead. It then writes the current, starting and goal texts,
 * converting to pounds with the factor 2.2046 for the second unit. Last it sets the progress bar,
 * the label and the date.
 */
package priritix.zero.fastingtracker.weightloss.page.fasts;

import manager.AppSettings;

import utils.ActivityHelper;

import android.widget.TextView;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.views.HorizontalProgressView;

import coroutines.CoroutineScope;

import helpers.ViewClickHelper;

import stdlib.Unit;

import java.util.Calendar;

import continuation.Continuation;

import suspending.DebugMetadata;
import suspending.SuspendLambda;

import functions.Function2;

import internal.Intrinsics;

import model.FastingRecord;

/* compiled from: ResultActivity.kt */
@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.page.fasts.ResultActivity$updateUserWeightView$1$1", f = "ResultActivity.kt", l = {}, m = "invokeSuspend")
public final class WeightViewUpdate extends SuspendLambda implements Function2 {
    public final ResultActivity $resultActivity;
    public final Float $startWeight;
    public final Float $userGoal;
    public final Float $userStartWeight;
    public final Float $userWeight;

    public WeightViewUpdate(ResultActivity resultActivity, Float userWeight, Float startWeight, Float userStartWeight, Float userGoal, Continuation<? super WeightViewUpdate> continuation) {
        super(2, (Continuation) continuation);
        this.$resultActivity = resultActivity;
        this.$userWeight = userWeight;
        this.$startWeight = startWeight;
        this.$userStartWeight = userStartWeight;
        this.$userGoal = userGoal;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each launch gets a new instance carrying the same captured values and the given
        // continuation, so two runs never share coroutine state.
        return (Continuation<Unit>) (Continuation) new WeightViewUpdate(this.$resultActivity, this.$userWeight, this.$startWeight, this.$userStartWeight, this.$userGoal, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Builds a fresh instance for the given scope and continuation, then runs the body right
        // away with Unit as the resume value.
        return ((WeightViewUpdate) (Object) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ActivityHelper.throwOnFailure(obj);
        // The coroutine can complete after the activity is gone, so a destroyed activity returns
        // before any view is touched.
        if (this.$resultActivity.isDestroyed()) {
            return Unit.INSTANCE;
        }
        ResultActivity resultActivity = this.$resultActivity;
        // A typed weight wins over every other source and skips all the date checks below.
        if (resultActivity.weightInput != null) {
            this.$resultActivity.currentWeight = resultActivity.weightInput;
        } else {
            boolean editMode = resultActivity.isEditMode();
            boolean sameDay = false;
            if (editMode) {
                // In edit mode both originalRecord and currentRecord must be non-null; if either
                // is missing, the code throws here.
                FastingRecord originalRecord = this.$resultActivity.originalRecord;
                Intrinsics.checkNotNull(originalRecord);
                long originalTime = originalRecord.timestamp;
                FastingRecord currentRecord = this.$resultActivity.currentRecord;
                Intrinsics.checkNotNull(currentRecord);
                long currentTime = currentRecord.timestamp;
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(originalTime);
                Calendar calendar2 = Calendar.getInstance();
                calendar2.setTimeInMillis(currentTime);
                // Fields 6, 2 and 1 are DAY_OF_YEAR, MONTH and YEAR in the default time zone. So
                // 08:00 and 21:00 of one date match, while the same clock time a day apart does
                // not.
                if (calendar.get(6) == calendar2.get(6) && calendar.get(2) == calendar2.get(2) && calendar.get(1) == calendar2.get(1)) {
                    sameDay = true;
                }
            }
            if (sameDay) {
                FastingRecord record = this.$resultActivity.originalRecord;
                if (record != null) {
                    float recordWeight = record.weight;
                    float roundedWeight = new Float(recordWeight).floatValue();
                    try {
                        // The check uses the value after formatting and parsing it back; if
                        // parsing fails, the unrounded weight is checked instead.
                        roundedWeight = Float.parseFloat(ViewClickHelper.formatNumber(roundedWeight));
                    } catch (Exception unused) {
                    }
                    // only a plausible recorded weight is taken over
                    if (roundedWeight > 15.0f && roundedWeight < 600.0f) {
                        // The unrounded recordWeight is stored. When the range check fails (for
                        // example at 650), or originalRecord is null, currentWeight keeps whatever
                        // it held before this run.
                        this.$resultActivity.currentWeight = new Float(recordWeight);
                    }
                }
            } else {
                // This branch is reached outside edit mode, or when the two records fall on
                // different dates; the passed user weight replaces currentWeight even when it is
                // null.
                Float userWeight = this.$userWeight;
                this.$resultActivity.currentWeight = userWeight;
                if (userWeight == null) {
                    long now = System.currentTimeMillis();
                    FastingRecord currentRecord = this.$resultActivity.currentRecord;
                    Intrinsics.checkNotNull(currentRecord);
                    long recordTime = currentRecord.timestamp;
                    Calendar calendar3 = Calendar.getInstance();
                    calendar3.setTimeInMillis(now);
                    Calendar calendar4 = Calendar.getInstance();
                    calendar4.setTimeInMillis(recordTime);
                    // The start weight stands in for a missing user weight only when the record is
                    // dated today; for an older record currentWeight stays null.
                    if (calendar3.get(6) == calendar4.get(6) && calendar3.get(2) == calendar4.get(2) && calendar3.get(1) == calendar4.get(1)) {
                        this.$resultActivity.currentWeight = this.$startWeight;
                    }
                }
            }
        }
        // From here on, resultActivity and $resultActivity refer to the same object.
        Number number = resultActivity.currentWeight;
        if (number != null) {
            if (number != null) {
                float weight = number.floatValue();
                // Ordinal 0 shows the value as it is, with the kilogram string. Ordinal 1
                // multiplies by 2.2046, so 70 becomes 154.322 before formatNumber. Any other
                // ordinal leaves the text unchanged.
                int unitOrdinal = AppSettings.Companion.getInstance(resultActivity).getWeightUnit(resultActivity).ordinal();
                if (unitOrdinal == 0) {
                    TextView textView = this.$resultActivity.currentWeightText;
                    // None of the view fields is guarded beforehand, so a view that is still null
                    // makes the coroutine end with an exception instead of skipping that view.
                    if (textView == null) {
                        Intrinsics.j(ActivityHelper.decodeString("", ""));
                        throw null;
                    }
                    String string = resultActivity.getString(R.string.x_kg, ViewClickHelper.formatNumber(weight));
                    textView.setText(string);
                } else if (unitOrdinal == 1) {
                    TextView textView2 = this.$resultActivity.currentWeightText;
                    if (textView2 == null) {
                        Intrinsics.j(ActivityHelper.decodeString("", ""));
                        throw null;
                    }
                    String string2 = resultActivity.getString(R.string.x_lbs, ViewClickHelper.formatNumber(weight * 2.2046f));
                    textView2.setText(string2);
                }
            }
        } else {
            // With no current weight, the text is set to a fixed string rather than a formatted
            // number.
            TextView textView3 = resultActivity.currentWeightText;
            if (textView3 == null) {
                Intrinsics.j(ActivityHelper.decodeString("", ""));
                throw null;
            }
            textView3.setText(ActivityHelper.decodeString("", ""));
        }
        Float userStartWeight = this.$userStartWeight;
        // The unit setting is read again for each section, so each text follows the setting as it
        // is at that moment.
        int startOrdinal = AppSettings.Companion.getInstance(this.$resultActivity).getWeightUnit(this.$resultActivity).ordinal();
        if (userStartWeight == null) {
            if (startOrdinal == 0) {
                TextView textView4 = this.$resultActivity.startedWeightText;
                if (textView4 == null) {
                    Intrinsics.j(ActivityHelper.decodeString("", ""));
                    throw null;
                }
                StringBuilder sb = new StringBuilder();
                // The text is concatenated by hand: the starting label, a fixed string, then the
                // weight with its unit. A null start weight keeps the unit string around a fixed
                // value.
                sb.append(this.$resultActivity.getString(R.string.starting));
                sb.append(ActivityHelper.decodeString("", ""));
                String string3 = this.$resultActivity.getString(R.string.x_kg, ActivityHelper.decodeString("", ""));
                textView4.setText(sb.append(string3).toString());
            } else if (startOrdinal == 1) {
                TextView textView6 = this.$resultActivity.startedWeightText;
                if (textView6 == null) {
                    Intrinsics.j(ActivityHelper.decodeString("", ""));
                    throw null;
                }
                StringBuilder sb2 = new StringBuilder();
                sb2.append(this.$resultActivity.getString(R.string.starting));
                sb2.append(ActivityHelper.decodeString("", ""));
                String string4 = this.$resultActivity.getString(R.string.x_lbs, ActivityHelper.decodeString("", ""));
                textView6.setText(sb2.append(string4).toString());
            }
        } else if (startOrdinal == 0) {
            TextView textView7 = this.$resultActivity.startedWeightText;
            if (textView7 == null) {
                Intrinsics.j(ActivityHelper.decodeString("", ""));
                throw null;
            }
            StringBuilder sb3 = new StringBuilder();
            sb3.append(this.$resultActivity.getString(R.string.starting));
            sb3.append(ActivityHelper.decodeString("", ""));
            String string5 = this.$resultActivity.getString(R.string.x_kg, ViewClickHelper.formatNumber(userStartWeight.floatValue()));
            textView7.setText(sb3.append(string5).toString());
        } else if (startOrdinal == 1) {
            TextView textView9 = this.$resultActivity.startedWeightText;
            if (textView9 == null) {
                Intrinsics.j(ActivityHelper.decodeString("", ""));
                throw null;
            }
            StringBuilder sb4 = new StringBuilder();
            sb4.append(this.$resultActivity.getString(R.string.starting));
            sb4.append(ActivityHelper.decodeString("", ""));
            String string6 = this.$resultActivity.getString(R.string.x_lbs, ViewClickHelper.formatNumber(userStartWeight.floatValue() * 2.2046f));
            textView9.setText(sb4.append(string6).toString());
        }
        Float userGoal = this.$userGoal;
        int goalOrdinal = AppSettings.Companion.getInstance(this.$resultActivity).getWeightUnit(this.$resultActivity).ordinal();
        if (userGoal == null) {
            if (goalOrdinal == 0) {
                TextView textView11 = this.$resultActivity.goalWeightText;
                if (textView11 == null) {
                    Intrinsics.j(ActivityHelper.decodeString("", ""));
                    throw null;
                }
                // The goal text passes the unit string through goal_with_value instead of
                // concatenating it, as the starting text does.
                textView11.setText(this.$resultActivity.getString(R.string.goal_with_value, this.$resultActivity.getString(R.string.x_kg, ActivityHelper.decodeString("", ""))));
            } else if (goalOrdinal == 1) {
                TextView textView12 = this.$resultActivity.goalWeightText;
                if (textView12 == null) {
                    Intrinsics.j(ActivityHelper.decodeString("", ""));
                    throw null;
                }
                textView12.setText(this.$resultActivity.getString(R.string.goal_with_value, this.$resultActivity.getString(R.string.x_lbs, ActivityHelper.decodeString("", ""))));
            }
        } else if (goalOrdinal == 0) {
            TextView textView13 = this.$resultActivity.goalWeightText;
            if (textView13 == null) {
                Intrinsics.j(ActivityHelper.decodeString("", ""));
                throw null;
            }
            textView13.setText(this.$resultActivity.getString(R.string.goal_with_value, this.$resultActivity.getString(R.string.x_kg, ViewClickHelper.formatNumber(userGoal.floatValue()))));
        } else if (goalOrdinal == 1) {
            TextView textView14 = this.$resultActivity.goalWeightText;
            if (textView14 == null) {
                Intrinsics.j(ActivityHelper.decodeString("", ""));
                throw null;
            }
            textView14.setText(this.$resultActivity.getString(R.string.goal_with_value, this.$resultActivity.getString(R.string.x_lbs, ViewClickHelper.formatNumber(userGoal.floatValue() * 2.2046f))));
        }
        Number number2 = this.$resultActivity.currentWeight;
        // Progress needs all three values; if any of them is null, the bar is reset to 0.
        if (number2 == null || this.$userStartWeight == null || userGoal == null) {
            HorizontalProgressView horizontalProgressView = this.$resultActivity.weightProgressView;
            if (horizontalProgressView != null) {
                horizontalProgressView.setProgress(0.0f);
            } else {
                Intrinsics.j(ActivityHelper.decodeString("", ""));
                throw null;
            }
        } else if (number2 != null) {
            float current = number2.floatValue();
            Float start = this.$userStartWeight;
            // The raw values are compared, not the converted display values, so the unit setting
            // never changes the ratio. At or below the goal the bar is full, and at or above the
            // start it is empty. Only goal < current < start reaches the division, so its
            // denominator is never zero and the result stays between 0 and 1. For example, start
            // 80, goal 60, current 70 gives (70-80)/(60-80) = 0.5.
            if (current <= userGoal) {
                HorizontalProgressView horizontalProgressView2 = this.$resultActivity.weightProgressView;
                if (horizontalProgressView2 != null) {
                    horizontalProgressView2.setProgress(1.0f);
                } else {
                    Intrinsics.j(ActivityHelper.decodeString("", ""));
                    throw null;
                }
            } else if (current >= start) {
                HorizontalProgressView horizontalProgressView3 = this.$resultActivity.weightProgressView;
                if (horizontalProgressView3 != null) {
                    horizontalProgressView3.setProgress(0.0f);
                } else {
                    Intrinsics.j(ActivityHelper.decodeString("", ""));
                    throw null;
                }
            } else {
                // share of the way from the start weight to the goal
                float progress = (current - start) / (userGoal - start);
                HorizontalProgressView horizontalProgressView4 = this.$resultActivity.weightProgressView;
                if (horizontalProgressView4 == null) {
                    Intrinsics.j(ActivityHelper.decodeString("", ""));
                    throw null;
                }
                horizontalProgressView4.setProgress(progress);
            }
        }
        TextView textView15 = this.$resultActivity.weightLabelText;
        if (textView15 == null) {
            Intrinsics.j(ActivityHelper.decodeString("", ""));
            throw null;
        }
        // The label and date are set last; updateWeightDate runs on every pass that gets past the
        // destroyed check and has all views bound.
        textView15.setText(this.$resultActivity.getString(R.string.chart_weight_title));
        this.$resultActivity.updateWeightDate();
        return Unit.INSTANCE;
    }
}
