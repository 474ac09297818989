/*
 * Combines six click handlers keyed by the type number: adding the small weight-progress widget,
 * closing the plan quick-start screen, opening personal data, running a view lookup task on water
 * settings, cancelling a progress dialog, and rescanning food from a details screen. The target is
 * cast to the class each branch expects, and any type number other than 0 to 4 takes the
 * food-rescan branch. Only the progress dialog branch uses the clicked view, to post a delayed
 * step.
 */
package app.fasting.widget

import android.content.Intent
import android.view.View
import app.analytics.GalneVelManager
import app.analytics.AnalyticsLogger2
import app.dialog.ProgressDialog2
import app.model.FastingSession
import app.ui.callbacks.ActivityViewSupplier
import app.ui.lookup.ViewLookupTaskTwo
import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelDetailsActivity
import priritix.zero.fastingtracker.weightloss.page.galnevel.CameraScanFoodActivity3
import priritix.zero.fastingtracker.weightloss.page.fasts.detail.PlanDetailQuickStartActivity
import priritix.zero.fastingtracker.weightloss.page.mine.SettingActivity
import priritix.zero.fastingtracker.weightloss.page.mine.setting.PersonalDataActivity
import priritix.zero.fastingtracker.weightloss.page.water.WaterSettingActivity
import priritix.zero.fastingtracker.weightloss.widgets.WeightProgressSmallWidgetProvider
import priritix.zero.fastingtracker.weightloss.widgets.WidgetSettingActivity

/**
 * Merged click handlers
 */

class ViewClickHandler(val target: Any, val type: Int) : View.OnClickListener{    override fun onClick(v: View) {
    when (type) {
        0 -> {
            // WidgetSettingActivity
            val androidActivity = target as WidgetSettingActivity

            // Tracking runs before the add request, so the tap is recorded whatever the request
            // then does.
            AnalyticsLogger2.trackWidgetAddClick(8, androidActivity)
            // Add widget
            androidActivity.requestAddWidget(7, WeightProgressSmallWidgetProvider::class.java)
        }

        1 -> {
            // PlanDetailQuickStartActivity
            val androidActivity = target as PlanDetailQuickStartActivity

            androidActivity.finish()
        }

        2 -> {
            // SettingActivity
            val androidActivity = target as SettingActivity

            val intent = Intent(androidActivity, PersonalDataActivity::class.java)
            androidActivity.startActivity(intent)
        }

        3 -> {
            // WaterSettingActivity
            val androidActivity = target as WaterSettingActivity

            androidActivity.performAction(ViewLookupTaskTwo(androidActivity,3))
        }

        4 -> {
            // ProgressDialog2
            target as ProgressDialog2
            target.listener.onCancel()
            // The listener hears the cancel first; 100 ms later ActivityViewSupplier with type 1
            // runs on the main thread through the clicked view's handler.
            v.postDelayed({ ActivityViewSupplier(target,1)() }, 100)
        }

        else -> {
            // GalneVelDetailsActivity
            val detailsActivity = target as GalneVelDetailsActivity

            // Open the food camera scanner
            GalneVelManager.getInstance(detailsActivity).onRescan()
            // The session uses the current food data and the record's time, or the current time
            // when there is no record. It is stored in a static field on CameraScanFoodActivity3
            // before start is called, so it is already set when the scanner launches.
            val session = FastingSession(
                detailsActivity.getFoodData(),
                detailsActivity.foodRecord?.time ?: System.currentTimeMillis(),
                2
            )
            val mealType = detailsActivity.foodRecord?.getMealType()

            CameraScanFoodActivity3.scanRequest = session
            CameraScanFoodActivity3.start(
                detailsActivity,
                111103,
                140,
                mealType,
                null
            )
        }
    }
}
}
