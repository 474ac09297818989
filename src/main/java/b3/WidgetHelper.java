/*
 * Looks up the ids of the water widgets placed on the home screen and hands them, with the widget
 * manager, to the widget class's own refresh method.
 */
package b3;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;

import priritix.zero.fastingtracker.weightloss.page.water.WaterAppWidget;

/** Redraws the app's home-screen widgets. */
public final class WidgetHelper {
    private WidgetHelper() {
    }

    public static void updateWidgets(Context context) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        int[] ids = manager.getAppWidgetIds(new ComponentName(context, WaterAppWidget.class));
        WaterAppWidget.refreshWidgets(context, manager, ids);
    }
}
