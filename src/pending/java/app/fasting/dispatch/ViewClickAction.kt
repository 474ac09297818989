package app.fasting.dispatch

import android.util.Log
import android.view.View
import android.widget.Toast
import app.billing.AppBarInsetsHandler
import app.billing.BillingManagerMediator
import app.billing.PurchaseConfig
import app.billing.PurchaseSyncer
import app.dialog.ActionDialogFragment
import app.dialog.InputHost
import app.events.ActivityEvents
import priritix.zero.fastingtracker.weightloss.iap.PurchaseManager
import priritix.zero.fastingtracker.weightloss.page.fasts.list.FastingPlanListActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.FastingNewFeedBackActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment7
import priritix.zero.fastingtracker.weightloss.page.medal.MedalListActivity
import priritix.zero.fastingtracker.weightloss.utils.debug.DebugSettingsFragment
import purchases.BillingHelper
import purchases.ConsumeTask
import strings.Strings

class ViewClickAction(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                (target as FastingPlanListActivity).finish()
            }
            1 -> {
                (target as FastingNewFeedBackActivity).onActionClick()
            }
            2 -> {
                (target as ProcessingFragment7).fastingPlanView.onPlanClick()
            }
            3 -> {
                val activity = target as MedalListActivity
                ActivityEvents.send(activity, Strings.decode("", ""))
                activity.finish()
            }
            4 -> {
                val fragment = target as DebugSettingsFragment
                PurchaseSyncer.sync(view.context)
                val ctx = view.context
                Log.e(Strings.decode("", ""), Strings.decode("", ""))
                // Consumes the matching purchases; a toast is shown when none was consumed
                var didConsume = false
                val history = PurchaseManager.getInstance(ctx).purchases
                for (purchase in history) {
                    val sku = purchase.b()
                    if (sku.contains(PurchaseConfig.INAPP_PRIMARY.productId) || sku.contains(PurchaseConfig.INAPP_SECONDARY.productId)) {
                        if (BillingHelper.isPurchased(purchase)) {
                            Log.e(Strings.decode("", ""), Strings.decode("", "") + purchase)
                            BillingManagerMediator.clearState()
                            val logger = AppBarInsetsHandler(ctx)
                            val helper = BillingHelper.getInstance()
                            synchronized(helper) {
                                val appCtx = ctx.getApplicationContext()
                                BillingHelper.log(appCtx, "consume")
                                helper.runWithClient(appCtx, ConsumeTask(helper, purchase, appCtx, logger))
                            }
                            didConsume = true
                        }
                    }
                }
                if (!didConsume) {
                    Toast.makeText(ctx, Strings.decode("", ""), Toast.LENGTH_LONG).show()
                }
                fragment.dismiss()
            }
            5 -> {
                val fragment = target as ActionDialogFragment
                val listener = fragment.listener
                if (listener != null) {
                    listener.onCancel()
                }
                fragment.dismiss()
            }
            else -> {
                (target as InputHost).dismiss()
            }
        }
    }
}
