package app.listeners

import androidx.fragment.app.FragmentActivity

/** Posted on the fasting page: the page became visible: start timing the stay and show current figures. */
class VisibleStateTask(val kind: Int, val fragment: FastingPageFragment, val activity: FragmentActivity) : Runnable {
    override fun run() {
        fragment.startStayTracking(activity)
        fragment.refreshFastingState(false)
    }
}
