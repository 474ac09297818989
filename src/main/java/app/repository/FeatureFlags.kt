package app.repository

import android.content.Context
import app.ui2.PreferenceStore2
import remoteconfig.RemoteConfigHelper
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** Features switched on remotely; the last values fetched are kept in the app's preferences. */
class FeatureFlags private constructor() {

    /** Whether the learn tab shows the store (its title then says so). */
    fun isStoreEnabled(context: Context): Boolean =
        PreferenceStore2.getInstance(context).getBoolean(KEY_STORE, false)

    /** Whether the summer challenge's season is on (ChallengeConfigProvider then gives it its summer sources). */
    fun isSummer(context: Context): Boolean =
        PreferenceStore2.getInstance(context).getBoolean(KEY_SUMMER, false)

    /** Fetches the remote values, keeps them, then runs [done] (also when the fetch fails). */
    fun refresh(context: Context, done: () -> Any?) {
        val appContext = context.applicationContext
        FirebaseRemoteConfig.getInstance().fetchAndActivate().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val enabled = RemoteConfigHelper.getString(KEY_STORE, "false").toBoolean()
                PreferenceStore2.getInstance(appContext).putBoolean(KEY_STORE, enabled)
                val summer = RemoteConfigHelper.getString(KEY_SUMMER, "false").toBoolean()
                PreferenceStore2.getInstance(appContext).putBoolean(KEY_SUMMER, summer)
            }
            done()
        }
    }

    companion object {
        private const val KEY_STORE = "store_enabled"
        private const val KEY_SUMMER = "summer_enabled"
        private val instance = FeatureFlags()

        @JvmStatic
        fun getInstance(): FeatureFlags = instance

        /** The flags' loader, as ChallengeConfigProvider names it. */
        val loader: Companion
            get() = this

        fun load(): FeatureFlags = instance
    }
}
