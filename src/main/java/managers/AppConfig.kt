package managers

import android.content.Context
import android.os.Build
import app.ui2.PreferenceStore2

/** The app's install facts and offer switches. */
class AppConfig private constructor(context: Context) {
    private val appContext: Context = context.applicationContext

    /** Whether the long-term offer card may show (remote switch, kept under "ps_ltie"). */
    val isLongTermIapEnabled: Boolean
        get() = PreferenceStore2.getInstance(appContext).getBoolean("ps_ltie", false)

    /** The version code the app had when it was first started on this device. */
    fun getInstallVersion(): Long {
        val store = PreferenceStore2.getInstance(appContext)
        val saved = store.getLong(KEY_INSTALL_VERSION, -1L)
        if (saved >= 0) return saved
        val info = appContext.packageManager.getPackageInfo(appContext.packageName, 0)
        val current = if (Build.VERSION.SDK_INT >= 28) info.longVersionCode else info.versionCode.toLong()
        store.putLong(current, KEY_INSTALL_VERSION)
        return current
    }

    companion object {
        private const val KEY_INSTALL_VERSION = "ps_iv"

        @Volatile
        private var instance: AppConfig? = null

        @JvmStatic
        fun get(context: Context): AppConfig =
            instance ?: synchronized(this) { instance ?: AppConfig(context).also { instance = it } }
    }
}
