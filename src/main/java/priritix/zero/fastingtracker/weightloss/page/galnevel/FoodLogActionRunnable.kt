/*
 * Deletes one food log entry when its action fires: onAction launches removeFoodLog on the
 * fragment's lifecycle scope. The method starts a sync for the entry, removes matching items from
 * the two FoodRecognitionManager queues and cancels any recognition or sync job whose active id
 * equals the entry's timestamp. When nothing is queued or active afterwards, the manager is marked
 * ready and FoodRecognizeService is updated. Only then are the adapter row, the fragment's meal
 * items and today's totals updated.
 */
package priritix.zero.fastingtracker.weightloss.page.galnevel

import androidx.lifecycle.lifecycleScope
import app.galnevel.AnimHolder
import app.analytics.EventLogger2
import app.click.handlers.SettingActionHandler
import app.common.ActionSource
import app.food.coroutines.FoodRecognitionManager
import app.food.coroutines.SyncHelper
import app.model.BodyPartModel
import app.text.Strings
import app.ui.callbacks.SwitchedUiAction
import app.ui.lookup.ActionDispatcher2
import priritix.zero.fastingtracker.weightloss.service.FoodRecognizeService
import kotlinx.coroutines.launch

class FoodLogActionRunnable(
    val fragment: VelmeVioFragment,
    val foodLog: BodyPartModel,
    val callback: AnimHolder,
    val position: Int,
) : ActionSource.Listener {

    override fun onAction() {
        fragment.lifecycleScope.launch {
            removeFoodLog(fragment, foodLog, callback, position)
        }
    }

    private suspend fun removeFoodLog(
        fragment: VelmeVioFragment,
        foodLog: BodyPartModel,
        callback: AnimHolder,
        position: Int,
    ) {
        // Returns quietly if the fragment has no activity or the model has no entry, so nothing is
        // synced, cancelled or removed.
        val context = fragment.activity ?: return
        val foodLogEntry = foodLog.reader ?: return

        val BODYPART2 = Strings.decode("", "")
        EventLogger2.reportSimple(context, BODYPART2)

        // 同步删除
        SyncHelper.launchSync(context, foodLogEntry)

        // 清除队列
        val pendingQueue = FoodRecognitionManager.pendingQueue
        val waitingQueue = FoodRecognitionManager.waitingQueue
        pendingQueue.removeIf { ActionDispatcher2(foodLogEntry, 5)(it) == true }
        waitingQueue.removeIf { ActionDispatcher2(foodLogEntry, 5)(it) == true }

        // 是否正在识别
        val activeFoodId = FoodRecognitionManager.activeFoodId
        // The job is cancelled only when its active id equals this entry's timestamp, so a job for
        // another entry keeps running.
        if (activeFoodId != null && activeFoodId == foodLogEntry.timestamp) {
            FoodRecognitionManager.recognizeJob?.cancel()
            FoodRecognitionManager.recognizeJob = null
            FoodRecognitionManager.activeFoodId = null
        }
        // 是否正在同步
        val activeFixId = FoodRecognitionManager.activeFixId
        if (activeFixId != null && activeFixId == foodLogEntry.timestamp) {
            FoodRecognitionManager.syncJob?.cancel()
            FoodRecognitionManager.syncJob = null
            FoodRecognitionManager.activeFixId = null
        }

        // 重置状态 activeFoodId--activeFixId 空闲
        if (waitingQueue.isEmpty() && pendingQueue.isEmpty() && FoodRecognitionManager.activeFoodId == null && FoodRecognitionManager.activeFixId == null) {
            // Reached only after both cancellations above, so deleting the last queued or running
            // entry puts the manager back into the ready state.
            FoodRecognitionManager.ready = true
            FoodRecognizeService.update(context, true)
        }

        // 更新UI
        callback.removeItem(position)

        // Filters by the same entry so the fragment's list stays in step with the adapter row
        // removed above.
        fragment.mealItems.removeAll { SettingActionHandler(foodLogEntry, 5)(it) == true }

        //更新今日数据
        fragment.updateTodayData(callback.items, false)
    }
}
