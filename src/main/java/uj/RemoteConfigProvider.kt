/*
 * Instances come only from create(), and getString reaches the service only after a caller assigns
 * context.
 */
package uj

import android.content.Context

/** Gives the modules their remote-config values, read through [RemoteConfig]. */
class RemoteConfigProvider private constructor() {
    var context: Context? = null

    fun getString(key: String, defaultValue: String): String {
        // Without a context, the default comes back without a read.
        val ctx = context ?: return defaultValue
        return RemoteConfig.getString(ctx, defaultValue, key)
    }

    companion object {
        @JvmStatic
        fun create(): RemoteConfigProvider = RemoteConfigProvider()
    }
}
