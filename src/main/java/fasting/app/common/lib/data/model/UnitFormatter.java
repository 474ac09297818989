package fasting.app.common.lib.data.model;

import android.content.Context;

import java.util.Locale;

import app.model.WeightUnit;
import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.data.store.GoalStore;

/** Writes weights, kept in kilograms, in the user's unit. */
public final class UnitFormatter {
    private static final float KG_TO_LBS = 2.2046f;

    private UnitFormatter() {
    }

    /** One decimal, without a trailing ".0". */
    public static String formatNumber(float value) {
        float rounded = Math.round(value * 10f) / 10f;
        if (rounded == (int) rounded) {
            return String.valueOf((int) rounded);
        }
        return String.format(Locale.getDefault(), "%.1f", rounded);
    }

    private static boolean isLbs(Context context) {
        return GoalStore.Companion.getInstance(context).getUserUnitWithDefault(context) == WeightUnit.LB;
    }

    /** The weight in the user's unit, as a number. */
    public static String formatWeight(Float kg, Context context) {
        return formatNumber(isLbs(context) ? kg * KG_TO_LBS : kg);
    }

    /** The weight in the user's unit, with the unit. */
    public static String formatWeightText(Float kg, Context context) {
        String unit = context.getString(isLbs(context) ? R.string.lbs : R.string.kg);
        return formatWeight(kg, context) + " " + unit;
    }
}
