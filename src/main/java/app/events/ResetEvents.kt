package app.events

import android.content.Context
import events.PlanResetEvent
import org.greenrobot.eventbus.EventBus

/** Tells the pages that the fast was reset. */
object ResetEvents {
    /** The reset-event type of a reset fast (the user cancelled it). */
    const val RESET_FAST = 0

    @JvmStatic
    fun dispatch(context: Context) {
        EventBus.getDefault().post(PlanResetEvent(RESET_FAST))
    }
}
