package uj

import android.content.Context
import android.text.TextUtils
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** Reads remote-config values. */
object RemoteConfig {
    /** The remote value of [key], or [defaultValue] (or "") when the service gave none. */
    @JvmStatic
    fun getString(context: Context, defaultValue: String?, key: String): String {
        val value = FirebaseRemoteConfig.getInstance().getString(key)
        return if (TextUtils.isEmpty(value)) defaultValue ?: "" else value
    }
}
