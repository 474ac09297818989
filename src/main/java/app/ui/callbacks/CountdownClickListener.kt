package app.ui.callbacks

import android.view.View
import app.listeners.FastingPageFragment

/** Click on the fasting page: the countdown ring redraws with the current figures. [kind] is the click's slot in the page. */
class CountdownClickListener(val fragment: FastingPageFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.refreshFastingState(false)
    }
}
