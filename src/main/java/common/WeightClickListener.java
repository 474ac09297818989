/*
 * For kind 22 on the daily weight settings screen, opens a number dialog prefilled with the
 * current weight in the user's unit. On OK it stores the converted value and posts a weight
 * SettingsChangedEvent; every other kind does nothing.
 */
package common;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import org.greenrobot.eventbus.EventBus;

import app.model.WeightUnit;
import data.AppSettings;
import data.WeightDataManager;
import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.page.daily.DailyWeightSettingActivity;
import shared.SettingsChangedEvent;

/** Click listener shared by several screens; {@code kind} selects which action runs on {@code target}. */
public final class WeightClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public WeightClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 22: {
                // Ask for the weight in the user's unit and keep it in kilograms
                DailyWeightSettingActivity activity = (DailyWeightSettingActivity) this.target;
                // The unit is read once, when the dialog opens. The OK handler reuses this flag,
                // so a unit change while the dialog is open does not change the conversion.
                boolean metric = AppSettings.Companion.getInstance(activity).getUnit(activity) == WeightUnit.KG;
                WeightDataManager weights = WeightDataManager.Companion.getInstance(activity);
                EditText input = new EditText(activity);
                input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                Float current = weights.getCurrentWeight();
                if (current != null) {
                    // Stored kilograms times 2.2046 give pounds; for example, 70 kg shows as
                    // 154.32 before formatting.
                    input.setText(util.ViewClickHelper.formatNumber(metric ? current : current * 2.2046F));
                }
                new AlertDialog.Builder(activity)
                        .setTitle(metric ? R.string.weight_kg : R.string.weight_lbs)
                        .setView(input)
                        .setNegativeButton(android.R.string.cancel, null)
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                            // Text that does not parse, such as an empty field, gives null, and
                            // zero or negative values are dropped. Either way the stored weight
                            // stays unchanged and no event is posted.
                            Float value = kotlin.text.StringsKt.toFloatOrNull(input.getText().toString());
                            if (value != null && value > 0) {
                                // Pounds are divided back by 2.2046, so an entry of 154.32 is
                                // stored as about 70 kg.
                                weights.setCurrentWeight(metric ? value : value / 2.2046F);
                                EventBus.getDefault().post(new SettingsChangedEvent(SettingsChangedEvent.WEIGHT));
                            }
                        })
                        .show();
                return;
            }
            default:
        }
    }
}
