package receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import events.PlanUpdatedEvent
import org.greenrobot.eventbus.EventBus

/** When the screen comes on, the fasting timer restarts so that the notification is current. */
class ScreenOnReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        EventBus.getDefault().post(PlanUpdatedEvent())
    }
}
