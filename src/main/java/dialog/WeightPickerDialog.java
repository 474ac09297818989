package dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.base.BaseDialogFragment;
import app.model.WeightUnit;
import s4.ViewUtils;

/**
 * The result page's weight picker (ResultActivity.showWeightPicker): asks for the weight at the end
 * of the fast in the user's unit (kg or lb) and hands the listener the unit and the weight in kg.
 * Gap of the first commit, written from its caller; it uses the layout dialog_weight_picker.
 */
public final class WeightPickerDialog extends BaseDialogFragment {
    public static final Companion Companion = new Companion();
    private static final float LB_PER_KG = 2.2046f;

    /** Called with the unit the user typed in and the weight in kg. */
    public interface OnWeightPickedListener {
        void onWeightPicked(WeightUnit unit, float value);
    }

    public WeightUnit unit = WeightUnit.KG;
    /** The weight shown first, in kg (0: none). */
    public float weightKg;
    /** The time the weight belongs to (the end of the fast), or null. */
    public Long endTime;
    public OnWeightPickedListener listener;

    public static final class Companion {
        private Companion() {
        }

        public WeightPickerDialog newInstance(WeightUnit unit, float weightKg, Long endTime, OnWeightPickedListener listener) {
            WeightPickerDialog dialog = new WeightPickerDialog();
            dialog.unit = unit == null ? WeightUnit.KG : unit;
            dialog.weightKg = weightKg;
            dialog.endTime = endTime;
            dialog.listener = listener;
            return dialog;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(priritix.zero.fastingtracker.weightloss.R.layout.dialog_weight_picker, container, false);
        final boolean metric = unit != WeightUnit.LB;
        ((TextView) view.findViewById(priritix.zero.fastingtracker.weightloss.R.id.weight_picker_unit))
                .setText(metric ? priritix.zero.fastingtracker.weightloss.R.string.unit_kg : priritix.zero.fastingtracker.weightloss.R.string.unit_lb);
        final EditText input = view.findViewById(priritix.zero.fastingtracker.weightloss.R.id.weight_picker_input);
        if (weightKg > 0f) {
            input.setText(ViewUtils.formatDouble(metric ? weightKg : weightKg * LB_PER_KG, 1));
        }
        view.findViewById(priritix.zero.fastingtracker.weightloss.R.id.weight_picker_ok).setOnClickListener(v -> {
            float value = ViewUtils.parseDouble(input.getText().toString());
            if (value > 0f && listener != null) {
                listener.onWeightPicked(metric ? WeightUnit.KG : WeightUnit.LB, metric ? value : value / LB_PER_KG);
            }
            dismissAllowingStateLoss();
        });
        return view;
    }
}
