/*
 * Checks after layout whether the share name and count fit side by side, and when they do not,
 * moves the count onto its own line below the name. It measures both texts with their own paints,
 * adds dp24 of padding, and compares the sum with the card width. When the sum is wider, it
 * re-anchors the name, swaps the inline count for tvShareCountOver, and moves holder_host below
 * that label. Nothing here reverts the change.
 */
package priritix.zero.fastingtracker.weightloss.views

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui2.hide
import app.ui2.show
import priritix.zero.fastingtracker.weightloss.R

class ShareLabelFitter(
    view: TextView,
    private val holder: ShareCardViewHolder
) : Runnable {
    override fun run() {
        // Example: name 300 px + count 120 px + dp24 at density 2 (48 px) gives 468. A 450 px card
        // then switches layouts.
        var widthNeeded: Float = holder.tvShareName.paint.measureText(holder.tvShareName.text.toString())
        widthNeeded += holder.tvShareCount.paint.measureText(holder.tvShareCount.text.toString())
        widthNeeded += holder.itemView.context.resources.getDimensionPixelSize(R.dimen.dp24)

        // Name and count do not fit on one line: show the count on its own line below the name.
        if (holder.itemView.width < widthNeeded) {

            var layoutParams = holder.tvShareName.layoutParams as ConstraintLayout.LayoutParams
            // -1 clears the end-to-start link, and 0 anchors the end to the parent. Bias 0 keeps
            // the name at its start edge.
            layoutParams.endToStart = -1
            layoutParams.endToEnd = 0
            layoutParams.setMarginEnd((holder.itemView.context.resources.getDimensionPixelSize(R.dimen.dp12)))
            layoutParams.horizontalBias = 0f
            // Reassigning layoutParams is what makes the view request a new layout with the edited
            // constraints.
            holder.tvShareName.layoutParams = layoutParams

            holder.tvShareCountOver.show()
            holder.tvShareCount.hide()

            val hostView: View = holder.rootView.findViewById(R.id.holder_host)
            val hostLayoutParams = hostView.layoutParams as ConstraintLayout.LayoutParams
            hostLayoutParams.topToBottom = R.id.tv_share_count_over
            hostView.layoutParams = hostLayoutParams
        }
    }
}
