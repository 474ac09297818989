/*
 * Acts on a click only when kind is 9: it treats target as a PersonalDataActivity, stores LB as
 * the weight unit, then posts a settings-changed event marked ALL. Every other kind returns
 * without doing anything.
 */
package units;

import android.view.View;

import org.greenrobot.eventbus.EventBus;

import app.model.WeightUnit;
import data.AppSettings;
import priritix.zero.fastingtracker.weightloss.page.mine.setting.PersonalDataActivity;
import shared.SettingsChangedEvent;

/** Click listener shared by several screens; {@code kind} selects which action runs on {@code target}. */
public final class UnitImperialClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public UnitImperialClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            // Kind 9 needs target to be a PersonalDataActivity; any other object throws
            // ClassCastException on this cast.
            case 9: {
                // Switch the units to imperial
                PersonalDataActivity activity = (PersonalDataActivity) this.target;
                AppSettings.Companion.getInstance(activity).setUnit(activity, WeightUnit.LB);
                EventBus.getDefault().post(new SettingsChangedEvent(SettingsChangedEvent.ALL));
                return;
            }
            // An unlisted kind falls through here, so that listener ignores its clicks.
            default:
        }
    }
}
