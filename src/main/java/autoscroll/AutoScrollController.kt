package autoscroll

import java.util.Timer

/** Holds the timer that turns a pager's pages by itself. */
class AutoScrollController {
    @JvmField
    var timer: Timer? = null

    /** Told when it is time for the next page. */
    interface TickListener {
        fun advance()
    }
}
