package guidefinish;

import android.content.Context;

import app.analytics.AnalyticsLogger;
import prefs.GuideState;

/** The guide is over: the user counts as onboarded, and analytics hears of it. */
public final class GuideFinishNotifier {
    private GuideFinishNotifier() {
    }

    public static void notifyFinished(Context context) {
        GuideState.Companion.save(context);
        AnalyticsLogger.logEvent(context, "guide_finished", "", true);
    }
}
