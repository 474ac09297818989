package app.listeners

/**
 * Posted to the fasting page's plan view once it is laid out: the plan view's mark moves to the current time
 * (as kind 1 of the first commit's waiting MultiTaskRunnable does for this page).
 */
class PlanViewTask(val fragment: FastingPageFragment, val kind: Int) : Runnable {
    override fun run() {
        fragment.planView.updateCurrentTimeIndicator(System.currentTimeMillis())
    }
}
