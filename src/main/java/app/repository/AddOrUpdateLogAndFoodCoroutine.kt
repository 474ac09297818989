/*
 * Persists a diary entry and its child food records through the repository's challengeDao, then,
 * if sendEvent is set, announces whether the entry was added or updated. The latest stored record
 * for the entry's timestamp is read before the save, so its presence decides the notification
 * kind. Status codes 1 and 2 save the entry first. Other codes first reconcile child foods against
 * the stored ones.
 */
package app.repository

import android.content.Context
import app.analytics.AnalyticsLogger2
import app.analytics.CoreEventAnalyticsHelper
import app.model.DiaryEntry
import app.model.Money.MoneyFactory
import app.food.coroutines.FoodAiNotifier
import app.text.Strings
import app.model.FoodAiModel
import app.repository.FoodAIRepository as FoodAiRepository
import org.greenrobot.eventbus.EventBus

suspend fun addOrUpdateLogAndFood(repository: FoodAiRepository, log: DiaryEntry, isCheckBackup: Boolean, lastSaveTime: Long, context: Context, checkFoodValid: Boolean, sendEvent: Boolean) {
    CoreEventAnalyticsHelper.companion.getInstance(repository.applicationContext).logGalneVelPeople()
    // When challengeDao is null, every DAO call is skipped and oldLog stays null.
    var oldLog: DiaryEntry? = null
    if (log.statusCode == 1 || log.statusCode == 2) {
        AnalyticsLogger2.d(Strings.decode("", ""), Strings.decode("", "") + isCheckBackup)
        if (isCheckBackup) {
            log.createdTime = lastSaveTime
        }
        oldLog = repository.challengeDao?.getLatestRecord(log.timestamp)
        repository.challengeDao?.saveState(log)
        val oldLog2 = log
        // Child foods are written only for status 2, mode 1 entries that have no nutrients and a
        // positive updatedAt.
        if (!oldLog2.hasNutrients() && log.statusCode == 2 && oldLog2.updatedAt > 0L && log.mode == 1) {
            val foods = oldLog2.saveEntryChildren(context)
            if (foods.isNotEmpty()) repository.challengeDao?.updateList(foods)
        }
    } else {
        val foods = log.saveEntryChildren(context)
        // Nothing is saved when the entry has no child foods, unless checkFoodValid forces the
        // save.
        if (foods.isEmpty() && !checkFoodValid) return
        val oldFoods = (repository.challengeDao?.getRecordsByParent(log.timestamp) as List<FoodAiModel>?) ?: kotlin.collections.emptyList()
        // With duplicate foodIds, the last stored food wins. A food whose syncStatus changed gets
        // its editTime from lastSaveTime.
        val oldFoodMap = oldFoods.associateBy { it.foodId }
        foods.forEach { newFood ->
            val oldFood = oldFoodMap[newFood.foodId]
            if (oldFood != null && oldFood.syncStatus != newFood.syncStatus) newFood.editTime = MoneyFactory.createDefault(lastSaveTime)
        }
        AnalyticsLogger2.d(Strings.decode("", ""), Strings.decode("", "") + isCheckBackup)
        if (isCheckBackup) {
            log.createdTime = lastSaveTime
        }
        oldLog = repository.challengeDao?.getLatestRecord(log.timestamp)
        val oldLog2 = log
        if (!oldLog2.hasNutrients()) repository.challengeDao?.updateList(foods)
        repository.challengeDao?.saveState(log)
    }
    if (sendEvent) {
        com.google.android.gms.internal.ads.t_2.b(EventBus.getDefault())
        // Kind 1 is sent when no earlier record existed, kind 2 otherwise, so a null challengeDao
        // also yields kind 1.
        if (oldLog == null) {
            FoodAiNotifier.notify(1, log.startTime, log)
        } else {
            FoodAiNotifier.notify(2, log.startTime, log)
        }
    }
}
