package data

import android.content.Context
import app.repository.FastingManager

/** Brings the fasting data up to date when a screen comes back or the clock changes. */
class DataRefresher private constructor() {

    fun refresh(context: Context, force: Boolean, notify: Boolean) {
        FastingManager.getInstance(context).refreshFastingState(context)
        if (force || notify) {
            FastingDataManager.needRefreshTab = true
        }
    }

    companion object {
        private val instance = DataRefresher()

        @JvmStatic
        fun getInstance(): DataRefresher = instance
    }
}
