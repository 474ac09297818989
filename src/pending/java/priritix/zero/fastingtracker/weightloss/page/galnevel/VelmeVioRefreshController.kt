/*
 * Loads the selected day's progress through FastingRepository and pushes it into the fragment's
 * header and meal adapter, and starts a network sync of diary entries. clearAndReload and
 * refreshTopData launch in the fragment's lifecycleScope and need an attached activity.
 * clearAndReload instead sets needRefreshOnAttach when there is none. syncDataList registers a
 * CacheClearCallback holding this controller under listenerKey before calling DailyHost.sync.
 * vipFoodsTaskCoroutine waits one second, refreshes the VIP views and then calls clearAndReload.
 */
package priritix.zero.fastingtracker.weightloss.page.galnevel

import android.net.ConnectivityManager
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import priritix.zero.fastingtracker.weightloss.R
import app.galnevel.CacheClearCallback
import data.DailyHost
import app.food.coroutines.FastingRepository
import app.food.coroutines.FoodRecognitionManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import app.model.BodyPartModel
import app.model.DiaryEntry
import text.Strings
import app.ui2.DateHelper
import util.hide

class VelmeVioRefreshController(val fragment: VelmeVioFragment) {

    val mutex = Mutex()

    /**
     * Returns without updating when either fragment guard fails. Otherwise it switches to Main
     * before touching the adapter, and any adapter exception is printed and swallowed.
     */
    suspend fun refreshMealList(entries: ArrayList<BodyPartModel>) {
        if (!fragment.x()) return
        if (!fragment.isViewReady) return
        withContext(Dispatchers.Main) {
            try {
                fragment.mealAdapter().setItems(entries)
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
    }

    fun clearAndReload(isFinalCall: Boolean, shouldReloadAll: Boolean) {
        // Drop cached view holders and items when the list shows another day
        if (fragment.mealAdapter().items.isEmpty() || DateHelper.toDateCode(fragment.mealAdapter().items[0].timestamp) != VelmeVioFragment.selectedDay) {
            // An empty adapter also takes this branch, so the pool and items are cleared even when
            // nothing is shown yet.
            fragment.recyclerView().recycledViewPool.clear()
            fragment.mealAdapter().setItems(ArrayList())
        }
        // With no activity, only the flag is set and no load is launched below, so the reload
        // waits for whatever reads needRefreshOnAttach.
        if (fragment.activity == null) {
            fragment.needRefreshOnAttach = true
        }
        val context = fragment.activity
        if (context != null) {
            fragment.lifecycleScope.launch {
                try {
                    // The day is read inside the coroutine, so a change to selectedDay made before
                    // the coroutine runs is the one loaded.
                    val todayStr = VelmeVioFragment.selectedDay
                    val progressModel = FastingRepository.loadProgress(context, todayStr)
                    if (fragment.x()) {
                        fragment.bindTopData(progressModel)
                        fragment.showMeals(progressModel.entries, false)
                    }
                    // With shouldReloadAll true, only bindTopData and showMeals run. With false,
                    // refreshMealList then also sets the adapter items.
                    if (shouldReloadAll) {
                        return@launch
                    }
                    refreshMealList(progressModel.entries)
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
        }
    }

    /**
     * Does the same load as clearAndReload but never clears the adapter. Binding has its own try,
     * so a binding failure is logged separately from a load failure.
     */
    fun refreshTopData() {
        val context = fragment.activity
        if (context != null) {
            fragment.lifecycleScope.launch {
                try {
                    val todayStr = VelmeVioFragment.selectedDay
                    val progressModel = FastingRepository.loadProgress(context, todayStr)
                    withContext(Dispatchers.Main) {
                        if (fragment.x()) {
                            try {
                                fragment.bindTopData(progressModel)
                                fragment.showMeals(progressModel.entries, false)
                            } catch (exception: Exception) {
                                exception.printStackTrace()
                            }
                        }
                    }
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
        }
    }

    fun syncDataList(dataList: ArrayList<DiaryEntry>, showToast: Boolean) {
        // An empty list or detached fragment returns before any connectivity check, toast or sync.
        if (dataList.size <= 0) return
        val context = fragment.activity ?: return
        try {
            val connectivityManager = context.getSystemService(Strings.decode("", "")) as ConnectivityManager
            // A null activeNetworkInfo counts as offline. The toast uses duration 0, which is
            // Toast.LENGTH_SHORT.
            val isConnected = connectivityManager.activeNetworkInfo?.isConnected ?: false
            if (!isConnected) {
                if (showToast) {
                    Toast.makeText(context, context.getString(R.string.network_error), 0).show()
                }
                return
            }
            if (!fragment.x()) return
            if (fragment.binding == null) return
            fragment.showLoading()
            // The callback is registered before DailyHost.sync starts, under the string form of
            // listenerKey.
            val astro = VelmeVioFragment.listenerKey.toString()
            val callback = CacheClearCallback(this)
            FoodRecognitionManager.registerListener(astro, callback)
            DailyHost.sync(context, dataList, false)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * After the 1000 ms delay, it reloads with isFinalCall true and shouldReloadAll false, so
     * refreshMealList also runs. An exception from any step is printed and stops the remaining
     * steps.
     */
    suspend fun vipFoodsTaskCoroutine() {
        try {
            delay(1000L)
            fragment.vipMaskView().hide()
            fragment.vipLayout().refresh()
            fragment.updateVipState()
            clearAndReload(true, false)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }
}
