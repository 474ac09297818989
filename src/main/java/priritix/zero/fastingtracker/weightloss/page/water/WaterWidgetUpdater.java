/*
 * Redraws a batch of water home-screen widgets when run, passing each id in turn to
 * WaterAppWidget.updateWidget with the context and manager captured at construction.
 */
package priritix.zero.fastingtracker.weightloss.page.water;

import android.appwidget.AppWidgetManager;
import android.content.Context;

/** Redraws the given water widgets from the loaded water state. */
public final class WaterWidgetUpdater implements Runnable {
    private final Context context;
    private final AppWidgetManager manager;
    private final int[] widgetIds;

    public WaterWidgetUpdater(Context context, AppWidgetManager manager, int[] widgetIds) {
        this.context = context;
        this.manager = manager;
        this.widgetIds = widgetIds;
    }

    @Override
    public void run() {
        // A null id array means there is nothing to redraw; an empty one just skips the loop.
        if (widgetIds == null) {
            return;
        }
        for (int id : widgetIds) {
            WaterAppWidget.updateWidget(context, manager, id);
        }
    }
}
