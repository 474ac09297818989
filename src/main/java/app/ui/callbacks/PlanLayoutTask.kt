package app.ui.callbacks

import app.listeners.FastingPageFragment

/** Posted on the plan view: once laid out, checks whether the edit entry is on screen. */
class PlanLayoutTask(val fragment: FastingPageFragment, val kind: Int) : Runnable {
    override fun run() {
        fragment.checkEditPeriodExposure(fragment.scrollView)
    }
}
