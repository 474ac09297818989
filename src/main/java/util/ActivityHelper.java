package util;

/**
 * Helper that the screens share. The hidden-string functions (decode, text, decrypt, decodeString,
 * resolve, str) decode nothing: they return their two pieces joined, unchanged.
 */
public final class ActivityHelper {

    private ActivityHelper() {
    }

    public static String decode(String first, String second) {
        return first + second;
    }

    public static String text(String first, String second) {
        return first + second;
    }

    public static String decrypt(String first, String second) {
        return first + second;
    }

    public static String decodeString(String first, String second) {
        return first + second;
    }

    public static String resolve(String first, String second) {
        return first + second;
    }

    public static String str(String first, String second) {
        return first + second;
    }
    /** Logs an analytics event with this name. */
    public static void logEvent(android.content.Context context, String event) {
        app.analytics.AnalyticsLogger.logEvent(context, event);
    }
}
