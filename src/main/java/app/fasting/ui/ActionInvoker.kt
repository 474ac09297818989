/*
 * Runs one of five actions chosen by type, with target cast to the class that action needs. A
 * target that does not match its type throws ClassCastException when invoked. Type 0 reloads water
 * history, 1 opens a premium screen, 2 buys the selected product, and 3 submits feedback. Every
 * other value confirms an ingredient edit, and every branch returns Unit.
 */
package app.fasting.ui

import app.analytics.AnalyticsLogger2
import app.dialog.ConfirmDialog
import app.mine.GoPremiumCard
import app.premium.ui.CloudRecipeTab
import app.repository.UserProfileStore
import app.repository.WaterHistoryRepository
import app.text.Strings
import app.ui2.PremiumChecker
import priritix.zero.fastingtracker.weightloss.iap.NewYearDiscountManager
import priritix.zero.fastingtracker.weightloss.iap.PremiumYActivity
import priritix.zero.fastingtracker.weightloss.iap.PremiumedActivity
import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelFeedBackActivity
import priritix.zero.fastingtracker.weightloss.page.galnevel.CaloriesEditIngredientActivity
import priritix.zero.fastingtracker.weightloss.page.mine.TimeLineActivity

class ActionInvoker(val target: Any, val type: Int) : (Any?) -> Any? {

    override fun invoke(param: Any?): Any? {
        val target = this.target
        when (type) {
            0 -> {
                // Type 0 needs param to be an ArrayList, which is handed to the EventTracker that
                // loadWaterState receives along with the activity.
                val log = param as ArrayList<*>
                val activity = target as TimeLineActivity
                WaterHistoryRepository.getInstance3(activity).loadWaterState(activity, false, EventTracker(activity, log))
                return Unit
            }
            1 -> {
                val cancel = (target as GoPremiumCard).getActivity()
                // If the card has no activity, nothing is launched. Otherwise, failing either
                // device support or PremiumChecker.canShow leads to PremiumYActivity with the
                // MINE_CARD source, and the analytics event is logged first only when the promo
                // can show.
                cancel?.let { activity ->
                    val storeProvider = UserProfileStore.storeProvider
                    storeProvider.getInstance(activity)
                    val isSupported = UserProfileStore.isSupportedOnDevice(activity)
                    if (isSupported && PremiumChecker.canShow(activity)) {
                        PremiumedActivity.launch(activity)
                        // Because let is inline, this return leaves invoke itself.
                        return Unit
                    } else {
                        if (NewYearDiscountManager.getInstance().canShowPromo(activity)) {
                            AnalyticsLogger2.EventLogger.logEvent(target.itemView.context, Strings.decode("", ""))
                        }
                        PremiumYActivity.launch(activity, CloudRecipeTab.MINE_CARD)
                    }
                }
                return Unit
            }
            2 -> {
                val activity = target as PremiumYActivity
                activity.purchase(activity.selectedProduct)
                return Unit
            }
            3 -> {
                (target as GalneVelFeedBackActivity).submitFeedback()
                return Unit
            }
            else -> {
                // Any other type needs param to be the ConfirmDialog, which is dismissed before
                // the activity is told the edit was confirmed.
                val dialog: ConfirmDialog = param as ConfirmDialog
                dialog.dismiss()
                CaloriesEditIngredientActivity.onDialogConfirmed(target as CaloriesEditIngredientActivity)
                return Unit
            }
        }
    }
}
