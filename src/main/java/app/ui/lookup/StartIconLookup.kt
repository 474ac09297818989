package app.ui.lookup

import app.listeners.FastingPageFragment
import priritix.zero.fastingtracker.weightloss.R
import android.widget.ImageView
/** The fasting page's start_icon view, looked up once; [kind] is the lookup's slot in the page. */
class StartIconLookup(val fragment: FastingPageFragment, val kind: Int) : () -> ImageView {
    override fun invoke(): ImageView = fragment.requireView().findViewById(R.id.start_icon)
}
