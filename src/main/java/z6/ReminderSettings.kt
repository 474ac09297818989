package z6

import a5.LanguageHelper
import a5.ProviderHolder
import a5.TextHelper
import android.content.Context
import androidx.core.app.NotificationManagerCompat

/** What the drink reminder shows and opens, set at the app's start. */
object ReminderSettings {
    /** String resources of the reminder texts. */
    @JvmStatic
    var textIds: List<Int> = emptyList()

    /** The activity a reminder opens. */
    @JvmStatic
    var mainClass: Class<*>? = null

    @JvmStatic
    var languageHelper: LanguageHelper? = null

    @JvmStatic
    var providerHolder: ProviderHolder? = null

    @JvmStatic
    var textHelper: TextHelper? = null

    /** Reminders can show only while the app may post notifications. */
    @JvmStatic
    fun isReminderEnabled(context: Context?): Boolean =
        context != null && NotificationManagerCompat.from(context).areNotificationsEnabled()
}
