package endfasting

import android.content.Context
import app.alarm.AlarmScheduler

/** Before a fast ends from the fasting page (new): its pending reminder alarm goes. */
object EndFastingButtonHelper {
    fun stopAlarm(context: Context) {
        AlarmScheduler.cancel(context)
    }
}
