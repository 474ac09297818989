package remoteconfig

import android.text.TextUtils
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** Reads remote config values; a key without a value gives the default. */
object RemoteConfigHelper {
    @JvmStatic
    fun getString(key: String, default: String): String {
        val value = try {
            FirebaseRemoteConfig.getInstance().getString(key)
        } catch (e: Exception) {
            ""
        }
        return if (TextUtils.isEmpty(value)) default else value
    }

    /** A value of a remote A/B test: the same remote values, by key, with the default when unset. */
    @JvmStatic
    fun getRemoteConfigABTest(key: String, default: String): String = getString(key, default)
}
