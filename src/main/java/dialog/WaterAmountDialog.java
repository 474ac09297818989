package dialog;

import app.dialog.DailyDataCallback;
import app.dialog.NumberInputDialogFragment;
import app.model.WeightUnit;

import model.WaterUnit;

/**
 * The water settings page's amount dialog for a cup: the first commit's number input dialog
 * ({@link NumberInputDialogFragment}, one cup), with the page's water unit handed on both ways.
 */
public final class WaterAmountDialog {
    public static final int DEFAULT_STYLE = 0;

    private WaterAmountDialog() {
    }

    public interface OnConfirmListener {
        void onConfirm(WaterUnit unit, int value);
    }

    public static final class Builder {
        private Builder() {
        }

        public static NumberInputDialogFragment create(WaterUnit unit, int amount, AmountType type, OnConfirmListener listener) {
            NumberInputDialogFragment dialog = new NumberInputDialogFragment();
            dialog.setUnitType(unit == WaterUnit.OZ ? WeightUnit.IMPERIAL : WeightUnit.METRIC);
            dialog.setMode(DailyDataCallback.SINGLE);
            dialog.setValue(amount);
            dialog.setListener((picked, value) -> listener.onConfirm(picked == WeightUnit.IMPERIAL ? WaterUnit.OZ : WaterUnit.ML, value));
            return dialog;
        }
    }
}
