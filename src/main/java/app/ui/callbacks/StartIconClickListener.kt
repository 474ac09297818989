package app.ui.callbacks

import android.view.View
import app.listeners.FastingPageFragment

/** Click on the fasting page: the fasting icon shows the fast's progress steps. [kind] is the click's slot in the page. */
class StartIconClickListener(val fragment: FastingPageFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.showProcessingDialog()
    }
}
