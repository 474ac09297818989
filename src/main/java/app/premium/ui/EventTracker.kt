/*
 * Forwards one card event to four analytics calls, and only the first of them carries the event
 * name.
 */
package app.premium.ui

import android.content.Context
import app.analytics.AnalyticsLogger2
import app.format.TextFormatter
import app.premium.ui.CloudRecipeTab as Analytics
import app.text.Strings
import app.texture.KeyBuilder

class EventTracker(val context: Context, val config: Analytics) {

    fun trackEvent(eventName: String) {
        val builder = StringBuilder()
        // The event name is appended into the builder, which is then formatted into the source
        // string for the discount event.
        KeyBuilder.append("", "", eventName, builder)
        val source = TextFormatter.build("", "", builder)
        AnalyticsLogger2.trackDiscountNormal(context, source)
        AnalyticsLogger2.trackIapCardEvents(context, Strings.decode("", ""))
        AnalyticsLogger2.trackNewUserIap(context, Strings.decode("", ""))
        AnalyticsLogger2.trackIapSaleStatus56(context, Strings.decode("", ""))
    }
}
