package textutil;

import android.content.Context;

import app.repository.AppPrefs;
import fasting.app.common.lib.data.model.UnitFormatter;
import model.UnitSystem;
import priritix.zero.fastingtracker.weightloss.R;

/** Weight texts of the X guide's commitment page, in the unit the user weighs in. */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** One decimal, without a trailing ".0". */
    public static String formatNumber(float value) {
        return UnitFormatter.formatNumber(value);
    }

    /** A weight kept in kg, in the user's unit, with the unit. */
    public static String formatWithUnit(Float kg, Context context) {
        boolean metric = AppPrefs.Companion.getInstance(context).getWeightUnit(context) == UnitSystem.METRIC;
        return formatNumber(metric ? kg : kg * 2.2046f) + " " + context.getString(metric ? R.string.kg : R.string.lbs);
    }
}
