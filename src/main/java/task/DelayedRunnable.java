package task;

import android.app.Activity;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.views.npv.NumberPickerView;

/**
 * A moment after a guide page with a number wheel opens: nudges the wheel a step and back, to
 * show that it scrolls ({@code kind} 2: the age wheel).
 */
public final class DelayedRunnable implements Runnable {
    public final Activity activity;
    public final int kind;

    public DelayedRunnable(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (activity.isFinishing()) {
            return;
        }
        NumberPickerView picker = activity.findViewById(R.id.npv_year);
        if (picker == null) {
            return;
        }
        final int value = picker.getValue();
        picker.setValue(value < picker.getMaxValue() ? value + 1 : value - 1);
        picker.postDelayed(() -> picker.setValue(value), 400L);
    }
}
