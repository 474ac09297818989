package app.tasks

import app.listeners.FastingPageFragment

/** Posted on the insight list: checks whether the list is on screen. */
class InsightScrollTask(val fragment: FastingPageFragment, val kind: Int) : Runnable {
    override fun run() {
        fragment.checkInsightExposure(fragment.scrollView)
    }
}
