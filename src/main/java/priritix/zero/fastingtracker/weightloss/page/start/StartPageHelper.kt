package priritix.zero.fastingtracker.weightloss.page.start

import android.app.Activity
import android.content.Context
import app.ui2.PreferenceStore
import events.LearnBadgeEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * The red point of the insight (learn) entry: 1 shown, 0 seen, -1 none, -2 not read yet (kept as
 * "pi_icstr"). Gap of the first commit, written from its caller (WaterLearnTabsFragment).
 */
object StartPageHelper {
    @JvmStatic
    var redPointState: Int = -2

    @JvmStatic
    fun loadRedPointState(context: Context): Int {
        if (redPointState <= -2) {
            redPointState = PreferenceStore.getInstance(context).getInt("pi_icstr", -1)
        }
        return redPointState
    }
}

/** The insight red point was opened on [activity]: the learn tab's badge goes away. */
suspend fun showRedPointToInsight(activity: Activity) {
    withContext(Dispatchers.Main) {
        if (!activity.isFinishing) EventBus.getDefault().post(LearnBadgeEvent(false))
    }
}
