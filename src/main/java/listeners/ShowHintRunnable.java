/*
 * Plays a short hint on the gender picker: it moves the wheel one row and then brings it back. The
 * picker is looked up each time the task runs, so the task does nothing if the page is closing or
 * the view is missing.
 */
package listeners;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.page.start.XGuideGenderActivity;
import priritix.zero.fastingtracker.weightloss.views.npv.NumberPickerView;

/** A moment after the gender page opens: nudges the picker a step and back, to show that it scrolls. */
public final class ShowHintRunnable implements Runnable {
    public final XGuideGenderActivity activity;
    public final int kind;

    public ShowHintRunnable(XGuideGenderActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (activity.isFinishing()) {
            return;
        }
        NumberPickerView picker = activity.findViewById(R.id.npv_gender);
        if (picker == null) {
            return;
        }
        final int value = picker.getValue();
        // Steps up unless the picker is already at its maximum, and then steps down instead. With
        // a maximum of 2, a value of 2 shows 1 and a value of 0 shows 1.
        int hint = value < picker.getMaxValue() ? value + 1 : value - 1;
        picker.setValue(hint);
        // The captured value is put back 400 ms later on the picker's own queue. Any change the
        // user makes in that time is overwritten.
        picker.postDelayed(() -> picker.setValue(value), 400L);
    }
}
