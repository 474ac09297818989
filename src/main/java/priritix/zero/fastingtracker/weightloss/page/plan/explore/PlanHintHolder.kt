/*
 * Binds the hint row of the plan explore list. A tap anywhere on the container goes to the
 * listener's onAskQuestion. The info icon is hidden when the user profile store reports
 * isSupportedOnDevice and shown otherwise. Unlike the footer holder it has no close button, and it
 * ignores position and row data.
 */
package priritix.zero.fastingtracker.weightloss.page.plan.explore

import android.view.View
import priritix.zero.fastingtracker.weightloss.R
import app.repository.UserProfileStore
import app.ui2.hide
import app.ui2.setClickHandler
import app.ui2.show

class PlanHintHolder(
    val rootView: View,
    val listener: ExploreItemListener
) : ExplorePlanActivity.ExploreBaseHolder(rootView) {

    override fun bind(position: Int, data: ExplorePlanModel.PlanInfo) {

        val cardView = rootView.findViewById<View>(R.id.container)
        cardView.setClickHandler {
            listener.onAskQuestion()
        }
        val iconInfo = rootView.findViewById<View>(R.id.iconInfo)
        UserProfileStore.getInstance(rootView.context).apply {
            if (isSupportedOnDevice(rootView.context)) {
                iconInfo.hide()
            } else {
                iconInfo.show()
            }
        }
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
