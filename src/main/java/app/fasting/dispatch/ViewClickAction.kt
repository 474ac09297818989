/*
 * Acts as one click listener whose action is picked by kind: it closes, expands or dismisses
 * various screens, and for kind 4 it walks the stored purchases in a debug routine. Each kind
 * casts target to a fixed type, so the listener must be built with a matching target. The clicked
 * view is used only in kind 4, as a source of context.
 */
package app.fasting.dispatch

import android.util.Log
import android.view.View
import android.widget.Toast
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
import app.text.Strings

class ViewClickAction(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                (target as FastingPlanListActivity).finish()
            }
            1 -> {
                (target as FastingNewFeedBackActivity).onBackAction()
            }
            2 -> {
                (target as ProcessingFragment7).fastingPlanView.expand()
            }
            3 -> {
                val activity = target as MedalListActivity
                // The event is sent before finish, while the activity is still passed as a live
                // context.
                ActivityEvents.send(activity, Strings.decode("", ""))
                activity.finish()
            }
            4 -> {
                val fragment = target as DebugSettingsFragment
                // Requests a purchase refresh, then walks whatever purchase list the manager holds
                // at this moment.
                PurchaseSyncer.getInstance(view.context).refresh()
                val ctx = view.context
                Log.e(Strings.decode("", ""), Strings.decode("", ""))
                // Consumes the matching purchases; a toast is shown when none was consumed
                var didConsume = false
                val history = PurchaseManager.getInstance(ctx).purchases
                for (purchase in history) {
                    // All product ids of a purchase are joined into one string, so either
                    // configured sku appearing anywhere in it counts as a match.
                    val sku = purchase.products.joinToString()
                    if (sku.contains(PurchaseConfig.NOAD.sku) || sku.contains(PurchaseConfig.SPECIAL0.sku)) {
                        // Only matching purchases in the PURCHASED state are logged; pending ones
                        // are skipped.
                        if (purchase.purchaseState == com.android.billingclient.api.Purchase.PurchaseState.PURCHASED) {
                            Log.e(Strings.decode("", ""), Strings.decode("", "") + purchase)
                            // consuming goes through the billing service, which this build lacks (its stand-in
                            // never connects), so nothing is consumed and the toast below says so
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
                    // If a listener is set, it is told of the close before the dialog is
                    // dismissed.
                    listener.onClose()
                }
                fragment.dismiss()
            }
            else -> {
                (target as InputHost).dismiss()
            }
        }
    }
}
