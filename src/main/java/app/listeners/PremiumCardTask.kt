package app.listeners

import androidx.fragment.app.FragmentActivity

/** Posted on the fasting page: the premium card changed: the insight list and countdown make room for it. */
class PremiumCardTask(val kind: Int, val fragment: FastingPageFragment, val activity: FragmentActivity) : Runnable {
    override fun run() {
        fragment.adjustInsightLayout(activity)
    }
}
