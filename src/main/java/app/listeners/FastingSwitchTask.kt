package app.listeners

import androidx.fragment.app.FragmentActivity

/** Posted on the fasting page: the fast started or ended: the stay so far counts for the previous state. */
class FastingSwitchTask(val kind: Int, val fragment: FastingPageFragment, val activity: FragmentActivity) : Runnable {
    override fun run() {
        fragment.endStayTracking(activity, true)
        fragment.startStayTracking(activity)
    }
}
