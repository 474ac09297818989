/*
 * Shows one number field for a weigh-in, prefilled with the weight already stored for the chosen
 * time and converted to the user's unit. On Save it hands the typed value and that unit to the
 * weight repository. The time is fixed when the dialog is built, so the saved record and the
 * callback share one timestamp.
 */
package dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import java.util.Calendar;

import app.base.BaseDialogFragment;
import app.model.WeightUnit;
import app.repository.WeightRepository;
import data.AppSettings;
import priritix.zero.fastingtracker.weightloss.R;

/** Asks for the weight of a day (a yyyyMMdd key, or -1 for now) in the user's unit and saves it. */
public final class GoalDialog extends BaseDialogFragment {
    public static final Companion Companion = new Companion();

    /** Told of the saved weigh-in's time. */
    public interface Callback {
        void onSaved(long time);
    }

    public static final class Companion {
        private Companion() {
        }

        public GoalDialog newInstance(long dayKey, Callback callback) {
            GoalDialog dialog = new GoalDialog();
            dialog.dayKey = dayKey;
            dialog.callback = callback;
            return dialog;
        }
    }

    /**
     * A negative key means the current moment; any other key is a day written as the digits
     * yyyyMMdd.
     */
    public long dayKey = -1L;
    public Callback callback;

    private long recordTime() {
        if (dayKey < 0) {
            return System.currentTimeMillis();
        }
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes every field first, so the result is exactly noon local time with no
        // seconds or milliseconds carried over from now. Integer division splits the key: key /
        // 10000 is the year, key / 100 % 100 the month (minus one, since Calendar months start at
        // zero) and key % 100 the day.
        calendar.clear();
        calendar.set((int) (dayKey / 10000), (int) (dayKey / 100 % 100) - 1, (int) (dayKey % 100), 12, 0);
        return calendar.getTimeInMillis();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        WeightUnit unit = AppSettings.Companion.getInstance(requireContext()).getWeightUnit(requireContext());
        long time = recordTime();
        EditText input = new EditText(requireContext());
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        Float known = WeightRepository.Companion.getInstance(requireContext()).getWeightAtTimestamp(time);
        if (known != null) {
            // The stored weight is treated as kilograms. For LB it is multiplied by 2.2046 and
            // then rounded to one decimal, so 70 kg shows as 154.3.
            input.setText(String.valueOf(Math.round((unit == WeightUnit.LB ? known * 2.2046f : known) * 10f) / 10f));
        }
        input.setHint(unit == WeightUnit.LB ? "lbs" : "kg");
        return new AlertDialog.Builder(requireContext())
                .setView(input)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.save, (d, which) -> {
                    float value;
                    try {
                        value = Float.parseFloat(input.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        // Unparseable or empty text saves nothing, and the dialog still closes.
                        return;
                    }
                    WeightRepository.Companion.getInstance(requireContext()).addOrUpdateUserWeight(requireContext(), time, value, unit, () -> {
                        if (callback != null) {
                            callback.onSaved(time);
                        }
                        return null;
                    });
                })
                .create();
    }
}
