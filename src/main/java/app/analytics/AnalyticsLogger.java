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
    public static final Companion provider = Companion;
    public static final Companion instanceProvider = Companion;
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

        public void init(Context context) {
            AnalyticsLogger.init(context);
        }
    }

    /** The logger's provider (its companion), for callers that ask for an instance through it. */
    public static Companion getProvider() {
        return Companion;
    }

    /** Logs {@code category} with {@code content} to the log and Firebase; a failure is only logged. */
    public void logEventSafely(Context context, String category, String content) {
        try {
            log(context, category, content, true);
        } catch (RuntimeException e) {
            Log.e(TAG, "logEventSafely", e);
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

    /** Logs {@code event} with the parameters keys[i] = values[i]. */
    public static void log(Context context, String event, String[] keys, String[] values) {
        Bundle bundle = new Bundle();
        for (int i = 0; keys != null && values != null && i < keys.length && i < values.length; i++) {
            bundle.putString(keys[i], values[i]);
        }
        logEventBundle(context, bundle, event);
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

    /** As logEvent(context, category, content) (the purchase report's event). */
    public static void notifyEvent(Context context, String category, String content) {
        getInstance(context).logEvent(context, category, content);
    }

    /** A page was shown. */
    /** As logEvent(context, event) (the event challenge share). */
    public static void sendEvent(Context context, String event) {
        logEvent(context, event);
    }

    public static void logPageShow(Context context, String page) {
        logEvent(context, "page_show", page, true);
    }

    /** The widget card was shown; from: 1 while fasting, 2 otherwise. */
    public static void logWidgetCardShow(Context context, int from) {
        logEvent(context, "widget_card_show", String.valueOf(from), true);
    }

    /** The premium card was shown on a page. */
    public static void logPremiumShow(Context context, String page) {
        logEvent(context, "premium_show", page, true);
    }

    /** A premium entry point was shown. */
    public static void logPremiumEntry(Context context, String entry) {
        logEvent(context, "premium_entry", entry, true);
    }

    /** A feature was shown. */
    public static void logFeatureShow(Context context, String feature) {
        logEvent(context, "feature_show", feature, true);
    }

    /** The Me tab's premium card's reports: the card shown, its discount, its page and its feature. */
    public static void sendPremiumEvent(Context context, String page) {
        logPremiumShow(context, page);
    }

    public static void sendIapEvent(Context context, String entry) {
        logPremiumEntry(context, entry);
    }

    public static void sendPageEvent(Context context, String page) {
        logPageShow(context, page);
    }

    public static void sendFeatureEvent(Context context, String feature) {
        logFeatureShow(context, feature);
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
