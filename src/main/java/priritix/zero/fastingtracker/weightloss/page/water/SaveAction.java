/*
 * Follow-up run after a record edited in WaterSettingActivity.showRecordEditor has been saved. It
 * reloads the page's water data through loadThen with a RefreshCallback, then sets hasChanged so
 * finishAndNotify posts a WaterChangedEvent when the page closes.
 */
package priritix.zero.fastingtracker.weightloss.page.water;

import adapter.RefreshCallback;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class SaveAction extends Lambda implements Function0 {
    public final WaterSettingActivity activity;

    public SaveAction(WaterSettingActivity waterSettingActivity) {
        super(0);
        this.activity = waterSettingActivity;
    }

    @Override
    public final Object invoke() {
        WaterSettingActivity.Launcher launcher = WaterSettingActivity.LAUNCHER;
        WaterSettingActivity waterSettingActivity = this.activity;
        waterSettingActivity.loadThen(new RefreshCallback(waterSettingActivity));
        this.activity.hasChanged = true;
        return Unit.INSTANCE;
    }
}
