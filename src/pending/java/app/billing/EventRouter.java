/*
 * Routes an analytics event by its numeric type. When eventType matches the code of one of seven
 * MealDeletionAdapter constants, the event is logged twice: once as a bundle through ScreenTracker
 * and once as a map through EventLogger. Every branch makes the same calls, so the matched
 * constant only decides whether anything is logged at all. Types that match none are dropped
 * without any call. Branches are tested in order, so if two constants share a code, the earlier
 * one handles it.
 */
package app.billing;

import android.content.Context;
import android.os.Bundle;

import java.util.Map;

import app.ads2.TextBuilder;
import app.analytics.EventLogger;
import app.analytics.ScreenTracker;
import helpers.Base64Helper;
import text.Strings;

public final class EventRouter {
    /**
     * bundle and map are passed to the loggers as given; eventName becomes the base of both logged
     * names.
     */
    public static void route(Context context, int eventType, String eventName, Bundle bundle, Map map) {
        if (eventType == MealDeletionAdapter.firstRouted.code) {
            // The bundle name starts from eventName, and the joined text is added as a suffix.
            ScreenTracker.EventNames.logBundle(context, bundle, Base64Helper.builderOf(eventName).append(Strings.join("", "")).toString());
            StringBuilder builder = new StringBuilder();
            // appendTo writes eventName with its two other arguments into the builder before the
            // joined suffix is appended.
            TextBuilder.appendTo("", "", eventName, builder);
            // Runs after the bundle log, so each matching type produces the ScreenTracker entry
            // before the EventLogger one.
            EventLogger.logEvent(context, builder.append(Strings.join("", "")).toString(), map);
        } else if (eventType == MealDeletionAdapter.secondRouted.code) {
            ScreenTracker.EventNames.logBundle(context, bundle, Base64Helper.builderOf(eventName).append(Strings.join("", "")).toString());
            StringBuilder builder = new StringBuilder();
            TextBuilder.appendTo("", "", eventName, builder);
            EventLogger.logEvent(context, builder.append(Strings.join("", "")).toString(), map);
        } else if (eventType == MealDeletionAdapter.thirdRouted.code) {
            // Identical to the first branch apart from the code it matches; a change to one branch
            // has to be repeated in all seven.
            ScreenTracker.EventNames.logBundle(context, bundle, Base64Helper.builderOf(eventName).append(Strings.join("", "")).toString());
            StringBuilder builder = new StringBuilder();
            TextBuilder.appendTo("", "", eventName, builder);
            EventLogger.logEvent(context, builder.append(Strings.join("", "")).toString(), map);
        } else if (eventType == MealDeletionAdapter.fourthRouted.code) {
            ScreenTracker.EventNames.logBundle(context, bundle, Base64Helper.builderOf(eventName).append(Strings.join("", "")).toString());
            StringBuilder builder = new StringBuilder();
            TextBuilder.appendTo("", "", eventName, builder);
            EventLogger.logEvent(context, builder.append(Strings.join("", "")).toString(), map);
        } else if (eventType == MealDeletionAdapter.fifthRouted.code) {
            ScreenTracker.EventNames.logBundle(context, bundle, Base64Helper.builderOf(eventName).append(Strings.join("", "")).toString());
            StringBuilder builder = new StringBuilder();
            TextBuilder.appendTo("", "", eventName, builder);
            EventLogger.logEvent(context, builder.append(Strings.join("", "")).toString(), map);
        } else if (eventType == MealDeletionAdapter.sixthRouted.code) {
            ScreenTracker.EventNames.logBundle(context, bundle, Base64Helper.builderOf(eventName).append(Strings.join("", "")).toString());
            StringBuilder builder = new StringBuilder();
            TextBuilder.appendTo("", "", eventName, builder);
            EventLogger.logEvent(context, builder.append(Strings.join("", "")).toString(), map);
        } else if (eventType == MealDeletionAdapter.seventhRouted.code) {
            ScreenTracker.EventNames.logBundle(context, bundle, Base64Helper.builderOf(eventName).append(Strings.join("", "")).toString());
            StringBuilder builder = new StringBuilder();
            TextBuilder.appendTo("", "", eventName, builder);
            // Last branch: a type past this point falls through with nothing logged.
            EventLogger.logEvent(context, builder.append(Strings.join("", "")).toString(), map);
        }
    }
}
