/*
 * A dialog fragment shows a title, a unit label and a number field. The field starts from weightKg
 * in the chosen unit, and OK converts the typed number back to kilograms for the listener, using
 * LB_PER_KG both ways.
 */
package r3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.base.BaseDialogFragment;
import model.UnitSystem;
import o4.WeightDialogListener;
import s4.ViewUtils;

/** Asks for a weight in the user's unit (kg, or lb); the listener gets it in kg. */
public final class WeightPickerDialog extends BaseDialogFragment {
    /**
     * Pounds per kilogram: 70 kg shows as about 154.3 lb, and 154.3 lb typed back gives about
     * 69.99 kg.
     */
    private static final float LB_PER_KG = 2.2046f;

    public final float weightKg;
    public final int titleRes;
    public final UnitSystem unit;
    public final WeightDialogListener listener;

    public WeightPickerDialog(float weightKg, int titleRes, UnitSystem unit, WeightDialogListener listener) {
        this.weightKg = weightKg;
        this.titleRes = titleRes;
        this.unit = unit;
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(priritix.zero.fastingtracker.weightloss.R.layout.dialog_weight_picker, container, false);
        TextView title = view.findViewById(priritix.zero.fastingtracker.weightloss.R.id.weight_picker_title);
        // A titleRes that is not a valid string resource makes setText throw, and the title falls
        // back to empty.
        try {
            title.setText(titleRes);
        } catch (RuntimeException e) {
            title.setText("");
        }
        final boolean metric = unit == UnitSystem.METRIC;
        ((TextView) view.findViewById(priritix.zero.fastingtracker.weightloss.R.id.weight_picker_unit))
                .setText(metric ? priritix.zero.fastingtracker.weightloss.R.string.unit_kg : priritix.zero.fastingtracker.weightloss.R.string.unit_lb);
        final EditText input = view.findViewById(priritix.zero.fastingtracker.weightloss.R.id.weight_picker_input);
        // A weightKg of 0 or below leaves the field empty for the user to fill.
        if (weightKg > 0f) {
            input.setText(ViewUtils.formatDouble(metric ? weightKg : weightKg * LB_PER_KG, 1));
        }
        view.findViewById(priritix.zero.fastingtracker.weightloss.R.id.weight_picker_ok).setOnClickListener(v -> {
            float value = ViewUtils.parseDouble(input.getText().toString());
            // A value of 0 or below reaches no listener, but the dialog still closes.
            if (value > 0f) {
                listener.onWeightPicked(metric ? value : value / LB_PER_KG);
            }
            dismissAllowingStateLoss();
        });
        return view;
    }
}
