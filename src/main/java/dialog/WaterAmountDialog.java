package dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;

import app.base.BaseDialogFragment;

import model.WaterUnit;

import priritix.zero.fastingtracker.weightloss.R;

/** Asks for a water amount and its unit (ml or fl oz); the listener gets both on confirm. */
public final class WaterAmountDialog extends BaseDialogFragment {
    public static final int DEFAULT_STYLE = 0;

    public interface OnConfirmListener {
        void onConfirm(WaterUnit unit, int value);
    }

    public static final class Builder {
        private Builder() {
        }

        public static WaterAmountDialog create(WaterUnit unit, int amount, AmountType type, OnConfirmListener listener) {
            WaterAmountDialog dialog = new WaterAmountDialog();
            dialog.unit = unit;
            dialog.amount = amount;
            dialog.type = type;
            dialog.listener = listener;
            return dialog;
        }
    }

    public WaterUnit unit = WaterUnit.ML;
    public int amount;
    public AmountType type = AmountType.WATER;
    public OnConfirmListener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LinearLayout content = new LinearLayout(requireContext());
        content.setOrientation(LinearLayout.VERTICAL);
        EditText input = new EditText(requireContext());
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setText(String.valueOf(amount));
        content.addView(input);
        RadioGroup units = new RadioGroup(requireContext());
        units.setOrientation(RadioGroup.HORIZONTAL);
        RadioButton ml = new RadioButton(requireContext());
        ml.setId(1);
        ml.setText("ml");
        RadioButton oz = new RadioButton(requireContext());
        oz.setId(2);
        oz.setText("fl oz");
        units.addView(ml);
        units.addView(oz);
        units.check(unit == WaterUnit.OZ ? 2 : 1);
        content.addView(units);
        return new AlertDialog.Builder(requireContext())
                .setView(content)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm, (d, which) -> {
                    int value;
                    try {
                        value = Integer.parseInt(input.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    if (listener != null) {
                        listener.onConfirm(units.getCheckedRadioButtonId() == 2 ? WaterUnit.OZ : WaterUnit.ML, value);
                    }
                })
                .create();
    }
}
