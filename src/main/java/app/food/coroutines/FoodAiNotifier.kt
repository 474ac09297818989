package app.food.coroutines

import app.model.DiaryEntry
import event.FoodLogEvent
import org.greenrobot.eventbus.EventBus

/**
 * Tells the pages that a food log was stored (app.repository.addOrUpdateLogAndFood, and FoodAIRepository's AddFoodLogTask
 * and SignDeleteFoodLogFunction): [kind] 1 for a new log, 2 for a changed one, 3 for one marked deleted, [time] the log's
 * start, [log] the log. The pages refresh on the bus's FoodLogEvent.
 */
object FoodAiNotifier {
    @JvmStatic
    fun notify(kind: Int, time: Long, log: DiaryEntry) {
        EventBus.getDefault().post(FoodLogEvent())
    }
}
