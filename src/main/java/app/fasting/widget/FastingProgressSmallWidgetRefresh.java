/*
 * Wraps one widget update as a no-argument function: when invoked, the stored views are applied to
 * every stored widget id through the stored manager. All three values are final.
 */
package app.fasting.widget;

import android.appwidget.AppWidgetManager;
import android.widget.RemoteViews;

import priritix.zero.fastingtracker.weightloss.widgets.FastingProgressSmallWidgetProvider;
import widgetkit.WidgetBuilder;

public final class FastingProgressSmallWidgetRefresh implements kotlin.jvm.functions.Function0<Object> {
    public final AppWidgetManager $appWidgetManager;
    public final int[] $appWidgetIds;
    public final RemoteViews $remoteViews;

    public FastingProgressSmallWidgetRefresh(AppWidgetManager appWidgetManager, int[] iArr, RemoteViews remoteViews) {
        this.$appWidgetManager = appWidgetManager;
        this.$appWidgetIds = iArr;
        this.$remoteViews = remoteViews;
    }

    @Override
    public final Object invoke() {
        // This static read triggers initialization of FastingProgressSmallWidgetProvider if it has
        // not happened yet.
        WidgetBuilder widgetBuilder = FastingProgressSmallWidgetProvider.widgetBuilder;
        AppWidgetManager appWidgetManager = this.$appWidgetManager;
        // If the manager is null, the update is skipped without error and Unit is still returned.
        if (appWidgetManager != null) {
            appWidgetManager.updateAppWidget(this.$appWidgetIds, this.$remoteViews);
        }
        return kotlin.Unit.INSTANCE;
    }
}
