/*
 * Draws a water progress state into RemoteViews and sends them to every id the lookup returns for
 * the small water progress widget. Below the goal it shows the cup icon, a generated ring bitmap
 * and a goal line that is formatted in metric or imperial and ordered for the layout direction. At
 * 100 percent or more it switches to a static full image and a completion message. The ring bitmap
 * and the percent it was drawn for live in the companion, so every instance shares one cached
 * bitmap.
 */
package app.fasting.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.graphics.Bitmap
import android.util.TypedValue
import android.view.View
import android.widget.RemoteViews
import widgetkit.WidgetProviderLookup
import lanredor.util.ValueFormatter
import app.repository.WaterHistoryRepository
import app.settings.WaterUnitSettings
import app.text.TextConcat
import app.ui2.ActivityUtils2 as LocaleUtils
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.page.water.WaterAppWidget
import priritix.zero.fastingtracker.weightloss.widgets.WaterProgressSmallWidgetProvider

/** Renders the water progress ring into a widget. */
class WaterWidgetRenderer : WaterWidgetBase() {
    /**
     * Passed to createRingBitmap. The cache check looks only at the percent, so a new style shows
     * up on the next redraw after the percent changes.
     */
    @JvmField
    var style = 0

    override fun render(
        context: Context,
        views: RemoteViews,
        thisInfo: WaterAppWidget.WaterInfo
    ) {
        val g = WaterHistoryRepository
        g.getInstance(context)
        val drinkName = g.formatCapacity(context, "")
        val progress = thisInfo.progress
        // At 100 or above the cup icon is hidden and the ring gets a fixed image with a colour 0
        // (transparent) background. The cached bitmap and percent are left as they are.
        if (progress >= 100) {
            views.setViewVisibility(R.id.iv_small, View.GONE)
            views.setImageViewResource(R.id.iv_ring, R.mipmap.bg_btn_water_full)
            views.setInt(R.id.iv_ring, "setBackgroundColor", 0)
            views.setTextViewText(R.id.tv_target, thisInfo.current.toString())
            views.setTextViewText(R.id.tv_target_2, drinkName)
            views.setTextViewText(R.id.tv_goal, context.getString(R.string.water_goal_completed))
        } else {
            // The ring bitmap is cached and only redrawn when the percent changes
            if (progress != sLastPrintPercent || sLastBitmap == null) {
                // The percent is stored before drawing. For example, renders at 35, then 40, then
                // 40 again draw twice and reuse the bitmap on the third. The starting value of -1
                // and the null bitmap make the first render draw.
                sLastPrintPercent = progress
                val progressCenterWidgetSelectedColor = intArrayOf(context.getColor(R.color.water_bg_bar_color))
                // The ring colour is a one-element array; progress is passed as a float along with
                // a dimension read from resources.
                sLastBitmap = ProgressRingBitmap.createRingBitmap(
                    style,
                    progressCenterWidgetSelectedColor,
                    thisInfo.progress.toFloat(), true, context.resources.getDimension(2131100387)
                )
            }

            // Both branches set visibility and the ring background explicitly, so the result does
            // not depend on what the views held before.
            views.setViewVisibility(R.id.iv_small, View.VISIBLE)
            g.getInstance(context)
            views.setImageViewResource(R.id.iv_small, g.getIconResId(thisInfo.cupType))
            views.setInt(R.id.iv_ring, "setBackgroundResource", R.mipmap.bg_btn_water)
            views.setImageViewBitmap(R.id.iv_ring, sLastBitmap!!)
            views.setTextViewText(R.id.tv_target, thisInfo.current.toString())
            // Text sizes of 22 sp and 18 sp are set only here; the full-goal branch leaves the
            // sizes unchanged.
            views.setTextViewTextSize(R.id.tv_target, TypedValue.COMPLEX_UNIT_SP, 22f)
            views.setTextViewText(R.id.tv_target_2, drinkName)
            views.setTextViewTextSize(R.id.tv_target_2, TypedValue.COMPLEX_UNIT_SP, 18f)
            g.getInstance(context)
            val capacityNum = "" + thisInfo.target
            views.setTextViewText(
                R.id.tv_goal,
                if (WaterUnitSettings.waterUnit() == 0) {
                    // In right-to-left layouts the amount comes first, followed by " :" and the
                    // label. Otherwise the label comes first, then ": " and the amount. For
                    // example, a target of 2000 is formatted from the string "2000".
                    if (LocaleUtils.isRtl(context)) TextConcat.join(
                        ValueFormatter.formatMetric(context, capacityNum),
                        " :", context.getString(R.string.water_goal)
                    ) else {
                        TextConcat.join(
                            context.getString(R.string.water_goal),
                            ": ", ValueFormatter.formatMetric(context, capacityNum)
                        )
                    }
                } else {
                    if (LocaleUtils.isRtl(context)) TextConcat.join(
                        ValueFormatter.formatImperial(context, capacityNum),
                        " :", context.getString(R.string.water_goal)
                    ) else {
                        TextConcat.join(
                            context.getString(R.string.water_goal),
                            ": ", ValueFormatter.formatImperial(context, capacityNum)
                        )
                    }
                }
            )
        }
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val widgetIds = WidgetProviderLookup.getWidgetIds(context, WaterProgressSmallWidgetProvider::class.java).toIntArray()
        // With no placed small widgets the views are built but not sent.
        if (widgetIds.isNotEmpty()) {
            appWidgetManager.updateAppWidget(widgetIds, views)
        }

    }

    companion object {
        /**
         * -1 means no ring has been drawn yet.
         */
        @JvmField
        var sLastPrintPercent: Int = -1

        @JvmField
        var sLastBitmap: Bitmap? = null
    }
}
