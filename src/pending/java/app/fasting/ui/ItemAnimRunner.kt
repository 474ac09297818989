/*
 * Runs a one-shot UI step for a host activity chosen by type. It casts target to the matching
 * activity, so a mismatched pair throws. For a timeline row, it looks up the bound view holder and
 * plays the alpha animation on the part that holder type exposes.
 */
package app.fasting.ui

import android.view.animation.AnimationUtils
import android.widget.Space
import app.water.repository.ActivityHost
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelFeedBackActivity
import priritix.zero.fastingtracker.weightloss.page.mine.MineAdapter
import priritix.zero.fastingtracker.weightloss.page.mine.TimeLineActivity

/** Type 0 highlights a timeline item, any other type adjusts the AI food feedback layout. */
internal class ItemAnimRunner(
    /** TimeLineActivity / GalneVelFeedBackActivity */
    private val target: ActivityHost,
    private val position: Int,
    private val type: Int
) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                val act = target as TimeLineActivity
                // The holder is null when the row is not currently laid out, and then nothing
                // plays. Holders of any type other than the two below are also left alone.
                val viewHolder = act.recyclerView.findViewHolderForAdapterPosition(position)
                if (viewHolder != null) {
                    if (viewHolder is MineAdapter.FastingViewHolder) {
                        val ani1 = AnimationUtils.loadAnimation(
                            act,
                            R.anim.animation_alpha
                        )
                        viewHolder.leftBackground.startAnimation(ani1)
                    } else if (viewHolder is MineAdapter.RecordViewHolder) {
                        val ani1 = AnimationUtils.loadAnimation(
                            act,
                            R.anim.animation_alpha
                        )
                        viewHolder.root.startAnimation(ani1)
                    }
                }
            }
            else -> {
                val act = target as GalneVelFeedBackActivity
                // Here position serves as an offset added to the bottom edge of bottomSpace, not
                // as an adapter position.
                act.getBottomSheetBehavior().v(position + (act.bottomSpace.value as Space).bottom)
            }
        }
    }
}
