/*
 * Sends an update broadcast to each of this app's widget providers that has at least one placed
 * widget, carrying that provider's ids, so each provider redraws its widgets.
 */
package p3;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.Intent;

/** Asks every home-screen widget of this app to redraw. */
public final class WidgetRefresher {
    public static final Companion Companion = new Companion();

    private WidgetRefresher() {
    }

    public static final class Companion {
        private Companion() {
        }

        public void refresh(Context context) {
            AppWidgetManager manager = AppWidgetManager.getInstance(context);
            if (manager == null) {
                return;
            }
            for (AppWidgetProviderInfo info : manager.getInstalledProviders()) {
                // The installed list holds every app's providers; only those in this app's package
                // are kept.
                if (!context.getPackageName().equals(info.provider.getPackageName())) {
                    continue;
                }
                int[] ids = manager.getAppWidgetIds(info.provider);
                // Providers with no placed widgets get no broadcast.
                if (ids == null || ids.length == 0) {
                    continue;
                }
                Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                // Naming the component makes the broadcast explicit to that one provider.
                intent.setComponent(info.provider);
                intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
                context.sendBroadcast(intent);
            }
        }
    }
}
