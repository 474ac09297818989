/*
 * Fills the small weight widget: applyLayout formats the current and goal weight in the user's
 * default unit, attaches a click intent that opens StartTransitActivity when clicks are enabled,
 * and picks the ring and arrow images from goal progress and weight change. Weights arrive in
 * kilograms and are multiplied by 2.2046225 for pounds. A current weight of 0 is treated as not
 * yet entered: it is shown as " -- " and never counts as goal complete. The clickEnabled field is
 * read on each call, so a change applies from the next render on.
 */
package priritix.zero.fastingtracker.weightloss.widgets

import android.content.Context
import android.view.View
import android.widget.RemoteViews
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.page.start.StartTransitActivity
import app.repository.AppContainer
import app.model.WeightUnit
import app.ui2.formatTwoDecimals

open class WeightSmallWidgetUpdater : WeightWidgetRendererBase() {

    /**
     * When false, applyLayout attaches no click intent.
     */
    @JvmField
    var clickEnabled: Boolean = true

    final override fun applyLayout(
        context: Context,
        views: RemoteViews,
        weightParam: WeightProgressSmallWidgetProvider.WeightParam,
    ) {
        val currentWeight = weightParam.currentWeight
        val goalWeight = weightParam.goalWeight

        context.getString(R.string.unit_kg)
        context.getString(R.string.lossed_weight_str)
        context.getString(R.string.unit_kg)

        val weightInt: String
        val unit: String
        val formatted: String

        // With no current weight the value is the " -- " placeholder, and the goal part reads "/
        // -- kg" or "/ -- lb" when the goal is 0 as well.
        if (currentWeight == 0f) {
            when (AppContainer.AppSettingsFactory.create(context).getDefaultUnit(context)) {
                WeightUnit.KG -> {
                    weightInt = " -- "
                    unit = context.getString(R.string.unit_kg)

                    if (goalWeight == 0f) {
                        formatted = "/ -- kg"
                    } else {
                        val formatted3 = formatTwoDecimals(goalWeight)
                        formatted = "/ " + formatted3 + " kg"
                    }
                }
                WeightUnit.LB -> {
                    weightInt = " -- "
                    unit = context.getString(R.string.wg_lbs)

                    if (goalWeight == 0f) {
                        formatted = "/ -- lb"
                    } else {
                        // Converts the kilogram goal to pounds, e.g. 70 kg gives about 154.32 lb.
                        val lbGw = 2.2046225f * goalWeight
                        val lbStrGoal = formatTwoDecimals(lbGw)
                        formatted = "/ " + lbStrGoal + " lb"
                    }
                }
            }
        } else {
            when (AppContainer.AppSettingsFactory.create(context).getDefaultUnit(context)) {
                WeightUnit.KG -> {
                    val formatted4 = formatTwoDecimals(currentWeight)
                    weightInt = " " + formatted4 + " "

                    unit = context.getString(R.string.unit_kg)

                    // A current weight at or below the goal shows the goal-complete text; with a
                    // goal of 0 and a positive current weight the comparison fails, so the goal
                    // string shows "-- ".
                    formatted = if (currentWeight <= goalWeight) {
                        context.getString(R.string.goal_complete)
                    } else {
                        val formatted5 = if (goalWeight != 0f) formatTwoDecimals(goalWeight) else "-- "
                        " / " + context.getString(R.string.weight_loss_goal, formatted5)
                    }
                }
                WeightUnit.LB -> {
                    // Mirrors the KG branch but converts both weights, e.g. a current 80 kg shows
                    // as about 176.37 lb.
                    val lbCurrent = currentWeight * 2.2046225f
                    val leftLb = formatTwoDecimals(lbCurrent)
                    weightInt = " " + leftLb + " "

                    unit = context.getString(R.string.wg_lbs)

                    formatted = if (currentWeight <= goalWeight) {
                        context.getString(R.string.goal_complete)
                    } else {
                        val rightLb = if (goalWeight != 0f) formatTwoDecimals(2.2046225f * goalWeight) else "-- "
                        " / " + context.getString(R.string.weight_loss_goal_lbs, rightLb)
                    }
                }
            }
        }

        // The pending intent is attached to the widget's root view.
        if (clickEnabled) {
            views.setOnClickPendingIntent(
                R.id.weight_widget_root,
                Original4x2WidgetProvider.createPendingIntent(
                    context,
                    StartTransitActivity::class.java,
                    11,
                    107,
                    launchFlag = weightParam.launchFlag,
                )
            )
        }

        views.setTextViewText(R.id.tv_weight_value, weightInt)
        views.setTextViewText(R.id.tv_weight_unit, unit)
        views.setTextViewText(R.id.tv_weight_goal, formatted)

        // Complete needs a recorded weight at or below the goal, so a current weight of 0 with a
        // goal of 0 is not complete and falls through to the weight-change checks.
        val notStarted = currentWeight == 0f
        val isComplete = !notStarted && currentWeight <= goalWeight

        // Completion is checked first and overrides the weight change. After that, a change of
        // exactly 0 shows the neutral icon, a positive change uses wg_arrow_down with the default
        // ring, and a negative change uses wg_arrow_up with widget_weight_ring_up.
        when {
            isComplete -> {
                views.setViewVisibility(R.id.img_weight_none, View.GONE)
                views.setViewVisibility(R.id.img_weight_up, View.GONE)
                views.setImageViewResource(R.id.img_weight_bg, R.drawable.widget_ring_checked)
            }
            weightParam.weightChange == 0f -> {
                views.setViewVisibility(R.id.img_weight_none, View.VISIBLE)
                views.setViewVisibility(R.id.img_weight_up, View.GONE)
                views.setImageViewResource(R.id.img_weight_bg, R.drawable.widget_weight_ring_default)
            }
            weightParam.weightChange > 0f -> {
                views.setViewVisibility(R.id.img_weight_none, View.GONE)
                views.setViewVisibility(R.id.img_weight_up, View.VISIBLE)
                views.setImageViewResource(R.id.img_weight_up, R.drawable.wg_arrow_down)
                views.setImageViewResource(R.id.img_weight_bg, R.drawable.widget_weight_ring_default)
            }
            else -> {
                views.setViewVisibility(R.id.img_weight_none, View.GONE)
                views.setViewVisibility(R.id.img_weight_up, View.VISIBLE)
                views.setImageViewResource(R.id.img_weight_up, R.drawable.wg_arrow_up)
                views.setImageViewResource(R.id.img_weight_bg, R.drawable.widget_weight_ring_up)
            }
        }
    }
}
