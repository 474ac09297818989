package app.utils

import java.util.Locale

/** Durations as the fasting page shows them. */
object TimeFormat {
    /** [millis] as hours:minutes:seconds (H:MM:SS); a negative duration shows as 0:00:00. */
    @JvmStatic
    fun formatDuration(millis: Long): String {
        val totalSeconds = if (millis < 0) 0L else millis / 1000L
        val hours = totalSeconds / 3600L
        val minutes = totalSeconds % 3600L / 60L
        val seconds = totalSeconds % 60L
        return String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, seconds)
    }
}
