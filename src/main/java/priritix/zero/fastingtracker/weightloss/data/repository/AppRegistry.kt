package priritix.zero.fastingtracker.weightloss.data.repository

import android.content.Context
import android.content.pm.PackageManager

/** Facts about the installed app. */
class AppRegistry private constructor(private val context: Context) {

    /** The installed version code of this app, or 0 if it can't be read. */
    fun getVersionCode(): Long = try {
        androidx.core.content.pm.PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))
    } catch (e: PackageManager.NameNotFoundException) {
        0L
    }

    companion object {
        @Volatile
        private var INSTANCE: AppRegistry? = null

        @JvmStatic
        fun getInstance(context: Context): AppRegistry = INSTANCE ?: synchronized(this) {
            INSTANCE ?: AppRegistry(context.applicationContext).also { INSTANCE = it }
        }
    }
}
