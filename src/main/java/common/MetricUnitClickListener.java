package common;

import android.view.View;

import org.greenrobot.eventbus.EventBus;

import app.model.WeightUnit;
import data.AppSettings;
import priritix.zero.fastingtracker.weightloss.page.daily.DailyWeightSettingActivity;
import shared.SettingsChangedEvent;

/** Click listener shared by several screens; {@code kind} selects which action runs on {@code target}. */
public final class MetricUnitClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public MetricUnitClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 27: {
                // Switch the weight and height units to metric
                DailyWeightSettingActivity activity = (DailyWeightSettingActivity) this.target;
                AppSettings.Companion.getInstance(activity).setUnit(activity, WeightUnit.KG);
                EventBus.getDefault().post(new SettingsChangedEvent(SettingsChangedEvent.ALL));
                return;
            }
            default:
        }
    }
}
