/*
 * Lazy supplier whose result depends on kind together with the concrete type of target. Kind 0
 * measures and logs the screen from an item holder's context and returns whether the device counts
 * as a tablet. Kinds 1 and 2 look up a view in the barcode activity or the daily-data holder. Any
 * other kind reads a boolean intent extra from the challenge result activity, defaulting to false.
 * Every branch casts target unchecked, so a mismatched kind and target throws ClassCastException.
 */
package app.galnevel

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import app.analytics.Logger
import codec.StringCodec
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.page.galnevel.EnterBarcodeActivity
import priritix.zero.fastingtracker.weightloss.page.challenge.ChallengeResultActivity
import challenge.ui.DailyDataHolder

class ScreenInfoSupplier(val target: Any, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val itemHolder = target as FeedHolder.ItemHolder
                val context = itemHolder.contentView.context
                val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                // The pixel width, pixel height and density from DisplayMetrics only feed the log
                // line; the returned value does not depend on them.
                val displayMetrics = DisplayMetrics()
                @Suppress("DEPRECATION")
                windowManager.defaultDisplay.getMetrics(displayMetrics)
                val config = context.resources.configuration
                // This is the smallest screen width in dp, the same value the return test uses:
                // 599 returns false and 600 returns true.
                val screenWidthDp = config.smallestScreenWidthDp
                val screenWidthPx = displayMetrics.widthPixels
                val screenHeightPx = displayMetrics.heightPixels
                val screenDensity = displayMetrics.density
                Logger.info("Screen Width: $screenWidthDp" + "dp width:" + screenWidthPx + ",height:" + screenHeightPx + ",desn:" + screenDensity)
                // Tablet layout from 600dp on
                config.smallestScreenWidthDp >= 600
            }
            1 -> (target as EnterBarcodeActivity).findViewById<View>(R.id.scannerView)
            2 -> (target as DailyDataHolder).contentView().findViewById<TextView>(R.id.tvEvent)
            else -> (target as ChallengeResultActivity).getIntent().getBooleanExtra(StringCodec.decode("HHMMci5tGGkBZSppK2U=", "uOl4FVUn"), false)
        }
    }
}
