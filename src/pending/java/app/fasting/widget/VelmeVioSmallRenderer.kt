/*
 * Fills a small calorie-progress widget. renderDetails picks one color from eaten mode and the
 * remaining calories, draws or reuses a ring from ProgressRingBitmap, and switches between an
 * under-target and an over-target group of views. The cached bitmap and the percent and color that
 * built it live in the companion object and are shared by all instances. render leaves the views
 * unchanged.
 */
package app.fasting.widget

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.RemoteViews
import app.ui2.ActivityUtils
import app.ui2.StringUtils
import priritix.zero.fastingtracker.weightloss.widgets.VelmeVioSmallWidgetProvider
import kotlin.math.abs

class VelmeVioSmallRenderer : VelmeVioWidgetRendererBase() {
    companion object {
        /**
         * Together with a null bitmap, these make the first call build the ring.
         */
        private var lastPercent = -1
        private var lastColorValue = 0
        private var cachedBitmap: Bitmap? = null
    }

    override fun providerClass(): Class<*> = VelmeVioSmallWidgetProvider::class.java

    override fun render(context: Context, views: RemoteViews, info: VelmeVioWidgetInfo) {
        //nothing
    }

    override fun renderDetails(
        context: Context,
        views: RemoteViews,
        info: VelmeVioWidgetInfo
    ) {
        val eatenMode = info.isEatenMode
        val remaining = info.remainingCaloriesInt

        // Progress bar & color.
        val colors = if (eatenMode && remaining >= 0) {
            // Eaten mode with calories still left uses this color. Every other case, including
            // eaten mode after going over target, uses the second one.
            intArrayOf(context.getColor(2131035375))
        } else {
            intArrayOf(context.getColor(2131035374))
        }
        // Example: progress 0.456 gives 45.6, which truncates to 45. Redraws therefore happen at
        // whole-percent steps, while the bitmap is drawn with the exact value.
        val percent = (info.progress * 100f).toInt()
        val currentColor = colors[0]

        if (percent != lastPercent || currentColor != lastColorValue || cachedBitmap == null) {
            // The previous bitmap is recycled before its replacement is created.
            cachedBitmap?.recycle()
            lastPercent = percent
            lastColorValue = currentColor
            // isGlow is fixed to true, so the elapsed part is drawn clockwise from the top.
            cachedBitmap = ProgressRingBitmap.createRingBitmap(
                size,
                colors,
                progress = info.progress * 100f,
                true,
                strokeWidth = context.resources.getDimension(2131100387)
            )
        }

        // Background
        views.setInt(
            2131233164, "setBackgroundResource",
            2131165729
        )
        // The icon is tinted with the same color as the ring.
        views.setInt(2131232352, "setColorFilter", colors[0])

        // Progress bar
        views.setImageViewBitmap(2131233164, cachedBitmap)

        // Text
        if (remaining >= 0) {
            // Under target
            views.setViewVisibility(2131232642, View.VISIBLE)
            // A remaining value of exactly 0 counts as under target.
            views.setViewVisibility(2131235060, View.VISIBLE)
            views.setViewVisibility(2131232643, View.GONE)
            views.setViewVisibility(2131235061, View.GONE)

            if (eatenMode) {
                // In eaten mode the number is calories eaten; otherwise it is calories left. Both
                // are shown as absolute values.
                views.setTextViewText(2131235055, abs(info.eatenCaloriesInt).toString())
            } else {
                views.setTextViewText(2131235055, abs(remaining).toString())
            }

            val realUnderTarget = if (eatenMode) {
                val underTarget = context.getString(2131821900)
                StringUtils.makePartTextBold(context, underTarget)
            } else {
                context.getString(2131821902)
            }
            // When lines are split, the label is cut at runs of whitespace. For example, "a b c"
            // puts "a" on top and "b c" below, and a one-word label leaves the bottom empty. The
            // split pieces are plain strings.
            if (!ActivityUtils.shouldSplitLines(context)) {
                views.setTextViewText(2131235065, "")
                views.setTextViewText(2131235060, realUnderTarget)
            } else {
                // First word on the top line, the rest below
                val parts =
                    realUnderTarget.trim().split("\\s+".toRegex())
                val space = " "
                val top = parts.firstOrNull().orEmpty()
                val bottom = if (parts.size > 1) {
                    parts.drop(1).joinToString(space)
                } else {
                    ""
                }
                views.setTextViewText(2131235065, top)
                views.setTextViewText(2131235060, bottom)
            }
        } else {
            views.setViewVisibility(2131232642, View.GONE)
            views.setViewVisibility(2131235060, View.GONE)
            views.setViewVisibility(2131232643, View.VISIBLE)
            views.setViewVisibility(2131235061, View.VISIBLE)
            // Over target, the overage is shown unsigned: remaining -150 shows 150.
            views.setTextViewText(2131235056, abs(remaining).toString())
            val overText = context.getString(2131821904)
            if (!ActivityUtils.shouldSplitLines(context)) {
                views.setTextViewText(2131235066, "")
                views.setTextViewText(2131235061, overText)
            } else {
                // The over-target label is split the same way as the under-target one.
                val parts = overText.trim().split("\\s+".toRegex())
                val prefix = " "
                val top = parts.firstOrNull().orEmpty()
                val bottom = if (parts.size > 1) {
                    parts.drop(1).joinToString(prefix)
                } else {
                    ""
                }
                views.setTextViewText(2131235066, top)
                views.setTextViewText(2131235061, bottom)
            }
        }
    }
}
