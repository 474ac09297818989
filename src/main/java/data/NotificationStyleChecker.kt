package data

import android.content.Context
import android.os.Build

/** Which style the fasting timer notification takes. */
class NotificationStyleChecker {
    companion object {
        /** The progress style (Android 16, API 36, and later). */
        fun useProgressStyle(context: Context): Boolean = Build.VERSION.SDK_INT >= 36
    }
}
