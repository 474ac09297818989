package app.ui2

import android.content.Context
import priritix.zero.fastingtracker.weightloss.R

object TextSpans {
    /** A duration as hours and minutes, e.g. "16h 30m"; under an hour, minutes only. */
    @JvmStatic
    fun formatDuration(context: Context, durationMillis: Long): String {
        val totalMinutes = (if (durationMillis < 0) 0 else durationMillis) / 60000L
        val hours = totalMinutes / 60
        val minutes = totalMinutes % 60
        return if (hours > 0) {
            context.getString(R.string.duration_hours_minutes, hours, minutes)
        } else {
            context.getString(R.string.duration_minutes, minutes)
        }
    }
}
