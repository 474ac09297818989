package tracking

import android.content.Context
import app.ui2.PreferenceStore2

/** Keeps the name of the last page the user saw (under "ps_lpr"), for the next start's report. */
object LastPageRecorder {
    private const val KEY = "ps_lpr"

    /** Records [page]; [onlyFirst] keeps an earlier record instead of replacing it. */
    @JvmStatic
    fun record(context: Context, page: String, onlyFirst: Boolean) {
        val store = PreferenceStore2.getInstance(context)
        if (onlyFirst && store.contains(KEY)) return
        store.putString(KEY, page)
    }
}
