package app.fasting.handlers

import priritix.zero.fastingtracker.weightloss.page.fasts.detail.CreateFastRecordlActivity

/**
 * Posted task, selected by [kind]; 0: scrolls the record page's content back to its top.
 * Gap of the first commit, written from its caller (NavigationClickListener2 kind 6).
 */
class ScrollToTopTask(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {
    override fun run() {
        (target as CreateFastRecordlActivity).contentView().scrollTo(0, 0)
    }
}
