package handlers;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.os.Build;
import android.view.View;

import priritix.zero.fastingtracker.weightloss.page.water.WaterAppWidget;
import priritix.zero.fastingtracker.weightloss.page.water.WaterSettingActivity;

/** Click listener shared by several screens; {@code kind} selects which action runs on {@code target}. */
public final class SettingClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public SettingClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 23: {
                // Water settings: ask the launcher to pin the water widget
                WaterSettingActivity activity = (WaterSettingActivity) this.target;
                AppWidgetManager manager = AppWidgetManager.getInstance(activity);
                if (Build.VERSION.SDK_INT >= 26 && manager.isRequestPinAppWidgetSupported()) {
                    manager.requestPinAppWidget(new ComponentName(activity, WaterAppWidget.class), null, null);
                }
                return;
            }
            default:
        }
    }
}
