/*
 * Handles a click according to kind. For kind 21 it opens a dialog that asks for the height in the
 * unit matching the weight setting, stores the entry in centimetres and posts a settings change
 * event so other screens can refresh. Any other kind does nothing.
 */
package common;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import org.greenrobot.eventbus.EventBus;

import app.model.WeightUnit;
import data.AppSettings;
import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.page.daily.DailyWeightSettingActivity;
import shared.SettingsChangedEvent;

/** Click listener shared by several screens; {@code kind} selects which action runs on {@code target}. */
public final class HeightClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public HeightClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 21: {
                // Ask for the height in the user's unit and keep it in centimetres
                DailyWeightSettingActivity activity = (DailyWeightSettingActivity) this.target;
                AppSettings settings = AppSettings.Companion.getInstance(activity);
                // Any unit other than KG is treated as inches.
                boolean metric = settings.getUnit(activity) == WeightUnit.KG;
                EditText input = new EditText(activity);
                input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                if (settings.height != null) {
                    // The stored centimetres are converted before they are shown; for example, 170
                    // × 0.3937 gives 66.9 in the inch case, which is then passed to formatDecimal
                    // with 1.
                    input.setText(util.ViewClickHelper.formatDecimal(metric ? settings.height : settings.height * 0.3937F, 1));
                }
                new AlertDialog.Builder(activity)
                        .setTitle(metric ? R.string.height_cm : R.string.height_in)
                        .setView(input)
                        .setNegativeButton(android.R.string.cancel, null)
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                            Float value = kotlin.text.StringsKt.toFloatOrNull(input.getText().toString());
                            // Entries that cannot be parsed, or that are zero or negative, close
                            // the dialog without saving anything. An inch entry is divided back,
                            // so 66.9 is stored as about 169.9 cm.
                            if (value != null && value > 0) {
                                settings.setHeight(activity, metric ? value : value / 0.3937F);
                                EventBus.getDefault().post(new SettingsChangedEvent(SettingsChangedEvent.HEIGHT));
                            }
                        })
                        .show();
                return;
            }
            default:
        }
    }
}
