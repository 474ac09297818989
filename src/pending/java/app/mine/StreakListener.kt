/*
 * Reacts to a streak change by launching work on the fragment's lifecycle scope. The work loads
 * the current plan, makes the streak card visible and fills in the days text. It then hands the
 * remaining streak views, the RTL flag and the plan to StreakBinder.
 */
package app.mine

import ad.helper.AdHelper
import app.calendar.adapter.StreakBinder
import app.model.FastRecord
import app.repository.StreakRepository
import kotlinx.coroutines.launch

internal class StreakListener(
    private val holder: MineMedalAndLoginViewHolder,
) : StreakRepository.StreakListener {

    override fun onStreakChanged(streakUiModel: FastRecord) {
        AdHelper.getLifecycleScope(holder.fragment).launch {
            val plan = StreakRepository.getCurrentPlan(holder.itemView.context)
            val value = holder.streakCard
            // A visibility of 0 is View.VISIBLE.
            value.visibility = 0

            val context = holder.itemView.context
            val value1 = holder.streakDaysTv
            // The day count is passed to the string resource as a text format argument.
            value1.text = context.resources.getString(
                2131821086,
                streakUiModel.days.toString(),
            )
            val booleanValue = holder.isRtl
            val value2 = holder.streakTitleTv
            val value3 = holder.streakProgressView
            val value4 = holder.goal_progress_one_tv
            val value5 = holder.goal_progress_two_tv
            val value6 = holder.goal_all_tv
            StreakBinder.bind(context, booleanValue, streakUiModel, plan, value2, value3, value4, value5, value6)
        }
    }
}
