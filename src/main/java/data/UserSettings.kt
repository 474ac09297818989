package data

import android.content.Context
import android.os.Build
import app.ui2.PreferenceStore2

/** The user's app-wide settings and first-run facts. */
class UserSettings private constructor(context: Context) {
    /** Read when a member is first called; a context that is not attached yet (an activity's field initialiser) gives the application's. */
    private val appContext: Context by lazy {
        if (context is android.content.ContextWrapper && context.baseContext == null) a5.AppContextHolder.context else context.applicationContext
    }

    /** True until the main screen was entered once in this process. */
    @JvmField
    var isFirstEnter: Boolean = true

    fun setShowTip(context: Context, show: Boolean) {
        PreferenceStore2.getInstance(context).putBoolean(KEY_SHOW_TIP, show)
    }

    fun isProcessingEnabled(): Boolean = PreferenceStore2.getInstance(appContext).getBoolean(KEY_PROCESSING, true)

    /** Whether photos can be attached to a feedback (the photo row shows its add cell). */
    fun isFeatureEnabled(): Boolean = PreferenceStore2.getInstance(appContext).getBoolean(KEY_FEATURE, true)

    /** Whether the ongoing fasting timer notification is on (the same switch). */
    fun isNotificationEnabled(): Boolean = isProcessingEnabled()

    /** Version code of the build the user first installed (stored on the first call). */
    fun getInstallVersionCode(): Long {
        val store = PreferenceStore2.getInstance(appContext)
        var code = store.getLong(KEY_INSTALL_VERSION, -1L)
        if (code < 0L) {
            code = try {
                val info = appContext.packageManager.getPackageInfo(appContext.packageName, 0)
                if (Build.VERSION.SDK_INT >= 28) info.longVersionCode else info.versionCode.toLong()
            } catch (e: Exception) {
                0L
            }
            store.putLong(code, KEY_INSTALL_VERSION)
        }
        return code
    }

    /** The unit weights show in. */
    fun getWeightUnit(context: Context): app.model.WeightUnit = app.data.FeatureFlags.getInstance(context).getWeightUnit(context)

    /** How fast the user means to lose weight, on a 0..100 scale (0: 0.5 kg a week). */
    val weightLossRate: Float
        get() = PreferenceStore2.getInstance(appContext).getFloat(KEY_WEIGHT_LOSS_RATE, 0f)

    companion object {
        private const val KEY_SHOW_TIP = "us_show_tip"
        private const val KEY_PROCESSING = "us_processing"
        private const val KEY_INSTALL_VERSION = "us_install_version"
        private const val KEY_FEATURE = "us_feedback_photos"
        private const val KEY_WEIGHT_LOSS_RATE = "us_weight_loss_rate"

        @Volatile
        private var instance: UserSettings? = null

        @JvmStatic
        fun getInstance(context: Context): UserSettings =
            instance ?: synchronized(this) {
                instance ?: UserSettings(context).also { instance = it }
            }
    }
}
