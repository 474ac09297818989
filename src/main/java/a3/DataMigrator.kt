package a3

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import uj.PrefsUtil

/** Brings the stored data of an older app version up to the current data version. */
class DataMigrator private constructor(private val context: Context) {

    /** Returns whether older data was there and was migrated (false on a fresh install). */
    suspend fun migrate(): Boolean = withContext(Dispatchers.IO) {
        val prefs = PrefsUtil.getPrefs(context)
        val stored = prefs.getInt(KEY_DATA_VERSION, 0)
        prefs.edit().putInt(KEY_DATA_VERSION, DATA_VERSION).apply()
        stored in 1 until DATA_VERSION
    }

    companion object {
        private const val KEY_DATA_VERSION = "data_version"
        private const val DATA_VERSION = 1

        @Volatile
        private var instance: DataMigrator? = null

        fun getInstance(context: Context): DataMigrator =
            instance ?: synchronized(this) {
                instance ?: DataMigrator(context.applicationContext).also { instance = it }
            }
    }
}
