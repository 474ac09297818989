/*
 * Turns reminder types and display modes into analytics events. Several methods first check
 * AppSettings.isReminderEnabled. Most then map an Int or a DisplayMode to a decoded event name
 * with when, and may extend it with TextBuilder, a decoded suffix or a formatted count. The result
 * goes to one of EventLogger2's report methods: deduplicated, simple, conditional or
 * once-with-type. The object keeps no state; only track writes straight to AnalyticsLogger.
 */
package app.analytics

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.ads2.TextBuilder
import app.repository.AppSettings
import app.ui2.LayoutSettings.DisplayMode
import app.encoding.Base64Helper
import app.format.TextFormatter
import goaltext.GoalTextFormatter
import app.text.Strings

object ReminderHelper {

    /** A button of the food-AI limit dialog ([action]: 1 closes it, 3 opens the reminder settings), opened from [source]. */
    fun track(context: Context, action: Int, source: priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelEntry.Source) {
        // The value is the source's name in lowercase, an underscore, then the action. For
        // example, a source named CAMERA with action 3 gives "camera_3".
        AnalyticsLogger.logEvent(context, "ai_food_limit", source.name.lowercase() + "_" + action, true)
    }

    /**
     * Send a simple reminder with optional gap count
     * @param context Application or activity context
     * @param type Type of reminder (0-3)
     * @param gapCount Appended to the event name when greater than 0
     */
    fun sendReminder(context: Context, type: Int, gapCount: Int) {
        val isAppSettingsEnabled = AppSettings.isReminderEnabled(context)
        if (isAppSettingsEnabled) {
            // Types outside 0..3 give an empty name, and the check below then sends nothing.
            val eventName: String = when (type) {
                0 -> Strings.decode("", "")
                1 -> Strings.decode("", "")
                2 -> Strings.decode("", "")
                3 -> Strings.decode("", "")
                else -> ""
            }

            if (eventName.isNotEmpty()) {
                // Users eligible for the promo get the bare name whatever gapCount is. Other users
                // are reported only when gapCount > 0, with the decoded separator and the count
                // appended. For example, gapCount 2 sends name + separator + "2", while gapCount 0
                // for a user who is not eligible sends nothing.
                if (EventLogger2.isEligibleForPromo(context)) {
                    EventLogger2.reportDeduplicated(context, eventName)
                } else if (gapCount > 0) {
                    val message = StringBuilder(eventName)
                        .append(Strings.decode("", "")).append(gapCount).toString()
                    EventLogger2.reportDeduplicated(context, message)
                }
            }
        }
    }


    /**
     * Helper method to get the appropriate message for each reminder type
     */
    fun getReminderText(type: Int): String {
        // The schedule methods call this with a count, not a reminder type. Values 1 to 4 each get
        // their own text; 0, negatives and 5 or more all get the else text.
        return when (type) {
            1 -> Strings.decode("", "")
            2 -> Strings.decode("", "")
            3 -> Strings.decode("", "")
            4 -> Strings.decode("", "")
            else -> Strings.decode("", "")
        }
    }

    /**
     * Send a special reminder with title type
     */
    fun sendTitledReminder(activity: FragmentActivity, type: Int, titleType: DisplayMode) {
        val isAppSettingsEnabled = AppSettings.isReminderEnabled(activity)

        if (isAppSettingsEnabled) {
            // A null titleCode goes to the else branch, the same as codes outside 1..4.
            val titleCode: Int? =
                if (!AppSettings.isReminderEnabled(activity)) null else titleType.code
            val eventName: String = when (titleCode) {
                1 -> Strings.decode("", "")
                2 -> Strings.decode("", "")
                3 -> Strings.decode("", "")
                4 -> Strings.decode("", "")
                else -> Strings.decode("", "")
            }

            // Only types 1 and 2 send anything. Type 1 also needs a non-empty name, while type 2
            // sends even an empty one with the suffix.
            when (type) {
                1 -> if (eventName.isNotEmpty()) {
                    val message = StringBuilder()
                    TextBuilder.appendTo("", "", eventName, message)
                    EventLogger2.reportSimple(
                        activity,
                        message.append(Strings.decode("", "")).toString()
                    )
                }

                2 -> {
                    val message = StringBuilder()
                    TextBuilder.appendTo("", "", eventName, message)
                    EventLogger2.reportSimple(
                        activity,
                        message.append(Strings.decode("", "")).toString()
                    )
                }
            }
        }
    }

