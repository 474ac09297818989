/*
 * Runnable for a food row that, while the holder still carries the expected tag, adds up the
 * measured widths of the two visible labels and the badge's suffix and compares the total with the
 * container's width to show or hide the suffix text. It reads container.width, which is zero
 * before layout, so it only gives a meaningful result once the row has been measured.
 */
package app.galnevel

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.ui2.hide
import app.ui2.show
import priritix.zero.fastingtracker.weightloss.R

internal class ArrangeLabelsTask(
    private val host: FoodRecentAdapter.FoodViewHolder,
    private val expectedTag: Any,
    private val container: LinearLayout,
    private val firstLabel: TextView,
    private val secondLabel: TextView,
    private val badge: LinearLayout,
    private val suffixView: TextView
) : Runnable {
    override fun run() {
        // The holder may have been rebound to another item before this ran.
        if (host.nutritionalRedTv.tag == expectedTag) {
            val ctx = container.context
            val containerWidth = container.width

            val margin = ctx.resources.getDimension(R.dimen.icon16).toInt()

            var firstWidth = 0
            if (firstLabel.visibility == View.VISIBLE) {
                val firstTextWidth = firstLabel.paint.measureText(firstLabel.text.toString()).toInt()
                // A visible label counts its text width plus margin4 and icon16, each truncated to
                // whole pixels; a hidden label counts as zero.
                firstWidth = ctx.resources.getDimension(R.dimen.margin4).toInt() + firstTextWidth + margin
            }

            var secondWidth = 0
            if (secondLabel.visibility == View.VISIBLE) {
                val secondTextWidth = secondLabel.paint.measureText(secondLabel.text.toString()).toInt()
                secondWidth = ctx.resources.getDimension(R.dimen.margin4).toInt() + secondTextWidth + margin
            }

            if (badge.visibility == View.VISIBLE) {
                val textWidth = suffixView.paint.measureText(ctx.getString(R.string.calories_plus))

                val suffixWidth = textWidth + ctx.resources.getDimension(R.dimen.icon10).toInt() + margin
                val compareWidth = firstWidth + secondWidth + suffixWidth
                // With margin4 4, icon16 16, icon10 10, one 50px label and 30px suffix text,
                // compareWidth is 70 + 56 = 126; a width of 130 leaves the suffix alone, 100 hides
                // it and 90 shows it.
                if (containerWidth >= compareWidth) {
                } else if (containerWidth < compareWidth - textWidth) {
                    if (host.nutritionalRedTv.tag == expectedTag) {
                        show(suffixView)
                    }
                } else {
                    if (host.nutritionalRedTv.tag == expectedTag) {
                        hide(suffixView)
                    }
                }
            }
        }
    }

}
