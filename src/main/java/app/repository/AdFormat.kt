package app.repository

import android.content.Context
import app.ui2.InsightConfig
import app.ui2.PreferenceStore2

/** Initial value of AppPreferences2.firstOpenAppVersionCode: the version code saved at the first open, saved now if none is. */
class AdFormat(private val prefs: AppPreferences2, private val context: Context) : () -> Any? {
    override fun invoke(): Any? {
        val store = PreferenceStore2.getInstance(context)
        if (!store.contains("pl_foavc")) {
            store.putLong(InsightConfig.InstallDateHelper.versionCode(context), "pl_foavc")
        }
        return store.getLong("pl_foavc", 0L)
    }
}
