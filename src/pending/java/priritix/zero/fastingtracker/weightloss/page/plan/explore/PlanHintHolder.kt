package priritix.zero.fastingtracker.weightloss.page.plan.explore

import android.view.View
import priritix.zero.fastingtracker.weightloss.R
import app.repository.UserProfileStore
import ui.hide
import ui.setClickHandler
import ui.show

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
