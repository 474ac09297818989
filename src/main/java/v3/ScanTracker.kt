package v3

import android.content.Context
import app.analytics.AnalyticsLogger

/** Logs each start of the food scan service with its mode. */
class ScanTracker private constructor() {
    fun track(context: Context, mode: ScanMode) {
        AnalyticsLogger.logEvent(context, "food_scan_service_" + mode.name.lowercase())
    }

    companion object {
        @JvmField
        val instance = ScanTracker()
    }
}
