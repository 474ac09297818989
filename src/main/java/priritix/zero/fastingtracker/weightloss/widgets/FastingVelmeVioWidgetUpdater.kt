/*
 * Renders the calorie widget from a VelmeVioWidgetInfo: it picks a blue or gray highlight, draws
 * or reuses a progress ring bitmap, and fills either the within-budget or the over-budget label
 * group. The ring bitmap, the whole percent and the color it was drawn with sit in companion maps
 * keyed by getProviderClass(), shared by every instance for that provider. CacheCleaner.evict
 * recycles the bitmap and clears all three entries, so the next render starts fresh. Each label is
 * split into a first word and the rest on two text views only when the locale separates words with
 * spaces.
 */
package priritix.zero.fastingtracker.weightloss.widgets

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.RemoteViews
import priritix.zero.fastingtracker.weightloss.R
import app.ui2.ActivityUtils2
import app.ui2.TextSpans
import app.fasting.widget.VelmeVioWidgetInfo
import app.fasting.widget.VelmeVioWidgetRendererBase
import app.fasting.widget.ProgressRingBitmap
import kotlin.math.abs

open class FastingVelmeVioWidgetUpdater : VelmeVioWidgetRendererBase() {
    companion object {
        @JvmField
        val progressCache = HashMap<Class<*>, Int>()

        @JvmField
        val colorCache = HashMap<Class<*>, Int>()

        @JvmField
        val bitmapCache = HashMap<Class<*>, Bitmap?>()
    }

    object CacheCleaner {
        fun evict(providerClass: Class<*>) {
            // Recycles before removal, so no later render can reuse a recycled bitmap; the missing
            // entry makes applyLayout rebuild.
            bitmapCache[providerClass]?.recycle()
            bitmapCache.remove(providerClass)
            progressCache.remove(providerClass)
            colorCache.remove(providerClass)
        }
    }

    override fun getProviderClass(): Class<*> = FastingVelmeVioWidgetProvider::class.java

    final override fun applyLayout(
        context: Context,
        views: RemoteViews,
        info: VelmeVioWidgetInfo,
    ) {
        val isEaten = info.isEatenMode
        val remaining = info.remainingCaloriesInt

        // Blue only in eaten mode while remaining calories are zero or more; every other case,
        // including being over budget, is gray. The color is kept as a one-element array, the form
        // handed to createRingBitmap.
        val highlightColor = if (isEaten && remaining >= 0) {
            intArrayOf(context.getColor(R.color.colorWidgetProgressRingBlue))
        } else {
            intArrayOf(context.getColor(R.color.colorWidgetProgressRingGray))
        }

        // The truncated whole percent is the cache key, e.g. progress 0.456 gives 45, so changes
        // under one percent reuse the cached ring.
        val currentProgress = (info.progress * 100f).toInt()
        val colorValue = highlightColor[0]
        val providerClass = getProviderClass()
        val lastProgress = progressCache[providerClass] ?: -1
        val lastColor = colorCache[providerClass] ?: 0

        // Redraws when the percent or the color changed or nothing is cached, so remaining going
        // from 0 to -1 in eaten mode forces a new gray ring even at the same percent.
        if (
            currentProgress != lastProgress ||
            colorValue != lastColor ||
            bitmapCache[providerClass] == null
        ) {
            progressCache[providerClass] = currentProgress
            colorCache[providerClass] = colorValue

            val resources = context.resources
            val strokeWidth = resources.getDimension(R.dimen.progress_wheel_widget_stroke_width)
            val percent = info.progress * 100f
            bitmapCache[providerClass] = ProgressRingBitmap.createRingBitmap(
                ringMax,
                highlightColor,
                percent,
                true,
                strokeWidth
            )
        }

        views.setInt(R.id.ringBackgroundCal, "setBackgroundResource", R.drawable.widget_ring_calories)
        // Tints the calorie icon with the same color as the ring.
        views.setInt(R.id.ic_cal_new, "setColorFilter", highlightColor[0])
        views.setImageViewBitmap(R.id.ringBackgroundCal, bitmapCache[providerClass]!!)

        // With zero or more calories remaining, the first label group is shown and the over-budget
        // group (tvTimerLabel4, tvTimerLabel5) is hidden.
        if (remaining >= 0) {
            views.setViewVisibility(R.id.tvTimerLabel, View.VISIBLE)
            views.setViewVisibility(R.id.tvTimerLabel2, View.VISIBLE)
            views.setViewVisibility(R.id.tvTimerLabel4, View.GONE)
            views.setViewVisibility(R.id.tvTimerLabel5, View.GONE)

            // Eaten mode shows calories eaten, otherwise calories left; abs keeps the printed
            // number unsigned.
            if (isEaten) {
                views.setTextViewText(R.id.tvCalValue, abs(info.eatenCaloriesInt).toString())
            } else {
                views.setTextViewText(R.id.tvCalValue, abs(remaining).toString())
            }

            val originalText = if (isEaten) {
                TextSpans.titleCase(
                    context,
                    context.getString(priritix.zero.fastingtracker.weightloss.R.string.widget_eaten)
                )
            } else {
                context.getString(priritix.zero.fastingtracker.weightloss.R.string.widget_left)
            }

            // Without space-separated words, the whole label goes into tvTimerLabel2 and
            // tvTimerLabel3 is set empty, so no first word from an earlier render remains.
            if (!ActivityUtils2.usesSpaceSeparatedWords(context)) {
                views.setTextViewText(R.id.tvTimerLabel3, "")
                views.setTextViewText(R.id.tvTimerLabel2, originalText)
            } else {
                // First word and the rest go to separate lines
                val text = originalText.trim()
                // A label such as "Calories left" puts "Calories" on the first line and "left" on
                // the second, and a one-word label leaves the second line empty.
                val words = text.split("\\s+".toRegex())
                val firstWord = words.firstOrNull() ?: ""
                val rest = if (words.size > 1) {
                    words.drop(1).joinToString(" ")
                } else {
                    ""
                }
                views.setTextViewText(R.id.tvTimerLabel3, firstWord)
                views.setTextViewText(R.id.tvTimerLabel2, rest)
            }
        } else {
            // A negative remaining value means the budget is exceeded: the over group is shown and
            // the amount is printed without sign, so -150 displays as 150.
            views.setViewVisibility(R.id.tvTimerLabel, View.GONE)
            views.setViewVisibility(R.id.tvTimerLabel2, View.GONE)
            views.setViewVisibility(R.id.tvTimerLabel4, View.VISIBLE)
            views.setViewVisibility(R.id.tvTimerLabel5, View.VISIBLE)
            views.setTextViewText(R.id.tvTimerValue2, abs(remaining).toString())

            val originalText = context.getString(
                priritix.zero.fastingtracker.weightloss.R.string.widget_over
            )

            // The same split as in the other branch, into tvTimerLabel6 for the first word and
            // tvTimerLabel5 for the rest.
            if (!ActivityUtils2.usesSpaceSeparatedWords(context)) {
                views.setTextViewText(R.id.tvTimerLabel6, "")
                views.setTextViewText(R.id.tvTimerLabel5, originalText)
            } else {
                // First word and the rest go to separate lines
                val text = originalText.trim()
                val words = text.split("\\s+".toRegex())
                val firstWord = words.firstOrNull() ?: ""
                val rest = if (words.size > 1) {
                    words.drop(1).joinToString(" ")
                } else {
                    ""
                }
                views.setTextViewText(R.id.tvTimerLabel6, firstWord)
                views.setTextViewText(R.id.tvTimerLabel5, rest)
            }
        }
    }
}
