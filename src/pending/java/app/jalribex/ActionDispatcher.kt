/*
 * Lets one class stand in for seven callbacks, each chosen by kind and run against target cast to
 * a fixed screen or view type. Kind 0 and the default branch treat the argument as a ConfirmDialog
 * and dismiss it before acting. Kind 2 expects a View, kind 5 expects an Int meal type, and kinds
 * 1, 3 and 4 ignore the argument.
 */
package app.jalribex

import android.view.View
import androidx.lifecycle.lifecycleScope
import priritix.zero.fastingtracker.weightloss.page.galnevel.BarcodeFoodDetailsActivity
import priritix.zero.fastingtracker.weightloss.page.jalribex.JalriBexDetailsActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.FastingProcessingFragment
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment6
import priritix.zero.fastingtracker.weightloss.page.learn.LearnHost
import priritix.zero.fastingtracker.weightloss.page.water.WaterActivity
import priritix.zero.fastingtracker.weightloss.views.galnevel.GalneVelMealTypeSlectView
import app.dialog.ConfirmDialog
import app.fasting.view.FooterViewHolder
import app.repository.AppPreferences
import kotlinx.coroutines.launch

// Runs one of several unrelated callbacks, chosen by kind, against target.
class ActionDispatcher(val target: Any, val kind: Int): (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (kind) {
            // The dialog is dismissed before the activity that hosts it finishes.
            0 -> with (target as JalriBexDetailsActivity) {
                it as ConfirmDialog
                it.dismiss()
                finish()
            }
            1 -> with (target as FooterViewHolder) {
                callback?.openWeeklyCustomPlan()
            }
            2 -> with (target as FastingProcessingFragment) {
                // A null view ends the call with nothing changed. Otherwise the banner preference
                // is turned off before the overlay is hidden and the fasting state is refreshed.
                it as View? ?: return
                AppPreferences.getInstance(it.context).setShowFastingDisBanner(it.context, false)
                overlayLazy.value.visibility = View.GONE
                refreshFastingState(false)
                setMessageText("")
            }
            3 -> with (target as ProcessingFragment6) {
                ProcessingFragment6.showDialog(this, null, 7)
            }
            4 -> with (target as LearnHost) {
                n()?.run {
                    WaterActivity.start(this, 10)
                }
            }
            5 -> with (target as GalneVelMealTypeSlectView) {
                // The argument must be an Int or the cast throws. With no select listener set, the
                // value is dropped.
                selectListener?.onMealTypeSelected(it as Int)
            }

            else -> with (target as BarcodeFoodDetailsActivity) {
                it as ConfirmDialog
                it.dismiss()
                // Loading runs in the activity's lifecycleScope, so it is cancelled if the
                // activity is destroyed first.
                lifecycleScope.launch {
                    loadBarcodeFood(this@with)
                }
            }
        }
    }
}
