/*
 * Runs the current-weight editor of the personal data page when kind is 14; every other kind does
 * nothing. The weight is kept in kilograms and shown and entered in pounds when the unit is not
 * KG. It reuses HeightClickListener.askNumber, so only positive numbers are saved, and each save
 * posts a WEIGHT settings event.
 */
package profile;

import data.WeightDataManager;
import android.view.View;

import org.greenrobot.eventbus.EventBus;

import app.model.WeightUnit;
import data.AppSettings;
import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.page.mine.setting.PersonalDataActivity;
import shared.SettingsChangedEvent;
import util.ViewClickHelper;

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
            case 14: {
                // Ask for the current weight in the user's unit and keep it in kilograms
                PersonalDataActivity activity = (PersonalDataActivity) this.target;
                boolean metric = AppSettings.Companion.getInstance(activity).getUnit(activity) == WeightUnit.KG;
                WeightDataManager weights = WeightDataManager.Companion.getInstance(activity);
                Float current = weights.getCurrentWeight();
                // 2.2046 is pounds per kilogram, so a stored 70 kg appears as about 154.3 lbs.
                // With no current weight the field starts empty.
                HeightClickListener.askNumber(activity, metric ? R.string.weight_kg : R.string.weight_lbs,
                        current == null ? null : ViewClickHelper.formatNumber(metric ? current : current * 2.2046F), value -> {
                            // Pounds go back to kilograms: 154 entered becomes about 69.9 kg.
                            weights.setCurrentWeight(metric ? value : value / 2.2046F);
                            EventBus.getDefault().post(new SettingsChangedEvent(SettingsChangedEvent.WEIGHT));
                        });
                return;
            }
            default:
        }
    }
}
