/*
 * Returns one view on demand from an owner object, with kind choosing both the owner's type and
 * the view id to look up.
 */
package app.galnevel

import android.view.View
import android.widget.TextView
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.page.galnevel.VelmeVioFragment
import priritix.zero.fastingtracker.weightloss.page.challenge.ChallengeProcessActivity
import challenge.ui.ChallengeDurationsItem

class ViewProvider(private val owner: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        // The owner must be of the type matching kind: 0 is VelmeVioFragment, 1 is
        // ChallengeDurationsItem and any other value is ChallengeProcessActivity. Otherwise the
        // cast throws ClassCastException.
        return when (kind) {
            0 -> {
                val fragment = owner as VelmeVioFragment
                // The nullable cast lets a missing view come back as null instead of throwing.
                fragment.findViewById(R.id.text_left) as TextView?
            }
            1 -> {
                val item = owner as ChallengeDurationsItem
                item.headerView.findViewById<View>(R.id.calories_linear)
            }
            else -> {
                val activity = owner as ChallengeProcessActivity
                activity.findViewById<TextView>(R.id.edt_input_tip)
            }
        }
    }
}
