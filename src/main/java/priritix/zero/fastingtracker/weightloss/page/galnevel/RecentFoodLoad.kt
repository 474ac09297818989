package priritix.zero.fastingtracker.weightloss.page.galnevel

import android.app.Activity
import android.content.Intent
import app.model.DiaryEntry
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Logs a recent food again: a copy of [entry] at the recent screen's day and meal, handed back to
 * the screen that opened the list, which then closes.
 */
class RecentFoodLoad(
    private val completion: Continuation<Unit>?,
    private val activity: GalneVelRecentActivity,
    private val entry: DiaryEntry
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val time = GalneVelRecentActivity.getDefaultTime(activity)
        val copy = DiaryEntry.create(time)
        copy.name = entry.name
        copy.type = entry.type
        copy.calories = entry.calories
        copy.carbs = entry.carbs
        copy.fat = entry.fat
        copy.items = entry.items
        copy.propertiesJson = entry.propertiesJson
        copy.statusCode = activity.mealTypeLazy.value
        activity.setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_ENTRY, copy))
        activity.finish()
    }

    companion object {
        const val EXTRA_ENTRY = "recent_food_entry"
    }
}
