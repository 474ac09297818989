/*
 * Applies a finished background load to the daily list on the main thread. It copies the theme,
 * the loaded day state and the fragment's itemTypes into the DailyAdapter and redraws it, then
 * posts follow-up runnables for the plan guide, plan auto-show and post-update steps.
 */
package app.ui.callbacks

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import priritix.zero.fastingtracker.weightloss.dialog.PopupDialog
import priritix.zero.fastingtracker.weightloss.page.MainActivity
import common.AutoShowRunnable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import managers.FeatureFlags
import priritix.zero.fastingtracker.weightloss.data.repository.UserDataRepository as UserSettings

/**
 * 在主线程把加载好的数据交给每日列表
 */
internal class DailyListUpdater(
    private val fragment: DailyFragment,
    private val dailyListVo: DailyDateState,
    private val activity: FragmentActivity
) {

    suspend fun invokeSuspend(scope: CoroutineScope) {
        // Returns when the coroutine has been cancelled, so a load superseded by a newer
        // updateDataList call never reaches the adapter.
        if (!scope.isActive) {
            return
        }
        val val_c = fragment
        val isForegroundLifecycle: Boolean
        // needsRefresh is true only for the first apply after onPageShown while the fragment is
        // resumed; reading isFirstShow here also clears it.
        if (val_c.lifecycle.currentState == Lifecycle.State.RESUMED && val_c.isFirstShow) {
            val_c.isFirstShow = false
            isForegroundLifecycle = true
        } else {
            isForegroundLifecycle = false
        }
        val adapter = val_c.getDailyAdapter()
        val themeType = val_c.themeType
        val list = val_c.itemTypes
        adapter.unitSystem = themeType
        adapter.dayState = dailyListVo
        adapter.viewTypes.clear()
        adapter.viewTypes.addAll(list)
        adapter.needsRefresh = isForegroundLifecycle
        adapter.notifyDataSetChanged()

        val mainActivity = activity as? MainActivity
        val popupShowing = PopupDialog.isAnyShowing
        // Together these checks post the plan guide only when no popup is showing and the list
        // contains card 13.
        if (mainActivity == null || !popupShowing) {
            if (!PopupDialog.isAnyShowing && list.contains(13)) {
                val_c.getRecyclerView().post(PlanGuideRunnable(val_c, 0))
            }
        }

        if (UserSettings.get(activity).isPlanCardAutoShow()) {
            if (FeatureFlags.isPlanCardEnabled(activity) && list.contains(13)) {
                val_c.getRecyclerView().post(AutoShowRunnable(1, val_c, activity))
            }
        }
        // The flag set by ListRefreshEvent causes one PostUpdateRunnable post, and is cleared here
        // first.
        if (val_c.needPostUpdate) {
            val_c.needPostUpdate = false
            val_c.getRecyclerView().post(PostUpdateRunnable(val_c, 0))
        }
    }
}
