package app.helper

import android.os.Handler
import android.os.Looper

/**
 * The main-thread handler that delayed tasks are posted to; a task may be taken back before it runs
 * (FoodRowActionListener kind 2 removes the pending timeout once the awaited answer came). Gap of the first commit.
 */
class TaskScheduler {
    @JvmField
    val handler: Handler = Handler(Looper.getMainLooper())
}
