package app.listeners

import android.content.Context
import events.PlanRefreshEvent
import org.greenrobot.eventbus.EventBus

/** Called by the plan card of the processing home page when its plan changed; kind 0 asks the pages to refresh the plan. */
class PlanChangeCallback(private val context: Context, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> EventBus.getDefault().post(PlanRefreshEvent())
            else -> {}
        }
    }
}
