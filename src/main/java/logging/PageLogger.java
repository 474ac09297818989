package logging;

import android.content.Context;
import android.util.Log;

/** Page events of the medal list (shown, paused, closed, failures) through the app's page logger. */
public final class PageLogger {
    public static final Companion Companion = new Companion();

    private PageLogger() {
    }

    public static final class Companion {
        private Companion() {
        }

        public void log(Context context, String event) {
            analytics.PageLogger.INSTANCE.logPage(context, event);
        }

        public void logError(Context context, String event, Throwable error) {
            Log.e("PageLogger", event, error);
            analytics.PageLogger.INSTANCE.logPage(context, event);
        }
    }
}
