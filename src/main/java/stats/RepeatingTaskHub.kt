package stats

import android.os.Handler
import android.os.Looper
import app.fasting.dispatch.LayoutRunnable

/**
 * Runs its registered tasks (the keys of [tasks]) on the main thread every [intervalMillis];
 * each tick ([tickRunnable], LayoutRunnable kind 6) runs them and posts the next while any remain.
 */
class RepeatingTaskHub(val intervalMillis: Long) {
    val tasks = LinkedHashMap<Runnable, Boolean>()
    val tickRunnable: Runnable = LayoutRunnable(this, 6)

    companion object {
        val handler = Handler(Looper.getMainLooper())
    }
}
