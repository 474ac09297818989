package clicks

import android.view.View
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingHomeFragment

/** Clicks on the banners of the processing home page; kind 2 = the insight banner (no action of its own). */
class BannerClickListener(private val fragment: ProcessingHomeFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            else -> {}
        }
    }
}
