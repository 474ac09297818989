/*
 * Ruler callback that stores the chosen target weight on YGuideTargetWeightActivity, rounded to
 * one decimal. It shows that weight in the activity's weight text when that view exists, then
 * refreshes the activity's dependent weight views.
 */
package guide;

import android.widget.TextView;

import app.ui2.ViewExtensionsKt;
import priritix.zero.fastingtracker.weightloss.page.start.YGuideTargetWeightActivity;
import priritix.zero.fastingtracker.weightloss.views.RulerView;

public final class RulerValueListener implements RulerView.OnValueChangeListener {
    public final YGuideTargetWeightActivity activity;

    public RulerValueListener(YGuideTargetWeightActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onValueChanged(float value) {
        this.activity.targetWeight = ViewExtensionsKt.roundTo(value, 1);
        TextView weightView = (TextView) this.activity.weightText.getValue();
        // A missing text view only skips the display; the stored weight and the refresh still
        // happen.
        if (weightView != null) {
            weightView.setText(String.valueOf(ViewExtensionsKt.roundTo(this.activity.targetWeight, 1)));
        }
        // The refresh runs after targetWeight is stored, so updateWeightViews sees the new value.
        YGuideTargetWeightActivity.updateWeightViews(this.activity);
    }
}
