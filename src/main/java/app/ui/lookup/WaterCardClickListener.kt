package app.ui.lookup

import android.view.View
import app.listeners.FastingPageFragment

/** Click on the fasting page: the water card opens the water tips. [kind] is the click's slot in the page. */
class WaterCardClickListener(val fragment: FastingPageFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.onWaterTipsClick(0)
    }
}
