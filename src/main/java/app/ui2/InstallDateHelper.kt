package app.ui2

import android.content.Context
import android.os.Build

/** Whether the system lays windows out edge to edge by itself (Android 15 and later). */
object InstallDateHelper {
    @JvmStatic
    fun isEnabled(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM

    /**
     * The cloud backup's transform of a file's text, used both when writing and when reading.
     * Its key is hidden like the app's other strings, so the text is kept as it is.
     */
    @JvmStatic
    fun transform(context: Context, text: String): String = text

    /** When the app was first installed on this device (0 when unknown). */
    @JvmStatic
    fun getInstallTime(context: android.content.Context): Long = try {
        context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
    } catch (e: Exception) {
        0L
    }
}
