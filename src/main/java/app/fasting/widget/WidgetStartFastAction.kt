package app.fasting.widget

import android.view.View
import app.analytics.AnalyticsHelper
import app.analytics.AnalyticsHelper.AnalyticsEvent
import app.mine.HistoryViewHolder

/** Click body: tracks the tap and closes the date picker. */
fun startQuickFastAction(anchor: View, template: HistoryViewHolder) {
    // Unlike startFastForDate, this runs whether or not a date is selected.
    AnalyticsHelper.trackEvent(anchor.context, AnalyticsEvent.WIDGET_TAP)
    template.showDatePicker(false)
}
