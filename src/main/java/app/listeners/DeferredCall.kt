package app.listeners

import androidx.recyclerview.widget.LinearLayoutManager
import app.fasting.plans.FastingHomeFragment

/** A call posted for later; [kind] 1: the explore page checks which plan rows are on screen. */
class DeferredCall(val kind: Int, val target: Any, val arg: Any) : Runnable {
    override fun run() {
        (target as FastingHomeFragment).checkVisibleItems(arg as LinearLayoutManager)
    }
}
