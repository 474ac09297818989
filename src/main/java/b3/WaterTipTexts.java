package b3;

import android.content.Context;

import priritix.zero.fastingtracker.weightloss.R;

/** The texts of the eleven water tips (title and text in one string). */
public final class WaterTipTexts {
    private static final int[] TIPS = {R.string.water_tip_01, R.string.water_tip_02, R.string.water_tip_03,
            R.string.water_tip_04, R.string.water_tip_05, R.string.water_tip_06, R.string.water_tip_07,
            R.string.water_tip_08, R.string.water_tip_09, R.string.water_tip_10, R.string.water_tip_11};

    private WaterTipTexts() {
    }

    /** The tip of this number (1 to 11; others give the first). */
    public static String getTip(Context context, int tipType) {
        int index = tipType >= 1 && tipType <= TIPS.length ? tipType - 1 : 0;
        return context.getString(TIPS[index]);
    }
}
