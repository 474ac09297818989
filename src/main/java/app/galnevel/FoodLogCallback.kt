/*
 * Callback taking a time, a success flag and a message. When the time matches str's timestamp or
 * is -1 or lower, it launches onFoodSaved in the activity's lifecycle scope, then calls reload
 * without waiting for it.
 */
package app.galnevel

import androidx.lifecycle.lifecycleScope
import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelDetailsActivity
import app.model.DiaryEntry
import app.analytics.Logger
import app.text.Strings
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class FoodLogCallback(val str:DiaryEntry,val activity:GalneVelDetailsActivity,val currentTime:Ref.LongRef,val buffer:DiaryEntry):Function3<Long,Boolean,String,Unit> {

    override fun invoke(time: Long, success: Boolean, message: String) {
        Logger.log("$time${Strings.decode("", "")}$success")
        if (time == str.timestamp || time <= -1) {
            activity.lifecycleScope.launch {
                activity.onFoodSaved(success, currentTime, message, buffer)
            }
            activity.reload()

        }
    }

}
