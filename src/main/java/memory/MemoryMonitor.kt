package memory

import android.app.ActivityManager
import android.content.Context

/** Tells whether the device is short of free memory (then no ads are loaded). */
class MemoryMonitor private constructor() {
    fun isLowMemory(context: Context): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val info = ActivityManager.MemoryInfo()
        manager.getMemoryInfo(info)
        return info.lowMemory
    }

    companion object {
        private val instance = MemoryMonitor()

        @JvmStatic
        fun getInstance(): MemoryMonitor = instance
    }
}
