/*
 * Supplies a TextView to a lazy delegate, chosen by kind. Kind 0 casts target to
 * ChallengeDurationsItem and searches its headerView; any other kind casts it to
 * ChallengeProcessActivity and searches the activity. A target of the wrong type throws
 * ClassCastException.
 */
package challenge.ui

import android.view.View
import android.widget.TextView
import priritix.zero.fastingtracker.weightloss.page.challenge.ChallengeProcessActivity

class TextViewLookup(
    val target: Any,
    val kind: Int
) : Function0<TextView> {
    override fun invoke(): TextView {
        return when (kind) {
            0 -> {
                val item = target as ChallengeDurationsItem
                item.headerView.findViewById<View>(2131234060) as TextView
            }
            else -> {
                val activity = target as ChallengeProcessActivity
                activity.findViewById<TextView>(2131231117)
            }
        }
    }
}
