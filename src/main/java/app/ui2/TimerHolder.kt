package app.ui2

import java.util.Timer

/** Holds the timer that limits how long a backup transfer may take; a new timer replaces the old one. */
class TimerHolder {
    private var timer: Timer? = null

    fun setTimer(timer: Timer) {
        this.timer = timer
    }

    /** Stops the running timer, if any. */
    fun cancelTimer() {
        timer?.cancel()
        timer = null
    }
}
