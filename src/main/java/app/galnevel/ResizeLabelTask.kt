/*
 * Runnable for a food row that, while the holder still carries the expected tag, checks whether
 * labelText fits in the container beside the reserved spacing and, when the badge is visible,
 * beside its suffix. It then keeps the full text or clears the label, and shows or hides the
 * suffix. It writes the spacing it reserved into the shared extraWidth ref, margin4 with the badge
 * and icon16 without, so the ref's holder can read it after the run.
 */
package app.galnevel

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.text.Strings
import app.ui2.hide
import app.ui2.show
import priritix.zero.fastingtracker.weightloss.R
import kotlin.jvm.internal.Ref

internal class ResizeLabelTask(
    private val host: FoodRecentAdapter.FoodViewHolder,
    private val expectedTag: Any,
    private val container: LinearLayout,
    private val label: TextView,
    private val labelText: String,
    private val badge: LinearLayout,
    private val extraWidth: Ref.IntRef,
    private val suffixView: TextView
) : Runnable {
    override fun run() {
        // The holder may have been rebound to another item before this ran.
        if (host.nutritionalRedTv.tag == expectedTag) {
            val ctx = container.context

            val layoutWidth = container.width

            val columnMargin = ctx.resources.getDimension(R.dimen.margin4).toInt().toFloat()

            val textWidthPx = label.paint.measureText(labelText) + columnMargin

            if (badge.visibility == View.VISIBLE) {
                extraWidth.element = ctx.resources.getDimension(R.dimen.margin4).toInt()

                val textWidth = suffixView.paint.measureText(ctx.getString(R.string.calories_plus))

                val suffixWidthPx = textWidth + ctx.resources.getDimension(R.dimen.icon10).toInt()

                // Example with margin4 4 and icon10 10: an 80px label gives textWidthPx 84 and a
                // 30px suffix gives 40, so requiredWidth is 128. A width of 130 keeps the text,
                // 110 keeps it and hides the suffix, and 90 clears it and shows the suffix.
                val requiredWidth = textWidthPx + extraWidth.element + suffixWidthPx

                if (layoutWidth >= requiredWidth) {
                    if (host.nutritionalRedTv.tag == expectedTag) {
                        label.text = labelText
                    }
                } else if (layoutWidth < requiredWidth - textWidth) {
                    if (host.nutritionalRedTv.tag == expectedTag) {
                        label.text = Strings.decode("", "")
                        show(suffixView)
                    }
                } else {
                    if (host.nutritionalRedTv.tag == expectedTag) {
                        label.text = labelText
                        hide(suffixView)
                    }
                }
            } else {
                extraWidth.element = ctx.resources.getDimension(R.dimen.icon16).toInt()
                // Without the badge, the same 84px text needs 100 with icon16: a width of 100
                // keeps it and 99 clears it.
                if (layoutWidth >= textWidthPx + extraWidth.element) {
                    if (host.nutritionalRedTv.tag == expectedTag) {
                        label.text = labelText
                    }
                } else {
                    if (host.nutritionalRedTv.tag == expectedTag) {
                        label.text = Strings.decode("", "")
                    }
                }
            }
        }
    }
}
