package data

import android.content.Context
import app.repository.AppSettings

/** What the fasting page (new) offers from the discover tab. */
object DiscoverHelper {
    /** The insight label shows while eating: the app runs in insight mode. */
    fun shouldShowInsight(context: Context): Boolean = AppSettings.isInsightMode(context)
}
