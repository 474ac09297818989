/*
 * Shows the timeline loading view 600 ms later through a runnable posted on the list, or hides it
 * immediately.
 */
package app.fasting.ui

import priritix.zero.fastingtracker.weightloss.page.mine.TimeLineActivity

internal class ShowLoadingAction(
    private val showLoading: Boolean,
    private val activity: TimeLineActivity
) : Function0<Unit> {
    override fun invoke() {
        if (showLoading) {
            activity.recyclerView.postDelayed({ activity.setLoadingVisible(true) }, 600)
        } else {
            activity.setLoadingVisible(false)
        }
    }
}
