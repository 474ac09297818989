package a3

import android.os.SystemClock

/** The app's start: marks when the process began its start-up. */
class AppStartup private constructor() {
    /** Uptime (ms) at which [start] ran; 0 before. */
    @JvmField
    var startUptime: Long = 0L

    fun start() {
        startUptime = SystemClock.uptimeMillis()
    }

    companion object {
        @JvmField
        val instance = AppStartup()
    }
}
