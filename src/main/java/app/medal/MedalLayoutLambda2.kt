/*
 * Shows or hides, all together, the second row of a section card's medal slots: the icon,
 * progress, time and number views of slots four to six.
 */
package app.medal

import android.view.View
import app.repository.MedalManager

/** Shows the first [count] medal slots of a section's card (3 or 6) and hides the others. */
class MedalLayoutLambda2(
    val kind: Int,
    val section: MedalManager.MedalSection,
    val holder: MedalListAdapter2.MedalViewHolder,
) : (Int) -> Unit {
    override fun invoke(count: Int) {
        // The row shows only when six slots are asked for and the section has at least six plans:
        // count 6 with 4 plans hides it, and count 3 always hides it.
        val visibility = if (count >= 6 && section.visiblePlans.size >= 6) View.VISIBLE else View.GONE
        val secondRow = arrayOf(
            holder.iconViewFour.value, holder.iconViewFive.value, holder.iconViewSix.value,
            holder.medalProgressFour.value, holder.medalProgressFive.value, holder.medalProgressSix.value,
            holder.medalTimeFour.value, holder.medalTimeFive.value, holder.medalTimeSix.value,
            holder.medalNumFour.value, holder.medalNumFive.value, holder.medalNumSix.value,
        )
        // All twelve views get the same visibility, so the row is never half shown.
        for (view in secondRow) {
            view.visibility = visibility
        }
    }
}
