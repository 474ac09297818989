package app.ui.lookup

import app.listeners.FastingPageFragment
import priritix.zero.fastingtracker.weightloss.R
import android.view.View
/** The fasting page's promo_view view, looked up once; [kind] is the lookup's slot in the page. */
class PromoViewLookup(val fragment: FastingPageFragment, val kind: Int) : () -> View {
    override fun invoke(): View = fragment.requireView().findViewById(R.id.promo_view)
}