    /**
     * Send title-based reminder; for type 1 only when the event name differs from the default one
     */
    fun sendTitledReminderIfChanged(activity: Context, type: Int, titleType: DisplayMode) {
        val isAppSettingsEnabled = AppSettings.isReminderEnabled(activity)
        if (isAppSettingsEnabled) {
            val titleCode: Int? =
                if (!AppSettings.isReminderEnabled(activity)) null else titleType.code
            val eventName: String = when (titleCode) {
                1 -> Strings.decode("", "")
                2 -> Strings.decode("", "")
                3 -> Strings.decode("", "")
                4 -> Strings.decode("", "")
                else -> Strings.decode("", "")
            }
            when (type) {
                // In this variant, type 1 sends nothing when the name equals the decoded
                // comparison value; type 2 sends whatever the name is.
                1 -> if (eventName != Strings.decode("", "")) {
                    val message = StringBuilder()
                    TextBuilder.appendTo("", "", eventName, message)
                    EventLogger2.reportSimple(
                        activity,
                        message.append(Strings.decode("", "")).toString()
                    )
                }

                2 -> {
                    val message = StringBuilder()
                    TextBuilder.appendTo("", "", eventName, message)
                    EventLogger2.reportSimple(
                        activity,
                        message.append(Strings.decode("", "")).toString()
                    )
                }
            }
        }
    }

    /**
     * Report a reminder event together with a delay value
     */
    fun scheduleRepeatReminder(type: Int, gapCount: Int, delayMs: Long, context: Context) {
        // gapCount, not type, chooses the text. type only chooses how it is reported.
        val message = getReminderText(gapCount)
        when (type) {
            // Type 1 sends the formatted text once, with delayMs and a decoded type tag. Type 2
            // sends a fixed event with no delay. Any other type sends nothing.
            1 -> EventLogger2.reportOnceWithType(
                context,
                TextFormatter.format(
                    "",
                    "",
                    Base64Helper.newBuilder(message)
                ),
                delayMs,
                Strings.decode("", "")
            )

            2 -> EventLogger2.reportSimple(context, Strings.decode("", ""))
        }
    }

    /**
     * Send a type-based reminder
     */
    fun sendTypeReminder(activity: FragmentActivity, titleType: DisplayMode) {
        val isAppSettingsEnabled = AppSettings.isReminderEnabled(activity)
        if (isAppSettingsEnabled) {
            // The mapping uses the ordinal, so reordering DisplayMode's constants changes which
            // name is sent. Ordinals above 4 throw NoWhenBranchMatchedException.
            val eventName: String = when (titleType.ordinal) {
                0 -> Strings.decode("", "")
                1 -> Strings.decode("", "")
                2 -> Strings.decode("", "")
                3 -> Strings.decode("", "")
                4 -> Strings.decode("", "")
                else -> throw NoWhenBranchMatchedException()
            }
            EventLogger2.reportConditional(activity, eventName, false)
        }
        // This report sits outside the if, so it is sent even when reminders are disabled.
        EventLogger2.reportConditional(activity, Strings.decode("", ""), false)
    }

    /**
     * Report a reminder event together with a delay value
     */
    fun scheduleReminder(type: Int, fastedDaysCount: Int, delayMs: Long, context: Context) {
        // As in scheduleRepeatReminder, fastedDaysCount chooses the text through getReminderText,
        // and type chooses the report call.
        val title = getReminderText(fastedDaysCount)
        when (type) {
            1 -> EventLogger2.reportOnceWithType(
                context,
                TextFormatter.format(
                    "",
                    "",
                    Base64Helper.newBuilder(title)
                ),
                delayMs,
                Strings.decode("", "")
            )

            2 -> EventLogger2.reportSimple(context, Strings.decode("", ""))
        }
    }

