/*
 * Applies the stored RemoteViews to every stored widget id in one updateAppWidget call on each
 * invoke.
 */
package app.fasting.widget;

import android.appwidget.AppWidgetManager;
import android.widget.RemoteViews;

public final class WidgetSyncAction implements kotlin.jvm.functions.Function0<Object> {
    public final AppWidgetManager $appWidgetManager;
    public final int[] $appWidgetIds;
    public final RemoteViews $remoteViews;

    public WidgetSyncAction(AppWidgetManager appWidgetManager, int[] iArr, RemoteViews remoteViews) {
        this.$appWidgetManager = appWidgetManager;
        this.$appWidgetIds = iArr;
        this.$remoteViews = remoteViews;
    }

    @Override
    public final Object invoke() {
        // The manager is called without a guard, so it must not be null when invoke runs.
        this.$appWidgetManager.updateAppWidget(this.$appWidgetIds, this.$remoteViews);
        return kotlin.Unit.INSTANCE;
    }
}
