/*
 * Shows two number fields, height and weight, prefilled in the unit the user weighs in, and on
 * Save converts what was typed back to centimetres and kilograms for the callback. Only
 * WeightUnit.LB switches both fields to inches and pounds; any other unit keeps centimetres and
 * kilograms.
 */
package dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import app.base.BaseDialogFragment;
import app.model.WeightUnit;
import priritix.zero.fastingtracker.weightloss.R;

/** Asks for height and weight (in the user's unit) for the BMI; the callback gets centimetres and kilograms. */
public final class BmiDialog extends BaseDialogFragment {

    public interface Callback {
        void onConfirm(float heightCm, float weightKg);
    }

    public final WeightUnit unit;
    public final float heightCm;
    public final float weightKg;
    public final Callback callback;

    public BmiDialog(WeightUnit unit, float heightCm, float weightKg, Callback callback) {
        this.unit = unit;
        this.heightCm = heightCm;
        this.weightKg = weightKg;
        this.callback = callback;
    }

    /** The weight page's form (page.daily.DailyWeightActivity): its unit by the same order as WeightUnit. */
    public static BmiDialog newInstance(priritix.zero.fastingtracker.weightloss.data.unit.UnitSystem unit, float heightCm, float weightKg, Callback callback) {
        // Maps by ordinal, so both enums must list their units in the same order; an ordinal past
        // the end of WeightUnit throws.
        return new BmiDialog(WeightUnit.values()[unit.ordinal()], heightCm, weightKg, callback);
    }

    private EditText field(String hint, float value) {
        EditText field = new EditText(requireContext());
        field.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        field.setHint(hint);
        // A value of zero or less leaves the field empty so its hint shows; otherwise the value is
        // rounded to one decimal, so 170 cm shown in inches is 66.929, displayed as 66.9.
        if (value > 0f) {
            field.setText(String.valueOf(Math.round(value * 10f) / 10f));
        }
        return field;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        boolean imperial = unit == WeightUnit.LB;
        LinearLayout content = new LinearLayout(requireContext());
        content.setOrientation(LinearLayout.VERTICAL);
        EditText height = field(imperial ? "in" : "cm", imperial ? heightCm * 0.3937f : heightCm);
        EditText weight = field(imperial ? "lbs" : "kg", imperial ? weightKg * 2.2046f : weightKg);
        content.addView(height);
        content.addView(weight);
        return new AlertDialog.Builder(requireContext())
                .setView(content)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.save, (d, which) -> {
                    float h;
                    float w;
                    // Empty or non-numeric text in either field throws here, and the dialog closes
                    // without calling back.
                    try {
                        h = Float.parseFloat(height.getText().toString().trim());
                        w = Float.parseFloat(weight.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    if (callback != null) {
                        // Undoes the display conversion: 66.9 in / 0.3937 gives about 169.9 cm, so
                        // a round trip through the fields can shift the value slightly.
                        callback.onConfirm(imperial ? h / 0.3937f : h, imperial ? w / 2.2046f : w);
                    }
                })
                .create();
    }
}
