package app.listeners

import android.view.View
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingHomeFragment

/** Click on the fasting page: the tips card shows the fast's progress steps. [kind] is the click's slot in the page. */
class TipsClickListener(val fragment: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (fragment) {
            is FastingPageFragment -> fragment.showProcessingDialog()
            // the processing home page's tip under the countdown: tap to change the fasting time
            is ProcessingHomeFragment -> if (kind == 0) fragment.fastingCountdownView.performClick()
        }
    }
}
