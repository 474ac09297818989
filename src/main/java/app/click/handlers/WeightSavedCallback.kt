package app.click.handlers

import app.events.WeightChangedEvent
import org.greenrobot.eventbus.EventBus

/** Runs once a weigh-in was saved: tells the pages that show body data to refresh ([changeType] as in WeightChangedEvent). */
class WeightSavedCallback(private val changeType: Int) : () -> Any? {
    override fun invoke(): Any? {
        EventBus.getDefault().post(WeightChangedEvent(changeType))
        return Unit
    }
}
