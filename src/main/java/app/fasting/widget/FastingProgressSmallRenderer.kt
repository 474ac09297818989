/*
 * Fills the RemoteViews of a small fasting-progress widget and pushes them to every placed
 * instance of FastingProgressSmallWidgetProvider. render sets a default background and lets the
 * caller fill a fresh WidgetState. setProgress then either shows a fixed image chosen by layoutRes
 * or draws a progress ring through ProgressRingBitmap. The ring bitmap and the inputs that built
 * it live in the companion object, so all instances share them. A new ring is built only when
 * those inputs change.
 */
package app.fasting.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.RemoteViews
import app.ui2.WidgetRefreshManager
import app.ui2.WidgetSize
import widgetkit.WidgetBroadcaster
import widgetkit.WidgetProviderLookup
import priritix.zero.fastingtracker.weightloss.widgets.FastingProgressSmallWidgetProvider

class FastingProgressSmallRenderer : FastingWidgetRendererBase() {
    /**
     * Half the side length, in pixels, of the ring bitmap. The default 0 makes ProgressRingBitmap
     * fall back to a 2×2 bitmap, so callers set it before render.
     */
    var size = 0

    override fun render(
        context: Context,
        views: RemoteViews,
        rendererInfoCallback: (WidgetState) -> Unit
    ) {
        // This default background is set first; the ring branch of setProgress later replaces it
        // with one chosen by fasting type and widget size.
        views.setInt(
            2131233164,
            "setBackgroundResource",
            2131165734
        )

        // The callback must fill this state before setProgress and the two text setters read it.
        val info = WidgetState()
        rendererInfoCallback(info)
        setProgress(context, info, views)
        views.setTextViewText(
            2131235062,
            info.elapsedText
        )
        views.setTextViewText(
            2131235057,
            info.statusText
        )
        val instance = AppWidgetManager.getInstance(context)
        val ids = WidgetProviderLookup.getWidgetIds(context, FastingProgressSmallWidgetProvider::class.java).toIntArray()
        // When no widget of this provider is placed, nothing is pushed, even though the views were
        // already filled.
        if (ids.isNotEmpty()) {
            WidgetBroadcaster.update(FastingProgressSmallWidgetProvider::class.java) {
                instance.updateAppWidget(ids, views)
            }
        }
    }

    companion object {
        /**
         * -1 is not a multiple of 5, so it never equals a computed step, and the first call
         * rebuilds the ring.
         */
        private var lastProgress = -1
        private var lastColor = 0
        private var lastGlowFlag = true
        private var cachedBitmap: Bitmap? = null
    }

    private fun setProgress(
        context: Context,
        info: WidgetState,
        views: RemoteViews
    ) {
        // layoutRes 1 and 2 show a fixed image and hide the secondary icon. 3 shows a fixed image
        // plus the icon from info.minutes. Any other value draws the ring.
        when (info.layoutRes) {
            1 -> {
                views.setImageViewResource(
                    2131233164,
                    2131167759
                )
                views.setViewVisibility(2131232352, View.GONE)
            }
            2 -> {
                views.setImageViewResource(
                    2131233164,
                    2131167757
                )
                views.setViewVisibility(2131232352, View.GONE)
            }
            3 -> {
                views.setImageViewResource(
                    2131233164,
                    2131167758
                )
                views.setViewVisibility(2131232352, View.VISIBLE)
                views.setImageViewResource(2131232352, info.minutes)
            }
            else -> {
                // Rebuild the ring only when the progress (in 5% steps), color or direction changes
                val currentProgress = (info.progressPercent * 100).toInt() / 5 * 5
                // Only the first color is tracked, so appWidgetIds must hold at least one entry
                // here.
                val currentColor = info.appWidgetIds[0]
                // Example: a progressPercent of 0.437 gives 43.7, which truncates to 43, and 43 /
                // 5 * 5 = 40. Any value from 40% up to just under 45% therefore reuses the cached
                // ring.
                if (currentProgress != lastProgress ||
                    currentColor != lastColor ||
                    info.enabled != lastGlowFlag ||
                    cachedBitmap == null) {

                    lastProgress = currentProgress
                    lastColor = currentColor
                    lastGlowFlag = info.enabled

                    // The ring is drawn from the exact progress and the full color array, while
                    // only the rounded step and the first color are compared. Changes inside a
                    // step or in later colors keep the old bitmap.
                    cachedBitmap = ProgressRingBitmap.createRingBitmap(
                        size,
                        fgColors = info.appWidgetIds,
                        progress = info.progressPercent * 100,
                        isGlow = lastGlowFlag,
                        strokeWidth = context.resources.getDimension(2131100387)
                    )
                }

                views.setInt(
                    2131233164,
                    "setBackgroundResource",
                    WidgetRefreshManager.getWidgetBg(context, info.fastingType, WidgetSize.WIDGET_SMALL)
                )
                // The branch above rebuilds the bitmap whenever it is null, so it is non-null
                // here.
                views.setImageViewBitmap(
                    2131233164,
                    cachedBitmap!!
                )
                views.setViewVisibility(2131232352, View.VISIBLE)
                views.setImageViewResource(2131232352, info.minutes)
            }
        }
    }
}
