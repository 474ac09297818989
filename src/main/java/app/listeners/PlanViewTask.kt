package app.listeners

/** Posted on the fasting page's views: after the plan view's layout, the plan label follows the current plan. */
class PlanViewTask(val fragment: FastingPageFragment, val kind: Int) : Runnable {
    override fun run() {
        fragment.refreshPlanLabel()
    }
}
