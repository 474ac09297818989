package app.analytics

import android.content.Context
import app.premium.ui.CloudRecipeTab

/** Events of the premium pages about free users: which source opened the page. */
object NotifyHub {
    object NotifyHelper {
        /** The event name of a source ("" for none). */
        operator fun invoke(source: CloudRecipeTab): String =
            if (source == CloudRecipeTab.NONE) "" else source.name.lowercase()

        fun notifyFreeUser(context: Context, event: String, content: String, toFirebase: Boolean) {
            AnalyticsLogger.logEvent(context, event, content, toFirebase)
        }

        fun notifyFreeTracked(context: Context, event: String, content: String, toFirebase: Boolean) {
            AnalyticsLogger.logEvent(context, event, content, toFirebase)
        }
    }
}
