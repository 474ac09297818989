package cleanup

import android.content.Context
import events.PlanResetEvent
import org.greenrobot.eventbus.EventBus

/** Before a new plan starts: tells the pages that the old plan's data is reset. */
object PlanDataCleaner {
    fun clean(context: Context) {
        EventBus.getDefault().post(PlanResetEvent(0))
    }
}
