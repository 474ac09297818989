/*
 * Configures a retention reminder for days 0 to 14, choosing title variant B or A from an app
 * setting and building each message key from the day.
 */
package app.analytics

import android.content.Context
import app.feedback2.KeyFormatter
import app.repository.AppSettings

object RetentionConfig : ReminderTask() {
    const val DAY_COUNT = 15
    /**
     * The range 0..14 holds DAY_COUNT, that is 15, days.
     */
    @JvmField val DAY_SET = (0..14).toSet()

    override val targetDays: Set<Int> = DAY_SET
    override val dayLimit: Int = DAY_COUNT

    override fun getTitle(context: Context): String =
        if (AppSettings.isEnabled(context)) "canbie_retention_B" else "canbie_retention_A"

    override fun getMessage(day: Int): String =
        KeyFormatter.format(day, "canbie_day")
}
