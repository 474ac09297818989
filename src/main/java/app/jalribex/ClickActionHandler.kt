/*
 * Dispatches a view click to one of five actions chosen by the integer kind, on a target whose
 * concrete type depends on that kind. Kind 0 closes the more window on the details screen and
 * opens a confirmation dialog. Kinds 1 and 2 act on fasting processing fragments, kind 3 hides a
 * selector, and any other value opens goal adjustment. The target is cast without a check, so a
 * kind paired with the wrong target throws ClassCastException when invoked.
 */
package app.jalribex

import android.view.View
import app.analytics.AnalyticsLogger2
import app.dialog.AlertDialogHost
import app.repository.AppPreferences2
import app.text.Strings
import app.ui.callbacks.ActivityClickListener
import app.ui.callbacks.DialogClickListener
import app.ui2.hide
import priritix.zero.fastingtracker.weightloss.page.MainActivity
import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelDetailsActivity
import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelEditGoalNewActvitiy
import priritix.zero.fastingtracker.weightloss.page.jalribex.JalriBexDetailsActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.FastingProcessingFragment2
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingScreenFragment
import priritix.zero.fastingtracker.weightloss.page.water.WaterActivity

class ClickActionHandler(
    val target: Any,
    val kind: Int,
) : Function1<View?, Unit> {
    override fun invoke(view: View?) {
        when (kind) {
            0 -> {
                val activity = target as JalriBexDetailsActivity
                // Hides the more window first so it does not stay open beneath the dialog.
                activity.moreWindow.hide()

                val dialog = AlertDialogHost.create(activity)
                dialog.setPositiveAction(ActivityClickListener(activity, 1))
                dialog.setNegativeAction(DialogClickListener(activity, 1))
                // The dismiss listener is registered before show(), so it is in place for the
                // first dismissal.
                dialog.setOnDismissListener(DetailsDismissListener(activity))
                dialog.show()
            }
            1 -> {
                val fragment = target as FastingProcessingFragment2
                val activity = fragment.activity
                // Acts only when the host is MainActivity; under any other host the click does
                // nothing.
                if (activity is MainActivity) {
                    MainActivity.onWaterTipsConfirmed(activity)
                    fragment.activity?.let { ctx ->
                        WaterActivity.launchedFromMain = true
                        AnalyticsLogger2.EventLogger.logEvent(ctx, Strings.decode("", ""))
                    }
                }
            }
            2 -> {
                // A null view skips the whole case, so neither the preference write nor the banner
                // hiding happens.
                view?.let { clickedView ->
                    AppPreferences2.getInstance(clickedView.context).setShowFeedingDisBanner(clickedView.context, false)
                    val fragment = target as ProcessingScreenFragment
                    fragment.premiumBannerView.visibility = View.GONE
                    fragment.setTitleText("")
                }
            }
            3 -> {
                (target as GalneVelDetailsActivity).selectView.hide()
            }
            else -> {
                (target as GalneVelEditGoalNewActvitiy).openAdjustGoal(3, true)
            }
        }
    }
}
