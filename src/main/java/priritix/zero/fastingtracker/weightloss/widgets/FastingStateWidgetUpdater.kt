/*
 * Renders the fasting-state widget into RemoteViews: applyLayout builds a WidgetState from the
 * caller's config block, uses one of three fixed ring images for layoutRes 1 to 3, and otherwise
 * draws a progress ring bitmap. Ring bitmaps and the values they were built from are kept in
 * companion-level maps keyed by getProviderClass(), so every instance rendering for the same
 * provider class shares one cached bitmap. That bitmap is reused until the rounded progress, the
 * first widget id or the enabled flag changes. CacheCleaner.evict drops one provider's entries and
 * recycles its bitmap, so the next render has to build a fresh one.
 */
package priritix.zero.fastingtracker.weightloss.widgets

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.RemoteViews
import priritix.zero.fastingtracker.weightloss.R
import ui.WidgetKind
import app.ui2.WidgetRefreshManager
import app.fasting.widget.FastingWidgetRendererBase
import app.fasting.widget.ProgressRingBitmap
import app.fasting.widget.WidgetConstants
import app.fasting.widget.WidgetState

open class FastingStateWidgetUpdater : FastingWidgetRendererBase() {
    companion object {
        @JvmField
        val progressCache = HashMap<Class<*>, Int>()

        @JvmField
        val colorCache = HashMap<Class<*>, Int>()

        @JvmField
        val flagCache = HashMap<Class<*>, Boolean>()

        @JvmField
        val bitmapCache = HashMap<Class<*>, Bitmap?>()
    }

    object CacheCleaner {
        fun evict(providerClass: Class<*>) {
            // Recycles before removing, and since the entry is then gone, the next applyLayout
            // sees null and rebuilds rather than passing a recycled bitmap to RemoteViews.
            bitmapCache[providerClass]?.recycle()
            bitmapCache.remove(providerClass)
            progressCache.remove(providerClass)
            colorCache.remove(providerClass)
            flagCache.remove(providerClass)
        }
    }

    /**
     * Key for all four cache maps; subclasses override it so each provider class keeps its own
     * cached ring.
     */
    open fun getProviderClass(): Class<*> = Original4x2WidgetProvider::class.java

    final override fun applyLayout(
        context: Context,
        views: RemoteViews,
        config: WidgetState.() -> Unit,
    ) {
        // Default background for the three fixed layouts; the progress branch replaces it with a
        // background chosen from the fasting type.
        views.setInt(R.id.ringBackground, "setBackgroundResource", R.drawable.widget_ring_fasting_bg)

        val state = WidgetState().apply(config)
        when (state.layoutRes) {
            1 -> {
                views.setImageViewResource(R.id.ringBackground, R.drawable.widget_ring_checked)
                views.setViewVisibility(R.id.tvTextUnit, View.GONE)
            }

            2 -> {
                views.setImageViewResource(R.id.ringBackground, R.drawable.widget_ring_ready)
                views.setViewVisibility(R.id.tvTextUnit, View.GONE)
            }

            3 -> {
                views.setImageViewResource(R.id.ringBackground, R.drawable.widget_ring_ready_pend)
                views.setViewVisibility(R.id.tvTextUnit, View.VISIBLE)
                views.setImageViewResource(R.id.tvTextUnit, state.minutes)
            }

            else -> {
                // Progress is rounded down to steps of 5 so the ring bitmap is rebuilt less often
                val currentProgress = (state.progressPercent * 100f).toInt() / 5 * 5
                // Reads index 0, so appWidgetIds must hold at least one entry on this path or the
                // call throws.
                val appWidgetId = state.appWidgetIds[0]
                val providerClass = getProviderClass()
                // Example of the rounding above: progressPercent 0.437 gives 43, then 43 / 5 * 5 =
                // 40, so every value from 0.40 up to just under 0.45 reuses the same bitmap.
                val lastProgress = progressCache[providerClass] ?: -1
                val lastId = colorCache[providerClass] ?: 0
                val lastEnabled = flagCache[providerClass] ?: true

                // Rebuilds only when a cached value differs or no bitmap exists yet; the drawing
                // itself gets the unrounded percent, so within one 5-step bucket the ring shows
                // the percent it was first drawn at.
                if (
                    currentProgress != lastProgress ||
                    appWidgetId != lastId ||
                    state.enabled != lastEnabled ||
                    bitmapCache[providerClass] == null
                ) {
                    progressCache[providerClass] = currentProgress
                    colorCache[providerClass] = appWidgetId
                    flagCache[providerClass] = state.enabled

                    val resources = context.resources
                    val strokeWidth = resources.getDimension(R.dimen.progress_wheel_widget_stroke_width)
                    bitmapCache[providerClass] = ProgressRingBitmap.createRingBitmap(
                        WidgetConstants.defaultFastHours,
                        state.appWidgetIds,
                        state.progressPercent * 100f,
                        state.enabled,
                        strokeWidth
                    )
                }

                val ringBackgroundRes = WidgetRefreshManager.getStateBackgroundResId(
                    context,
                    state.fastingType,
                    WidgetKind.WIDGET_MORE
                )
                views.setInt(R.id.ringBackground, "setBackgroundResource", ringBackgroundRes)
                // The check above stores a new bitmap whenever this entry was null.
                views.setImageViewBitmap(R.id.ringBackground, bitmapCache[providerClass]!!)
                views.setViewVisibility(R.id.tvTextUnit, View.VISIBLE)
                views.setImageViewResource(R.id.tvTextUnit, state.minutes)
            }
        }

        // Keeps only the first two colon-separated fields, so "12:34:56" becomes "12:34"; text
        // with no colon is shown unchanged.
        val rawElapsedText = state.elapsedText
        val splitElapsedText = rawElapsedText.split(':')
        val elapsedText = if (splitElapsedText.size >= 2) {
            "${splitElapsedText[0]}:${splitElapsedText[1]}"
        } else {
            rawElapsedText
        }
        views.setTextViewText(R.id.tvTimer, elapsedText)
        views.setTextViewText(R.id.tvTimerValue, state.statusText)
    }
}
