package listener;

import priritix.zero.fastingtracker.weightloss.views.npv.NumberPickerView;

/** A 12-hour wheel's listener: passing 12 o'clock (index 10 to 11 or back) flips the given AM/PM wheel. */
public final class AmPmSyncListener implements NumberPickerView.OnValueChangeListenerInScrolling {
    private final NumberPickerView amPmPicker;

    public AmPmSyncListener(NumberPickerView amPmPicker) {
        this.amPmPicker = amPmPicker;
    }

    @Override
    public void onValueChangeInScrolling(NumberPickerView picker, int oldVal, int newVal) {
        if ((oldVal == 10 && newVal == 11) || (oldVal == 11 && newVal == 10)) {
            amPmPicker.setValue(amPmPicker.getValue() == 0 ? 1 : 0);
        }
    }
}
