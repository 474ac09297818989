package fasting.tracker.app.core.dialog

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog
import fasting.tracker.app.core.page.guide.ConsultDoctorCallback

/**
 * Bottom sheet that asks the user to consult a doctor about the conditions they ticked.
 * [contentHeight] is the height its content takes; [useDefaultContent] is true for users whose goal
 * is losing weight.
 */
class ConsultDoctorDialog(
    context: Context,
    val contentHeight: Int,
    val useDefaultContent: Boolean,
    val callback: ConsultDoctorCallback
) : BottomSheetDialog(context) {

    /** The share of the content height that [fraction] of the screen height makes, at most 1. */
    fun dpFraction(context: Context, fraction: Float): Float {
        if (contentHeight <= 0) return fraction
        val screenHeight = context.resources.displayMetrics.heightPixels
        return minOf(1f, screenHeight * fraction / contentHeight)
    }
}
