/*
 * Builds meal reminder notifications. buildContent chooses a title, body, bitmap and ReminderType
 * for a meal code and one of four variants. buildPendingIntent wraps an activity intent carrying
 * the reminder's id and type, so a tap opens the app. The object holds no state, so the two
 * methods are independent and can be called in either order.
 */
package app.galnevel

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import app.reminder.ReminderType
import app.repository.AppPreferences2
import app.repository.ReminderNotifier.ReminderBitmaps
import app.repository.ReminderNotifier.ReminderItem
import app.text.Strings
import app.ui2.EmojiUtils
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.page.MainActivity
import kotlin.random.Random

object ReminderNotificationFactory {
    /**
     * Builds a new ReminderItem on every call. Each title comes from a plain string, from
     * ReminderTextHelper.formatString with one emoji code point, or from a string with two code
     * points concatenated after it.
     */
    fun buildContent(context: Context, meal: Int, variant: Int): ReminderItem {
        // An out-of-range variant falls back to a random one of the four texts.
        val index = if (variant !in 0..3) {
            // nextInt(4) yields 0 to 3, so a variant of 7 or -1 lands on any of the four texts and
            // repeated calls can differ; each inner else branch therefore serves index 3.
            Random.nextInt(4)
        } else variant
        // 4200 is breakfast, 4201 lunch, anything else dinner.
        return when (meal) {
            4200 -> {
                // For every meal, the index and the type's number run in opposite directions: 0
                // maps to FOUR, 1 to THREE, 2 to TWO and 3 to ONE.
                when (index) {
                    0 -> ReminderItem(
                        context.getString(R.string.today_what_did_you_eat_for_breakfast),
                        context.getString(R.string.reminder),
                        ReminderBitmaps.loadBitmap(context, R.drawable.ic_reminder_breakfast, false, true),
                        ReminderType.FOOD_REMINDER_BREAKFAST_FOUR
                    )

                    // Example: meal 4200 with variant 1 gives the discover title run through
                    // formatString with code point 127942, the breakfast three description and
                    // FOOD_REMINDER_BREAKFAST_THREE.
                    1 ->  ReminderItem(
                        ReminderTextHelper.formatString(context, R.string.discover_what_you_ate_for_breakfast_today, "getString(...)", 127942),
                        context.getString(R.string.reminder_breakfast_three_desc),
                        ReminderBitmaps.loadBitmap(context, R.drawable.ic_reminder_breakfast, false, true),
                        ReminderType.FOOD_REMINDER_BREAKFAST_THREE
                    )

                    2 ->ReminderItem(
                        ReminderTextHelper.formatString(context, R.string.start_your_morning_by_logging_your_breakfast, "getString(...)", 128075),
                        context.getString(R.string.reminder_breakfast_two_desc),
                        ReminderBitmaps.loadBitmap(context, R.drawable.ic_reminder_breakfast, false, true),
                        ReminderType.FOOD_REMINDER_BREAKFAST_TWO
                    )
                    else -> ReminderItem(
                        context.getString(R.string.morning_add_your_breakfast_to_track_it_alongside_your_fasting_window) + EmojiUtils.codePointToString(127859) + EmojiUtils.codePointToString(128248),
                        context.getString(R.string.reminder_breakfast_one_desc),
                        ReminderBitmaps.loadBitmap(context, R.drawable.ic_reminder_breakfast, false, true),
                        ReminderType.FOOD_REMINDER_BREAKFAST_ONE
                    )
                }
            }

            // Lunch uses a plain title only at index 0; the other three titles go through
            // formatString, each with its own code point.
            4201 -> {
                when (index) {
                    0 -> ReminderItem(
                        context.getString(R.string.you_re_doing_great_don_t_miss_logging_your_lunch),
                        context.getString(R.string.notification_you_are_doing_great),
                        ReminderBitmaps.loadBitmap(context, R.drawable.ic_reminder_lunch, false, true),
                        ReminderType.FOOD_REMINDER_LUNCH_FOUR
                    )

                    1 -> ReminderItem(
                        ReminderTextHelper.formatString(context, R.string.have_you_had_your_lunch_yet, "getString(...)", 10024),
                        context.getString(R.string.let_s_keep_up_your_healthy_streak),
                        ReminderBitmaps.loadBitmap(context, R.drawable.ic_reminder_lunch, false, true),
                        ReminderType.FOOD_REMINDER_LUNCH_THREE
                    )

                    2 -> ReminderItem(
                        ReminderTextHelper.formatString(context, R.string.what_did_you_eat_for_lunch, "getString(...)", 128075),
                        context.getString(R.string.take_a_quick_photo_of_your_meal_to_record_it),
                        ReminderBitmaps.loadBitmap(context, R.drawable.ic_reminder_lunch, false, true),
                        ReminderType.FOOD_REMINDER_LUNCH_TWO
                    )

                    else -> ReminderItem(
                        ReminderTextHelper.formatString(context, R.string.you_ve_earned_a_delicious_lunch_break, "getString(...)", 127857),
                        context.getString(R.string.note_your_lunch_to_see_how_it_fits_into_your_day),
                        ReminderBitmaps.loadBitmap(context, R.drawable.ic_reminder_lunch, false, true),
                        ReminderType.FOOD_REMINDER_LUNCH_ONE
                    )
                }
            }

            else -> {
                // Any meal code other than the two above, including zero or negative values, gets
                // a dinner text; here only index 2 builds its title by direct concatenation.
                when (index) {
                    0 -> ReminderItem(
                        context.getString(R.string.its_dinnertime_what_s_for_dinner_tonight),
                        context.getString(R.string.let_s_log_your_meal_and_reach_your_goals),
                        ReminderBitmaps.loadBitmap(context, R.drawable.ic_reminder_dinner, false, true),
                        ReminderType.FOOD_REMINDER_DINNER_FOUR
                    )

                    1 -> ReminderItem(
                        ReminderTextHelper.formatString(context, R.string.what_did_you_eat_for_dinner_today, "getString(...)", 127942),
                        context.getString(R.string.don_t_forget_to_log_your_meal_to_track_your_goals),
                        ReminderBitmaps.loadBitmap(context, R.drawable.ic_reminder_dinner, false, true),
                        ReminderType.FOOD_REMINDER_DINNER_THREE
                    )

                    2 -> ReminderItem(
                        context.getString(R.string.it_s_time_for_dinner_snap_a_pic_of_your_delicious_meal) + EmojiUtils.codePointToString(128248) + EmojiUtils.codePointToString(127835),
                        context.getString(R.string.note_down_your_dinner_to_ensure_you_re_on_track_for_the_day),
                        ReminderBitmaps.loadBitmap(context, R.drawable.ic_reminder_dinner, false, true),
                        ReminderType.FOOD_REMINDER_DINNER_TWO
                    )

                    else -> ReminderItem(
                        ReminderTextHelper.formatString(context, R.string.it_s_dinner_time_did_you_eat_a_balanced_meal, "getString(...)", 128247),
                        context.getString(R.string.maybe_one_of_your_recent_meals_can_serve_as_tonight_s_dinner),
                        ReminderBitmaps.loadBitmap(context, R.drawable.ic_reminder_dinner, false, true),
                        ReminderType.FOOD_REMINDER_DINNER_ONE
                    )
                }
            }
        }
    }

