/*
 * Reacts to each ruler movement on YGuideHeightActivity by showing the reading in the height text
 * views and storing it as the activity's height. onHeightChanged runs only when the stored value
 * actually changes. In imperial mode the ruler value is split into feet and inches, and the stored
 * height becomes total inches. Otherwise the value is shown rounded and stored as given.
 */
package guide;

import android.widget.TextView;

import priritix.zero.fastingtracker.weightloss.page.start.YGuideHeightActivity;
import priritix.zero.fastingtracker.weightloss.views.RulerView;

import kotlin.math.MathKt;

import app.model.WeightUnit;

public final class HeightRulerListener implements RulerView.OnValueChangeListener {
    public final YGuideHeightActivity activity;

    public HeightRulerListener(YGuideHeightActivity yGuideHeightActivity) {
        this.activity = yGuideHeightActivity;
    }

    @Override
    public final void onValueChanged(float f) {
        YGuideHeightActivity yGuideHeightActivity = this.activity;
        if (yGuideHeightActivity.heightUnit == WeightUnit.IMPERIAL) {
            // ruler value to feet and inches
            float offset = f - 0.6666667f;
            float step = 0.083333336f;
            // The offset and the eight added steps cancel out, since 8 × 1/12 equals 2/3, so
            // feetValue equals f up to float rounding. For f = 5.5, the offset 4.8333 is 58 steps;
            // adding 8 gives 66, and 66 × 1/12 is 5.5, so feet is 5 and inches is round(0.5 × 12)
            // = 6.
            float feetValue = ((offset / step) + 8.0f) * step;
            int feet = (int) feetValue;
            int inches = MathKt.roundToInt((feetValue - feet) * 12);
            // Rounding can give 12 inches: 5.99 feet gives round(11.88) = 12. That is carried into
            // the next foot so the display reads 6 and 0.
            if (inches == 12) {
                feet++;
                inches = 0;
            }
            TextView textView = (TextView) yGuideHeightActivity.feetText.getValue();
            if (textView != null) {
                textView.setText(String.valueOf(feet));
            }
            TextView inchView = yGuideHeightActivity.getInchText();
            if (inchView != null) {
                inchView.setText(String.valueOf(inches));
            }
            // From here f holds whole inches, so 5 ft 6 in becomes 66.0 and the stored height is
            // in inches in imperial mode.
            f = (inches + (feet * 12)) + 0.0f;
        } else {
            TextView textView2 = (TextView) yGuideHeightActivity.feetText.getValue();
            if (textView2 != null) {
                textView2.setText(String.valueOf(MathKt.roundToInt(f)));
            }
        }
        // Exact float comparison, so onHeightChanged fires only on a real change; in imperial mode
        // that means a whole-inch step.
        if (yGuideHeightActivity.height == f) {
            return;
        }
        yGuideHeightActivity.height = f;
        YGuideHeightActivity.onHeightChanged(yGuideHeightActivity);
    }
}