    /**
     * Report the reminder event with the flag set
     */
    fun clearReminders(activity: FragmentActivity) {
        // This is the only call in this object that passes true as reportConditional's flag; every
        // other call passes false.
        EventLogger2.reportConditional(activity, Strings.decode("", ""), true)
    }

    /**
     * Send a fasted day count reminder based on notification number type
     */
    fun sendCountReminder(activity: FragmentActivity, hours: Int, notificationNumType: Int?) {
        // A null notificationNumType throws NullPointerException at !!. Only 1 and 2 report: first
        // the hours formatted by GoalTextFormatter, then a fixed follow-up.
        when (notificationNumType!!) {
            1, 2 -> {
                EventLogger2.reportConditional(activity, GoalTextFormatter.format(hours, "", "", StringBuilder()), false)
                EventLogger2.reportConditional(activity, Strings.decode("", ""), false)
            }
        }
    }

    /**
     * Update and send reminders based on selected type and method
     */
    fun updateReminders(
        context: Context,
        loseBelly: Boolean,
        daysValue: Int,
        type: Int?,
        method: Int?
    ) {
        // type 1..4 chooses the message; null and any other value use the else text.
        val message = when (type) {
            1 -> Strings.decode("", "")
            2 -> Strings.decode("", "")
            3 -> Strings.decode("", "")
            4 -> Strings.decode("", "")
            else -> Strings.decode("", "")
        }

        // These two reports run for every method value and before the method-specific report.
        EventLogger2.reportConditional(context, Strings.decode("", ""), false)

        CoreEventAnalyticsHelper.getInstance(context).track(Strings.decode("", ""), false)

        // Method 1 always reports message plus suffix. Method 2 reports only when the message
        // differs from the decoded comparison value. A null or any other method reports nothing
        // here.
        when (method) {
            1 -> {
                val builder = StringBuilder()
                TextBuilder.appendTo("", "", message, builder)
                EventLogger2.reportSimple(context, builder.append(Strings.decode("", "")).toString())
            }

            2 -> if (message != Strings.decode("", "")) {
                val builder = StringBuilder()
                TextBuilder.appendTo("", "", message, builder)
                EventLogger2.reportSimple(context, builder.append(Strings.decode("", "")).toString())
            }
        }

        // When method is 1 or 2 and loseBelly is false, also report the days value
        if ((method == 1 || method == 2) && !loseBelly) {
            // This runs even when method 2's comparison above skipped its report. For example,
            // method 2 with loseBelly false still sends the days value and the follow-up.
            val message = GoalTextFormatter.format(daysValue, "", "", StringBuilder())
            EventLogger2.reportConditional(context, message, false)

            EventLogger2.reportConditional(context, Strings.decode("", ""), false)
        }
    }

    /**
     * Report an event based on displayMode
     */
    fun sendTypeNotice(ctx: Context, displayMode: DisplayMode) {
        val isAppSettingsEnabled = AppSettings.isReminderEnabled(ctx)
        if (!isAppSettingsEnabled) {
            return
        }

        // The name comes from the ordinal, as in sendTypeReminder, and ordinals above 4 throw.
        val eventName: String = when (displayMode.ordinal) {
            0 -> Strings.decode("", "")
            1 -> Strings.decode("", "")
            2 -> Strings.decode("", "")
            3 -> Strings.decode("", "")
            4 -> Strings.decode("", "")
            else -> throw NoWhenBranchMatchedException()
        }
        // Here the early return above also skips the follow-up report. In sendTypeReminder, the
        // follow-up is sent even when reminders are off.
        EventLogger2.reportConditional(ctx, eventName, false)

        EventLogger2.reportConditional(ctx, Strings.decode("", ""), false)
    }

    /**
     * Report the status events
     */
    fun sendStatusNotice(ctx: Context) {
        // This method sends both events without checking whether reminders are enabled.
        EventLogger2.reportConditional(ctx, Strings.decode("", ""), false)

        EventLogger2.reportSimple(ctx, Strings.decode("", ""))
    }
}
