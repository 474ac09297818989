/*
 * A click callback, used as a function object, whose kind picks one of three actions on the host
 * screen, and the target must be the type that kind casts to or a ClassCastException is thrown.
 * Kind 0 opens a date-time picker on a custom detail screen, seeded with the first period's start
 * time, and DialogSelectionListener handles the time the user picks. Kind 1 finishes a premium
 * screen and any other kind finishes a nutritional-analysis screen.
 */
package app.fasting.handlers

import android.view.View
import base.BaseActivity as ActivityHost
import app.dialog.DateTimePickerDialog
import priritix.zero.fastingtracker.weightloss.iap.PremiumYFoodAiActivity
import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelNutritionalAnalysisActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.detail.CustomDetailActivity

class ContentClickAction(
    val target: ActivityHost,
    val kind: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                val activity = target as CustomDetailActivity
                // With no periods there is no start time to seed the picker, so the click does
                // nothing at all.
                val isEmpty = activity.config.periods.isEmpty()
                if (!isEmpty) {
                    val timeSelectionListener = DialogSelectionListener(activity)
                    val dialog =
                            DateTimePickerDialog.Factory.create(
                                    activity,
                                    activity.config
                                            .periods
                                            .get(0)
                                            .startTime,
                                    timeSelectionListener
                            )
                    dialog.show()
                }
            }
            1 -> {
                (target as PremiumYFoodAiActivity).finish()
            }
            else -> {
                (target as GalneVelNutritionalAnalysisActivity).finish()
            }
        }
    }
}
