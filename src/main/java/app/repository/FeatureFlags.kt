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

    /** Fetches the remote values, keeps them, then runs [done] (also when the fetch fails). */
    fun refresh(context: Context, done: () -> Any?) {
        val appContext = context.applicationContext
        FirebaseRemoteConfig.getInstance().fetchAndActivate().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val enabled = RemoteConfigHelper.getString(KEY_STORE, "false").toBoolean()
                PreferenceStore2.getInstance(appContext).putBoolean(KEY_STORE, enabled)
            }
            done()
        }
    }

    companion object {
        private const val KEY_STORE = "store_enabled"
        private val instance = FeatureFlags()

        @JvmStatic
        fun getInstance(): FeatureFlags = instance
    }
}
