package fasting.tracker.app.shared.ui.guide;

import android.app.Activity;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.views.npv.NumberPickerView;

/**
 * On a 12-hour wheel (index 0..11 for 1..12 o'clock) the hour passing between 11 and 12 o'clock
 * turns AM into PM and back, as a clock does; it flips the page's AM/PM wheel (npv_am_pm).
 */
public final class GuideHourScrollListener implements NumberPickerView.OnValueChangeListenerInScrolling {
    private final Activity activity;

    public GuideHourScrollListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueChangeInScrolling(NumberPickerView picker, int oldVal, int newVal) {
        boolean crossed = (oldVal == 10 && newVal == 11) || (oldVal == 11 && newVal == 10);
        if (!crossed) {
            return;
        }
        NumberPickerView amPm = activity.findViewById(R.id.npv_am_pm);
        if (amPm != null) {
            amPm.setValue(amPm.getValue() == 0 ? 1 : 0);
        }
    }
}
