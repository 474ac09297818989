package y6

import a5.AppContextHolder
import android.content.Context
import android.content.SharedPreferences

/** Install facts of the user: the version code last run, and when and with which version the app first ran. */
object UserStatePrefs {
    private val prefs: SharedPreferences
        get() = AppContextHolder.context.getSharedPreferences("user_state", Context.MODE_PRIVATE)

    /** The open bulk edit, if any (see [beginBulkEdit]). */
    @JvmStatic
    var editor: SharedPreferences.Editor? = null

    @JvmStatic
    var inTransaction: Boolean = false

    /** Collects the following writes into one edit, saved by [commitBulkEdit]. */
    @JvmStatic
    fun beginBulkEdit() {
        inTransaction = true
        editor = prefs.edit()
    }

    @JvmStatic
    fun commitBulkEdit() {
        editor?.apply()
        editor = null
        inTransaction = false
    }

    private fun edit(write: (SharedPreferences.Editor) -> Unit) {
        val open = editor
        if (inTransaction && open != null) {
            write(open)
        } else {
            val e = prefs.edit()
            write(e)
            e.apply()
        }
    }

    /** Version code of the last run; -1 before the first run. */
    @JvmStatic
    var ffVersionCode: Int
        get() = prefs.getInt("ff_version_code", -1)
        set(value) = edit { it.putInt("ff_version_code", value) }

    @JvmStatic
    var firstStartTime: Long
        get() = prefs.getLong("first_start_time", 0L)
        set(value) = edit { it.putLong("first_start_time", value) }

    @JvmStatic
    var firstVersionCode: Int
        get() = prefs.getInt("first_version_code", -1)
        set(value) = edit { it.putInt("first_version_code", value) }
}
