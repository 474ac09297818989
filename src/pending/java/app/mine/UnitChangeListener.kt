/*
 * Applies a weight-unit change when the holder has a host activity. Height is saved in the new
 * unit first, then weight is saved for the date code from dateCodeOf(null), with a LazyTask passed
 * to saveWeight. Without an activity nothing is written.
 */
package app.mine

import app.dialog.StringResolver
import app.model.WeightUnit
import app.repository.UserProfileStore
import app.repository.WeightRepository
import app.fasting.handlers.LazyTask
import app.ui2.DateHelpers
import priritix.zero.fastingtracker.weightloss.page.mine.MineFragment

class UnitChangeListener(val holder: MineHeaderViewHolder) :
    StringResolver.UnitListener {
    override fun onUnitChanged(userUnit: WeightUnit, height: Float, weight: Float) {
        val viewHolder: MineFragment.MineViewHolder = holder
        val activity = viewHolder.getParentActivity()
        if (activity != null) {
            UserProfileStore.storeProvider.get(activity)
                .updateHeight(activity, height, userUnit, false)

            WeightRepository.repositoryProvider.get(activity).saveWeight(
                activity,
                DateHelpers.DateHelper.dateCodeOf(null),
                weight,
                userUnit,
                LazyTask(1, activity, viewHolder)
            )
        }
    }
}
