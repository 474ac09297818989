/*
 * Runs one of several click handlers, chosen by kind, with target cast to the object that kind
 * expects. Kind 0 routes the premium button to the right purchase screen. Kind 1 builds, wires and
 * shows the added-food bottom sheet for the search screen. Kind 2 opens the timeline, and kind 3
 * restarts the guide screen's delayed bubble. Kind 4 forwards to an add button, and every other
 * kind resets the water learning tabs to the first tab. The clicked view itself is used only as a
 * context source, and only when it is the target, as in kind 2.
 */
package app.ui.callbacks

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.adapter.FoodAdapterActionHandler
import app.adapter.FoodDialogDismissListener
import app.galnevel.WaterLearnTabsFragment
import app.analytics.AnalyticsHelper
import app.dialog.AddedFoodDialog
import app.dialog.AddedFoodItemListener
import app.food.FoodActionHandler
import app.listeners.ActionClickListener
import app.premium.PremiumSource
import app.repository.UserProfileStore
import app.search.SearchActionHandler
import app.start.ViewActionHandler
import app.util.PremiumUtils
import app.util.UiUtils
import priritix.zero.fastingtracker.weightloss.iap.PremiumYActivity
import priritix.zero.fastingtracker.weightloss.iap.PremiumedActivity
import priritix.zero.fastingtracker.weightloss.page.galnevel.BarcodeFoodDetailsActivity
import priritix.zero.fastingtracker.weightloss.page.jalribex.JalriBexSearchActivity
import priritix.zero.fastingtracker.weightloss.page.mine.TimeLineActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideCurrentWeightActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.launch

class ButtonClickHandler(val target: Any, val kind: Int) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        when (kind) {
            0 -> {
                val fragmentActivity = (target as DailyFragment).activity
                if (fragmentActivity != null) {
                    AnalyticsHelper.track(fragmentActivity, AnalyticsHelper.Event.PREMIUM_BUTTON)
                    UserProfileStore.getInstance(fragmentActivity)
                    // The subscription screen opens only for a premium user with an active
                    // subscription. A non-premium user, or a premium user without one, lands on
                    // the paywall with source DAILY.
                    if (UserProfileStore.isPremiumUser(fragmentActivity)) {
                        if (PremiumUtils.hasActiveSubscription(fragmentActivity)) {
                            PremiumedActivity.start(fragmentActivity)
                        } else {
                            PremiumYActivity.start(fragmentActivity, PremiumSource.DAILY)
                        }
                    } else {
                        PremiumYActivity.start(fragmentActivity, PremiumSource.DAILY)
                    }
                }
            }
            1 -> {
                val activity = target as JalriBexSearchActivity
                activity.getSearchController().hideKeyboard()
                val list = activity.addedFoodIds
                val dialog = AddedFoodDialog(activity, list)
                dialog.setCancelable(true)
                dialog.setContentView(2131427819)
                val bottomSheet = dialog.findViewById<View>(2131231348)
                if (bottomSheet != null) {
                    val behavior = BottomSheetBehavior.from(bottomSheet)
                    behavior.K = false
                    behavior.K(false)
                    behavior.J = true
                    behavior.M(3)
                }
                // The adapter is attached and all its listeners are set before refreshList, so the
                // first fill of the list happens with every callback in place.
                dialog.recyclerView?.adapter = dialog.getAddedAdapter()
                dialog.closeView?.setOnClickListener(ActionClickListener(dialog, 3))
                dialog.clearView?.setOnClickListener(ClickActionHandler(dialog, 6))
                dialog.confirmView?.setOnClickListener(ViewActionHandler(dialog, 5))
                dialog.getAddedAdapter().removeListener = FoodAdapterActionHandler(dialog, 8)
                dialog.getAddedAdapter().itemListener = AddedFoodItemListener(dialog)
                dialog.getAddedAdapter().changeListener = FoodActionHandler(dialog, 1)
                dialog.refreshList()
                // The activity keeps a reference to the open dialog and gets its own dismiss
                // listener. The confirm action is routed back through the activity's search
                // handler.
                activity.addedFoodDialog = dialog
                dialog.setOnDismissListener(FoodDialogDismissListener(activity))
                dialog.confirmListener = SearchActionHandler(activity, 1)
                dialog.show()
            }
            2 -> {
                val view = target as View
                AnalyticsHelper.track(view.context, AnalyticsHelper.Event.TIMELINE_BUTTON)
                TimeLineActivity.start(1, view.context)
            }
            3 -> {
                val activity = target as YGuideCurrentWeightActivity
                UiUtils.hide(activity.group_bubble)
                // Cancelling the earlier job first leaves at most one delayed bubble pending, so
                // repeated taps restart the delay instead of stacking bubbles.
                activity.bubbleJob?.cancel(null)
                // Launching in lifecycleScope means the pending bubble is cancelled when the
                // activity is destroyed.
                activity.bubbleJob = activity.lifecycleScope.launch {
                    activity.showBubbleDelayed()
                }
            }
            // This delegates to the add button's own click listener, so both paths run the same
            // logic.
            4 -> (target as BarcodeFoodDetailsActivity).getAddButton().performClick()
            else -> {
                // The shared static selectedTab is reset as well as this fragment's tab and
                // indicator, all to index 0.
                WaterLearnTabsFragment.selectedTab = 0
                val fragment = target as WaterLearnTabsFragment
                fragment.selectTab(0)
                fragment.updateIndicator(0)
            }
        }
    }
}
