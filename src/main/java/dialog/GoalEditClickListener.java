package dialog;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import app.model.WeightUnit;
import app.repository.WeightRepository;
import data.AppSettings;
import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.page.daily.DailyBodyDataActivity;

/** Click listener shared by several screens; {@code kind} selects which action runs on {@code target}. */
public final class GoalEditClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public GoalEditClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 25: {
                // body-data page: edit the goal weight (in the user's unit)
                DailyBodyDataActivity activity = (DailyBodyDataActivity) target;
                WeightUnit unit = AppSettings.Companion.getInstance(activity).getWeightUnit(activity);
                WeightRepository repository = WeightRepository.Companion.getInstance(activity);
                EditText input = new EditText(activity);
                input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                Float goal = repository.getGoalWeight();
                if (goal != null) {
                    input.setText(String.valueOf(Math.round((unit == WeightUnit.LB ? goal * 2.2046f : goal) * 10f) / 10f));
                }
                new AlertDialog.Builder(activity)
                        .setView(input)
                        .setNegativeButton(R.string.cancel, null)
                        .setPositiveButton(R.string.save, (d, which) -> {
                            try {
                                float value = Float.parseFloat(input.getText().toString().trim());
                                repository.setGoalWeight(WeightRepository.Companion.toKg(value, unit));
                            } catch (NumberFormatException e) {
                                return;
                            }
                            activity.loadWeightSummary(null);
                        }).show();
                return;
            }
            default:
        }
    }
}
