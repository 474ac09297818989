/*
 * Reloads the meal list for VelmeVioFragment.selectedDate while holding the controller's mutex, so
 * refreshes run one at a time, and the finally block releases the lock even on error. It loads
 * progress from FastingRepository, then stores and binds the entries and recomputes today's
 * totals. In a restricted region it switches the fragment to state 3. Otherwise it submits the
 * entries to the adapter and posts a ControllerTask 500 ms later. It then scrolls to a pending
 * entry if one is set and passes the entries to controller.refreshMealList. Exceptions are printed
 * and swallowed.
 */
package priritix.zero.fastingtracker.weightloss.page.galnevel

import androidx.fragment.app.FragmentActivity
import app.fasting.plans.ControllerTask
import app.food.coroutines.FastingRepository
import app.model.DiaryEntry
import app.repository.AppSettings

internal suspend fun refreshPageDataCoroutine(
    controller: VelmeVioRefreshController,
    fragment: FragmentActivity,
    reload: Boolean,
    forceRefresh: Boolean,
) {
    val mutex = controller.mutex
    mutex.lock()
    try {
        val owner = controller.fragment
        if (!owner.x()) return

        // Cleared before the suspending load, so the reload check below sees only changes made
        // while the load ran.
        owner.listChanged = false
        val mealModel = FastingRepository.loadProgress(fragment, VelmeVioFragment.selectedDate)
        // Checked again after the load suspends, before any of the owner's state is written.
        if (!owner.x()) return
        owner.mealItems = mealModel.entries
        owner.bindMealData(mealModel)
        owner.updateTodayData(mealModel.entries, false)

        if (reload) {
            // With reload set, the update is skipped only if the list changed during the load and
            // fewer entries came back than the adapter shows. For example, 3 loaded against 5
            // shown after a change leaves the adapter as it is.
            if (!owner.listChanged || mealModel.entries.size >= owner.mealAdapter().items.size) {
                val isRestrictedRegion = AppSettings.isRestrictedRegion(fragment)
                if (isRestrictedRegion) {
                    VelmeVioFragment.switchState(owner, 3)
                } else {
                    owner.mealAdapter().submitItems(mealModel.entries)
                    owner.contentView().postDelayed(ControllerTask(controller, 6), 500L)
                }
            }
        } else {
            val isRestrictedRegion = AppSettings.isRestrictedRegion(fragment)
            if (isRestrictedRegion) {
                VelmeVioFragment.switchState(owner, 3)
            } else {
                owner.mealAdapter().submitItems(mealModel.entries)
                owner.contentView().postDelayed(ControllerTask(controller, 6), 500L)
            }
        }

        // In a restricted region the scroll target is looked up in the filtered entries, otherwise
        // in the full list.
        val scanEntries = AppSettings.isRestrictedRegion(fragment)
            .let { isRestrictedRegion ->
                if (isRestrictedRegion) {
                    owner.filterEntries(mealModel.entries)
                } else {
                    mealModel.entries
                }
            }

        val recyclerviewOpen: DiaryEntry? = null
        var position = -1
        when {
            recyclerviewOpen != null -> {
                scanEntries.forEachIndexed { index, mealEntry ->
                    if (mealEntry?.reader?.timestamp == recyclerviewOpen.timestamp) {
                        position = index
                    }
                }
                if (position >= 0) {
                    owner.scrollToPosition(position)
                }
            }

            // The last matching index wins, and the start time is reset to -1 whether or not a
            // match was found, so the request is used once.
            owner.pendingStartTime != -1L -> {
                scanEntries.forEachIndexed { index, mealEntry ->
                    if (mealEntry?.reader?.startTime == owner.pendingStartTime) {
                        position = index
                    }
                }
                if (position >= 0) {
                    owner.scrollToPosition(position)
                }
                owner.pendingStartTime = -1L
            }

            VelmeVioFragment.pendingTimestamp != 0L -> {
                scanEntries.forEachIndexed { index, mealEntry ->
                    if (mealEntry?.reader?.timestamp == VelmeVioFragment.pendingTimestamp) {
                        position = index
                    }
                }
                if (position >= 0) {
                    owner.scrollToPosition(position)
                } else if (forceRefresh) {
                    owner.resetScroll()
                }
                VelmeVioFragment.pendingTimestamp = 0L
            }

            forceRefresh -> owner.resetScroll()
        }

        controller.refreshMealList(mealModel.entries)
    } catch (e: Exception) {
        e.printStackTrace()
    } finally {
        mutex.unlock()
    }
}
