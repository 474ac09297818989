package app.ui.callbacks

import android.view.View
import app.listeners.FastingPageFragment

/** Click on the fasting page: the promotion banner is dismissed. [kind] is the click's slot in the page. */
class PromoClickListener(val fragment: FastingPageFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.promoView.visibility = View.GONE
    }
}
