package app.fasting.handlers

import android.view.View
import priritix.zero.fastingtracker.weightloss.iap.PremiumYActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.detail.CreateFastRecordlActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.detail.PlanDetailWeeklyActivity
import priritix.zero.fastingtracker.weightloss.page.mine.SettingActivity
import dialogs.ValuePickerDialog
import permissions.PermissionHelper
import products.ProductType
import settings.UserSettings
import strings.Strings
import app.analytics.EventLogger
import tracking.PurchaseRecorder

class ActionClickListener(val target:Any, val type:Int) : View.OnClickListener  {
    override fun onClick(view: View) {
        when(type) {
            0 -> {
                val activity = target as CreateFastRecordlActivity
                activity.finish()
            }
            1 -> {
                val activity = target as PlanDetailWeeklyActivity
                activity.planView.reset()
            }
            2 -> {
                val activity = target as SettingActivity
                if (PermissionHelper.isGranted(activity)) {
                    UserSettings.getInstance(activity).setOptionEnabled(!UserSettings.getInstance(activity).isOptionEnabled())
                    activity.refreshViews()
                } else {
                    PermissionHelper.requestPermission(activity)
                }
            }
            3 -> {
                val fragment = target as ValuePickerDialog
                if (fragment.picker.currentIndex != fragment.picker.targetIndex) {
                    fragment.picker.scrollToIndex(fragment.picker.targetIndex)
                    fragment.refreshSelection()
                }
            }
            else -> {
                val activity = target as PremiumYActivity
                activity.purchaseController.let {
                    if (it.product === ProductType.DEFAULT) {
                        EventLogger.sendIapEvent(it.activity, Strings.decode("", ""))
                        EventLogger.sendIapPageEvent(it.activity, Strings.decode("", ""))
                        EventLogger.sendIapFlowEvent(it.activity, Strings.decode("", ""))
                    } else {
                        if (it.product.isValid()) {
                            PurchaseRecorder.getInstance(it.activity).record(it.product.productId)
                        }
                    }
                    it.trackClick(Strings.decode("", ""))
                    it.purchase(activity.selectedPlan)
                }
                activity.updateLoading(false)
            }
        }
    }
}
