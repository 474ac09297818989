package actions

import android.view.View
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingHomeFragment

/** Clicks on the processing home page; [kind] tells which view: 1 = the rating card. */
class FragmentClickListener(private val fragment: ProcessingHomeFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            1 -> fragment.maybeShowRatingPrompt()
            else -> {}
        }
    }
}
