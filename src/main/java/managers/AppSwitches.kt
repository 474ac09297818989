package managers

import android.content.Context
import app.repository.AppSettings

/** Switches of the fasting processing page. */
object AppSwitches {
    /** The user hid the widget card. */
    fun isWidgetCardHidden(context: Context): Boolean = AppSettings.shouldHideWidget(context)

    /** The start card (a button to start the fast, first in the card list) may show. */
    fun isStartCardEnabled(context: Context): Boolean =
        context.getSharedPreferences("app_settings", Context.MODE_PRIVATE).getBoolean("start_card_enabled", true)
}
