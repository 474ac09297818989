/*
 * Shared do-nothing scroll listener that updatePickers puts on the 12-hour wheel while it sets
 * values, before attaching the AM/PM toggle.
 */
package priritix.zero.fastingtracker.weightloss.page.start;

import priritix.zero.fastingtracker.weightloss.views.npv.NumberPickerView;

public final class NoOpValueListener implements NumberPickerView.OnValueChangeListenerInScrolling {
    public static final NoOpValueListener INSTANCE = new NoOpValueListener();

    public NoOpValueListener() {
    }

    @Override
    public final void onValueChangeInScrolling(NumberPickerView numberPickerView, int i, int i2) {
    }
}
