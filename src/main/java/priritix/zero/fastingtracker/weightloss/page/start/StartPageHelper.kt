package priritix.zero.fastingtracker.weightloss.page.start

import android.app.Activity
import android.content.Context
import app.model.InsightItem
import app.ui2.PreferenceStore
import data.LearnRepository
import events.LearnBadgeEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * The red point of the insight (learn) entry: 1 shown, 0 seen, -1 none, -2 not read yet (kept as
 * "pi_icstr"). Gap of the first commit, written from its caller (WaterLearnTabsFragment).
 */
object StartPageHelper {
    @JvmField
    var redPointState: Int = -2

    @JvmStatic
    fun loadRedPointState(context: Context): Int {
        if (redPointState <= -2) {
            redPointState = PreferenceStore.getInstance(context).getInt("pi_icstr", -1)
        }
        return redPointState
    }

    /** The article that the red point opens: the guide's fasting insight (id 31), or null while the learn articles hold none. */
    @JvmStatic
    suspend fun getRedPointInsight(context: Context): InsightItem? = withContext(Dispatchers.IO) {
        var insight: InsightItem? = null
        LearnRepository.Companion.getInstance().load(context) { data ->
            data.insights.firstOrNull { it.id == 31 }?.let {
                insight = InsightItem(id = it.id, coverPage = InsightItem.Page(id = it.id, image = it.imageUrl, title = InsightItem.TextRun(it.title)))
            }
        }
        insight
    }

    /** At the app's start: while the red point shows (1), drop it when its article can't be had. */
    @JvmStatic
    fun splashCheckShowRedPointInsight(activity: SplashActivity) {
        if (loadRedPointState(activity) == 1) {
            CoroutineScope(Dispatchers.IO).launch(
                block = SplashRedPointInsightCoroutine(activity, null) as suspend CoroutineScope.() -> Unit
            )
        }
    }
}

/** The insight red point was opened on [activity]: the learn tab's badge goes away. */
suspend fun showRedPointToInsight(activity: Activity) {
    withContext(Dispatchers.Main) {
        if (!activity.isFinishing) EventBus.getDefault().post(LearnBadgeEvent(false))
    }
}
