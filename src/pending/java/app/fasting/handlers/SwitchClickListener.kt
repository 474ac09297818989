/*
 * Handles clicks whose action depends on the integer type, casting target to the class each case
 * expects. Cases 0 and 1 share an app link from the weekly plan and timeline screens through an
 * identical chooser flow. Case 2 closes the week editor, and case 3 moves the streak calendar back
 * one month. Case 4 discards an ingredient, case 5 posts a plan reset, and any other type restarts
 * a food scan from barcode details. A target of the wrong class throws ClassCastException.
 */
package app.fasting.handlers

import android.content.Intent
import android.view.View
import priritix.zero.fastingtracker.weightloss.page.galnevel.BarcodeFoodDetailsActivity
import priritix.zero.fastingtracker.weightloss.page.galnevel.CameraScanFoodActivity3
import priritix.zero.fastingtracker.weightloss.page.fasts.detail.PlanDetailWeeklyActivity
import priritix.zero.fastingtracker.weightloss.page.mine.TimeLineActivity
import priritix.zero.fastingtracker.weightloss.page.plan.WeekEditDetailsDialogActivity
import priritix.zero.fastingtracker.weightloss.page.streak.StreakDetailsActivity
import app.ui2.DateHelper
import dialogs.DiscardIngredientDialog
import dialogs.PlanResetDialog
import events.PlanResetEvent
import models.ScanFoodParams
import strings.Strings
import app.analytics.EventLogger
import tracking.FoodDataManager

class SwitchClickListener(val target:Any, val type:Int): View.OnClickListener {
    override fun onClick(view: View?) {
        when(type) {
            0 -> {
                val activity = target as PlanDetailWeeklyActivity
                // The intent's action, MIME type and extra key all come from decoded strings. The
                // shared text is a string resource formatted with the share link. The chooser
                // title is a separate resource.
                val sendIntent = Intent(Strings.decode("", ""))
                sendIntent.setType(Strings.decode("", ""))
                sendIntent.putExtra(Strings.decode("", ""), activity.getString(2131821429, "https://share.example/app"))
                sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivity(Intent.createChooser(sendIntent, activity.getString(2131821390)))
            }
            1 -> {
                val activity = target as TimeLineActivity
                val sendIntent = Intent(Strings.decode("", ""))
                sendIntent.setType(Strings.decode("", ""))
                sendIntent.putExtra(Strings.decode("", ""), activity.getString(2131821429, "https://share.example/app"))
                sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivity(Intent.createChooser(sendIntent, activity.getString(2131821390)))
            }
            2 -> {
                val activity = target as WeekEditDetailsDialogActivity
                activity.finish()
            }
            3 -> {
                val activity = target as StreakDetailsActivity
                // The change flag is set before the month moves. The time goes through a Calendar,
                // so when the month steps back from January, Calendar.add moves the year back as
                // well and lands in December. The view is redrawn only after monthTime holds the
                // new value.
                activity.monthChanged = true
                val calendar = DateHelper.toCalendar(activity.monthTime, true)
                // step back one month
                calendar.add(2, -1)
                activity.monthTime = DateHelper.toTime(calendar)
                activity.updateMonthView()

            }
            4 -> {
                val fragment = target as DiscardIngredientDialog
                // With no listener, no event is sent and no activity is finished, but the dialog
                // still closes. An openType of 1 or 2 sends its own food event, and any other
                // value sends none. In every case the listener's activity is finished.
                fragment.listener?.let {
                    when(it.activity.openType) {
                        1 -> {
                            EventLogger.sendFoodEvent(it.activity, Strings.decode("", ""))
                        }
                        2 -> {
                            EventLogger.sendFoodEvent(it.activity, Strings.decode("", ""))
                        }
                    }
                    it.activity.finish()
                }
                fragment.closeDialog()
            }
            5 -> {
                Pd.c_2.b().e(PlanResetEvent(23))
                (target as PlanResetDialog)?.closeDialog()
            }
            else -> {
                // The action is logged and the food data refreshed before the rescan starts. With
                // no food record, the record time falls back to the current time and the meal type
                // is null.
                val activity = target as BarcodeFoodDetailsActivity
                activity.trackAction(Strings.decode("", ""))
                FoodDataManager.getInstance(activity).refresh()
                val mealTime = activity.mealTime
                val recordTime = activity.foodRecord?.time ?: System.currentTimeMillis()
                val scanParams = ScanFoodParams(mealTime, recordTime, 2)
                val mealType = activity.foodRecord?.mealType()
                // The scan parameters go into the static field before start is called, so they are
                // already set when the camera screen is launched.
                CameraScanFoodActivity3.pendingScanParams = scanParams
                CameraScanFoodActivity3.start(
                    activity,
                    111103,
                    141,
                    mealType,
                    null,
                )
            }
        }
    }
}
