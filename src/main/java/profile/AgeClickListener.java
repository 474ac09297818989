package profile;

import util.PropertyReader;
import android.view.View;

import org.greenrobot.eventbus.EventBus;

import app.model.WeightUnit;
import data.AppSettings;
import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.page.mine.setting.PersonalDataActivity;
import shared.SettingsChangedEvent;
import util.ViewClickHelper;

/** Click listener shared by several screens; {@code kind} selects which action runs on {@code target}. */
public final class AgeClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public AgeClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 12: {
                // Ask for the age in years
                PersonalDataActivity activity = (PersonalDataActivity) this.target;
                AppSettings settings = AppSettings.companion.get(activity);
                Integer age = PropertyReader.getValue(settings.age, AppSettings.delegatedProperties[1]);
                HeightClickListener.askNumber(activity, R.string.age, age == null ? null : String.valueOf(age), value -> {
                    settings.setAge(Math.round(value));
                    EventBus.getDefault().post(new SettingsChangedEvent(SettingsChangedEvent.AGE));
                });
                return;
            }
            default:
        }
    }
}
