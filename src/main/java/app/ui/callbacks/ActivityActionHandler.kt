/*
 * Runs one of several UI callbacks, chosen by kind. The target is cast to the screen that kind
 * expects, so a wrong pairing throws ClassCastException when the callback is invoked. Kind 0 opens
 * challenge sharing from the celebration screen and then finishes that screen. Kind 1 opens fast
 * record creation for today's date code, and kind 2 buys the selected product. Kind 3 removes a
 * feedback photo, and every other kind opens an amount picker for an ingredient. Only kind 3 reads
 * the argument, which it treats as an Int position.
 */
package app.ui.callbacks

import android.content.Intent
import app.jalribex.DismissResetScale
import app.galnevel.CaloriesChangeListener
import app.galnevel.ScrollToPositionTask
import app.analytics.AnalyticsLogger
import app.analytics.RecordAnalytics
import app.dialog.NumberPickerDialog
import codec.StringDecoder
import app.ui2.DateHelpers
import app.util.UiUtils
import priritix.zero.fastingtracker.weightloss.iap.PremiumYActivity
import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelFeedBackActivity
import priritix.zero.fastingtracker.weightloss.page.galnevel.CaloriesEditIngredientActivity
import priritix.zero.fastingtracker.weightloss.page.challenge.ChallengeShareActivity
import priritix.zero.fastingtracker.weightloss.page.challenge.ChallengeStartActivity
import priritix.zero.fastingtracker.weightloss.page.daily.EventChallengeCelebrateActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.detail.CreateFastRecordlActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment3

class ActivityActionHandler(val target: Any, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val event = StringDecoder.decode("", "")
                val activity = target as EventChallengeCelebrateActivity
                AnalyticsLogger.sendEvent(activity, event)
                val challengeType = activity.challengeType
                val challengeTime = activity.challengeTime
                val fromType = ChallengeStartActivity.ChallengeFromType.EVENT_CELEBRATE
                val intent = Intent(activity, ChallengeShareActivity::class.java)
                intent.putExtra(StringDecoder.decode("", ""), challengeType)
                intent.putExtra(StringDecoder.decode("", ""), challengeTime)
                intent.putExtra(StringDecoder.decode("", ""), fromType)
                activity.startActivity(intent)
                // Finishing after starting the share screen takes the celebration screen off the
                // back stack.
                activity.finish()
            }
            1 -> {
                val fragmentActivity = (target as ProcessingFragment3).activity
                // A detached fragment has no activity, and then the click does nothing.
                if (fragmentActivity != null) {
                    RecordAnalytics.logEvent(fragmentActivity, "addnewrecord_click")
                    CreateFastRecordlActivity.start(
                        fragmentActivity,
                        DateHelpers.toDateCode(System.currentTimeMillis())
                    )
                }
            }
            2 -> {
                val activity = target as PremiumYActivity
                activity.purchase(activity.selectedProduct)
            }
            3 -> {
                val position = p1 as Int
                val activity = target as GalneVelFeedBackActivity
                val images = activity.imageUris
                images.removeAt(position)
                // The photo is removed before updateSubmitState runs, so the submit state is
                // worked out from the shortened list.
                activity.updateSubmitState()
                activity.imageAdapter.setItems(images)
                val view = activity.photoList
                val count = view.adapter?.itemCount ?: 0
                if (count > 0) {
                    // Posting the scroll delays it until the view's next layout pass, after the
                    // adapter has received the new items.
                    view.post(ScrollToPositionTask(view, count))
                }
            }
            else -> {
                val activity = target as CaloriesEditIngredientActivity
                val ingredient = activity.ingredient
                val amount = if (ingredient != null) {
                    if (ingredient.isUnitMode()) {
                        val unitAmount = ingredient.unitAmount
                        // Small amounts keep two decimals so they don't round down to zero
                        UiUtils.roundTo(if (unitAmount < 0.1 && unitAmount > 0.0) 2 else 1, unitAmount)
                    } else {
                        // Gram mode always rounds to one decimal, however small the amount.
                        UiUtils.roundTo(1, ingredient.gramAmount)
                    }
                } else {
                    0.0
                }
                val range = activity.getInputRange()
                // A zero amount, such as the 0.0 used when there is no ingredient, opens the
                // picker at 1.0 instead. The picker's bounds come from getInputRange.
                val dialog = NumberPickerDialog.create(
                    activity,
                    if (amount > 0.0) amount else 1.0,
                    range.first,
                    range.second,
                    CaloriesChangeListener(activity)
                )
                dialog.setOnDismissListener(DismissResetScale(activity, 1))
                dialog.show()
                // The arrow is flipped vertically once the dialog is shown, and DismissResetScale
                // is attached for the dismissal.
                activity.arrowView.value.scaleY = -1.0f
            }
        }
    }
}
