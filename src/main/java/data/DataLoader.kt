package data

import android.app.Activity
import android.content.Context
import app.repository.AppPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Reads the user's stored guide answers off the main thread, so the guide's pages find them ready. */
class DataLoader private constructor() {

    suspend fun load(context: Context, activity: Activity) = withContext(Dispatchers.IO) {
        AppPrefs.getInstance(context).prefs.all
        activity.isFinishing
    }

    /** Reads the stored guide answers now (the plan-making page wants them at once). */
    fun load() {
        loaderContext?.let { AppPrefs.getInstance(it).prefs.all }
    }

    private var loaderContext: Context? = null

    companion object {
        fun getInstance(context: Context): DataLoader = getInstance().also { it.loaderContext = context.applicationContext }

        @Volatile
        private var instance: DataLoader? = null

        fun getInstance(): DataLoader = instance ?: synchronized(this) {
            instance ?: DataLoader().also { instance = it }
        }
    }
}
