package dialog;

import priritix.zero.fastingtracker.weightloss.views.npv.NumberPickerView;

/** Listener of the time wheels; {@code kind} selects which step runs on {@code target}. */
public final class PickerScrollListener implements NumberPickerView.OnValueChangeListenerInScrolling {
    public final Object target;
    public final int kind;

    public PickerScrollListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onValueChangeInScrolling(NumberPickerView picker, int oldVal, int newVal) {
        switch (this.kind) {
            case 0: {
                // 12-hour wheel: passing between 11 and 12 o'clock turns AM into PM and back
                SelectMealDialog dialog = (SelectMealDialog) this.target;
                if (dialog.amPmPicker != null && ((oldVal == 10 && newVal == 11) || (oldVal == 11 && newVal == 10))) {
                    dialog.amPmPicker.setValue(1 - dialog.amPmPicker.getValue());
                }
                return;
            }
            default:
        }
    }
}
