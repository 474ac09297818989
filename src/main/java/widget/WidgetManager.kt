package widget

import android.content.Context

/** The home-screen widgets' helper; its widget state (widgetdata.WidgetState.mode) follows the fasting timer. */
class WidgetManager private constructor(context: Context) {
    private val appContext: Context = context.applicationContext

    fun getWidgetHelper(): WidgetManager = this

    companion object {
        @Volatile
        private var instance: WidgetManager? = null

        fun getInstance(context: Context): WidgetManager = instance ?: synchronized(this) {
            instance ?: WidgetManager(context).also { instance = it }
        }
    }
}