    /**
     * Starts from an explicit MainActivity intent limited to this app's package. When setup is not
     * complete and ReminderBitmaps supplies a launch intent, that intent replaces it, and the
     * package set above does not carry over to the replacement.
     */
    fun buildPendingIntent(id: Int, context: Context, type: ReminderType): PendingIntent {
        var intent = Intent(context, MainActivity::class.java)

            intent.setPackage(context.packageName)

        val repository =
            AppPreferences2.instanceProvider.getInstance(context)

        if (!repository.isSetupComplete()) {
            val bubbleIntent = ReminderBitmaps.getLaunchIntent(context)

            if (bubbleIntent != null) {
                intent = bubbleIntent
            }
        }
        // The extras carry a fixed 116, the id, and the type's name, label and code under decoded
        // keys, so the opened activity must read them with the same keys. They are added after the
        // swap, so either intent receives them.
        intent.putExtra(Strings.decode("", ""), 116)
        intent.putExtra(Strings.decode("", ""), id)
        intent.putExtra(Strings.decode("", ""), type.name)
        intent.putExtra(Strings.decode("", ""), type.label)
        intent.putExtra(Strings.decode("", ""), type.code)

        // The request code is id + type.code, so id 3 with code 10 and id 4 with code 9 both give
        // 13 and, for matching intents, share one PendingIntent whose extras FLAG_UPDATE_CURRENT
        // overwrites. FLAG_IMMUTABLE stops receivers from altering the intent and is required when
        // targeting Android 12 or later unless FLAG_MUTABLE is used.
        return PendingIntent.getActivity(
            context,
            id + type.code,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }
}
