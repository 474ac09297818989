package tracking

import android.content.Context
import app.ui2.PreferenceStore2

/** Whether the new user's daily plan page has been shown (kept under "ps_ndps"). */
class GuideState private constructor(private val context: Context) {

    fun markShown() {
        PreferenceStore2.getInstance(context).putBoolean(KEY, true)
    }

    fun isShown(): Boolean = PreferenceStore2.getInstance(context).getBoolean(KEY, false)

    companion object {
        private const val KEY = "ps_ndps"

        @JvmStatic
        fun getInstance(context: Context): GuideState = GuideState(context.applicationContext)
    }
}
