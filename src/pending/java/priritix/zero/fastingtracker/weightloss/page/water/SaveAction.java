package priritix.zero.fastingtracker.weightloss.page.water;

import adapter.RefreshCallback;

import ik.g_2;

import tk.a_2;

import uk.j_2;

public final class SaveAction extends j_2 implements a_2 {
    public final WaterSettingActivity activity;

    public SaveAction(WaterSettingActivity waterSettingActivity) {
        super(0);
        this.activity = waterSettingActivity;
    }

    @Override
    public final Object a() {
        WaterSettingActivity.Launcher launcher = WaterSettingActivity.LAUNCHER;
        WaterSettingActivity waterSettingActivity = this.activity;
        waterSettingActivity.loadThen(new RefreshCallback(waterSettingActivity));
        this.activity.hasChanged = true;
        return g_2.a;
    }
}
