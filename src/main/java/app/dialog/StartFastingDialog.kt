/*
 * Holds a fasting plan and stage in a full-width themed dialog. It writes a formatted duration
 * into a text view, with the number carrying its own relative-size span. Fields for a selected
 * value, an exit animation and a next-button action are held for callers to set.
 */
package app.dialog

import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.widget.TextView
import app.base.BaseDialog
import app.plan.FastingPlan
import model.FastingStage
import utils.DimenUtils
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.page.start.XGuideStartFastingActivity

class StartFastingDialog(
    activity: XGuideStartFastingActivity,
    val plan: FastingPlan,
    val stage: FastingStage
) : BaseDialog(activity, R.style.DTDBaseDialog) {

    var selectedValue: Int? = null

    /** The window animation the dialog leaves with when its next button is tapped (null: the theme's). */
    var windowAnimationRes: Int? = null

    /** What the next button does after the dialog closes (ClickDispatcher kind 4). */
    var onNextClick: () -> Unit = {}

    override fun isFullWidth(): Boolean = true

    /**
     * 把数字部分设为 1.0 倍大小
     */
    fun setDurationText(textViewId: Int, value: Int) {
        // Returns without change when the ID is not in the dialog's content.
        val textView = findViewById<TextView>(textViewId) ?: return
        val durationStr = DimenUtils.format(value)
        val full = textView.context.resources.getString(R.string.start_duration, durationStr)
        val spannable = SpannableString(full)
        // The span covers the first occurrence of the number in the full string; for example,
        // "Fast 16h" with "16" spans 5 to 7. If the number is absent, indexOf gives −1 and setSpan
        // throws.
        spannable.setSpan(
            RelativeSizeSpan(1.0f),
            spannable.indexOf(durationStr),
            spannable.indexOf(durationStr) + durationStr.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        textView.text = spannable
    }

    val lazyHeader = lazy {
    }
    val lazyFooter = lazy {
    }
}
