package widget

import android.content.Context
import app.repository.FastingManager

/** Brings the home-screen widgets up to date with the current plan. */
object WidgetUpdater {
    @JvmStatic
    fun update(context: Context) {
        FastingManager.getInstance(context).updateWidgetsAll(context)
    }

    object Refresher {
        @JvmStatic
        fun refresh(context: Context) = update(context)
    }
}
