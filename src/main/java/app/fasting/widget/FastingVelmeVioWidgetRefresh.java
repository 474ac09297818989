/*
 * Packages a manager, a set of widget ids and RemoteViews so that a later invoke pushes the views
 * to every one of those widgets in a single updateAppWidget call.
 */
package app.fasting.widget;

import android.appwidget.AppWidgetManager;
import android.widget.RemoteViews;

import priritix.zero.fastingtracker.weightloss.widgets.FastingVelmeVioWidgetProvider;
import widgetkit.WidgetBuilder;

public final class FastingVelmeVioWidgetRefresh implements kotlin.jvm.functions.Function0<Object> {
    public final AppWidgetManager $appWidgetManager;
    public final int[] $appWidgetIds;
    public final RemoteViews $remoteViews;

    public FastingVelmeVioWidgetRefresh(AppWidgetManager appWidgetManager, int[] iArr, RemoteViews remoteViews) {
        this.$appWidgetManager = appWidgetManager;
        this.$appWidgetIds = iArr;
        this.$remoteViews = remoteViews;
    }

    @Override
    public final Object invoke() {
        // Reading the static field initializes FastingVelmeVioWidgetProvider first, if needed.
        WidgetBuilder widgetBuilder = FastingVelmeVioWidgetProvider.widgetBuilder;
        AppWidgetManager appWidgetManager = this.$appWidgetManager;
        // A null manager means no update is sent, but the call still completes with Unit.
        if (appWidgetManager != null) {
            appWidgetManager.updateAppWidget(this.$appWidgetIds, this.$remoteViews);
        }
        return kotlin.Unit.INSTANCE;
    }
}
