package callback;

import priritix.zero.fastingtracker.weightloss.views.npv.NumberPickerView;

/** Listens to nothing: set on a wheel while its value is set from code, so that no handler reacts. */
public final class ValueChangeListener implements NumberPickerView.OnValueChangeListenerInScrolling {
    @Override
    public void onValueChangeInScrolling(NumberPickerView picker, int oldVal, int newVal) {
    }
}
