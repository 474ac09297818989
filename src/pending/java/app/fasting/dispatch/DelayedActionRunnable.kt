/*
 * Runs one posted action on target picked by kind: 0 advances the FastingPlanListActivity pager, 1
 * adjusts a guideline in NotificationBarActivity's layout, and any other kind passes target to
 * o6_2.A.
 */
package app.fasting.dispatch

import androidx.constraintlayout.widget.ConstraintSet
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.page.fasts.list.FastingPlanListActivity
import priritix.zero.fastingtracker.weightloss.page.mine.setting.NotificationBarActivity
import com.inmobi.media.o6_2

class DelayedActionRunnable(
    val target: Any,
    val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> with((target as FastingPlanListActivity)) {
                onlyLunchVP.currentItem = getNextFastingIndex(2, onlyLunchVP)
            }
            1 -> with((target as NotificationBarActivity)) {
                // Needed bottom gap in pixels, cut to an int when used as the margin.
                val suggestMargin = resources.getDimension(R.dimen.px26)
                // Room between tipsLayout's bottom and privacyTips' height, e.g. if px26 resolves
                // to 26, a height of 800 and a bottom of 790 leave 10, so the guideline is moved.
                val relativeParam = (privacyTips.height - (tipsLayout.bottom)).toFloat()
                // Too little room below the tips: pin the guideline to the parent's bottom instead of its top
                if (relativeParam < suggestMargin) {
                    ConstraintSet().also { set ->
                        set.clone(privacyTips)
                        set.clear(R.id.guideline5, ConstraintSet.TOP)
                        set.connect(R.id.guideline5, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, suggestMargin.toInt())
                        set.applyTo(privacyTips)
                    }
                }
            }
            else -> o6_2.A(target as o6_2)
        }
    }
}
