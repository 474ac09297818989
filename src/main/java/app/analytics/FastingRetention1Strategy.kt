/*
 * Fasting reminder schedule for days 0 to 14, with an A or B title picked by AppSettings.isEnabled
 * and a day-numbered "fasting1_day" message key.
 */
package app.analytics

import android.content.Context
import app.feedback2.KeyFormatter
import app.repository.AppSettings

object FastingRetention1Strategy : ReminderTask() {
    override val targetDays = (0..14).toSet()
    override val dayLimit = 15

    override fun getTitle(context: Context): String = when { AppSettings.isEnabled(context) -> "fastingjianhua_retention_B" ; else -> "fastingjianhua_retention_A" }
    override fun getMessage(day: Int): String = KeyFormatter.format(day, "fasting1_day")
}
