package app.repository

import android.content.Context
import app.feedback3.LogHelper
import app.model.StreakEntry
import org.greenrobot.eventbus.EventBus

/** Passes the fasting events that count for streaks (start, cancel) to their subscribers. */
object FastingFeedbackListener {
    /** When the last fast was started. */
    @JvmStatic
    var lastStartTime: Long = 0L

    @JvmStatic
    fun onFastingEvent(context: Context, type: StreakEntry.StreakType) {
        LogHelper.logToCategory(context, "streak event: $type")
        EventBus.getDefault().post(type)
    }
}
