package adapter;

import android.view.View;
import android.widget.CompoundButton;

import lanredor.dao.LanreDorPrefs;
import w6.LanreDor;
import priritix.zero.fastingtracker.weightloss.page.water.WaterSettingActivity;

/** The drink-reminder switch of the water settings page: turns the reminders on or off. */
public final class NotificationSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final WaterSettingActivity activity;

    public NotificationSwitchListener(WaterSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        LanreDorPrefs.INSTANCE.setModuleEnable(checked);
        activity.notificationLayout.setVisibility(checked ? View.VISIBLE : View.GONE);
        LanreDor.Companion.getInstance(activity).getReminder().update();
        activity.hasChanged = true;
    }
}
