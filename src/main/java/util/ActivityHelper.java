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

    /** Logs the analytics event of a screen shown under this name. */
    public static void trackScreen(android.content.Context context, String screen) {
        logPage(context, screen);
    }

    /** Logs the analytics event of the page shown (the page's class name). */
    public static void trackPage(android.app.Activity activity) {
        logPage(activity, activity.getClass().getSimpleName());
    }

    /** Logs an analytics event, with the value when one is given. */
    public static void logEvent(android.content.Context context, String value, String event) {
        if (value == null) {
            logEvent(context, event);
        } else {
            logEventParam(context, event, value);
        }
    }

    /** Sends an analytics event with one parameter value. */
    public static void logEventParam(android.content.Context context, String event, String value) {
        app.analytics.AnalyticsLogger.logEvent(context, event, value, true);
    }

    /** Sends the analytics event of a page shown. */
    public static void logPage(android.content.Context context, String page) {
        app.analytics.AnalyticsLogger.logEvent(context, "page_show", page, true);
    }

    /** Sends the analytics event of a user action. */
    public static void logAction(android.content.Context context, String action) {
        app.analytics.AnalyticsLogger.logEvent(context, "user_action", action, true);
    }

    /** Sends an analytics event with this name. */
    public static void sendEvent(android.content.Context context, String event) {
        app.analytics.AnalyticsLogger.logEvent(context, event);
    }

    /** Sends an analytics event of the year offer with this name. */
    public static void sendYearEvent(android.content.Context context, String event) {
        app.analytics.AnalyticsLogger.logEvent(context, event);
    }

    /** Sends an analytics event of a challenge's premium offer with this name. */
    public static void sendChallengeEvent(android.content.Context context, String event) {
        app.analytics.AnalyticsLogger.logEvent(context, event);
    }

    /** Sends an analytics event about the user (onboarding, sign-up) with this name. */
    public static void sendUserEvent(android.content.Context context, String event) {
        app.analytics.AnalyticsLogger.logEvent(context, event);
    }

    /** Rethrows the failure that a coroutine step resumed with (kotlin.ResultKt.throwOnFailure). */
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** Gives a time wheel the app's colours. */
    public static void applyPickerStyle(android.content.Context context, priritix.zero.fastingtracker.weightloss.views.npv.NumberPickerView picker) {
        picker.setSelectedTextColor(context.getResources().getColor(priritix.zero.fastingtracker.weightloss.R.color.picker_selected_text, null));
        picker.setNormalTextColor(context.getResources().getColor(priritix.zero.fastingtracker.weightloss.R.color.picker_normal_text, null));
        picker.setDividerColor(context.getResources().getColor(priritix.zero.fastingtracker.weightloss.R.color.picker_divider, null));
    }

    /**
     * Shows the numbers {@code from}..{@code to} on the wheel (two digits when {@code twoDigits});
     * the wheel's value is the index, the number minus {@code from}.
     */
    public static void setPickerRange(priritix.zero.fastingtracker.weightloss.views.npv.NumberPickerView picker, int from, int to, boolean twoDigits) {
        String[] values = new String[to - from + 1];
        for (int i = from; i <= to; i++) {
            values[i - from] = twoDigits ? String.format(java.util.Locale.getDefault(), "%02d", i) : String.valueOf(i);
        }
        picker.setDisplayedValues(values);
        picker.setMinValue(0);
        picker.setMaxValue(to - from);
    }

    /** The AM/PM wheel: index 0 is AM, 1 is PM. */
    public static void setupAmPmPicker(priritix.zero.fastingtracker.weightloss.views.npv.NumberPickerView picker) {
        picker.setDisplayedValues(new String[]{"AM", "PM"});
        picker.setMinValue(0);
        picker.setMaxValue(1);
        picker.setWrapSelectorWheel(false);
    }
    /** Writes an information line to the log, tagged with the caller's class. */
    public static void logInfo(android.content.Context context, String message) {
        android.util.Log.i(context.getClass().getSimpleName(), message);
    }

    /** Writes the message to the app's log (a page noting where it goes). */
    public static void showMessage(android.content.Context context, String message) {
        logInfo(context, message);
    }

    /** Sends an analytics event with the plan as its value. */
    public static void logPlanEvent(android.content.Context context, String event, priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType planType) {
        app.analytics.AnalyticsLogger.logEvent(context, event, planType.name(), true);
    }

    /** Sends the analytics event of a plan picked. */
    public static void recordPlan(android.content.Context context, priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType planType) {
        app.analytics.AnalyticsLogger.logEvent(context, "plan_click", planType.name(), true);
    }

    /** Sends the analytics event of the kind of plan picked (its group). */
    public static void recordPlanType(android.content.Context context, priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType planType) {
        String name = planType.name();
        int end = name.indexOf('_');
        app.analytics.AnalyticsLogger.logEvent(context, "plan_type_click", end > 0 ? name.substring(0, end) : name, true);
    }

    /** Writes an error line to the log, tagged with the caller's class. */
    public static void logError(android.content.Context context, String message) {
        android.util.Log.e(context.getClass().getSimpleName(), message);
    }

    /**
     * Shows the exit ad of the given placement if one is ready, running {@code afterAd} once it
     * closes. Returns whether an ad showed (the caller then leaves it to {@code afterAd}).
     */
    public static boolean handleExit(android.app.Activity activity, Runnable afterAd, String placement) {
        if (ads.PrimaryAdManager.Companion.getInstance(activity).show(activity)) {
            afterAd.run();
            return true;
        }
        return false;
    }

    /** Shows the ad placed under {@code key} if one is ready, then runs {@code listener}; whether it showed. */
    public static boolean showDialog(android.app.Activity activity, Runnable listener, String key) {
        return handleExit(activity, listener, key);
    }

    /** Whether the main screen was not entered yet in this process (the app's first screen of the launch). */
    public static boolean isFirstLaunch(android.content.Context context) {
        return data.UserSettings.Companion.getInstance(context).isFirstEnter;
    }

    /** The page's leaving form of {@link #handleExit}: the exit ad, if one is ready, before {@code afterAd}. */
    public static boolean interceptExit(android.app.Activity activity, Runnable afterAd, String placement) {
        return handleExit(activity, afterAd, placement);
    }

    /** The back key's form of {@link #handleExit}: the exit ad, if one is ready, before leaving. */
    public static boolean handleBack(android.app.Activity activity, Runnable afterAd, String placement) {
        return handleExit(activity, afterAd, placement);
    }

    /** Logs where a screen was opened from. */
    public static void trackSource(android.content.Context context, String source) {
        app.analytics.AnalyticsLogger.logEvent(context, "source", source, true);
    }

    /** Sends an analytics event with one value. */
    /** Sends an analytics event with this name. */
    public static void trackEvent(android.content.Context context, String event) {
        app.analytics.AnalyticsLogger.logEvent(context, event);
    }

    /** The name of an enum constant (for event names). */
    public static String name(Enum<?> value) {
        return value.name();
    }

    public static void trackEvent(android.content.Context context, String event, String value) {
        app.analytics.AnalyticsLogger.logEvent(context, event, value, true);
    }

    /** The id this install gives its user (made once, then kept in the preferences). */
    public static String getUserId(android.content.Context context) {
        android.content.SharedPreferences prefs = context.getSharedPreferences("user_id", android.content.Context.MODE_PRIVATE);
        String id = prefs.getString("id", null);
        if (id == null) {
            id = java.util.UUID.randomUUID().toString();
            prefs.edit().putString("id", id).apply();
        }
        return id;
    }

    /** Logs a caught exception of a screen (the text says where). */
    public static void logException(android.content.Context context, String where) {
        app.analytics.AnalyticsLogger.logEvent(context, "exception", where, false);
    }

    /** Logs that a page was shown. */
    public static void logPageView(android.content.Context context, String page) {
        app.analytics.AnalyticsLogger.logEvent(context, "page_view", page, false);
    }

    /** Logs that a non-premium user saw a page with premium content. */
    public static void logPremiumEvent(android.content.Context context, String page) {
        app.analytics.AnalyticsLogger.logEvent(context, "premium_page_free", page, false);
    }

    /** Logs a tap on a bottom tab. */
    public static void logTabClick(android.content.Context context, String tab) {
        app.analytics.AnalyticsLogger.logEvent(context, "tab_click", tab, false);
    }

    /** Logs the first open of a screen after the app started. */
    public static void logFirstOpen(android.content.Context context, String screen) {
        app.analytics.AnalyticsLogger.logEvent(context, "first_open", screen, false);
    }

    /** Logs that a screen was created. */
    public static void logScreen(android.content.Context context, String screen) {
        app.analytics.AnalyticsLogger.logEvent(context, "screen", screen, false);
    }

    /** Logs how the learn articles were entered (1 tab, 2 notification, ...). */
    public static void logLearnEntry(android.content.Context context, int from) {
        app.analytics.AnalyticsLogger.logEvent(context, "learn_entry", String.valueOf(from), false);
    }

    /** Opens a link that a notification or push carried: the app's own screens or the browser. */
    public static void handleLink(android.app.Activity activity, String link) {
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(link));
        intent.setPackage(activity.getPackageName());
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            intent.setPackage(null);
        }
        try {
            activity.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /** Millilitres to fluid ounces. */
    public static int toOz(int ml) {
        return lanredor.util.ValueFormatter.toMetric(ml);
    }

    /** Fluid ounces to millilitres. */
    public static int toMl(int oz) {
        return lanredor.util.ValueFormatter.toImperial(oz);
    }
}
