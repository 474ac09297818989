package data

import android.content.Context
import app.repository.FastingManager
import app.ui2.PreferenceStore2
import types.FastingStatus

/** State of the current fast as the main screen reads it: running, eating window, or finished with its result shown or not. */
class FastingDataManager private constructor(context: Context) {
    private val appContext: Context = context.applicationContext

    @JvmField
    var status: FastingStatus = FastingStatus.values()[PreferenceStore2.getInstance(appContext).getInt(KEY_STATUS, 0)]

    @JvmField
    var resultShown: Boolean = PreferenceStore2.getInstance(appContext).getBoolean(KEY_RESULT_SHOWN, true)

    fun isFasting(): Boolean = FastingManager.getInstance(appContext).isFasting()

    fun isEating(): Boolean = !isFasting() && status == FastingStatus.EATING

    fun save(context: Context) {
        val store = PreferenceStore2.getInstance(context)
        store.putInt(status.ordinal, KEY_STATUS)
        store.putBoolean(KEY_RESULT_SHOWN, resultShown)
    }

    companion object {
        private const val KEY_STATUS = "fdm_status"
        private const val KEY_RESULT_SHOWN = "fdm_result_shown"

        @Volatile
        private var instance: FastingDataManager? = null

        /** The fasting tab must be rebuilt on the next resume. */
        @JvmField
        var needRefreshTab: Boolean = false

        /** The next rebuild opens the daily tab. */
        @JvmField
        var openDailyTab: Boolean = false

        @JvmField
        var isInBackground: Boolean = false

        @JvmStatic
        fun getInstance(context: Context): FastingDataManager =
            instance ?: synchronized(this) {
                instance ?: FastingDataManager(context).also { instance = it }
            }
    }
}
