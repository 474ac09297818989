package autoscroll

import java.util.TimerTask

/** One tick of the auto-scroll timer: tells the listener to go to the next page. */
class AutoScrollTask(private val listener: AutoScrollController.TickListener) : TimerTask() {
    override fun run() {
        listener.advance()
    }
}
