package widgetkit

import android.os.Handler
import android.os.Looper

/** Runs widget updates on the main thread, one after another in the order they were posted. */
object WidgetBroadcaster {
    private val handler = Handler(Looper.getMainLooper())

    /** Queues the task that updates the widgets of the provider class. */
    @JvmStatic
    fun post(cls: Class<*>, task: () -> Any?) {
        handler.post { task() }
    }

    /** As [post] (the small widget's name for it). */
    @JvmStatic
    fun update(cls: Class<*>, task: () -> Any?) = post(cls, task)

    /** As [post] (the meal and water widget's name for it). */
    @JvmStatic
    fun dispatch(cls: Class<*>, task: () -> Any?) = post(cls, task)
}
