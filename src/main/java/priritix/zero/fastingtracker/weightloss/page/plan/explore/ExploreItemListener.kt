package priritix.zero.fastingtracker.weightloss.page.plan.explore

import app.model.ExploreType

/** What the explore plan rows report to: the screen that lists them. */
interface ExploreItemListener {
    /** Where the explore list was opened from (passed on to the plan that is started). */
    val exploreType: ExploreType

    fun onClose()

    fun onAskQuestion()

    /** A row that reports its own tap (the picture row): the screen opens the row's plan. */
    fun onItemClick(holder: ExplorePlanActivity.ExploreBaseHolder)
}
