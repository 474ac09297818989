/*
 * Renders the water-intake widget from a WaterInfo. At 100 percent or more it shows a fixed
 * completed-ring drawable and a goal-complete message; otherwise it shows the drink icon, a drawn
 * progress ring and the amount against the goal. The drawn ring is cached in companion maps keyed
 * by getProviderClass(), together with the percent it was drawn for, so repeated renders at the
 * same percent reuse one bitmap. CacheCleaner.evict recycles that bitmap and forgets it. In both
 * branches the amount text is followed by the capacity label at a smaller relative size.
 */
package priritix.zero.fastingtracker.weightloss.widgets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.RemoteViews
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.page.water.WaterAppWidget
import app.repository.WaterHistoryRepository
import app.fasting.widget.ProgressRingBitmap
import app.fasting.widget.WaterWidgetBase
import app.fasting.widget.WidgetConstants

open class FastingWaterProgressWidgetUpdater : WaterWidgetBase() {
    companion object {
        @JvmField
        val progressCache = HashMap<Class<*>, Int>()

        @JvmField
        val bitmapCache = HashMap<Class<*>, Bitmap?>()
    }

    object CacheCleaner {
        fun evict(providerClass: Class<*>) {
            bitmapCache[providerClass]?.recycle()
            bitmapCache.remove(providerClass)
            progressCache.remove(providerClass)
        }
    }

    /**
     * Cache key for both maps, and also the input to the label scale chosen in render.
     */
    open fun getProviderClass(): Class<*> = Original4x2WidgetProvider::class.java

    final override fun render(
        context: Context,
        views: RemoteViews,
        thisInfo: WaterAppWidget.WaterInfo,
    ) {
        // The unit label after the amount is drawn at this fraction of the normal text size: 0.8
        // for FastingWaterProgressWidgetProvider and 0.88 for any other provider class.
        val sizePercent =
            if (getProviderClass() == FastingWaterProgressWidgetProvider::class.java) 0.8f else 0.88f
        val instance = WaterHistoryRepository.getInstance(context)
        val spanLabel = WaterHistoryRepository.formatCapacity(context, "")

        // The completed branch uses a drawable, not a bitmap, and leaves the cache untouched, so a
        // ring cached for an earlier percent is still reused if that same percent comes back.
        if (thisInfo.percent >= 100) {
            views.setViewVisibility(R.id.water_iv, View.GONE)
            views.setImageViewResource(R.id.ring_iv, R.drawable.widget_cup_ring_completed)
            views.setInt(R.id.ring_iv, "setBackgroundColor", Color.TRANSPARENT)

            try {
                // The span covers the first place the label occurs after the amount, so for amount
                // 1200 the digits stay full size and only the label shrinks; if building the span
                // throws, the error is printed and water_total_tv is not set in this pass.
                val spannableString = SpannableString("${thisInfo.amount}$spanLabel")
                spannableString.setSpan(
                    RelativeSizeSpan(sizePercent),
                    spannableString.indexOf(spanLabel, 0, false),
                    spannableString.indexOf(spanLabel, 0, false) + spanLabel.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                views.setTextViewText(R.id.water_total_tv, spannableString)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            views.setTextViewText(
                R.id.water_goal_tv,
                context.getString(R.string.goal_complete)
            )
        } else {
            val providerClass = getProviderClass()
            val lastPercent = progressCache[providerClass] ?: -1

            // Rebuilds when the whole-number percent changed or no bitmap is cached; the percent
            // goes to createRingBitmap as a float, e.g. 45 becomes 45.0.
            if (thisInfo.percent != lastPercent || bitmapCache[providerClass] == null) {
                progressCache[providerClass] = thisInfo.percent
                val resources = context.resources
                val strokeWidth =
                    resources.getDimension(R.dimen.progress_wheel_widget_stroke_width)
                bitmapCache[providerClass] = ProgressRingBitmap.createRingBitmap(
                    WidgetConstants.defaultFastHours,
                    intArrayOf(context.getColor(R.color.colorWaterRing)),
                    thisInfo.percent.toFloat(),
                    true,
                    strokeWidth
                )
            }

            views.setViewVisibility(R.id.water_iv, View.VISIBLE)
            views.setImageViewResource(
                R.id.water_iv,
                WaterHistoryRepository.getIconResId(thisInfo.iconIndex)
            )
            views.setInt(R.id.ring_iv, "setBackgroundResource", R.drawable.widget_ring_water_bg)
            // The block above stores a bitmap whenever this entry was missing.
            views.setImageViewBitmap(R.id.ring_iv, bitmapCache[providerClass]!!)

            try {
                val spannableString = SpannableString("${thisInfo.amount}$spanLabel")
                spannableString.setSpan(
                    RelativeSizeSpan(sizePercent),
                    spannableString.indexOf(spanLabel, 0, false),
                    spannableString.indexOf(spanLabel, 0, false) + spanLabel.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                views.setTextViewText(R.id.water_total_tv, spannableString)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // The goal uses the same capacity formatter and is shown after a slash, as " / "
            // followed by the formatted goal.
            val goalLabel =
                WaterHistoryRepository.formatCapacity(context, "" + thisInfo.goal)
            views.setTextViewText(R.id.water_goal_tv, " / $goalLabel")
        }
    }
}
