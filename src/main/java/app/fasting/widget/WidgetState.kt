package app.fasting.widget

import android.app.PendingIntent
import app.model.FastingState

class WidgetState {
    var layoutRes: Int = 0
    var subtitle: String = ""
    var elapsedText: String = "00:00:00"
    var fastingType: FastingState = FastingState.NOT_STARTED
    var progressPercent: Float = 100f
    var statusText: String = ""
    var iconRes: Int = 0
    var colorRes: Int = 0
    var pendingIntent: PendingIntent? = null
    var enabled: Boolean = true
    var hours: Int = 0
    var minutes: Int = 0
    var appWidgetIds: IntArray = intArrayOf()
    var buttonStyle: Int = 0
    /** The ring counts up (true) or down. */
    var flag: Boolean = true

    companion object {
        /** What the widgets show of the fasting timer: 1 a fast, 0 the eating window. */
        @JvmField
        var mode: Int = 0
    }
}
