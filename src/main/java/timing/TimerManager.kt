package timing

import java.util.Timer
import java.util.TimerTask

/** Ticks a [Listener] once a second. */
class TimerManager {
    interface Listener {
        fun onTimer()
    }

    @JvmField
    var timer: Timer? = null

    /** (Re)starts the ticks to [listener]. */
    fun start(listener: Listener) {
        timer?.cancel()
        val newTimer = Timer()
        newTimer.schedule(object : TimerTask() {
            override fun run() {
                listener.onTimer()
            }
        }, 0L, 1000L)
        timer = newTimer
    }
}
