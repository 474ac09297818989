package data

import events.DateChangeEvent
import org.greenrobot.eventbus.EventBus

/** After the daily records were renewed for a new day: tells the screens that the day changed. */
object RefreshCallback : () -> Unit {
    override fun invoke() {
        EventBus.getDefault().post(DateChangeEvent())
    }
}
