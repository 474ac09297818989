package app.ui2

import android.os.Build

/** Whether the system lays windows out edge to edge by itself (Android 15 and later). */
object InstallDateHelper {
    @JvmStatic
    fun isEnabled(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM
}
