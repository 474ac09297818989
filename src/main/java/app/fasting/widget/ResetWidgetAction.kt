package app.fasting.widget

import android.view.View
import app.analytics.AnalyticsHelper
import app.analytics.AnalyticsHelper.AnalyticsEvent
import app.mine.HistoryViewHolder

/** Click body: once a date is selected, tracks the tap and closes the date picker. */
fun startFastForDate(anchor: View, template: HistoryViewHolder) {
    // Without a selected date, the tap is neither tracked nor does it close the picker.
    template.selectedDate ?: return
    AnalyticsHelper.trackEvent(anchor.context, AnalyticsEvent.WIDGET_TAP)
    template.showDatePicker(false)
}
