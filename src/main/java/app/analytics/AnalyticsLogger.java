package app.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The app's event logger: each event is a category (the event name) with a content value. Events
 * are written to the log and, unless asked otherwise, sent to Firebase Analytics.
 */
public final class AnalyticsLogger {
    private static final String TAG = "AnalyticsLogger";
    private static final String PARAM_CONTENT = "content";

    public static final Companion Companion = new Companion();
    public static final Companion companion = Companion;
    private static AnalyticsLogger instance;

    private final Context appContext;

    private AnalyticsLogger(Context context) {
        this.appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static final class Companion {
        private Companion() {
        }

        public AnalyticsLogger getInstance(Context context) {
            return AnalyticsLogger.getInstance(context);
        }
    }

    public static synchronized AnalyticsLogger getInstance(Context context) {
        if (instance == null) {
            instance = new AnalyticsLogger(context);
        }
        return instance;
    }

    public static void init(Context context) {
        getInstance(context);
    }

    public static void initialize(Context context) {
        getInstance(context);
    }

    /** Logs {@code category} with {@code content}; {@code toFirebase} also sends it to Firebase. */
    public void log(Context context, String category, String content, boolean toFirebase) {
        Log.i(TAG, category + " " + content);
        if (toFirebase) {
            Bundle bundle = new Bundle();
            bundle.putString(PARAM_CONTENT, content);
            FirebaseAnalytics.getInstance(appContext).logEvent(category, bundle);
        }
    }

    public static void logEvent(Context context, String category, String content, boolean toFirebase) {
        getInstance(context).log(context, category, content, toFirebase);
    }

    public void logEvent(Context context, String category, String content) {
        log(context, category, content, true);
    }

    public static void logEvent(Context context, String event) {
        getInstance(context).log(context, event, "", true);
    }

    public static void logEventWithFirebase(Context context, String category, String content, boolean toFirebase) {
        getInstance(context).log(context, category, content, toFirebase);
    }

    public static void logEventBundle(Context context, Bundle bundle, String event) {
        Log.i(TAG, event + " " + bundle);
        FirebaseAnalytics.getInstance(getInstance(context).appContext).logEvent(event, bundle);
    }

    /**
     * The form that callers with default arguments compile to: {@code extra} and {@code value} are
     * optional, and the bits of {@code defaultsMask} (8 for extra, 16 for value) mark those left out.
     */
    public static void logEvent(AnalyticsLogger logger, Context context, String category, String content,
                                String extra, long value, int defaultsMask) {
        StringBuilder text = new StringBuilder(content == null ? "" : content);
        if ((defaultsMask & 8) == 0 && extra != null) {
            text.append('_').append(extra);
        }
        if ((defaultsMask & 16) == 0) {
            text.append('_').append(value);
        }
        logger.log(context, category, text.toString(), true);
    }
}
