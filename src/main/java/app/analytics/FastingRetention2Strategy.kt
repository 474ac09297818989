/*
 * Day 0 to 14 reminder schedule with the same A or B title rule as FastingRetention1Strategy and
 * "fasting2_day" message keys. It also reads a stored started flag.
 */
package app.analytics

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.feedback2.KeyFormatter
import app.repository.AppSettings

object FastingRetention2Strategy : ReminderTask() {
    override val targetDays = (0..14).toSet()
    override val dayLimit = 15
    /**
     * False unless the shared prefs hold true under this key.
     */
    fun isSimpleFastingStarted(context: FragmentActivity): Boolean =
        PrefsStore.factory.getInstance(context).prefs.getBoolean("simple_fasting_started", false)

    override fun getTitle(context: Context): String = when { AppSettings.isEnabled(context) -> "fastingjianhua_retention_B" ; else -> "fastingjianhua_retention_A" }
    override fun getMessage(day: Int): String = KeyFormatter.format(day, "fasting2_day")
}
