/*
 * Flips the first-meal page's AM/PM wheel when its 12-hour wheel scrolls past 12 o'clock, looking
 * up the activity's AM/PM picker on every change.
 */
package listener;

import priritix.zero.fastingtracker.weightloss.views.npv.NumberPickerView;
import priritix.zero.fastingtracker.weightloss.page.start.XGuideFirstMealActivity;

/** The 12-hour wheel of the first-meal page: passing 12 o'clock (index 10 to 11 or back) flips AM/PM. */
public final class HourValueListener implements NumberPickerView.OnValueChangeListenerInScrolling {
    public final XGuideFirstMealActivity activity;

    public HourValueListener(XGuideFirstMealActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueChangeInScrolling(NumberPickerView picker, int oldVal, int newVal) {
        // Only the one step 10 to 11, or 11 to 10, counts as crossing; a skip from 9 to 11 leaves
        // AM/PM unchanged.
        boolean crossed = (oldVal == 10 && newVal == 11) || (oldVal == 11 && newVal == 10);
        NumberPickerView amPm = activity.amPmPicker;
        // A null picker skips the toggle; otherwise a value of 0 turns into 1 and any other value
        // into 0.
        if (crossed && amPm != null) {
            amPm.setValue(amPm.getValue() == 0 ? 1 : 0);
        }
    }
}
