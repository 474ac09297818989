package data

import android.content.Context

/** Holds the context the red-dot flags of the tabs are read with. */
class RedPointHelper private constructor(@JvmField val context: Context) {
    companion object {
        @Volatile
        private var instance: RedPointHelper? = null

        @JvmStatic
        fun getInstance(context: Context): RedPointHelper =
            instance ?: synchronized(this) {
                instance ?: RedPointHelper(context.applicationContext).also { instance = it }
            }
    }
}
